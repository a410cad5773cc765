package com.telbevel.login.demo.screens.login.viewmodel

import dev.gitlive.firebase.firestore.FilterBuilder
import dev.gitlive.firebase.internal.encode

class ResetPasswordEqualToLambda(
    private val value: Any?,
    private val builder: FilterBuilder
) : () -> Any? {
    // The value of the `userName equalTo` filter, encoded with the filter builder's settings.
    override fun invoke(): Any? = encode(value) {
        encodeDefaults = builder.encodeDefaults
        serializersModule = builder.serializersModule
    }
}
