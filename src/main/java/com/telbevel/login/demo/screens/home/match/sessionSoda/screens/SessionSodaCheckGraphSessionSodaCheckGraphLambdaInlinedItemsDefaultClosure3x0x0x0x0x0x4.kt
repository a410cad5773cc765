/*
 * Renders one lazy-list row: it casts the element at the index to CheckNumberModel and passes it
 * to CheckGraphItem, along with the stored modifier made animatable inside the item's
 * LazyItemScope.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.telbevel.login.demo.data.session.CheckNumberModel

class SessionSodaCheckGraphSessionSodaCheckGraphLambdaInlinedItemsDefaultClosure3x0x0x0x0x0x4(private val list: List<Any>, private val modifier: Modifier): @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The cast throws ClassCastException for any list entry that is not a CheckNumberModel.
        val item = list[index] as CheckNumberModel
        // animateItem is an extension on Modifier declared inside LazyItemScope
        CheckGraphItem(with(scope) { modifier.animateItem() }, checkNumberModel = item)
    }
}
