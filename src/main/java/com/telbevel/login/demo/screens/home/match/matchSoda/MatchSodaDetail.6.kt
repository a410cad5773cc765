/*
 * Builds the parts of a searchable result dropdown. The search text has its spaces removed and is
 * used to filter the items. The filtered list is read from State and emitted as keyed lazy-list
 * rows, and a row is marked selected when it equals the current selection. Each row animates its
 * placement and, on click, hands off dismiss and select. The popup's layer values come either
 * straight from the visible state or from animated scale and alpha.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import com.telbevel.login.demo.data.match.ResultTblModel

/**
 * Renders one result row with item placement animation; a click passes dismiss, onSelect and
 * result to runClickAction.
 */
@Composable
private fun LazyItemScope.ResultDropdownItem(
    result: ResultTblModel,
    isSelected: Boolean,
    onSelect: (ResultTblModel) -> Unit,
    dismiss: () -> Unit
) {
    ResultItemSectionAll(
        modifier = Modifier.animateItem().fillMaxWidth(),
        onClick = { runClickAction(dismiss, onSelect, result) },
        shape = RoundedCornerShape(18),
        model = result,
        containerColor = MaterialTheme.colorScheme.surfaceContainerLow,
        isSelected = isSelected
    )
}

// Transition specs of the dropdown popup hand back the spec they were given.
@Composable
private fun dropdownExitSpec(
    spec: FiniteAnimationSpec<Float>,
    it: Transition.Segment<Boolean>
): FiniteAnimationSpec<Float> = spec

@Composable
private fun dropdownFadeSpec(
    spec: FiniteAnimationSpec<Float>,
    it: Transition.Segment<Boolean>
): FiniteAnimationSpec<Float> = spec

// Without animation the layer follows the visible state directly, otherwise the animated values.
private fun applyDropdownLayer(
    skipAnimation: Boolean,
    visibleState: MutableTransitionState<Boolean>,
    transformOrigin: MutableState<TransformOrigin>,
    scale: State<Float>,
    alpha: State<Float>,
    scope: GraphicsLayerScope
) {
    // When animation is skipped, both scale values jump to 1.0 if visibleState.targetState is true and to
    // 0.8 otherwise; when animating, both read the same scale state.
    scope.scaleX = (if (!skipAnimation) readScale(scale) else if (visibleState.targetState) 1.0f else 0.8f)
    scope.scaleY = (if (!skipAnimation) readScale(scale) else if (visibleState.targetState) 1.0f else 0.8f)
    // The alpha value falls back to 1.0 or 0.0 the same way.
    scope.alpha = (if (!skipAnimation) readAlpha(alpha) else if (visibleState.targetState) 1.0f else 0.0f)
    // The transform origin is applied whether or not animation is skipped.
    scope.transformOrigin = transformOrigin.value
}

// Spaces are ignored in the query; an empty query keeps every item.
private fun <T> filterBySearch(
    filterText: String,
    items: List<T>,
    predicate: (T, String) -> Boolean
): List<T> {
    // Removing spaces turns "a b" into "ab", and trim then strips only other whitespace, such as
    // tabs.
    val query = filterText.replace(" ", "").trim()
    return if (query.isEmpty()) items
    else items.filter { predicate(it, query) }
}

private fun clearSearch(onClick: (String) -> Unit) {
    onClick("")
}

/**
 * True only when a query is typed and nothing matches, so an empty query over an empty list is not
 * reported as an empty result.
 */
private fun isEmptyResult(query: String, filtered: State<List<ResultTblModel>>): Boolean =
    readItems(filtered).isEmpty() && query.isNotEmpty()

private fun <T> addResultItems(
    itemsState: State<List<T>>,
    keyId: (T) -> Any,
    itemContent: @Composable LazyItemScope.(T, Boolean, () -> Unit) -> Unit,
    selected: T?,
    onDismiss: () -> Unit,
    scope: LazyListScope
) {
    // keyId must give each item a unique key, since a lazy list rejects duplicate keys; a null
    // selected marks no row.
    val resolved = readItems(itemsState)
    scope.items(
        items = resolved,
        key = { item -> keyId(item) }
    ) { item ->
        itemContent(item, item == selected, onDismiss)
    }
}
