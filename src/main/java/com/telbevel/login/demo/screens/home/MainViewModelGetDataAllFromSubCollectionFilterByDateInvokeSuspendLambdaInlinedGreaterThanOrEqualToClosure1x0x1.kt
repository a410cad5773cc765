package com.telbevel.login.demo.screens.home

import dev.gitlive.firebase.firestore.FilterBuilder
import dev.gitlive.firebase.internal.encode

/**
 * Builds the encoded value for a greater-than-or-equal filter, using the builder's encode
 * settings.
 */
class MainViewModelGetDataAllFromSubCollectionFilterByDateInvokeSuspendLambdaInlinedGreaterThanOrEqualToClosure1x0x1(
    private val value: Any?,
    private val builder: FilterBuilder
) : () -> Any {
    // The value of a `field greaterThanOrEqualTo value` filter; a null value makes the !! throw.
    override fun invoke(): Any = encode(value) {
        encodeDefaults = builder.encodeDefaults
        serializersModule = builder.serializersModule
    }!!
}
