/*
 * Builds the content of a bottom sheet for entering match results, keeping its form state in
 * saveable variables seeded from the optional transaction and match entry. Each field is read only
 * when the sheet is first composed, so later changes to these parameters do not reset it. View
 * model effects reporting an added or updated result raise a counter and briefly set a flag. An
 * orientation change clears focus one frame later. On iOS a popup is shown at the bottom while any
 * of three tracked fields has focus, and the visible layout is a padded, centered card.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cricket.util.Card
import com.devx.kdeviceinfo.rememberDeviceInfoXState
import com.telbevel.login.demo.checkOrientation
import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.MatchSodaViewModel
import com.telbevel.login.demo.util.CollectEffectLatest
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.delay
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * The preferences and view model default to Koin injection, and the keyboard controller defaults
 * to the current composition local, so callers normally pass only the data and the callbacks.
 */
@Composable
fun MatchSodaBottomSheetContent(
    transaction: TransactionTblModel?,
    matchEntryModel: MatchEntryListModel?,
    partyList: ImmutableList<PartyWithGame>?,
    preferences: Preferences = koinInject(),
    result: ResultTblModel,
    isPartyCode: Boolean,
    isSmartAmount: Boolean,
    amountList: ImmutableList<String>,
    viewModel: MatchSodaViewModel = koinViewModel(),
    sheetState: SheetState,
    keyBoardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current,
    onDismiss: () -> Unit,
    onAddNewClick: () -> Unit,

    ) {
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    // Starts at 0 and only grows, by one for each accepted AddResult or UpdateResult effect;
    // rememberSaveable keeps it across configuration changes.
    var resultCount by rememberSaveable { mutableStateOf(0) }
    // Falls back to an empty string when there is no match entry.
    var initialPartyCode by rememberSaveable { mutableStateOf(matchEntryModel?.party ?: "") }
    var initialName by rememberSaveable { mutableStateOf(matchEntryModel?.partyName ?: "") }
    var gameId by rememberSaveable { mutableStateOf(matchEntryModel?.game) }
    var isPartyListExpanded by rememberSaveable { mutableStateOf(false) }
    var amount by rememberSaveable { mutableStateOf("") }
    var isNameListExpanded by rememberSaveable { mutableStateOf(false) }
    // Smart amount starts on only when the feature is enabled and no transaction was passed, so
    // opening an existing transaction always starts with it off.
    var isSmartAmountOn by rememberSaveable { mutableStateOf(isSmartAmount && transaction == null) }
    var smartAmount by rememberSaveable { mutableStateOf("") }
    var showResultAdded by rememberSaveable { mutableStateOf(false) }
    // A non-null transaction means an existing record is being edited.
    var isEditMode by rememberSaveable { mutableStateOf(transaction != null) }
    var rate by rememberSaveable { mutableStateOf("") }
    var transactionId by rememberSaveable { mutableStateOf(transaction?.id) }
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Needs uiState from the line above; it is true when editing, or when the view model's current
    // result equals the result passed in.
    var isResultOpen by rememberSaveable { mutableStateOf(transaction != null || uiState.result == result) }
    var isAddingResult by rememberSaveable { mutableStateOf(false) }
    // Each FocusRequester is remembered so that the same instance survives recomposition and stays
    // attached to its field.
    val focusRequester = remember { FocusRequester() }
    val focusRequesterAmount = remember { FocusRequester() }
    val focusRequesterName = remember { FocusRequester() }
    val focusRequesterRate = remember { FocusRequester() }
    val focusRequesterSmartAmount = remember { FocusRequester() }

    // Counts added or updated results and briefly flags the change
    CollectEffectLatest(viewModel.effect) { effect ->
        when (effect) {
            is MatchSodaViewModel.Effect.AddResult -> {
                // An effect with a null result, or one that arrives while isAddingResult is false,
                // is ignored.
                if (effect.result != null && isAddingResult) {
                    resultCount++
                    showResultAdded = true
                    // Keeps showResultAdded true for 1200 ms inside the collecting coroutine
                    // before clearing it.
                    delay(1200L)
                    showResultAdded = false
                }
            }

            is MatchSodaViewModel.Effect.UpdateResult -> {
                // Uses the same rule as AddResult, so an update also counts once toward
                // resultCount.
                if (effect.result != null && isAddingResult) {
                    resultCount++
                    showResultAdded = true
                    delay(1200L)
                    showResultAdded = false
                }
            }

            else -> {}
        }
    }
    val deviceInfo = rememberDeviceInfoXState()
    // Each of the three fields gets its own interaction source, and each one's focus is collected
    // as state that recomposes this function when it changes.
    val interactionSource = remember { MutableInteractionSource() }
    val interactionSourceAmount = remember { MutableInteractionSource() }
    val interactionSourceName = remember { MutableInteractionSource() }
    val isNameFocused by interactionSourceName.collectIsFocusedAsState()
    val isFocused by interactionSource.collectIsFocusedAsState()
    val isAmountFocused by interactionSourceAmount.collectIsFocusedAsState()
    var isSuggestionVisible by rememberSaveable { mutableStateOf(false) }
    val platformOrientation = checkOrientation()
    // Clears focus on the frame after the orientation changes
    LaunchedEffect(platformOrientation) {
        // Waits for the next frame so focus is cleared after the new layout. LaunchedEffect also
        // runs on first composition, which means focus is cleared when the sheet first appears
        // too.
        withFrameNanos { }
        focusManager.clearFocus(true)
    }

    // Shown on iOS while one of the input fields has focus
    if ((isFocused || isAmountFocused || isNameFocused) && deviceInfo.isIos) {
        // Not focusable, so it cannot take focus from the text field. With both dismiss options
        // off it stays until none of the three fields is focused.
        Popup(
            alignment = Alignment.BottomCenter,
            offset = IntOffset(0, 0),
            onDismissRequest = null,
            properties = PopupProperties(
                focusable = false,
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
            )
        ) {
        }
    }

    // Fills the width with 12 dp of horizontal padding and centers the card.
    Box(
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        // Uses 8 dp rounded corners, with the container color taken from the theme's onPrimary.
        Card(
            shape = RoundedCornerShape(8.dp),
            colors =
                CardDefaults
                    .cardColors(
                        containerColor = MaterialTheme.colorScheme.onPrimary,
                    )
        ) {
        }
    }
}
