/*
 * Maps any shortcut item to null and ignores its argument, so every item yields the same value.
 */
package com.telbevel.login.demo.screens.home.more.shortcut

import com.cricket.data.models.ShortcutListItem

object ShortcutsScreenShortCutScreenLambdaInlinedItemsDefaultClosure3x0x0x1 : Function1<ShortcutListItem, Any?> {
    override fun invoke(item: ShortcutListItem): Any? {
        // Returns null whatever the item's contents.
        return null
    }
}
