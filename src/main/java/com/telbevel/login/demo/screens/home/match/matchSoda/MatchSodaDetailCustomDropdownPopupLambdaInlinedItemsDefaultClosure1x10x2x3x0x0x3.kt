/*
 * Looks up the element at the given index and returns whatever itemContent makes of it, and an
 * out-of-range index throws.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda

class MatchSodaDetailCustomDropdownPopupLambdaInlinedItemsDefaultClosure1x10x2x3x0x0x3(
  private val itemContent: (Any?) -> Any?,
  private val items: List<Any?>,
) : (Int) -> Any? {

  override operator fun invoke(it: Int): Any? = itemContent(items[it])
}
