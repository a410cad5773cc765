package com.telbevel.login.demo.screens.home.more.setting.screens.deletedgames.screens

import androidx.compose.ui.focus.FocusProperties

// Makes the element it is applied to non-focusable.
internal object MatchListDeletedHistoryMatchListHistoryDeletedClosure7x1x1x3x1x1x2x1x1 : (FocusProperties) -> Unit {
    override fun invoke(properties: FocusProperties) {
        // Setting canFocus to false means focus traversal skips this element.
        properties.canFocus = false
    }
}
