package com.telbevel.login.demo.screens.home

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

/**
 * Builds the encoded value for a greater-than-or-equal filter, using the builder's encode
 * settings.
 */
class MainViewModelGetDataAllFromSubCollectionFilterByDateInvokeSuspendLambdaInlinedGreaterThanOrEqualToClosure1x0x1(
    private val value: Any?,
    private val builder: FilterBuilder
) : () -> Any {

    @OptIn(InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any =
        if (value != null && value.isSpecialValue)
            value
        else {
            // Copying from the builder keeps filter values encoded the same way as the query's
            // other values.
            val encodeSettings = EncodeSettingsImpl.Builder()
                .apply { copyFrom(builder) }
                .buildEncodeSettings()
            // A null value makes the !! below throw.
            value?.let {
                val encoder = FirebaseEncoderImpl(encodeSettings)
                // Fall back to a Firebase collection serializer or the runtime class serializer
                val strategy = runCatching { String.serializer() }.getOrElse { _ ->
                    when (it) {
                        is Map<*, *> -> FirebaseMapSerializer()
                        is List<*> -> FirebaseListSerializer()
                        is Set<*> -> FirebaseListSerializer()
                        else -> it::class.serializer()
                    }
                }
                encoder.encodeSerializableValue(strategy as SerializationStrategy<Any>, it)
                encoder.value
            }!!
        }
}
