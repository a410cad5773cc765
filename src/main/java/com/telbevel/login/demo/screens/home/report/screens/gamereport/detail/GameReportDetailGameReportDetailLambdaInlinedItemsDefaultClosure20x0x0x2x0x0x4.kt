/*
 * Renders one row of a lazy list of party reports. It picks the model for the index, builds an
 * animated full-width modifier that cannot take focus, and gives GameReportItem the selection flag
 * and two remembered callbacks. The eye-click callback is built from the view model, game key and
 * the two dialog states. A row click either launches a snackbar job in the given scope or calls
 * onSelect with the game key and model.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import com.telbevel.login.demo.data.game.PartyReportModel
import com.telbevel.login.demo.screens.home.report.screens.gamereport.detail.viewmodel.GameReportViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GameReportDetailGameReportDetailLambdaInlinedItemsDefaultClosure20x0x0x2x0x0x4(
    private val items: List<PartyReportModel>,
    private val selectedPartyId: String?,
    private val viewModel: GameReportViewModel,
    private val gameKey: String,
    private val isDialogVisible: MutableState<Boolean>,
    private val pendingModel: MutableState<PartyReportModel?>,
    private val scope: CoroutineScope,
    private val onSelect: (String, PartyReportModel) -> Unit,
    private val snackbarHostState: SnackbarHostState,
) {

    @Composable
    operator fun invoke(
        self: LazyItemScope,
        index: Int
    ) {
        // index must lie within items, otherwise IndexOutOfBoundsException is thrown.
        val model = items[index]

        val fillMax = Modifier.fillMaxWidth()
        // animateItem needs LazyItemScope as its receiver, hence the with(self) block; canFocus =
        // false keeps the row out of focus traversal.
        val item = with(self) { fillMax.animateItem() }
            .focusProperties { canFocus = false }

        // A null selectedPartyId never selects a row, even when a model's partyID is also null.
        val isSelected =
            selectedPartyId != null &&
                    selectedPartyId == model.partyWithGame?.party?.partyID

        // The remember keys mean the callback is rebuilt only when one of these inputs changes.
        val onConfirm = remember(viewModel, model, gameKey, isDialogVisible, pendingModel) {
            GameReportDetailGameReportDetailClosure8x1x1x3x1x1x2x2x1(
                viewModel,
                model,
                gameKey,
                pendingModel,
                isDialogVisible
            )
        }

        GameReportItem(
            modifier = item,
            partyReportModel = model,
            onEyeClick = onConfirm,
            onClick = remember(
                model,
                scope,
                onSelect,
                gameKey
            ) {
                {
                    // A missing party ID becomes the empty string, so that row takes the onSelect
                    // branch.
                    val partyID = model.partyWithGame?.party?.partyID ?: ""
                    // Party "1" is not opened; a snackbar message is shown instead.
                    if (partyID == "1") {
                        scope.launch(
                            block = GameReportDetailGameReportDetailClosure8x1x1x3x1x1x2x3x1x1(snackbarHostState)
                        )
                    } else {
                        onSelect(gameKey, model)
                    }
                }
            },
            isSelected = isSelected
        )
    }
}
