/*
 * Draws the action area of one match result entry: a row holding a commission indicator and two
 * icon buttons, above a status text. The composable holds no state. It reads only the commission
 * flag from the model and takes the status text as a separate argument. Both taps go straight to
 * callbacks the caller supplies. The indicator and both buttons turn off focus, so keyboard or
 * D-pad focus moves past them.
 */
package com.telbevel.login.demo.screens.home.match.homeList

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cricket.util.MyIconButton
import com.cricket.util.MyText
import com.telbevel.login.demo.data.match.ResultTblModel
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.ic_commission_off
import elbeza.composeapp.generated.resources.ic_commission_on
import elbeza.composeapp.generated.resources.ic_result_share
import elbeza.composeapp.generated.resources.ic_small
import org.jetbrains.compose.resources.painterResource

/**
 * Everything drawn comes from the parameters, so the caller decides what status says and what each
 * tap does.
 */
@Composable
private fun ResultItemSection(
    status: String,
    model: ResultTblModel,
    onClickActionLeft: () -> Unit,
    onClickActionRight: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A missing commission flag counts as "off"
            val icon =
                if (model.isCommission == 1) Res.drawable.ic_commission_on else Res.drawable.ic_commission_off

            // This is an indicator only, with no click handler. It has a null content description,
            // so accessibility services treat it as decorative.
            Icon(
                painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .size(15.dp)
                    .focusProperties { canFocus = false }
            )

            Spacer(modifier = Modifier.width(4.dp))

            // Tapping only calls onClickActionLeft, and this composable does nothing more with the
            // tap.
            MyIconButton(
                onClick = onClickActionLeft,
                modifier = Modifier.focusProperties { canFocus = false }
            ) {
                Icon(painterResource(Res.drawable.ic_result_share), contentDescription = null)
            }

            // This button mirrors the left one. A tap here only calls onClickActionRight.
            MyIconButton(
                onClick = onClickActionRight,
                modifier = Modifier
                    .focusProperties { canFocus = false }
                    .focusProperties { canFocus = false }
            ) {
                Icon(painterResource(Res.drawable.ic_small), contentDescription = null)
            }
        }

        Spacer(modifier = Modifier.width(4.dp))

        // The status takes the width it needs, and unlimited maxLines let it wrap onto more lines,
        // with the 80dp height as the only bound.
        MyText(
            status,
            modifier = Modifier.height(80.dp),
            fontWeight = FontWeight.Medium,
            maxLines = Int.MAX_VALUE,
            style = MaterialTheme.typography.bodySmall.copy(
                color = Color.White,
                fontSize = 11.5.sp
            )
        )
    }
}
