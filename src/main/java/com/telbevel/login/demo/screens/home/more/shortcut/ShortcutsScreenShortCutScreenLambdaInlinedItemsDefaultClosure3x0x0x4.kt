/*
 * Draws one row of a lazy list by taking the shortcut item at the given position from the held
 * list and passing it to ShortcutItem with an animated, horizontally padded modifier.
 */
package com.telbevel.login.demo.screens.home.more.shortcut

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cricket.data.models.ShortcutListItem

class ShortcutsScreenShortCutScreenLambdaInlinedItemsDefaultClosure3x0x0x4(
    private val list: List<ShortcutListItem>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must lie below list.size, or IndexOutOfBoundsException is thrown.
        val model = list[index]

        // animateItem is an extension of LazyItemScope, so it compiles only inside this with
        // block.
        with(scope) {
            ShortcutItem(
                modifier = Modifier
                    .animateItem()
                    .padding(horizontal = 12.dp),
                item = model,
            )
        }
    }
}
