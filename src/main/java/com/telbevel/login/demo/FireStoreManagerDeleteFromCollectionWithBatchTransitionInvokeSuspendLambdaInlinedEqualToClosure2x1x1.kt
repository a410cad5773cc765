package com.telbevel.login.demo

import dev.gitlive.firebase.firestore.FilterBuilder
import dev.gitlive.firebase.internal.encode

/** Encodes the value of an equalTo filter with the settings of its filter builder. */
class FireStoreManagerDeleteFromCollectionWithBatchTransitionInvokeSuspendLambdaInlinedEqualToClosure2x1x1(
    private val value: Any?,
    private val builder: FilterBuilder,
) : () -> Any? {
    // The value of a `field equalTo value` filter, encoded with the filter builder's settings.
    override fun invoke(): Any? = encode(value) {
        encodeDefaults = builder.encodeDefaults
        serializersModule = builder.serializersModule
    }
}
