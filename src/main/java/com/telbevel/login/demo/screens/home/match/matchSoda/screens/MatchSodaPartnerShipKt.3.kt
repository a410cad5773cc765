/*
 * Adds a partnership section to a lazy list: one row per third-party club, then a header row with
 * a label and an add icon, then one card per match entry. The extension function reads the
 * `.value` of three Compose states while building the list. It passes the scope, result model and
 * partner state to launchPartnerEffect when the icon's click handler runs.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cricket.util.AppImageRes
import com.cricket.util.KerningText
import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.thirdparty.ThirdPartyInfo
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.rateUs
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.stringResource

private fun LazyListScope.PartnerShipItem(
    clubsState: State<List<ThirdPartyInfo>>,
    model: ResultTblModel,
    scope: CoroutineScope,
    partnerState: State<*>,
    matchEntryList: State<List<MatchEntryListModel>>,
) {
    // Club rows are keyed by party id, and lazy list keys must be unique across the whole list, so
    // an id must not repeat or equal another item's key.
    items(
        clubsState.value,
        key = { info -> info.party.partyID },
    ) { info ->
        ThirdPartyInfoItem(info, modifier = Modifier, {})
    }

    // The fixed key keeps this header's identity stable as the club list above it grows or
    // shrinks.
    item(key = "SpacerPartnerShip") {
        Spacer(modifier = Modifier.size(6.dp))
        Row(
            modifier = Modifier.fillMaxWidth().animateItem(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 gives the label all width the icon leaves, pushing the icon to the row's
            // end.
            KerningText(
                text = stringResource(Res.string.rateUs),
                modifier = Modifier.weight(1f)
            )

            // Remembered against scope, partnerState and model, so one handler instance is reused
            // until any of them changes.
            val onClick = remember(scope, partnerState, model) {
                {
                    launchPartnerEffect(scope, model, partnerState)
                }
            }

            AppImageRes(onClick) {
                Icon(imageVector = Icons.Default.Add, contentDescription = null)
            }

        }
        Spacer(modifier = Modifier.size(6.dp))
    }

    // An entry without a party id is keyed by its own hash code.
    items(
        matchEntryList.value,
        key = { entry -> entry.partyModel?.party?.partyID ?: entry.hashCode() },
    ) { entry ->
        PartnerShipOdiCard(entry)
    }
}
