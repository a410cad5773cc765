package com.telbevel.login.demo

import dev.gitlive.firebase.firestore.FilterBuilder
import dev.gitlive.firebase.firestore.isSpecialValue
import dev.gitlive.firebase.internal.EncodeSettingsImpl
import dev.gitlive.firebase.internal.FirebaseEncoderImpl
import dev.gitlive.firebase.internal.FirebaseListSerializer
import dev.gitlive.firebase.internal.FirebaseMapSerializer
import dev.gitlive.firebase.internal.buildEncodeSettings
import dev.gitlive.firebase.internal.copyFrom
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.serializer

@OptIn(InternalSerializationApi::class)
class FireStoreManagerUpsertIntoCollectionBatchInvokeSuspendLambdaInlinedEqualToClosure2x0x0x1(
    private val value: Any?,
    private val builder: FilterBuilder
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when {
            // Special values pass through unencoded, and a null value never counts as special.
            value?.isSpecialValue() ?: false -> value

            else -> {
                val settings =
                    buildEncodeSettings(EncodeSettingsImpl.Builder().apply { copyFrom(builder) })
                // Settings are built before the null check, yet a null value returns null without
                // encoding.
                if (value == null) return null
                val encoder = FirebaseEncoderImpl(settings)
                // Falls back to a serializer chosen from the value's runtime type
                @Suppress("UNCHECKED_CAST")
                val serializer = runCatching { String.serializer() }.getOrElse {
                    // Collections get the Firebase map or list serializer, and sets are encoded as
                    // lists; any other type uses the serializer looked up from its runtime class.
                    when (value) {
                        is Map<*, *> -> FirebaseMapSerializer()
                        is List<*> -> FirebaseListSerializer()
                        is Set<*> -> FirebaseListSerializer()
                        else -> {
                            value::class.serializer()
                        }
                    }
                } as SerializationStrategy<Any>
                encoder.encodeSerializableValue(serializer, value)
                // The encoded form, not the original value, is what the filter receives.
                encoder.value
            }

        }
    }
}
