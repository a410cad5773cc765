package com.telbevel.login.demo

import dev.gitlive.firebase.firestore.FilterBuilder
import dev.gitlive.firebase.internal.encode

class FireStoreManagerUpsertIntoCollectionBatchInvokeSuspendLambdaInlinedEqualToClosure2x0x0x1(
    private val value: Any?,
    private val builder: FilterBuilder
) : () -> Any? {
    // The value of a `field equalTo value` filter, encoded with the filter builder's settings.
    override fun invoke(): Any? = encode(value) {
        encodeDefaults = builder.encodeDefaults
        serializersModule = builder.serializersModule
    }
}
