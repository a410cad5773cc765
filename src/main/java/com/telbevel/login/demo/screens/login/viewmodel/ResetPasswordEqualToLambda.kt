package com.telbevel.login.demo.screens.login.viewmodel

import dev.gitlive.firebase.firestore.FilterBuilder
import dev.gitlive.firebase.firestore.isSpecialValue
import dev.gitlive.firebase.internal.EncodeSettingsImpl
import dev.gitlive.firebase.internal.FirebaseEncoderImpl
import dev.gitlive.firebase.internal.FirebaseListSerializer
import dev.gitlive.firebase.internal.FirebaseMapSerializer
import dev.gitlive.firebase.internal.buildEncodeSettings
import dev.gitlive.firebase.internal.copyFrom
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.serializer

class ResetPasswordEqualToLambda(
    private val value: Any?,
    private val builder: FilterBuilder
) : () -> Any? {
    override fun invoke(): Any? {
        var result = this.value
        val builder = this.builder
        return if (result == null) {
            result
        } else if (result.isSpecialValue()) {
            // Special field values are passed through without encoding
            result
        } else {
            val firebaseEncoder = FirebaseEncoderImpl(EncodeSettingsImpl.Builder().apply {
                copyFrom(builder)
            }.buildEncodeSettings())
            val serializer = runCatching {
                String.serializer()
            }.getOrNull() ?: if (result is Map<*,*>) {
                FirebaseMapSerializer()
            } else if (result is List<*>) {
                FirebaseListSerializer()
            } else if (result is Set<*>) {
                FirebaseListSerializer()
            } else {
                result::class.serializer()
            }
            firebaseEncoder.encodeSerializableValue(serializer as SerializationStrategy<Any>, result)
            firebaseEncoder.value
        }
    }
}
