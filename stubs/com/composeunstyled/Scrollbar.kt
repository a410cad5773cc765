/*
 * STAND-IN for Compose Unstyled's scrollbar API (com.composeunstyled), which is not served.
 * Only the members that this program calls. The scrolling itself hands on to Compose's own desktop
 * scrollbar (`VerticalScrollbar` with its adapter, which takes drags and track clicks); the thumb
 * that the caller styles is drawn over it at the position and length that the adapter gives.
 */
package com.composeunstyled

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.ScrollbarStyle
import androidx.compose.foundation.VerticalScrollbar
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollbarAdapter
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.v2.ScrollbarAdapter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlin.time.Duration

/** What a scrollbar reads from the scrolled list or column. */
class ScrollbarState internal constructor(internal val adapter: ScrollbarAdapter)

@Composable
fun rememberScrollbarState(lazyListState: LazyListState): ScrollbarState {
    val adapter = rememberScrollbarAdapter(lazyListState)
    return remember(adapter) { ScrollbarState(adapter) }
}

@Composable
fun rememberScrollbarState(scrollState: ScrollState): ScrollbarState {
    val adapter = rememberScrollbarAdapter(scrollState)
    return remember(adapter) { ScrollbarState(adapter) }
}

/** Where a thumb is drawn: the track's height in pixels and the state it follows. */
class ScrollbarScope internal constructor(
    internal val state: ScrollbarState,
    internal val trackHeightPx: Float
)

/** When the thumb shows. */
sealed interface ThumbVisibility {
    /** Shows while the content scrolls and for [hideDelay] after, entering and leaving as given. */
    class HideWhileIdle(
        val enter: EnterTransition,
        val exit: ExitTransition,
        val hideDelay: Duration
    ) : ThumbVisibility
}

@Composable
fun UnstyledVerticalScrollbar(
    scrollbarState: ScrollbarState,
    modifier: Modifier = Modifier,
    thumb: @Composable ScrollbarScope.() -> Unit
) {
    BoxWithConstraints(modifier.fillMaxHeight()) {
        val trackHeightPx = constraints.maxHeight.toFloat()
        // Compose's scrollbar does the dragging; its own thumb is left transparent.
        VerticalScrollbar(
            adapter = scrollbarState.adapter,
            modifier = Modifier.fillMaxHeight().fillMaxWidth(),
            style = ScrollbarStyle(
                minimalHeight = 16.dp,
                thickness = maxWidth,
                shape = RoundedCornerShape(0),
                hoverDurationMillis = 0,
                unhoverColor = Color.Transparent,
                hoverColor = Color.Transparent
            )
        )
        ScrollbarScope(scrollbarState, trackHeightPx).thumb()
    }
}

@Composable
fun ScrollbarScope.UnstyledThumb(
    modifier: Modifier = Modifier,
    thumbVisibility: ThumbVisibility? = null
) {
    val adapter = state.adapter
    val content = adapter.contentSize
    // Nothing to scroll: no thumb.
    if (content <= adapter.viewportSize || trackHeightPx <= 0f) return
    val lengthPx = (adapter.viewportSize / content * trackHeightPx).toFloat()
    val offsetPx = (adapter.scrollOffset / content * trackHeightPx).toFloat()
    val density = LocalDensity.current
    val thumbModifier = with(density) {
        Modifier.offset(y = offsetPx.toDp()).fillMaxWidth().height(lengthPx.toDp())
    }.then(modifier)

    when (thumbVisibility) {
        null -> Box(thumbModifier)
        is ThumbVisibility.HideWhileIdle -> {
            var visible by remember { mutableStateOf(false) }
            LaunchedEffect(adapter) {
                var first = true
                snapshotFlow { adapter.scrollOffset }.collectLatest {
                    if (first) {
                        first = false
                        return@collectLatest
                    }
                    visible = true
                    delay(thumbVisibility.hideDelay)
                    visible = false
                }
            }
            AnimatedVisibility(
                visible = visible,
                enter = thumbVisibility.enter,
                exit = thumbVisibility.exit
            ) {
                Box(thumbModifier)
            }
        }
    }
}

/** The older name of [UnstyledThumb]. */
@Composable
fun ScrollbarScope.Thumb(
    modifier: Modifier = Modifier,
    thumbVisibility: ThumbVisibility? = null
) = UnstyledThumb(modifier, thumbVisibility)
