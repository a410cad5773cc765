/*
 * Turns a list position into a value by running the held transform on the item at that position.
 */
package com.telbevel.login.demo.screens.home.more.shortcut

import com.cricket.data.models.ShortcutListItem

class ShortcutsScreenShortCutScreenLambdaInlinedItemsDefaultClosure3x0x0x2(
    private val transform: (ShortcutListItem) -> Any?,
    private val items: List<ShortcutListItem>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // An index outside 0 until items.size throws IndexOutOfBoundsException before transform
        // runs.
        return transform(items[index])
    }
}
