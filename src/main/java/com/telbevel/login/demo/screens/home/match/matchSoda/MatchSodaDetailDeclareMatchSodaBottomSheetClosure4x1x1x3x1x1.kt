/*
 * Suspending callback that ignores its scope and hides the held bottom sheet. It suspends until
 * the sheet's hide call returns.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class MatchSodaDetailDeclareMatchSodaBottomSheetClosure4x1x1x3x1x1(
  private val sheetState: SheetState,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    sheetState.hide()
  }
}
