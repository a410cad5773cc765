package com.telbevel.login.demo

import dev.gitlive.firebase.firestore.FilterBuilder
import dev.gitlive.firebase.internal.encode

/** Encodes the value of an inArray filter with the encode settings of [filterBuilder]; the result must not be null. */
class FireStoreManagerDeleteLedgerDataAllLedgerDocsInvokeSuspendLambdaInlinedInArrayClosure2x1x1x1x0x2x1(
    private val value: Any?, private val filterBuilder: FilterBuilder
) : () -> Any? {
    // The value of a `field inArray value` filter, encoded with the filter builder's settings.
    override fun invoke(): Any? = encode(value) {
        encodeDefaults = filterBuilder.encodeDefaults
        serializersModule = filterBuilder.serializersModule
    }!!
}
