/*
 * Item transform that ignores its argument and always returns null.
 */
package com.telbevel.login.demo.screens.home.party

object PartyScreenPartyScreenLambdaInlinedItemsDefaultClosure25x4x3x2x0x0x1 : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
