/*
 * Singleton function that ignores its argument and returns null for any input.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda

object MatchSodaDetailCustomDropdownPopupLambdaInlinedItemsDefaultClosure1x10x2x3x0x0x1 : (Any?) -> Nothing? {
  override operator fun invoke(it: Any?): Nothing? = null
}
