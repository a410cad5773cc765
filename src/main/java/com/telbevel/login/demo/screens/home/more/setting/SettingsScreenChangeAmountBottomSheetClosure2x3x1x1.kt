/*
 * Saves the edited amounts through the settings view model and then hides the bottom sheet, as one
 * coroutine block.
 */
package com.telbevel.login.demo.screens.home.more.setting

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.telbevel.login.demo.screens.home.more.setting.viewmodel.SettingViewModel
import kotlinx.coroutines.CoroutineScope

internal class SettingsScreenChangeAmountBottomSheetClosure2x3x1x1(
    private val model: SettingViewModel,
    private val sheetState: SheetState,
    private val amountState: MutableState<List<String>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each entry is reparsed with parseNumericValue and stored back as text before the sheet
        // starts to hide.
        model.saveAmountList(amountState.value.map { parseNumericValue(it).toString() })
        sheetState.hide()
    }
}
