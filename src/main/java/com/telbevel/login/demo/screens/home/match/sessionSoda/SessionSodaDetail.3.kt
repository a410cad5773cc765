/*
 * Shows a bottom-sheet card where the user types a winning run value for a session and declares
 * it. DeclareSessionSodaBottomSheet owns all the state: the input text, a flag, the partnership
 * toggle, a visibility flag and three focus requesters. It also collects the view model's request
 * flow and picks what to draw from the current RequestState. In the Idle state,
 * SessionSodaDetailContent draws the field, the partnership row and the cancel/declare buttons,
 * reading and writing the parent's MutableState holders, and declare hands all of them to
 * submitSessionSoda. Cancel, back and error dismissal all go through hideSheetThen with the same
 * scope, sheet state and onHide.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda

import androidx.navigationevent.NavigationEventInfo
import androidx.navigationevent.compose.NavigationBackHandler
import androidx.navigationevent.compose.rememberNavigationEventState
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cricket.data.models.RequestState
import com.cricket.util.CustomText
import com.cricket.util.CustomTextField
import com.cricket.util.DialogButtons
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.match.MatchListViewModel
import com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel.SessionSodaViewModel
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.cancel
import elbeza.composeapp.generated.resources.declare
import elbeza.composeapp.generated.resources.enter_winner_run
import elbeza.composeapp.generated.resources.error_failed_to_declare_session
import elbeza.composeapp.generated.resources.final_amount
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.stringResource

/**
 * Draws the input form for the Idle state. It keeps no state of its own: every value it edits is a
 * MutableState remembered by the caller, so typed text survives while this composable leaves and
 * re-enters composition as the request state changes.
 */
@OptIn(
    ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class,
    ExperimentalAnimationApi::class,
)
@Composable
private fun SessionSodaDetailContent(
    focusRequester2: FocusRequester,
    inputText: MutableState<String>,
    loadingFlag: MutableState<Boolean>,
    scope: CoroutineScope,
    sheetState: SheetState,
    onHide: () -> Unit,
    preferences: Preferences,
    viewModel: SessionSodaViewModel,
    matchViewModel: MatchListViewModel,
    visibleFlag: MutableState<Boolean>,
    resultModel: ResultTblModel,
    partnership: MutableState<Boolean>,
    onConfirm: () -> Unit,
    focusRequester1: FocusRequester,
    focusRequester: FocusRequester
) {

    // Scrollable column
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(6.dp, Alignment.Top)
    ) {

        // Title
        CustomText(
            text = "\uD83C\uDFC6 ${stringResource(Res.string.enter_winner_run)} \uD83C\uDFC6",
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 6.dp)
                .padding(top = 4.dp),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )

        // Reading inputText here makes this column recompose on every keystroke, which keeps the
        // field text and the partnership row in step.
        val runValue = inputText.value

        // Keyed on the two state holders, which the parent remembers once, so the same lambda
        // instance is reused across recompositions instead of a new one being built each time.
        val onValueChange: (String) -> Unit =
            remember(inputText, loadingFlag) { { v -> updateDigitsAndFlag(inputText, loadingFlag, v) } }

        // Shared border shape
        val borderShape = RoundedCornerShape(10.dp)

        // The field takes half the column's width and is centred; its focusProperties block is
        // remembered per inputText and passed to applyFocusIfNotEmpty along with focusRequester1.
        val inputTextModifier = Modifier
            .fillMaxWidth(0.5f)
            .align(Alignment.CenterHorizontally)
            .focusRequester(focusRequester2)
            .focusProperties(
                remember<FocusProperties.() -> Unit>(inputText) {
                    { applyFocusIfNotEmpty(focusRequester1, inputText, this) }
                }
            )

        // The limits handed to CustomTextField are at most three characters and a digits-only
        // pattern that also matches the empty string, so inputs such as "7", "45" or "120" fit the
        // limits and "12a" does not.
        CustomTextField(
            text = runValue,
            onValueChange = onValueChange,
            style = MaterialTheme.typography.bodyMedium.copy(textAlign = TextAlign.Center),
            modifier = inputTextModifier,
            placeholder = { RunFieldPlaceholder() },
            trailingIcon = {
                SessionSodaAnimatedColumn(this@Column, inputText, loadingFlag, focusRequester1)
            },
            keyboardType = KeyboardType.Number,
            singleLine = true,
            shape = borderShape,
            maxLength = 3,
            // digits only
            regex = "^[0-9]*$"
        )

        // The flag read here is the one updateDigitsAndFlag receives on each change, so
        // RunFieldMessage's visibility follows typing rather than any network request.
        val isLoading = loadingFlag.value

        AnimatedVisibility(
            visible = isLoading,
        ) {
            RunFieldMessage()
        }

        CustomText(
            text = stringResource(Res.string.final_amount),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )



        // The partnership row appears only after at least one character is entered: typing "5"
        // shows it, and clearing the field hides it again.
        val isPartnershipVisible = inputText.value.isNotEmpty()

        // Partnership toggle row
        AnimatedVisibility(
            visible = isPartnershipVisible,
        ) {
            SessionSodaPartnershipRow(partnership, this)
        }


        Spacer(modifier = Modifier.height(6.dp))

        // The declare handler is rebuilt whenever any of these twelve keys changes identity; if a
        // caller passes a fresh onHide or onConfirm lambda on each recomposition, this remember
        // recreates the handler each time.
        val onClick = remember(
            loadingFlag, inputText, matchViewModel, visibleFlag, scope, resultModel,
            partnership, preferences, viewModel, sheetState, onHide, onConfirm
        ) {
            {
                submitSessionSoda(
                    matchViewModel = matchViewModel,
                    scope = scope,
                    inputText = inputText,
                    loadingFlag = loadingFlag,
                    visibleFlag = visibleFlag,
                    resultModel = resultModel,
                    preferences = preferences,
                    viewModel = viewModel,
                    partnership = partnership,
                    sheetState = sheetState,
                    onHide = onHide,
                    onConfirm = onConfirm
                )
            }
        }
        // Cancel uses the same hideSheetThen path as the back gesture and error dismissal, so all
        // three close the sheet the same way.
        val onAbortClick: () -> Unit =
            remember(scope, sheetState, onHide) { {
                hideSheetThen(scope, sheetState, onHide)
            } }
        // Arguments are positional: abort handler, confirm handler, their two labels, the
        // modifier, then the three focus requesters, which DialogButtons shares with the text
        // field.
        DialogButtons(
            onAbortClick, onClick, stringResource(Res.string.cancel),
            stringResource(Res.string.declare),
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            focusRequester1, focusRequester, focusRequester2
        )


        Spacer(modifier = Modifier.height(10.dp))
    }
}

/**
 * Entry point for the sheet body. It holds all form state at this level so that it persists across
 * the Idle, Loading, Success and Error branches, and it shows exactly one branch at a time based
 * on the collected request state.
 */
@OptIn(
    ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class,
    ExperimentalAnimationApi::class, ExperimentalComposeUiApi::class
)
@Composable
fun DeclareSessionSodaBottomSheet(
    list: List<ResultTblModel>,
    resultTblModel: ResultTblModel,
    viewModel: SessionSodaViewModel,
    sheetState: SheetState,
    scope: CoroutineScope,
    onHide: () -> Unit,
    onConfirm: () -> Unit,
    matchViewModel: MatchListViewModel,
    preferences: Preferences,
) {
    // Input state
    val focusRequester2 = remember { FocusRequester() }
    // Each requester is remembered, so the field and the buttons keep pointing at the same
    // instances across recompositions.
    val focusRequester = remember { FocusRequester() }
    val focusRequester1 = remember { FocusRequester() }

    // The text starts empty. That keeps the partnership row hidden until the user types.
    val inputText = remember { mutableStateOf("") }
    val loadingFlag = remember { mutableStateOf(false) }

    val partnership = remember { mutableStateOf(false) }

    // Collection follows the lifecycle, so flow updates are observed only while the screen is at
    // least started.
    val state = viewModel.requestSessionSodaFlow.collectAsStateWithLifecycle()

    // Starts true, and the success dialog's reset callback sets it back to true.
    val visibleFlag = remember { mutableStateOf(true) }

    // Recomputed whenever the collected value changes. While the state is an error, the back
    // handler below is disabled, so back presses are not intercepted here during the error dialog.
    val isLastValidated = remember(state.value) { state.value.isError }

    // Back handler
    NavigationBackHandler(
        state = rememberNavigationEventState(NavigationEventInfo.None),
        isBackEnabled = !isLastValidated,
        onBackCompleted = { hideSheetThen(scope, sheetState, onHide) },
    )

    // The card gets an empty onClick with its own interaction source, so taps on the card surface
    // do nothing beyond the card's own click handling.
    ElevatedCard(
        shape = RoundedCornerShape(16.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        onClick = {},
        interactionSource = remember { MutableInteractionSource() },
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 12.dp)
    ) {
        // The collected value picks exactly one child: error dialog, input form, processing dialog
        // or success dialog.
        when (state.value) {
            is RequestState.Error -> {
                // show error dialog
                SessionSodaErrorDialog(
                    stringResource(Res.string.error_failed_to_declare_session),
                    onDismiss = { hideSheetThen(scope, sheetState, onHide) },
                    colors = persistentListOf(
                        Color(0xFF6A0000),
                        Color(0xFF0C8A8A)
                    )
                )
            }

            // This is the only branch that shows the editable form. The shared state holders are
            // passed in so edits land in the parent's state.
            RequestState.Idle -> {
                // show input fields
                SessionSodaDetailContent(
                    focusRequester2, inputText, loadingFlag, scope, sheetState, onHide, preferences,
                    viewModel, matchViewModel, visibleFlag, resultTblModel, partnership, onConfirm,
                    focusRequester, focusRequester1
                )
            }

            // While the request is in flight, the form is replaced by this dialog, and the form's
            // composition-local state is dropped until Idle returns.
            RequestState.Loading -> {
                BetProcessingDialog()
            }

            is RequestState.Success<*> -> {
                // On success, the reset callback calls viewModel.clearFlow and sets visibleFlag
                // back to true. It does not clear the typed text, so that text is still there if
                // the form is shown again.
                SessionSodaSuccessDialog(list, focusRequester, hideSheetAndResetState = {
                    viewModel.clearFlow()
                    visibleFlag.value = true
                })
            }
        }

    }
}
