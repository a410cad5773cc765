/*
 * Renders one lazy-list item by index: it looks up the element, compares it with selectedItem, and
 * passes the element, the selection flag and a click callback to itemContent in the item's scope.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class MatchSodaDetailCustomDropdownPopupLambdaInlinedItemsDefaultClosure1x10x2x3x0x0x4(
  private val items: List<Any?>,
  private val itemContent: @Composable LazyItemScope.(Any?, Boolean, () -> Unit) -> Unit,
  private val selectedItem: Any?,
  private val onSelected: () -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {

  @Composable
  override operator fun invoke(
    scope: LazyItemScope,
    index: Int,
  ) {
    val item: Any? = items[index]
    // The comparison uses equals, so a null selectedItem marks every null element as selected.
    val isSelected: Boolean = selectedItem == item
    // The lambda is remembered with onSelected as its key, so it stays the same object until
    // onSelected changes.
    val onClick: () -> Unit = remember(onSelected) { { onSelected() } }
    scope.itemContent(item, isSelected, onClick)
  }
}
