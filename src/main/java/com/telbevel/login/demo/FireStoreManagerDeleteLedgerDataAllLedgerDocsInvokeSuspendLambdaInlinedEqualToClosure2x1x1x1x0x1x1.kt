package com.telbevel.login.demo

import dev.gitlive.firebase.firestore.FilterBuilder
import dev.gitlive.firebase.internal.encode

/** Encodes the value of an equalTo filter with the encode settings of [filterBuilder]. */
class FireStoreManagerDeleteLedgerDataAllLedgerDocsInvokeSuspendLambdaInlinedEqualToClosure2x1x1x1x0x1x1(
    private val value: Any?, private val filterBuilder: FilterBuilder
) : () -> Any? {
    // The value of a `field equalTo value` filter, encoded with the filter builder's settings.
    override fun invoke(): Any? = encode(value) {
        encodeDefaults = filterBuilder.encodeDefaults
        serializersModule = filterBuilder.serializersModule
    }
}
