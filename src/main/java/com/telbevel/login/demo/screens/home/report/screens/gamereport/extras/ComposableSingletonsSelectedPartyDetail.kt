/*
 * Holds one reusable composable lambda that draws a rounded PDF icon, so callers can pass the same
 * function instance as icon content.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.extras

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.PictureAsPdf
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ComposableSingletonsSelectedPartyDetail {
    val lambda: @Composable () -> Unit = {
        pdfIcon()
    }


    @Composable
    private fun pdfIcon() {
        // With a null content description, accessibility services treat the icon as decorative, so
        // any label must come from the surrounding control.
        Icon(
            imageVector = Icons.Rounded.PictureAsPdf,
            contentDescription = null
        )
    }
}
