/*
 * Maps a list index to a content type for a lazy list built from the captured items, and the
 * result never depends on the item's data.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.extras.screens

import com.telbevel.login.demo.data.selectedPartyData.SelectedPartyModel

class SelectedPartyMatchDetailSelectedPartyMatchDetailLambdaInlinedItemsIndexedDefaultClosure14x0x3x0x0x2(private val items: List<SelectedPartyModel>) : (Int) -> Any?
    {
  // Every item shares the same (null) content type.
  override operator fun invoke(index: Int): Any? {
    items[index]
    return null
  }
}
