/*
 * Renders a rounded popup panel that animates in and out from a Boolean flag and hosts the
 * dropdown's list content. The flag sets the target of a transition state, which drives a scale
 * value and an alpha value. Those values, the preview flag and a remembered transform origin go to
 * a graphics layer on a Surface. The items, filter, search hint, selection and callbacks pass
 * unchanged to the content function inside it. A one-time effect receives the device info state
 * and the keyboard focus requester when the popup first enters composition.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import com.devx.kdeviceinfo.DeviceInfoXState

// Dropdown surface that scales and fades with the expanded state.
@Composable
private fun <T> CustomDropdownPopup(didOpenClickForAppear: Boolean,
                                    deviceInfoXState: DeviceInfoXState,
                                    keyboardRequester: FocusRequester,
                                    modifier: Modifier = Modifier,
                                    items: List<T>,
                                    title: String,
                                    onItemClick: (T) -> Unit,
                                    selectedItem: T?,
                                    itemContent: @Composable (T, Boolean, Int, () -> Unit) -> Unit,
                                    itemFilter: (T, String) -> Boolean,
                                    searchHint: String,
                                    onQueryChange: (String) -> Unit,
                                    onDismiss: () -> Unit) {
    // Keyed on Unit, so the block starts once when this call enters composition and is not
    // restarted on recomposition, even if either argument changes later.
    LaunchedEffect(
        key1 = Unit,
        block = CustomDropdownPopupEffect(deviceInfoXState, keyboardRequester)
    )
    // Starts collapsed, so a popup composed with the flag already true still animates from hidden
    // to shown instead of appearing at full size.
    val expandedState = remember { MutableTransitionState(false) }
    // Reassigned on every recomposition so the transition always follows the caller's flag;
    // setting it to false plays the exit animation.
    expandedState.targetState = didOpenClickForAppear
    val transition = updateTransition(expandedState, label = "DropDownMenu")
    val transformOriginState = remember { mutableStateOf(TransformOrigin.Center) }
    val enterSpec = motionSpec<Float>(MotionSchemeKeyTokens.FastSpatial)
    val exitSpec = motionSpec<Float>(MotionSchemeKeyTokens.FastEffects)
    // Scale goes from 0.8 when collapsed to 1 when expanded, so the panel grows from 80% of its
    // size.
    val scale = transition.animateFloat(transitionSpec =
        {dropdownEnterSpec(enterSpec, this)}, label = "FloatAnimation") {
        if (it) 1f else 0.8f
    }
    // Alpha goes from 0 to 1, so the collapsed panel is fully transparent.
    val alpha = transition.animateFloat(transitionSpec =
        {dropdownExitSpec(exitSpec, this)}, label = "FloatAnimation") {
        if (it) 1f else 0f
    }
    val isInPreviewMode = LocalInspectionMode.current
    // The panel gets 8dp padding on every side, 28dp in total on top, and is capped at 380dp tall.
    // Any height change is animated.
    val dropDownModifier = modifier
        .padding(8.dp)
        .padding(top = 20.dp)
        .heightIn(max = 380.dp)
        .animateContentSize()
        .graphicsLayer {
            // The state values are read inside the layer block, so animation frames update the
            // layer without recomposing the Surface.
            applyDropdownGraphicsLayer(
                isInPreviewMode,
                expandedState,
                transformOriginState,
                scale,
                alpha,
                this
            )
        }
    Surface(
        modifier = dropDownModifier,
        shape = RoundedCornerShape(12.dp),
        tonalElevation = 6.dp,
        color = MaterialTheme.colorScheme.surface
    ) {
        customDropdownContent(
            title,
            items,
            itemFilter,
            searchHint,
            keyboardRequester,
            onQueryChange,
            selectedItem,
            onItemClick,
            itemContent,
            onDismiss
        )
    }
}
