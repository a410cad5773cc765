/*
 * Builds two rows of a match soda entry screen. The first has a numeric entry field and a Back/Lay
 * segmented toggle, and the second has a match-odds label and a team toggle. Both rows take state
 * holders from the caller and read them for display. The toggle callbacks write the chosen index
 * back through helper functions, so the caller owns every selection and the text value.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cricket.util.CustomText
import com.cricket.util.InputField
import com.cricket.util.SegmentedToggle
import com.telbevel.login.demo.data.match.ResultTblModel
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.str_back
import elbeza.composeapp.generated.resources.str_draw
import elbeza.composeapp.generated.resources.str_lay
import elbeza.composeapp.generated.resources.str_match_odds
import elbeza.composeapp.generated.resources.str_placeholder_custom_match
import elbeza.composeapp.generated.resources.str_runner_leg_name
import kotlinx.collections.immutable.persistentListOf
import org.jetbrains.compose.resources.stringResource

/**
 * Lays out the entry row, passing the name and runner-status state to onNameChanged on every
 * keystroke and the toggle choice to onBackLayIndexChanged.
 */
@Composable
private fun ColumnScope.SearchRow(
    inputFocusRequester: FocusRequester,
    strPname: MutableState<String>,
    runnerStatus: MutableState<Boolean>,
    interactionSource: MutableInteractionSource,
    selectedIndex:MutableState<Int>
) {
    // The input field's weight of 1f against the toggle's 0.54f gives the field about 1 / 1.54, or
    // roughly 65%, of the row's width.
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The pattern also accepts an empty string and a leading dot, so "", ".5" and "12." pass
        // but "1.2.3" does not.
        InputField(
            modifier = Modifier.weight(1f),
            strTxt = stringResource(Res.string.str_placeholder_custom_match),
            inputFocusRequester = Modifier.focusRequester(inputFocusRequester),
            strPname=strPname.value, // Pass Player name
            strRunnerStatus=runnerStatus.value,
            labelStr = stringResource(Res.string.str_runner_leg_name),
            onValueChange = { newValue ->
                onNameChanged(
                    strPNameState = strPname,
                    runnerStatusState = runnerStatus,
                    newValue
                )
            },
            imeAction = ImeAction.Next,
            keyboardType = KeyboardType.Number,
            optionItem = {},
            interactionSource=interactionSource,
            textAlign = TextAlign.Start,
            wc =0.4f,
            weight = 0.24f,
            cornerRadius = 5,
            validationPattern ="^[0-9]*\\.?[0-9]*$" // Allow digits and a single dot
        )


        // Back comes first and Lay second, so they sit at indexes 0 and 1. The inversion below
        // relies on this order: a stored 0 highlights Lay and a stored 1 highlights Back.
        val arr= arrayOf(stringResource(Res.string.str_back),stringResource(Res.string.str_lay))
        // The array is spread into a persistent list because the toggle takes items in that form.
        val items= persistentListOf(*arr)

        // The toggle shows the stored index inverted
        SegmentedToggle (
            modifier = Modifier
                .weight(0.54f)
                .padding(end = 10.dp),
            selectedIndex = 1 - selectedIndex.value,
            items = items,
            onItemSelected = { index ->
                // Handle selected index change
                onBackLayIndexChanged(selectedIndex, index)
            },
        )

    }
}

/**
 * Stores the tapped index unchanged, unlike the Back/Lay toggle, so the team toggle's index maps
 * straight to its item list.
 */
private fun onIndexChanged(selectedIndex:MutableState<Int>,index:Int){
      selectedIndex.value=index
}

/**
 * Shows the match-odds label beside a toggle for choosing the team, or draw.
 */
@Composable
private fun ColumnScope.ResultRow(
    resultModel: ResultTblModel,
    selectedTeamIndex: MutableState<Int>
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The 0.24 and 0.76 weights split the row into about a quarter for the label and three
        // quarters for the toggle.
        CustomText(stringResource(Res.string.str_match_odds), modifier = Modifier
            .weight(0.24f)
            .padding(start=3.dp)
            .padding(horizontal = 6.dp)
        )


        // When gameId is 2, a draw option is added at index 2. Otherwise only indexes 0 and 1
        // exist. A team name that is null becomes an empty label, so the list length and index
        // positions stay fixed.
        val items= if (resultModel.gameId==2) listOf(
            resultModel.team1 ?:"",
            resultModel.team2 ?:"",
            stringResource(Res.string.str_draw)
        ) else {
            listOf(
                resultModel.team1 ?:"",
                resultModel.team2 ?:""
            )
        }
        SegmentedToggle(
            modifier = Modifier
                .weight(0.76f)
                .padding(horizontal = 10.dp, vertical = 6.dp),
            selectedIndex = selectedTeamIndex.value,
            items = persistentListOf(*items.toTypedArray()),
            onItemSelected = { index ->
                onIndexChanged(selectedTeamIndex, index)
            },
        )
    }


}
