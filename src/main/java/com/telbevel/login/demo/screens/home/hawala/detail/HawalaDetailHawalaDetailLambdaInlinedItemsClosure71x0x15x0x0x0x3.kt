/*
 * Renders one row of a lazy hawala list. It takes the item by index, loads its device names
 * asynchronously from preferences, and works out the party label, pay-button visibility and
 * expansion. It passes these to HawalaDetailCard along with two remembered click handlers.
 */
package com.telbevel.login.demo.screens.home.hawala.detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telbevel.login.demo.data.game.PartyReportModel
import com.telbevel.login.demo.data.hawala.HawalaModel
import com.telbevel.login.demo.data.hawala.HawalaModelToDisplay
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.hawala.list.viewmodel.HawalaViewModel
import com.telbevel.login.demo.util.getDeviceNamesFromText

/**
 * A composable lambda that renders an individual Hawala detail item.
 */
class HawalaDetailHawalaDetailLambdaInlinedItemsClosure71x0x15x0x0x0x3(
    private val items: List<HawalaModelToDisplay>,
    private val preferences: Preferences,
    private val partyReport: PartyReportModel,
    private val viewModel: HawalaViewModel,
    private val expandedState: State<Boolean>,
    private val selectedModel: MutableState<HawalaModel?>,
    private val isDialogVisible: MutableState<Boolean>
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws.
        val hawala = items[index]

        // Shows an empty string until getDeviceNamesFromText returns. The producer restarts when
        // the hawala id or device id changes, so a row does not keep another item's names.
        val deviceNames by produceState(initialValue = "", hawala.hawalaId, hawala.deviceId) {
            value = getDeviceNamesFromText(hawala.deviceId, preferences)
        }

        // animateItem is only reachable through LazyItemScope, hence with(scope). The 8dp bottom
        // padding follows it.
        val modifier = with(scope) { Modifier.fillMaxWidth().animateItem() }.padding(bottom = 8.dp)

        // The pay button shows only when the report has no partyWithGame. Otherwise the party name
        // below is used.
        val payBtnVisible = partyReport.partyWithGame == null
        val partyName = partyReport.partyWithGame?.party?.partyName ?: ""
        // Reading the state here makes this item recompose when it changes.
        val expanded = expandedState.value

        // Keyed on hawala, so the handler is reused across recompositions until the item changes.
        val deleteClick = remember(hawala) {
            HawalaDetailHawalaDetailClosure19x1x6x1x1x1x3x1x1(hawala, selectedModel, isDialogVisible)
        }
        val verifyClick = remember(viewModel, hawala) {
            HawalaDetailHawalaDetailClosure19x1x6x1x1x1x3x2x1(viewModel, hawala)
        }

        HawalaDetailCard(
            hawala,
            deleteClick,
            verifyClick,
            deviceNames,
            partyName,
            expanded,
            payBtnVisible,
            modifier
        )
    }
}
