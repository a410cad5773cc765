package com.telbevel.login.demo.screens.home.more.profile

import dev.gitlive.firebase.firestore.FieldsAndValuesUpdateDSL

/**
 * One field of the password update: the value is encoded with the update's own settings, as the
 * DSL's `to` does.
 */
class ProfileViewModelChangePasswordInvokeSuspendLambdaInlinedToClosure1x0x0x1(
    private val dsl: FieldsAndValuesUpdateDSL,
    private val key: String,
    private val value: Any?,
) : () -> Unit {
    override fun invoke() = with(dsl) { key to value }
}
