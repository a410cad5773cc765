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
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.serializer

class FireStoreManagerUpdateIntoCollectionBatchInvokeSuspendLambdaInlinedEqualToClosure2x0x1(
    internal val value: Any?,
    internal val builder: FilterBuilder,
) : () -> Any? {

    /**
     * Encodes a filter value with the builder's encode settings and returns the encoded form, or
     * null for null.
     */
    @OptIn(InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Special Firestore values are passed on without encoding
        if (value != null && isSpecialValue(value)) return value

        // Encode settings are taken over from the filter builder
        val settings = EncodeSettingsImpl.Builder().apply { copyFrom(builder) }.buildEncodeSettings()
        // A null value is returned unencoded after the settings are built.
        if (value == null) return null

        val encoder = FirebaseEncoderImpl(settings)
        // The chosen serializer is unchecked and is cast to SerializationStrategy<Any> before use.
        val serializer: KSerializer<*> = runCatching { String.serializer() }.getOrElse {
            when (value) {
                is Map<*, *> -> FirebaseMapSerializer()
                is List<*> -> FirebaseListSerializer()
                is Set<*> -> FirebaseListSerializer()
                else -> value::class.serializer()
            }
        }
        encoder.encodeSerializableValue(serializer as SerializationStrategy<Any>, value)
        // The result is whatever the encoder holds after encoding, not the original value.
        return encoder.value
    }
}
