package com.telbevel.login.demo.screens.login.viewmodel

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

/**
 * Builds one encoded field/value pair for a Firestore update; the value is encoded only when
 * invoke runs.
 */
public class LoginViewModelResetPasswordInvokeSuspendLambdaInlinedToClosure1x1x0x1(
    private val dsl: FieldsAndValuesUpdateDSL,
    private val fieldName: String,
    private val value: Any?) : () -> FieldAndValue {

    @OptIn(InternalSerializationApi::class)
    override fun invoke(): FieldAndValue {
        // Special values pass through unchanged; anything else is encoded with the DSL's settings
        val encodedValue: Any? = value?.let {
            // Special values skip encoding, which would otherwise turn them into plain data.
            if(isSpecialValue(it)) it
            else {
                // Settings are copied from the DSL so this field encodes the same way as the rest
                // of the update.
                val settings = with(EncodeSettingsImpl.Builder()) {
                    copyFrom(dsl)
                    buildEncodeSettings()
                }
                val firebaseEncoder = FirebaseEncoderImpl(settings)
                // Falls back to a runtime serializer when no compiled one exists
                @Suppress("UNCHECKED_CAST")
                val serializer = (try {
                    // Serializing with Any? needs no runtime type, so a failure here selects a
                    // serializer by the value's class.
                    serializer<Any?>()
                }
                catch (e: Throwable) {
                    // Maps and lists or sets get the Firebase collection serializers; any other
                    // class must have a serializer of its own, or this throws.
                    when (it) {
                        is Map<*, *> -> FirebaseMapSerializer()
                        is List<*>, is Set<*> -> FirebaseListSerializer()
                        else -> it::class.serializer()
                    }
                }) as SerializationStrategy<Any>
                // The encoder holds its result after encoding, so value is read only after this
                // call.
                firebaseEncoder.encodeSerializableValue(serializer, it)
                firebaseEncoder.value
            }
        }
        // A null value skips encoding and is passed on as null.
        return dsl.toEncoded(fieldName, encodedValue)
    }
}
