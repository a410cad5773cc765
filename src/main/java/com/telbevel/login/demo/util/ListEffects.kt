/*
 * Small Compose helpers that the match list's screens import from the util package: collecting a
 * view model's one-off effects and telling whether a list scrolls up.
 */
package com.telbevel.login.demo.util

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/** Hands each effect of [flow] to [onEffect], one after another, while in composition. */
@Composable
fun <T> CollectEffect(flow: Flow<T>, onEffect: suspend (T) -> Unit) {
    LaunchedEffect(flow) { flow.collect { onEffect(it) } }
}

/** As [CollectEffect], but a new effect cancels the handling of the one before. */
@Composable
fun <T> CollectEffectLatest(flow: Flow<T>, onEffect: suspend (T) -> Unit) {
    LaunchedEffect(flow) { flow.collectLatest { onEffect(it) } }
}

/** True while the list is at rest or moving towards its start. */
@Composable
fun LazyListState.isScrollingUp(): Boolean {
    var previousIndex by remember(this) { mutableIntStateOf(firstVisibleItemIndex) }
    var previousOffset by remember(this) { mutableIntStateOf(firstVisibleItemScrollOffset) }
    return remember(this) {
        derivedStateOf {
            val up = if (previousIndex != firstVisibleItemIndex) {
                previousIndex > firstVisibleItemIndex
            } else {
                previousOffset >= firstVisibleItemScrollOffset
            }
            previousIndex = firstVisibleItemIndex
            previousOffset = firstVisibleItemScrollOffset
            up
        }
    }.value
}
