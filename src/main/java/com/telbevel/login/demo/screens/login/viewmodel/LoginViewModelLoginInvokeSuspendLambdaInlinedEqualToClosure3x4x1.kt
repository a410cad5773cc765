package com.telbevel.login.demo.screens.login.viewmodel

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

class LoginViewModelLoginInvokeSuspendLambdaInlinedEqualToClosure3x4x1(
    private val value: Any?,
    private val builder: FilterBuilder
) : () -> Any? {
    // Encodes the filter value with the encode settings of the filter builder
    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Any? {
        val value = this.value
        // Special values are passed through unencoded so the query keeps their meaning.
        if (value != null && value.isSpecialValue()) {
            return value
        }
        // The encode settings are copied from the filter builder, so this value is encoded the
        // same way as the rest of the query.
        val settings = EncodeSettingsImpl.Builder().apply { copyFrom(builder) }.buildEncodeSettings()
        // A null value is returned as null and never reaches the encoder.
        if (value == null) {
            return null
        }
        val encoder = FirebaseEncoderImpl(settings)
        // If this lookup fails, the serializer is chosen by runtime type. Maps use the Firebase
        // map serializer, lists and sets the list serializer, and anything else its class
        // serializer.
        val serializer: SerializationStrategy<*> = runCatching { serializer<String>() }.getOrElse {
            when (value) {
                is Map<*, *> -> FirebaseMapSerializer()
                is List<*> -> FirebaseListSerializer()
                is Set<*> -> FirebaseListSerializer()
                else -> value::class.serializer()
            }
        }
        @Suppress("UNCHECKED_CAST")
        encoder.encodeSerializableValue(serializer as SerializationStrategy<Any>, value)
        // The encoded form, not the original object, is what the filter receives.
        return encoder.value
    }
}
