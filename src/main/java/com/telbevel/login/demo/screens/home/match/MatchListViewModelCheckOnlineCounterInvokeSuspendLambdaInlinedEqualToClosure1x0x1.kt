package com.telbevel.login.demo.screens.home.match

import dev.gitlive.firebase.firestore.FilterBuilder
import dev.gitlive.firebase.internal.encode

/**
 * Encodes a filter operand for a Firestore query so it can be compared with equality against
 * stored field values.
 */
class MatchListViewModelCheckOnlineCounterInvokeSuspendLambdaInlinedEqualToClosure1x0x1(
    val value: Any?,
    val builder: FilterBuilder
) : () -> Any? {
    // The value of a `field equalTo value` filter, encoded with the filter builder's settings.
    override fun invoke(): Any? = encode(value) {
        encodeDefaults = builder.encodeDefaults
        serializersModule = builder.serializersModule
    }

}
