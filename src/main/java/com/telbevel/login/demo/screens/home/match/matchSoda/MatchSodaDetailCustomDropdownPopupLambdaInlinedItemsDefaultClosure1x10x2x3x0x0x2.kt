/*
 * Maps a list index to itemContent applied to that element, and an index outside the list throws.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda

class MatchSodaDetailCustomDropdownPopupLambdaInlinedItemsDefaultClosure1x10x2x3x0x0x2(
  private val itemContent: (Any?) -> Any?,
  private val items: List<Any?>,
) : (Int) -> Any? {

  override fun invoke(it: Int): Any? = itemContent(items[it])
}
