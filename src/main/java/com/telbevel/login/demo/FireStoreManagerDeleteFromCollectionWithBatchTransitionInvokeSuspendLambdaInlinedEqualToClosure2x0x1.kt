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

/** Encodes the value of an equalTo filter with the settings of its filter builder. */
@Suppress("UNCHECKED_CAST")
class FireStoreManagerDeleteFromCollectionWithBatchTransitionInvokeSuspendLambdaInlinedEqualToClosure2x0x1(
    private val value: Any?,
    private val builder: FilterBuilder,
) : () -> Any? {
    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Any? {
        // Values the library marks as special are returned as they are and skip encoding.
        if (value != null && isSpecialValue(value)) return value

        // Settings are copied from the filter builder, so the value encodes with the same settings
        // as that filter.
        val encodeSettings = EncodeSettingsImpl.Builder().apply { copyFrom(builder) }.buildEncodeSettings()
        // A null value is returned as null, with no encoder created.
        if (value == null) return null

        val encoder = FirebaseEncoderImpl(encodeSettings)
        val strategy: SerializationStrategy<Any> = try {
            String.serializer() as SerializationStrategy<Any>
        } catch (_: Throwable) {
            when (value) {
                is Map<*, *> -> FirebaseMapSerializer()
                is List<*>, is Set<*> -> FirebaseListSerializer()
                else -> value::class.serializer()
            } as SerializationStrategy<Any>
        }
        // The encoder keeps its result, so encoding must finish before encoder.value is read.
        encoder.encodeSerializableValue(strategy, value)
        return encoder.value
    }
}
