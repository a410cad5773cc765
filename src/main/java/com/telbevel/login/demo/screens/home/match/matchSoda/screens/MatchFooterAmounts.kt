/*
 * Composables that draw a match footer's amounts as tappable rows that expand into a breakdown.
 * Each expandable composable keeps one remembered Boolean: while it is false, only a totals row is
 * shown, summing amount and bhag per side; tapping flips it, and an animated section then shows
 * the totals row again plus a bhag-only row. A null footer or null field counts as 0.0. The row
 * helpers only pick arguments and forward them to AmountCellOdiRow or AmountCellTestRow.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Group
import androidx.compose.material.icons.rounded.PersonAdd
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.graphics.vector.ImageVector
import com.telbevel.login.demo.data.match.AmountFooter
import com.telbevel.login.demo.data.match.TransactionTblModel
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.partner
import elbeza.composeapp.generated.resources.total
import org.jetbrains.compose.resources.stringResource

/**
 * Flips the expansion flag; the collapsed totals row calls it so that a tap opens the breakdown.
 */
private fun toggleOdiDetails(isOdiMenuExpand: MutableState<Boolean>) {
    isOdiMenuExpand.value = !isOdiMenuExpand.value
}

/**
 * Inverts the same flag it is given, so a tap on the partner row of the breakdown collapses it
 * again.
 */
private fun toggleOdiAdd(isOdiAddExpand: MutableState<Boolean>) {
    isOdiAddExpand.value = !isOdiAddExpand.value
}

private fun toggleOdiOther(isOdiOtherExpand: MutableState<Boolean>) {
    isOdiOtherExpand.value = !isOdiOtherExpand.value
}

/**
 * Plain inversion of the passed state. Two taps return it to its starting value.
 */
private fun toggleTestExpanded(state: MutableState<Boolean>) {
    state.value = !state.value
}

private fun toggleOdiExpanded(state: MutableState<Boolean>) {
    state.value = !state.value
}

/**
 * Returns a fresh false state with no remember, so a composable calling it must wrap it in
 * remember or it resets on every recomposition.
 */
private fun createFlagState(): MutableState<Boolean> = mutableStateOf(false)

/**
 * True only when isVerified equals exactly 1; 0, 2 or any other value gives false.
 */
private fun createVerifiedState(item: TransactionTblModel): MutableState<Boolean> = mutableStateOf(item.isVerified == 1)

/**
 * Flips the flag before calling onChanged, so the callback already reads the new value.
 */
private fun toggleAndInvoke(onChanged: () -> Unit, isSelected: MutableState<Boolean>) {
    isSelected.value = !isSelected.value
    onChanged()
}

/**
 * Setting canFocus to false inside a focusProperties block keeps the element out of focus
 * traversal.
 */
private fun disableFocus(focusProperties: FocusProperties) {
    focusProperties.canFocus = false
}

private fun disableFocus2(focusProperties: FocusProperties) {
    focusProperties.canFocus = false
}

@Composable
fun AmountRowOdiExpandable(
    footer: AmountFooter?,
    modifier: Modifier
) {
    // Starts collapsed; remember keeps the flag across recompositions, but it resets to false when
    // the composable leaves the composition.
    val isOdiExpanded = remember { mutableStateOf(false) }

    Column(modifier = modifier) {
        // Collapsed: only the totals row; tapping it shows the breakdown below.
        if (!isOdiExpanded.value) {
            // With amountLeft 100.0, bhagLeft 20.0 and a null amountRight, the row shows 120.0 for
            // you and 0.0 for them.
            AmountRowWithLabel(
                youAmount = (footer?.amountLeft ?: 0.0) + (footer?.bhagLeft ?: 0.0),
                themAmount = (footer?.amountRight ?: 0.0) + (footer?.bhagRight ?: 0.0),
                youLabel = stringResource(Res.string.total),
                modifier = Modifier.fillMaxWidth().clickable { toggleOdiDetails(isOdiExpanded) },
                selfIcon = Icons.Rounded.Group,
                partnerIcon = Icons.Rounded.Group,
            )
        }

        // Appearance and disappearance are animated, while the collapsed row above switches
        // instantly because it sits in a plain if.
        AnimatedVisibility(visible = isOdiExpanded.value) {
            Column {
                val amountYou = (footer?.amountLeft ?: 0.0) + (footer?.bhagLeft ?: 0.0)
                val amountThem = (footer?.amountRight ?: 0.0) + (footer?.bhagRight ?: 0.0)
                AmountRowWithLabel(
                    youAmount = amountYou,
                    themAmount = amountThem,
                    youLabel = stringResource(Res.string.total),
                    modifier = Modifier.fillMaxWidth().clickable { toggleOdiExpanded(isOdiExpanded) },
                    selfIcon = Icons.Rounded.Group,
                    partnerIcon = Icons.Rounded.Group,
                )

                // Bhag-only figures, without the base amounts; with the example above this row
                // shows 20.0 against 0.0.
                val youAmount = (footer?.bhagLeft ?: 0.0)
                val themAmount = (footer?.bhagRight ?: 0.0)
                AmountRowWithLabel(
                    youAmount = youAmount,
                    themAmount = themAmount,
                    youLabel = stringResource(Res.string.partner),
                    modifier = Modifier.fillMaxWidth().clickable { toggleOdiAdd(isOdiExpanded) },
                    selfIcon = Icons.Rounded.PersonAdd,
                    partnerIcon = Icons.Rounded.PersonAdd,
                )
            }
        }
    }
}

@Composable
internal fun AmountRowTestExpandable(
    footer: AmountFooter?,
    modifier: Modifier
) {
    // Same collapse pattern as the two-column version, but over three columns of amounts.
    val isTestExpanded = remember { mutableStateOf(false) }

    Column(modifier = modifier) {
        // Collapsed: only the totals row; tapping it shows the breakdown below.
        if (!isTestExpanded.value) {
            // Arguments are positional and follow the declared order leftAmount, rightAmount,
            // centerAmount. The second value therefore lands in rightAmount and the third in
            // centerAmount.
            AmountRowWithIcons(
                (footer?.amountLeft ?: 0.0) + (footer?.bhagLeft ?: 0.0),
                (footer?.amountRight ?: 0.0) + (footer?.bhagRight ?: 0.0),
                (footer?.amountCenter ?: 0.0) + (footer?.bhagCenter ?: 0.0),
                Modifier.fillMaxWidth().clickable { toggleTestExpanded(isTestExpanded) },
                Icons.Rounded.Group,
                Icons.Rounded.Group,
                Icons.Rounded.Group,
            )
        }

        AnimatedVisibility(visible = isTestExpanded.value) {
            Column {
                val leftAmount = (footer?.amountLeft ?: 0.0) + (footer?.bhagLeft ?: 0.0)
                val centerAmount = (footer?.amountCenter ?: 0.0) + (footer?.bhagCenter ?: 0.0)
                val rightAmount = (footer?.amountRight ?: 0.0) + (footer?.bhagRight ?: 0.0)

                AmountRowWithIcons(
                    leftAmount,
                    rightAmount,
                    centerAmount,
                    Modifier.fillMaxWidth().clickable {
                        // Tapping the expanded totals row clears the flag and brings back the
                        // single collapsed row.
                        toggleTestExpanded(isTestExpanded)
                    },
                    Icons.Rounded.Group,
                    Icons.Rounded.Group,
                    Icons.Rounded.Group,
                )

                // Values are passed in the declared left, right, center order, each without the
                // base amount added.
                AmountRowWithIcons(
                    footer?.bhagLeft ?: 0.0,
                    footer?.bhagRight ?: 0.0,
                    footer?.bhagCenter ?: 0.0,
                    Modifier.fillMaxWidth()
                        .clickable {
                            toggleTestExpanded(isTestExpanded)
                        },
                    Icons.Rounded.PersonAdd,
                    Icons.Rounded.PersonAdd,
                    Icons.Rounded.PersonAdd,
                )
            }
        }
    }
}

/**
 * The parameter order is left, right, center, the cells' order on screen (Team1, Team2, Draw).
 * Callers that pass values positionally must match it.
 */
@Composable
private fun AmountRowWithIcons(
    leftAmount: Double,
    rightAmount: Double,
    centerAmount: Double,
    modifier: Modifier = Modifier,
    leftImage: ImageVector,
    rightImage: ImageVector,
    centerImage: ImageVector
) {
        AmountCellTestRow(
            amountLeft = leftAmount,
            amountRight = rightAmount,
            amountCenter = centerAmount,
            modifier = modifier,
            iconLeft = leftImage,
            iconRight = rightImage,
            iconCenter = centerImage,
        )
}

/**
 * Draws nothing unless isIconShown is true, and its default is false, so callers must opt in to
 * get a row.
 */
@Composable
private fun AmountRowWithIconsToggle(
    leftAmount: Double,
    rightAmount: Double,
    centerAmount: Double,
    isIconShown: Boolean = false,
    modifier: Modifier = Modifier,
    leftImage: ImageVector,
    rightImage: ImageVector,
    centerImage: ImageVector
) {
    if (isIconShown)
        AmountCellTestRow(
            amountLeft = leftAmount,
            amountRight = rightAmount,
            amountCenter = centerAmount,
            modifier = modifier,
            iconLeft = leftImage,
            iconRight = rightImage,
            iconCenter = centerImage,
        )
}

/**
 * Two-column variant. youLabel is the only label parameter, and it is forwarded as themLabel;
 * selfIcon and partnerIcon go through unchanged.
 */
@Composable
private fun AmountRowWithLabel(
    youAmount: Double,
    themAmount: Double,
    youLabel: String,
    modifier: Modifier = Modifier,
    selfIcon: ImageVector,
    partnerIcon: ImageVector,
) {
    // All arguments are passed by name, so a reordering of AmountCellOdiRow's parameters would not
    // swap values here.
    AmountCellOdiRow(
        amountLeft = youAmount,
        amountRight = themAmount,
        centerText = youLabel,
        modifier = modifier,
        iconLeft = selfIcon,
        iconRight = partnerIcon,
    )

}
