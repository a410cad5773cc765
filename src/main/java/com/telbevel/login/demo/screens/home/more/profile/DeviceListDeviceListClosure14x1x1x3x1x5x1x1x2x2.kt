/*
 * Draws one device's details into a column: a name row that can animate in a marker for the
 * selected device, the type and an optional version, the ID, and three read-only flag check boxes.
 * The class is itself a composable function of a ColumnScope, so a caller can pass an instance
 * wherever column content is expected. invoke receives the scope and renderDeviceDetails emits the
 * children. The selection is read from the shared selectedId State during composition, so the
 * marker follows later changes to it.
 */
package com.telbevel.login.demo.screens.home.more.profile

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import androidx.compose.material3.Checkbox
import com.cricket.util.AppText
import com.telbevel.login.demo.data.auth.repo.DeviceDetail
import com.telbevel.login.demo.util.getDeviceTypeName

/**
 * detail is the device to draw, and selectedId holds the ID of the currently selected device.
 */
internal class DeviceListDeviceListClosure14x1x1x3x1x5x1x1x2x2(
    private val detail: DeviceDetail,
    private val selectedId : State<String>
) : @Composable (ColumnScope) -> Unit {

    @Composable
    fun renderDeviceDetails(
        detail: DeviceDetail
    ) {
        // The name takes weight 1f, so it fills the space the marker leaves. It wraps instead of
        // pushing the marker off the row.
        Row(
            modifier = Modifier.focusProperties { canFocus = false },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
            content = {
                AppText(
                    text = "Name: ${detail.deviceName}",
                    modifier = Modifier.weight(1f).align(Alignment.CenterVertically).padding(end = 6.dp)
                        .focusProperties { canFocus = false },
                    fontWeight = FontWeight.SemiBold
                )
                AnimatedVisibility(
                    visible = detail.deviceId == selectedId.value,
                    content = { DeviceListDeviceListClosure14x1x1x3x1x5x1x1x2x2x2x2(this@Row).invoke(this) }
                )
            }
        )
        Spacer(modifier = Modifier.height(2.dp).focusProperties { canFocus = false })
        Row(
            modifier = Modifier.focusProperties { canFocus = false },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ){
            // Both texts in this row take weight 1f. When a version is shown, the row splits into
            // two equal halves; otherwise the type gets the full width.
            AppText(
                text = "Type: ${getDeviceTypeName(detail.deviceTypeId)}",
                modifier = Modifier.weight(1f).focusProperties { canFocus = false },
                color = Color.Black,
            )
            Spacer(modifier = Modifier.height(2.dp).focusProperties { canFocus = false })
            // Empty versions and the literal "null" are not shown
            if (detail.appVersion?.takeIf { it.isNotEmpty() && it != "null" } == null) Unit
            else {
                AppText(
                    text = "Version: ${detail.appVersion}",
                    modifier = Modifier.weight(1f).focusProperties { canFocus = false },
                    color = Color.Black,
                )
            }
        }
        Spacer(modifier = Modifier.height(4.dp).focusProperties { canFocus = false })
        AppText(
            text = "ID: ${detail.deviceId}",
            color = Color.Black,
            modifier = Modifier.focusProperties { canFocus = false },
        )
        Spacer(modifier = Modifier.height(8.dp))
        // A null isDeviceActive counts as active, so the box shows checked when the value is
        // missing.
        deviceFlag(
            "IsActive",
            detail.isDeviceActive ?: true,
            Modifier.fillMaxWidth().focusProperties { canFocus = false }
        )
        Spacer(modifier = Modifier.height(6.dp).focusProperties { canFocus = false })
        Row(
            modifier = Modifier.focusProperties { canFocus = false },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ){
            // isCrud is compared with true, so a null shows unchecked. This is the opposite of
            // IsActive above, which shows null as checked.
            deviceFlag("Modify", detail.isCrud == true, Modifier.weight(1f).focusProperties { canFocus = false })
            deviceFlag("IsMaster", detail.isMaster, Modifier.weight(1f).focusProperties { canFocus = false })
        }
    }

    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // with makes the column scope the receiver for the body, and the block yields Unit.
        with(columnScope) {

            return@with renderDeviceDetails(detail)

        }
    }
}

/** A read-only flag of the device: its [label] beside a check box that shows [checked]. */
@Composable
internal fun deviceFlag(label: String, checked: Boolean, modifier: Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // A null onCheckedChange leaves the check box display-only, so taps do not toggle it.
        Checkbox(checked = checked, onCheckedChange = null)
        AppText(label)
    }
}
