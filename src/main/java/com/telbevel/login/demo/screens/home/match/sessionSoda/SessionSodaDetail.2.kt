/*
 * Shows a session result's per-digit totals as a sorted list, with a button that opens a modal
 * bottom sheet for declaring a session soda. State comes from two view models: the result list and
 * check numbers from SessionSodaViewModel, and the single result and party from
 * MatchListViewModel, each collected with lifecycle awareness. The button resets the local form
 * fields and sets openBottomSheet, which alone decides whether the sheet is composed. The sheet's
 * completion callback closes it and refetches the single result, and the newer result then
 * replaces the navigation-supplied resultModel as the sheet's input on later openings.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.cricket.util.extensions.toAmountDigits
import com.cricket.util.extensions.toAmountString
import com.cricket.util.extensions.toDecimalAmount
import com.telbevel.login.demo.R
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.screens.home.match.MatchListViewModel
import com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel.SessionSodaViewModel

import kotlinx.collections.immutable.ImmutableList

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SessionSodaDetail(
    navController: NavController,
    resultModel: ResultTblModel,
    viewModel: SessionSodaViewModel,
    resultViewModel: MatchListViewModel,
    prefs: Preferences,
    ) {

    var massage by remember { mutableStateOf("") }
    var openBottomSheet by rememberSaveable { mutableStateOf(false) }
    val checks by viewModel.CheckNumber.collectAsStateWithLifecycle()
    val resultState by resultViewModel.singleResult.collectAsStateWithLifecycle()
    val partyState by resultViewModel.party.collectAsStateWithLifecycle()
    // confirmValueChange rejects every move to SheetValue.Hidden, so sheet gestures cannot hide
    // it; the sheet goes away when openBottomSheet is cleared and the ModalBottomSheet leaves
    // composition.
    val sheetState = rememberModalBottomSheetState(
        confirmValueChange = { newValue ->
            newValue != SheetValue.Hidden
        }
    )

    var flag by remember { mutableStateOf(true) }

    // Chooses the button label ("Back / Lagai " or "B / L ") and the level text ("100" or "10")
    // set when the sheet is opened.
    var flagG by remember { mutableStateOf(true) }
    val scope = rememberCoroutineScope()
    val resultListState by viewModel.resultList.collectAsStateWithLifecycle()

    // This call sits directly in the composable body rather than in an effect, so it is made on
    // each recomposition of SessionSodaDetail.
    viewModel.getPartyDetail("getParty")
    // Passed to getPartyBalance together with the loaded party when the balance is computed
    // further down.
    var tranModel by remember { mutableStateOf<TransactionTblModel?>(null) }

    // Results of the list state, sorted in descending order
    val sortedResults by remember {
        // derivedStateOf reads resultListState, so the sorted list is recomputed only when the
        // collected list changes; when getDataOrNull gives null, the list falls back to empty and
        // the LazyColumn shows no rows.
        derivedStateOf {
            (resultListState.getDataOrNull() ?: emptyList())
                .sortedWith(SessionSodaDetailSessionSodaDetailLambdaInlinedSortedByDescendingClosure29x0x1())
        }
    }

    var selectedItem by remember { mutableIntStateOf(-1) } // -1 means no selection
    var partyCode by remember { mutableStateOf("") }
    var run by remember { mutableStateOf("") }
    var code by remember { mutableStateOf("") }
    var amount by remember { mutableStateOf("") }
    var rate by remember { mutableStateOf("") }
    var levelText by remember { mutableStateOf("") }
    // Receives the balance computed by viewModel.getPartyBalance once party data is available.
    var amountBukki by remember { mutableStateOf(0.0) }

    // Party whose code matches the entered party code, ignoring case and surrounding blanks
    fun findParty(parties: ImmutableList<PartyWithGame>?): PartyWithGame? {
        // A null list or a party with a null partyCode gives no match, so the result is null; for
        // example, an entered " ab " matches a stored "AB".
        return parties?.firstOrNull {
            it.party?.partyCode?.trim()?.equals(partyCode.trim(), ignoreCase = true) == true
        }
    }

    // Formats the typed amount through the amount extensions; with isDecimal false, every dot is
    // removed afterwards, so a formatted "12.50" would become "1250".
    fun amountText(isDecimal: Boolean): String {
        return if (isDecimal) {
            amount.toAmountDigits().toAmountString().toDecimalAmount()
        } else {
            amount.toAmountDigits().toAmountString().replace(".", "")
        }
    }

    // First missing or invalid entry of the soda form, null when everything is filled in
    fun validationMessage(codes: List<String>, isDecimal: Boolean, parties: ImmutableList<PartyWithGame>?): String? {
        // The checks run in a fixed order and the first failure is returned; for example, with run
        // "5", code "X" and codes ["L", "K"], the result is "Type L or K only" before amount, rate
        // or party are looked at.
        if (run.isEmpty()) {
            return "Enter Run"
        }
        if (code.isEmpty()) {
            return "Enter L / K"
        }
        if (!codes.contains(code)) {
            return "Type " + codes.joinToString(" or ") + " only"
        }
        if (amountText(isDecimal).isEmpty()) {
            return "Enter Amount"
        }
        if (rate.isEmpty()) {
            return "Enter Rate"
        }
        if (partyCode.isEmpty()) {
            return "Enter Party Code"
        }
        // Reached only when partyCode is non-empty, so a non-null match means the trimmed code
        // matched a party case-insensitively.
        if (findParty(parties) == null) {
            return "Invalid Party Code"
        }
        return null
    }

    // Refetches the single result by the id and time of the navigation-supplied resultModel; the
    // second sheet callback uses it after closing the sheet.
    val refreshResult: () -> Unit = {
        resultViewModel.getSingleResult(resultModel.resultId, resultModel.resultTime)
    }

    // Keyed on Unit, so the effect is set up once when the screen enters composition; the object
    // built from viewModel is the disposal result, run when the screen leaves composition.
    DisposableEffect(Unit) {
        SessionSodaDetailSessionSodaDetailLambdaInlinedOnDisposeClosure4x0x1(viewModel)
    }

    // The outer card's background colour resource is chosen by flag.
    Card(
        modifier = Modifier
            .fillMaxWidth(), elevation = 8.dp, shape = RoundedCornerShape(8.dp
    ) ,backgroundColor = colorResource(id = if(flag) R.color.firstMarketBack else R.color.backColor)
    )
    {
        Column(modifier = Modifier.fillMaxWidth()) {

            LazyColumn(
                state = rememberLazyListState(),
                modifier = Modifier
                    .fillMaxWidth()
            ) {

                // Each row shows lastDigit followed by " / ", then a K column (totalK with BT
                // totalBackStack) and an L column (totalL with LT totalLayStack).
                items(sortedResults) { modelsItem ->
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(30.dp).selectableGroup()
                            .padding(end = 1.dp),
                        shape = RoundedCornerShape(0.dp),
                        backgroundColor = Color.White
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(10.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            // When lastDigit is null the elvis branch yields an empty string, so
                            // the row shows no digit text.
                            Text(
                                text = (modelsItem.lastDigit?.plus(" / ")
                                    ?: "") + "",
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Bold
                            )

                            Row(verticalAlignment = Alignment.CenterVertically) {

                                Column {

                                    Text(
                                        text = "K " + modelsItem.totalK.toString(),
                                        fontSize = 15.sp, fontWeight = FontWeight.Bold
                                    )
                                    Row {
                                        Text(
                                            text = "BT :",
                                            fontSize = 12.sp,
                                            fontFamily = FontFamily.Serif
                                        )

                                        Text(
                                            textAlign = TextAlign.End,
                                            text = modelsItem.totalBackStack.toString(),
                                            fontSize = 13.sp,
                                            fontFamily = FontFamily.Serif,
                                            fontWeight = FontWeight.Bold
                                        )
                                    }

                                }


                                Column(modifier = Modifier.padding(2.dp)) {

                                    Text(
                                        text = "L " + modelsItem.totalL.toString(),
                                        fontSize = 15.sp,
                                        fontWeight = FontWeight.Bold
                                    )

                                    Row {

                                        Text(
                                            text = "LT :",
                                            fontSize = 12.sp,
                                            fontFamily = FontFamily.Serif
                                        )
                                        Text(
                                            textAlign = TextAlign.End,
                                            text = modelsItem.totalLayStack.toString(),
                                            fontSize = 13.sp, fontFamily = FontFamily.Serif,
                                            fontWeight = FontWeight.Bold
                                        )
                                    }

                                }

                            }

                        }
                    }
                }
            }


                        BoxWithConstraints (modifier = Modifier
                            .padding(5.dp)
                            .fillMaxWidth()) {
                            // Clicking clears partyCode, rate, amount and run and sets levelText
                            // and code before opening, so each opening starts from an empty form
                            // rather than the previous entry.
                            Button(
                                modifier = Modifier.fillMaxWidth().testTag("buttonCreateResult"),
                                onClick =
                                {
                                    openBottomSheet = true
                                    partyCode = ""
                                    rate = ""
                                    amount = ""
                                    run = ""
                                    levelText = if(flagG)  "100" else "10"
                                    code  = if(flagG)  "L" else "L"
                                    })
                            {
                                Row {

                                    Text(
                                        text = if (flagG) "Back / Lagai " else "B / L ", color = Color.White,
                                        fontSize = 12.sp,
                                        fontFamily = FontFamily.Serif
                                    )
                                }

                            }

                        }


                    }
    }

    if (openBottomSheet) {
        ModalBottomSheet(
            onDismissRequest = { openBottomSheet = false },
            sheetState = sheetState,
        ) {
            // The sheet gets the check numbers, or an empty list while none are loaded, and the
            // latest fetched single result, or resultModel until one arrives; the first callback
            // only closes the sheet, and the second also triggers a refetch.
            declareSessionSodaBottomSheet(
                checks.getDataOrNull() ?: emptyList(), resultState ?: resultModel, viewModel, sheetState, scope,
                { openBottomSheet = false },
                {
                    openBottomSheet = false
                    refreshResult()
                },
                resultViewModel,
            )
        }
    }

        // The effect below exists only while party data is present; its key is the constant true,
        // so it runs once each time this branch enters composition and is not rerun when the party
        // data changes.
        if (partyState.getDataOrNull() !=null) {

            LaunchedEffect(true) {

                // Reuses the party value checked just above; the result is written into
                // amountBukki.
                amountBukki = viewModel.getPartyBalance(tranModel , partyState.getDataOrNull()!! )
            }
        }

        // Keyed on a constant, so the single result is fetched once on first composition; the
        // value then arrives through resultViewModel.singleResult into resultState.
        LaunchedEffect(key1 = true) {
            resultViewModel.getSingleResult(resultModel.resultId, resultModel.resultTime)
        }

    }
