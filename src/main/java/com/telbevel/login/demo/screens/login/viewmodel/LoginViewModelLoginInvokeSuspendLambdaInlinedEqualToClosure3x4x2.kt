package com.telbevel.login.demo.screens.login.viewmodel

import dev.gitlive.firebase.firestore.FilterBuilder
import dev.gitlive.firebase.internal.encode

class LoginViewModelLoginInvokeSuspendLambdaInlinedEqualToClosure3x4x2(
    private val value: Any?,
    private val builder: FilterBuilder
) : () -> Any? {
    // Encodes the filter value with the encode settings of the filter builder, so this value is
    // encoded the same way as the rest of the query.
    override fun invoke(): Any? = encode(value) {
        encodeDefaults = builder.encodeDefaults
        serializersModule = builder.serializersModule
    }
}
