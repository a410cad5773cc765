/*
 * Draws parts of one match result row: a button holding a PDF icon, and a line with the result's
 * formatted date beside a bracketed game-type label picked from string resources by the model's
 * gameId. The caller supplies the button's click action.
 */
package com.telbevel.login.demo.screens.home.match.homeList

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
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
import com.cricket.util.ButtonComponent
import com.cricket.util.DateConverters
import com.cricket.util.TextComponent
import com.telbevel.login.demo.data.match.ResultTblModel
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.form_onshkutu
import elbeza.composeapp.generated.resources.form_shortcut
import elbeza.composeapp.generated.resources.form_test
import elbeza.composeapp.generated.resources.pdf_icon
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * The click is passed straight through, so any action on press belongs to the caller.
 */
@Composable
private fun ResultItemActionButton(
    onClick: () -> Unit
) {
    // The button itself must not take focus
    ButtonComponent(
        onClick = onClick,
        modifier = Modifier.focusProperties { canFocus = false }
    ) {
        // Color.Unspecified leaves the drawable's own colours in place instead of tinting it with
        // the content colour.
        Icon(
            painter = painterResource(Res.drawable.pdf_icon),
            contentDescription = "PDF",
            modifier = Modifier.size(16.dp),
            tint = Color.Unspecified
        )
    }
}

@Composable
private fun ResultItemDetails(model: ResultTblModel) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null resultDate and a null result from formatDate both give an empty string, so the
        // text never reads "null".
        TextComponent(
            text = (model.resultDate)?.let { DateConverters.formatDate(it) ?: "" } ?: "",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium.copy(
                color = Color.Black,
                fontSize = 12.sp
            )
        )

        // Game Type: ( Test )
        TextComponent(
            text = "( " + when(model.gameId) {
                // gameId 1 and 2 each have their own string; any other value, including 0 or an
                // unknown id, falls to form_onshkutu, so gameId 2 shows "( " + form_shortcut + "
                // )".
                1 -> stringResource(Res.string.form_test)
                2 -> stringResource(Res.string.form_shortcut)
                else -> stringResource(Res.string.form_onshkutu)
            } + " )",
            style = MaterialTheme.typography.bodyMedium
                .copy(fontSize = 12.sp)
        )
    }
}
