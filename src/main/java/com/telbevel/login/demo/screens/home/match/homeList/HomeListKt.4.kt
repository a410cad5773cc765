/*
 * Builds the body of a bottom sheet for adding or updating a game: a heading, two labelled text
 * fields, an optional selector card, a switch card and a cancel/submit button row. The caller owns
 * every piece of state and passes it in as MutableState or State holders, so the sheet only reads
 * and hands them on. Labels and hints are chosen from isEditMode and isPending. Submitting passes
 * all the holders to scope.submitForm, and cancelling goes through scope.hideSheetThen; both are
 * given sheetState and onDismiss.
 */
package com.telbevel.login.demo.screens.home.match.homeList

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import com.cricket.util.ActionButtonsRow
import com.cricket.util.LabeledInputField
import com.cricket.util.SectionCard
import com.cricket.util.SheetHeading
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.match.MatchListViewModel
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.TeamName
import elbeza.composeapp.generated.resources.TeamOne
import elbeza.composeapp.generated.resources.TeamTwo
import elbeza.composeapp.generated.resources.add
import elbeza.composeapp.generated.resources.cancel
import elbeza.composeapp.generated.resources.field_hint
import elbeza.composeapp.generated.resources.field_hint_pending
import elbeza.composeapp.generated.resources.second_label_pending
import elbeza.composeapp.generated.resources.sheet_title
import elbeza.composeapp.generated.resources.sheet_title_pending
import elbeza.composeapp.generated.resources.update
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.stringResource

// Content of the game bottom sheet: the scrollable column with its heading, the two input
// fields, the option cards and the cancel and submit buttons.
@Composable
private fun gameBottomSheetContent(
    isEditMode: Boolean, isPending: Boolean,
    homeFocusRequester: FocusRequester, awayFocusRequester: FocusRequester,
    scope: CoroutineScope, sheetState: SheetState, onDismiss: () -> Unit,
    preferences: Preferences, viewModel: MatchListViewModel,
    selectedResult: ResultTblModel?, firstButtonFocusRequester: FocusRequester,
    secondButtonFocusRequester: FocusRequester,
    homeQuery: MutableState<String>, showHomeSuggestions: MutableState<Boolean>,
    scheduledTitle: MutableState<String>, scheduledEnabled: MutableState<Boolean>,
    currentPeriodName: State<String>, showPeriodDropdown: MutableState<Boolean>,
    switchChecked: MutableState<Boolean>,
) {
    // verticalScroll comes before padding, so the 10dp inset scrolls with the content. The spring
    // on animateContentSize has no bounce and medium stiffness, and it smooths height changes such
    // as the selector card appearing or disappearing.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(10.dp)
            .animateContentSize(spring(Spring.DampingRatioNoBouncy, Spring.StiffnessMedium)),
        verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The pending heading appears only when isPending is true and isEditMode is false. For
        // example, editing a pending game (true, true) still shows sheet_title.
        SheetHeading(if (isEditMode) stringResource(Res.string.sheet_title) else if (!isPending) stringResource(Res.string.sheet_title) else stringResource(Res.string.sheet_title_pending))

        // The first field's label is TeamName only for a new pending game; every other combination
        // uses TeamOne. The focusProperties block hands awayFocusRequester and the receiver to
        // setFocusLinks. Because remember has no keys, this block and the onValueChange lambda
        // keep the requester and homeQuery holder they captured on first composition.
        LabeledInputField(
            modifier = Modifier.fillMaxWidth(),
            textFieldModifier = Modifier.focusRequester(homeFocusRequester)
                .focusProperties(remember<FocusProperties.() -> Unit> { { setFocusLinks(awayFocusRequester, this) } }),
            title = if (isEditMode) stringResource(Res.string.TeamOne)
            else if (isPending) stringResource(Res.string.TeamName) else stringResource(Res.string.TeamOne),
            committedTitle = getQuery(homeQuery),
            errorState = getSheetVisible(showHomeSuggestions),
            hintTextValue = stringResource(Res.string.field_hint),
            onValueChange = remember { { v: String -> titleCaseIntoFirstField(homeQuery, v) } },
            trailingIcon = { Text(text = "vs", style = MaterialTheme.typography.bodyLarge) },
        )

        // Unlike the first field, the label and hint here depend on isPending alone. So editing a
        // pending game (isEditMode=true, isPending=true) shows TeamOne above but
        // second_label_pending and field_hint_pending here.
        LabeledInputField(
            modifier = Modifier.fillMaxWidth(),
            textFieldModifier = Modifier.focusRequester(awayFocusRequester),
            title = if (isPending) stringResource(Res.string.second_label_pending) else stringResource(Res.string.TeamTwo),
            committedTitle = getTitle(scheduledTitle),
            errorState = getEnabled(scheduledEnabled),
            hintTextValue = if (!isPending) stringResource(Res.string.field_hint) else stringResource(Res.string.field_hint_pending),
            onValueChange = remember { { v: String -> titleCaseIntoSecondField(scheduledTitle, v) } },
            trailingIcon = {
                GameBottomSheetTitle(isEditMode, isPending)
            },
        )

        // The selector card is left out for pending games unless they are being edited.
        if (!(isPending && !isEditMode)) {
            // SelectorRow gets currentPeriodName as read-only State and showPeriodDropdown as a
            // mutable holder. It also gets isEditMode, which is always true here whenever
            // isPending is true.
            SectionCard(
                modifier = Modifier.animateContentSize(),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                content = {
                    SelectorRow(isEditMode, currentPeriodName, showPeriodDropdown)
                },
            )
        }

        // This card is shown in every mode. SwitchRow receives firstButtonFocusRequester, the same
        // requester the cancel button below is given, so both refer to one focus target.
        SectionCard(
            modifier = Modifier.animateContentSize(),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            content = { SwitchRow(switchChecked, firstButtonFocusRequester) },
        )

        // Together with the column's 10dp spacing on both sides, this spacer leaves a 22dp gap
        // between the last card and the buttons.
        Spacer(Modifier.height(2.dp))

        // Each click lambda is remembered with the values it captures as keys, so it is rebuilt
        // when any of them changes. The second button's text follows selectedResult, not
        // isEditMode: it reads update when selectedResult is non-null and add otherwise.
        ActionButtonsRow(
            onFirstClick = remember(scope, sheetState, onDismiss) { { scope.hideSheetThen(sheetState, onDismiss) } },
            onSecondClick = remember(
                scope, isPending, isEditMode, selectedResult,
                preferences, viewModel, sheetState, onDismiss,
            ) {
                {
                    // The holders themselves are passed rather than their current values, so
                    // submitForm sees whatever the fields and toggles contain at the moment of the
                    // click. This is why they need not be remember keys.
                    scope.submitForm(
                        homeQuery, showHomeSuggestions, scheduledTitle, scheduledEnabled,
                        isPending, isEditMode, selectedResult, preferences, viewModel, sheetState,
                        showPeriodDropdown, switchChecked, onDismiss,
                    )
                }
            },
            firstButtonText = stringResource(Res.string.cancel),
            secondButtonText = if (selectedResult != null) stringResource(Res.string.update)
            else stringResource(Res.string.add),
            modifier = Modifier.fillMaxWidth(),
            firstButtonFocusRequester = firstButtonFocusRequester,
            secondButtonFocusRequester = secondButtonFocusRequester,
        )

        // Adds 2dp below the buttons on top of the 10dp spacing and the column's 10dp bottom
        // padding.
        Spacer(Modifier.height(2.dp))
    }
}
