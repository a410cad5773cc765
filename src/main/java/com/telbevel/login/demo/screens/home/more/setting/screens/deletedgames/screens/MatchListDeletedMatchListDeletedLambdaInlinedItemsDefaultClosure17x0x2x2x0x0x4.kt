package com.telbevel.login.demo.screens.home.more.setting.screens.deletedgames.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.focusProperties

import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.more.setting.screens.deletedgames.viewmodel.DeletedRecordViewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Renders one item of the deleted match list.
 */
class MatchListDeletedMatchListDeletedLambdaInlinedItemsDefaultClosure17x0x2x2x0x0x4(
    private val results: List<ResultTblModel>,
    private val preferences: Preferences,
    private val viewmodel: DeletedRecordViewmodel,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val selectedResult: MutableState<ResultTblModel?>,
    private val isDialogShown: MutableState<Boolean>
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    fun LazyItemScope.renderMatchItem(index: Int) {
        // index comes from the LazyColumn item count, which must equal results.size or this
        // throws.
        val result = results[index]

        // Load the name of the device the result belongs to
        val deviceNameProducer = remember(result, preferences) {
            // Keyed on result and preferences so the same producer instance is reused across
            // recompositions, which keeps produceState from restarting on every recomposition.
            MatchListDeletedMatchListDeletedDeviceNameClosure7x1x1x3x1x1x2x2x1(result, preferences)
        }
        // produceState restarts its producer whenever result.resultId, result.deviceId or the
        // producer changes, and shows "" until the producer sets a value.
        val deviceName by produceState("", result.resultId, result.deviceId, deviceNameProducer)

        // Animate item placement changes in the LazyColumn
        val animateItem = Modifier.fillMaxWidth().animateItem()

        // Keep the item from taking focus
        val focusDisabler = remember<FocusProperties.() -> Unit> { { canFocus = false } }
        // focusDisabler is remembered so the focusProperties modifier receives the same lambda
        // each recomposition.
        val itemModifier = animateItem.focusProperties(focusDisabler)

        // Define the action for confirming deletion
        val onDeleteConfirm = remember(viewmodel, result, scope) {
            // snackbarHostState is not a remember key, so a changed host state is not picked up
            // until viewmodel, result or scope changes.
            MatchListDeletedMatchListDeletedClosure7x1x1x3x1x1x2x2x1(viewmodel, result, scope, snackbarHostState)
        }

        // Define the action for selecting an item to be restored/deleted and showing a dialog
        val onSelectAndShowDialog = remember(result) {
            // Keyed only on result; selectedResult and isDialogShown are the same MutableState
            // objects held by this instance, so the closure stays valid.
            MatchListDeletedMatchListDeletedClosure7x1x1x3x1x1x2x3x1(result, selectedResult, isDialogShown)
        }

        // Render the main Composable item
        DeletedMatchListItem(
            result = result,
            deviceName = deviceName,
            modifier = itemModifier,
            onPdfClick = onDeleteConfirm,
            recall = onSelectAndShowDialog
        )
    }

    /**
     * Invokes the composable body for a list item.
     */
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
        // Forwards to the extension so the item body runs with the LazyItemScope receiver that
        // animateItem requires.
        p1.renderMatchItem(p2)
    }
}
