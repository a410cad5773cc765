/*
 * Turns an (index, item) key function into an index-only one by fetching the item from the
 * captured list before calling it; an out-of-range index throws.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.extras.screens

import com.telbevel.login.demo.data.selectedPartyData.SelectedPartyModel

class SelectedPartyMatchDetailSelectedPartyMatchDetailLambdaInlinedItemsIndexedDefaultClosure14x0x3x0x0x1(
  private val key: (Int, SelectedPartyModel) -> Any,
  private val items: List<SelectedPartyModel>,
) : (Int) -> Any {
  override operator fun invoke(index: Int) = key(index, items[index])
}
