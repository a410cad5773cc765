package com.telbevel.login.demo.screens.home.more.profile

import dev.gitlive.firebase.EncodeSettings
import dev.gitlive.firebase.firestore.FieldsAndValuesUpdateDSL
import dev.gitlive.firebase.firestore.internal.FieldAndValue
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

class ProfileViewModelChangePasswordInvokeSuspendLambdaInlinedToClosure1x0x0x1(
    private val dsl: FieldsAndValuesUpdateDSL,
    private val key: String,
    private val value: Any?,
) : () -> FieldAndValue {
    override fun invoke(): FieldAndValue = encode()

    /**
     * Null is passed through unencoded, and special values such as field deletes or server
     * timestamps go to Firestore as they are; only other values go through the serializer.
     */
    private fun encode(): FieldAndValue {
        val encoded: Any? = when {
            value == null -> null
            isSpecialValue(value) -> value
            else -> encodeValue(value)
        }
        return dsl.toEncoded(key, encoded)
    }

    @OptIn(InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    private fun encodeValue(value: Any): Any? {
        val settingsBuilder = EncodeSettingsImpl.Builder()
        // The update's encode settings are copied into a fresh builder, so this value is encoded
        // with the same settings the update was given.
        settingsBuilder.copyFrom(dsl as EncodeSettings.Builder)
        val settings = settingsBuilder.buildEncodeSettings()
        val encoder = FirebaseEncoderImpl(settings)
        // Without a compiled serializer, pick one from the runtime type
        val serializer = runCatching {
            serializer<Any?>()
        }.getOrNull() ?: when (value) {
            is Map<*, *> -> FirebaseMapSerializer()
            is List<*> -> FirebaseListSerializer()
            is Set<*> -> FirebaseListSerializer()
            else -> value::class.serializer()
        }
        encoder.encodeSerializableValue(serializer as SerializationStrategy<Any?>, value)
        // The encoder keeps its result, so the encoded value is read back after encoding finishes.
        return encoder.value
    }
}
