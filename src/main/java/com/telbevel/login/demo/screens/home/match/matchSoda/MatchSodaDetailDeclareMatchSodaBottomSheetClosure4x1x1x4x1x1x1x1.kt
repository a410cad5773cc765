/*
 * Suspending callback that ignores its scope, sets the visibility flag to false and then hides the
 * bottom sheet. The flag changes at once, before the hide call suspends.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class MatchSodaDetailDeclareMatchSodaBottomSheetClosure4x1x1x4x1x1x1x1(
  private val sheetState: SheetState,
  private val isMatchSodaBottomSheetVisible: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    isMatchSodaBottomSheetVisible.value = false
    sheetState.hide()
  }
}
