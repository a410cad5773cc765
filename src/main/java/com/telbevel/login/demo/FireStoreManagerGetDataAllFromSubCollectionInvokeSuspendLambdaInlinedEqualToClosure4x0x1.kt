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
import kotlinx.serialization.serializer

class FireStoreManagerGetDataAllFromSubCollectionInvokeSuspendLambdaInlinedEqualToClosure4x0x1(
    private val value: Any?,
    private val builder: FilterBuilder
) : () -> Any? {
    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Any? {
        // Special field values pass through unencoded.
        if (value!=null && isSpecialValue(value)) return value
        // Encoding settings are copied from the filter builder so filter values encode the same
        // way as the builder's other values.
        val settings = EncodeSettingsImpl.Builder().also { it.copyFrom(builder) }.buildEncodeSettings()
        // Null is checked only after the special-value test, so null returns null without
        // encoding.
        if (value==null) return null
        val encoder = FirebaseEncoderImpl(settings)
        // Falls back to a serializer picked from the value's runtime type
        @Suppress("UNCHECKED_CAST")
        val strategy = runCatching { serializer<String>() }.getOrElse {
            when (value) {
                is Map<*, *> -> FirebaseMapSerializer()
                is List<*> -> FirebaseListSerializer()
                is Set<*> -> FirebaseListSerializer()
                else -> value::class.serializer()
            }
        } as SerializationStrategy<Any>
        encoder.encodeSerializableValue(strategy, value)
        // Returns the encoded Firestore form, not the original value.
        return encoder.value
    }
}
