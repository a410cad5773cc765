/*
 * Renders one row of a device lazy list as a full-width padded card, building its click and
 * content handlers from the indexed device and the shared action, expanded and sheet states; only
 * row 0 takes the focus requester.
 */
package com.telbevel.login.demo.screens.home.more.profile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import com.cricket.util.AppCard
import com.telbevel.login.demo.data.auth.repo.DeviceDetail

class DeviceListDeviceListLambdaInlinedItemsIndexedDefaultClosure47x0x0x6x0x8x0x0x3(
    private val devices: List<DeviceDetail>,
    private val focusRequester: FocusRequester,
    private val actionState: MutableState<DeviceDetail?>,
    private val expandedState: MutableState<Boolean>,
    private val sheetVisible: State<String>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        ) {
        // The index must be below devices.size, otherwise this throws.
        val device = devices[index]

        // The actions slot is left empty, so the card gets no action content.
        AppCard(
            modifier = with(scope) {

                // with(scope) is needed because animateItem exists only on LazyItemScope; it
                // animates the row's placement and appearance.
                Modifier
                    .then(
                        // Only the first item receives the focus requester
                        if (index == 0) Modifier.focusRequester(
                            focusRequester
                        ) else Modifier
                    )
                    .fillMaxWidth()
                    .padding(
                        horizontal = 12.dp,
                    )
                    .animateItem()
            },
            onClick = remember(device) {
                // Because it is keyed on device, this handler is rebuilt only when this row's
                // device changes.
                DeviceListDeviceListClosure14x1x1x3x1x5x1x1x2x1x1(
                    device,
                    actionState,
                    expandedState
                )
            }
            ,
            content = { DeviceListDeviceListClosure14x1x1x3x1x5x1x1x2x2(device, sheetVisible).invoke(this) },
            actions = {
            }
        )
    }
}
