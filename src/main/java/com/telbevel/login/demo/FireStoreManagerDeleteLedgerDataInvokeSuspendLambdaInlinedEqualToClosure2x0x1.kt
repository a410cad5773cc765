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

class FireStoreManagerDeleteLedgerDataInvokeSuspendLambdaInlinedEqualToClosure2x0x1(
    private val value: Any?,
    private val builder: FilterBuilder
) : () -> Any? {

    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Any? {
        // Special field values are passed on without encoding
        if (value != null && isSpecialValue(value)) return value

        val settingsBuilder = EncodeSettingsImpl.Builder()
        settingsBuilder.copyFrom(builder)
        val settings = settingsBuilder.buildEncodeSettings()

        // A null value stays null in the filter.
        if (value == null) return null

        val encoder = FirebaseEncoderImpl(settings)
        val strategy: SerializationStrategy<*> = runCatching { String.serializer() }.getOrElse {
            // Picks a serializer from the runtime type: maps, lists and sets use the Firebase
            // collection serializers, anything else its class serializer.
            val fallback: KSerializer<*> = when (value) {
                is Map<*, *> -> FirebaseMapSerializer()
                is List<*> -> FirebaseListSerializer()
                is Set<*> -> FirebaseListSerializer()
                else -> value::class.serializer()
            }
            fallback
        }
        @Suppress("UNCHECKED_CAST")
        encoder.encodeSerializableValue(strategy as SerializationStrategy<Any>, value)
        // The encoder holds the encoded form after the call above.
        return encoder.value
    }
}
