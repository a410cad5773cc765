/*
 * A suspending callback that waits 100 ms and then reports the dropdown as expanded; its scope
 * argument is unused.
 */
package com.telbevel.login.demo.components

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ComponentsCustomDropDownSearchHawalaClosure3x1x1x1(
    private val onExpandedChange: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100)
        onExpandedChange(true)
    }
}
