/*
 * Function that ignores its argument and always returns null, whatever it is given.
 */
package com.telbevel.login.demo.screens.home.more.setting.screens.deletedgames.screens

object MatchListDeletedMatchListDeletedLambdaInlinedItemsDefaultClosure17x0x2x2x0x0x1 : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = null
}
