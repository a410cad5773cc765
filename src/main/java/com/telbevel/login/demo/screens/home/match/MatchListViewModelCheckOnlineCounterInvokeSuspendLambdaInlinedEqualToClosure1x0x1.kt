package com.telbevel.login.demo.screens.home.match

import dev.gitlive.firebase.firestore.FilterBuilder
import dev.gitlive.firebase.firestore.isSpecialValue
import dev.gitlive.firebase.internal.EncodeSettingsImpl
import dev.gitlive.firebase.internal.FirebaseEncoderImpl
import dev.gitlive.firebase.internal.buildEncodeSettings
import dev.gitlive.firebase.internal.copyFrom
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.serializer

/**
 * Encodes a filter operand for a Firestore query so it can be compared with equality against
 * stored field values.
 */
class MatchListViewModelCheckOnlineCounterInvokeSuspendLambdaInlinedEqualToClosure1x0x1(
    val value: Any?,
    val builder: FilterBuilder
) : () -> Any? {
    override fun invoke(): Any? =
        when {
            value == null -> null
            // Special values are passed through unencoded so the filter keeps their meaning.
            value.isSpecialValue() -> value
            else ->
                FirebaseEncoderImpl(
                        EncodeSettingsImpl.Builder().also { it.copyFrom(builder) }.buildEncodeSettings(),

                    )
                    .apply {
                        // The value is serialized as a String, so any non-String operand reaching
                        // this branch will fail the cast inside the serializer.
                        encodeSerializableValue(
                            serializer<String>() as SerializationStrategy<Any>,
                            value as Any
                        )
                    }
                    .value
        }

}
