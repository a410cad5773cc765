/*
 * Shows a bottom-sheet body that lists three theme modes. Each mode is a clickable row with a
 * radio button at its trailing edge. Tapping the row or its radio calls setThemeMode on the view
 * model, then starts sheetState.hide() in a coroutine scoped to this composition, and calls
 * onDismiss when that job ends, but only if the sheet is no longer visible. The selected radio
 * comes from the view model's theme-mode state, not from the last tap. The caller supplies
 * sheetState and onDismiss, and the view model defaults to one resolved through Koin.
 */
package com.telbevel.login.demo.theme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BrightnessAuto
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.material.icons.filled.LightMode
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

import com.cricket.util.AppListItem
import com.cricket.util.AppText

import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.theme

// Theme picker sheet: choosing System / Light / Dark saves the mode,
// hides the sheet and calls onDismiss once the sheet is no longer visible.

@Composable
fun ThemeBottomSheet(
    onDismiss: () -> Unit,
    sheetState: SheetState,
    viewModel: ThemeViewModelMain = koinViewModel()
) {
    // The scope belongs to this composable, so a hide that is still running when the sheet leaves
    // composition is cancelled with it.
    val scope = rememberCoroutineScope()
    // This is collected with lifecycle awareness, so it updates only while the owner is at least
    // started. Each new value triggers a recomposition and moves the selected radio.
    val currentMode by viewModel.themeModeState.collectAsStateWithLifecycle()
    // Labels are read from ThemeMode once per composition and reused as row titles.
    val systemText = ThemeMode.SYSTEM.displayName
    val lightText = ThemeMode.LIGHT.displayName
    val darkText = ThemeMode.DARK.displayName

    // invokeOnCompletion fires on cancellation as well as on normal completion. The isVisible
    // check skips onDismiss when the hide was interrupted and the sheet is still showing.
    fun dismissAfterSystemButtonHide() {
        if (!sheetState.isVisible) {
            onDismiss()
        }
    }

    // The mode is saved before the sheet hides, so the theme change is requested even if the hide
    // is cancelled and onDismiss never runs.
    val onSystemButtonClick: () -> Unit = {
        viewModel.setThemeMode(ThemeMode.SYSTEM)
        scope.launch { sheetState.hide() }.invokeOnCompletion { dismissAfterSystemButtonHide() }
    }

    // This is the completion callback for the System radio's hide job, which is launched inside
    // trailingContent rather than by the row click.
    fun dismissAfterSystemRadioHide() {
        if (!sheetState.isVisible) {
            onDismiss()
        }
    }

    // This is the completion callback for the Light row's hide job.
    fun dismissAfterLightButtonHide() {
        if (!sheetState.isVisible) {
            onDismiss()
        }
    }

    // This follows the same order as the System row: save LIGHT, hide the sheet, then dismiss only
    // once it is hidden.
    val onLightButtonClick: () -> Unit = {
        viewModel.setThemeMode(ThemeMode.LIGHT)
        scope.launch { sheetState.hide() }.invokeOnCompletion { dismissAfterLightButtonHide() }
    }

    // This is the completion callback for the Light radio's hide job.
    fun dismissAfterLightRadioHide() {
        if (!sheetState.isVisible) {
            onDismiss()
        }
    }

    // This is the completion callback for the Dark row's hide job.
    fun dismissAfterDarkButtonHide() {
        if (!sheetState.isVisible) {
            onDismiss()
        }
    }

    // This follows the same order for DARK: save, hide, then dismiss once the sheet is invisible.
    val onDarkButtonClick: () -> Unit = {
        viewModel.setThemeMode(ThemeMode.DARK)
        scope.launch { sheetState.hide() }.invokeOnCompletion { dismissAfterDarkButtonHide() }
    }

    // This is the completion callback for the Dark radio's hide job.
    fun dismissAfterDarkRadioHide() {
        if (!sheetState.isVisible) {
            onDismiss()
        }
    }

    // The column fills the width with 16dp vertical padding, and its children are spaced 8dp apart
    // and aligned to the start.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The heading uses 16dp horizontal padding, which is wider than the 12dp used by the rows
        // below.
        AppText(
            text = stringResource(Res.string.theme),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            style = MaterialTheme.typography.titleMedium
        )

        // The row and its radio both set SYSTEM. The radio is on only when currentMode equals
        // SYSTEM, so if the view model reports DARK, only the third radio is selected.
        AppListItem(
            modifier = Modifier
                .padding(horizontal = 12.dp),
            onClick = onSystemButtonClick,
            title = systemText,
            leading = { Icon(Icons.Filled.BrightnessAuto, contentDescription = null) },
            contentPadding = PaddingValues(vertical = 6.dp),
            trailingContent = {
                val systemRadioOnClick: () -> Unit = {
                    viewModel.setThemeMode(ThemeMode.SYSTEM)
                    scope.launch { sheetState.hide() }.invokeOnCompletion { dismissAfterSystemRadioHide() }
                }
                RadioButton(
                    selected = currentMode == ThemeMode.SYSTEM,
                    onClick = systemRadioOnClick
                )
            }
        )

        // The Light row is wired like the System row but uses its own handlers and completion
        // helpers.
        AppListItem(
            modifier = Modifier
                .padding(horizontal = 12.dp),
            onClick = onLightButtonClick,
            title = lightText,
            leading = { Icon(Icons.Filled.LightMode, contentDescription = null) },
            contentPadding = PaddingValues(vertical = 6.dp),
            trailingContent = {
                val lightRadioOnClick: () -> Unit = {
                    viewModel.setThemeMode(ThemeMode.LIGHT)
                    scope.launch { sheetState.hide() }.invokeOnCompletion { dismissAfterLightRadioHide() }
                }
                RadioButton(
                    selected = currentMode == ThemeMode.LIGHT,
                    onClick = lightRadioOnClick
                )
            }
        )

        // Each radio compares currentMode with a different enum value, so at most one of the three
        // radios is selected at a time.
        AppListItem(
            modifier = Modifier
                .padding(horizontal = 12.dp),
            onClick = onDarkButtonClick,
            title = darkText,
            leading = { Icon(Icons.Filled.DarkMode, contentDescription = null) },
            contentPadding = PaddingValues(vertical = 6.dp),
            trailingContent = {
                val darkRadioOnClick: () -> Unit = {
                    viewModel.setThemeMode(ThemeMode.DARK)
                    scope.launch { sheetState.hide() }.invokeOnCompletion { dismissAfterDarkRadioHide() }
                }
                RadioButton(
                    selected = currentMode == ThemeMode.DARK,
                    onClick = darkRadioOnClick
                )
            }
        )
    }
}
