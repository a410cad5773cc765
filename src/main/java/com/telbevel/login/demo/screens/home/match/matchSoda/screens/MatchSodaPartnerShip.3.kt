/*
 * Decides whether to raise a partnership alert for a match result, and lays out one result row.
 * Each effect launcher starts a coroutine that runs one of two near-identical bodies. Both bodies
 * stop unless location is enabled, then compare the enable counter with ENABLE_PARTNER_SHIP and
 * the stored user's company ID with HATTN_AK or HATTN_AK_BOOKIE to pick mode 0, 1 or 2 for
 * PartnerShipAlert. The first body forwards the show counter, while the second passes 0. Small
 * helpers write the search query state, link focus and build list keys.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.cricket.util.CustomText
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.thirdparty.ThirdPartyInfo
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.defaultMatchCommissionHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource

private fun partnerEffectBody(
    resultModel: ResultTblModel,
    partnerShowCounter: State<Any>,
    enablePartnerShowCounter: State<Any>
) {
    // With location disabled nothing else is read, so neither the counters nor the user prefs are
    // touched.
    if (!resultModel.isLocationEnabled) return
    // In the enabled branch, either company gets mode 0, and the soda flags on the result are not
    // checked.
    if (readInt(enablePartnerShowCounter) == GlobalConstants.ENABLE_PARTNER_SHIP) {
        val userPrefs = PrefsManager_androidKt.getUserDta()
        if (userPrefs != null) {
            if (userPrefs.getCompanyID().toLong() == GlobalConstants.HATTN_AK || userPrefs.getCompanyID().toLong() == GlobalConstants.HATTN_AK_BOOKIE) {
                // The arguments are evaluated in order, so a null companyID returns from the whole
                // function before PartnerShipAlert runs, after the counter has already been read.
                PartnerShipAlert(
                    resultModel,
                    readInt(partnerShowCounter),
                    resultModel.companyID ?: return,
                    0
                )
            }
        }
    } else {
        // In the disabled branch, HATTN_AK gets mode 1 only while batPartnershipSoda is 0, and
        // HATTN_AK_BOOKIE gets mode 2 only while batPartnershipSodaBookie is 0. Any other company
        // or flag value shows no alert.
        val userPrefs = PrefsManager_androidKt.getUserDta()
        if (userPrefs != null) {
            if (userPrefs.getCompanyID().toLong() == GlobalConstants.HATTN_AK && resultModel.batPartnershipSoda == 0) {
                PartnerShipAlert(
                    resultModel,
                    readInt(partnerShowCounter),
                    resultModel.companyID ?: return,
                    1
                )
            } else if (userPrefs.getCompanyID().toLong() == GlobalConstants.HATTN_AK_BOOKIE &&
                resultModel.batPartnershipSodaBookie == 0
            ) {
                PartnerShipAlert(
                    resultModel,
                    readInt(partnerShowCounter),
                    resultModel.companyID ?: return,
                    2
                )
            }
        }
    }
}

private fun linkFocusRequester(nextFocus: FocusRequester, properties: FocusProperties) {
    // Both directions point at the same requester, so moving focus forward or backward lands on
    // nextFocus.
    properties.next = nextFocus
    properties.previous = nextFocus
}

private fun updateSearchQuery(searchQuery: MutableState<String>, newQuery: String) {
    writeStringState(searchQuery, newQuery)
}

private fun clearSearchQuery(searchQuery: MutableState<String>) {
    // Clearing goes through the same writer as updating, so any behaviour of writeStringState
    // applies to both.
    writeStringState(searchQuery, "")
}

private fun launchMatchPartnerEffect(
    scope: CoroutineScope,
    resultModel: ResultTblModel,
    partnerShowCounter: State<Any>,
    enablePartnerShowCounter: State<Any>
) {
    // The call returns at once. The counters are read when the coroutine runs, not when it is
    // launched, so a change in between is seen.
    scope.launch {
        partnerEffectBody(resultModel, partnerShowCounter, enablePartnerShowCounter)
    }
}

@Composable
private fun AnimatedVisibilityScope.MatchResultRow(resultModel: ResultTblModel) {
    Column {
        Spacer(Modifier.size(6.dp))

        // 2️⃣ Result TblModel Data Row
        Row(
            modifier = Modifier.padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The first cell is always empty but still takes weight 1f, so the four text cells
            // split the width left after the 6.dp spacer equally.
            CustomText(
                text = "",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyMedium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            Spacer(Modifier.size(6.dp))
            // A null team name renders as empty text rather than failing.
            CustomText(
                text = resultModel.team1 ?: "",
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start
            )

            CustomText(
                text = resultModel.team2 ?: "",
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start
            )

            // The last column shows a fixed string resource, not a value from resultModel.
            CustomText(
                text = stringResource(Res.string.defaultMatchCommissionHolder),
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start
            )
        }
    }
}

private fun partyKey(it: ThirdPartyInfo): Any {
    // The key comes from partyID when a party model exists, for example 42 gives
    // "MatchSodaPartnerShip_42". Otherwise the info's hashCode is used.
    return "MatchSodaPartnerShip_" + (it.party.getPartyModel()?.partyID ?: it.hashCode())
}

private fun launchPartnerEffect(
    scope: CoroutineScope,
    resultModel: ResultTblModel,
    enablePartnerShowCounter: State<Any>
) {
    // As with launchMatchPartnerEffect, the enable counter is read inside the coroutine when it
    // runs.
    scope.launch {
        partnerEffectBodyOne(resultModel, enablePartnerShowCounter)
    }
}

private fun partnerEffectBodyOne(
    resultModel: ResultTblModel,
    enablePartnerShowCounter: State<Any>
) {
    // This body applies the same location, counter and company rules as partnerEffectBody.
    if (!resultModel.isLocationEnabled) return
    if (readInt(enablePartnerShowCounter) == GlobalConstants.ENABLE_PARTNER_SHIP) {
        val userPrefs = PrefsManager_androidKt.getUserDta()
        if (userPrefs != null && (
                userPrefs.getCompanyID().toLong() == GlobalConstants.HATTN_AK ||
                    userPrefs.getCompanyID().toLong() == GlobalConstants.HATTN_AK_BOOKIE)
        ) {
            // The show-counter argument is fixed at 0 here in all three modes. A null companyID
            // still returns without an alert.
            PartnerShipAlert(resultModel, 0, resultModel.companyID ?: return, 0)
        }
    } else {
        val userPrefs = PrefsManager_androidKt.getUserDta()
        if (userPrefs != null) {
            if (userPrefs.getCompanyID().toLong() == GlobalConstants.HATTN_AK && resultModel.batPartnershipSoda == 0) {
                PartnerShipAlert(resultModel, 0, resultModel.companyID ?: return, 1)
            } else if (
                userPrefs.getCompanyID().toLong() == GlobalConstants.HATTN_AK_BOOKIE &&
                resultModel.batPartnershipSodaBookie == 0
            ) {
                PartnerShipAlert(resultModel, 0, resultModel.companyID ?: return, 2)
            }
        }
    }
}
