package com.telbevel.login.demo.screens.login.viewmodel

import dev.gitlive.firebase.firestore.FieldsAndValuesUpdateDSL

/**
 * Adds one field/value pair to a Firestore update; the value is encoded, with the DSL's settings,
 * only when invoke runs.
 */
public class LoginViewModelResetPasswordInvokeSuspendLambdaInlinedToClosure1x1x0x1(
    private val dsl: FieldsAndValuesUpdateDSL,
    private val fieldName: String,
    private val value: Any?) : () -> Unit {

    override fun invoke() = with(dsl) { fieldName to value }
}
