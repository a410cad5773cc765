/*
 * Turns a list of ledger transfers into one net balance per party and publishes it on the view
 * model's partyReportModelLiveData. Amounts are first summed per receiving ID and per paying ID.
 * Each distinct ID is then resolved through viewModel.partyRepo.getPartyWithGame into a model
 * starting at 0.0, the receiving sums are added, and the paying sums are subtracted. The
 * CoroutineScope argument is not used.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.detail.viewmodel

import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.game.PartyReportModel
import com.telbevel.login.demo.data.ledger.LedgerTableModel
import kotlinx.coroutines.CoroutineScope

internal class GameReportViewModelFillPartyReportModelArrayListClosure2(
    private val withdrawList: List<LedgerTableModel>,
    private val viewModel: GameReportViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // An empty list publishes nothing, so the LiveData keeps whatever state it last held.
        if (withdrawList.isNotEmpty()) {
            val partyReportModelArrayList = ArrayList<PartyReportModel>()
            // Example: transfers A→B 100 and B→C 40 give toParties {B=100, C=40} and fromParties
            // {A=100, B=40}, so the final nets are A −100, B 60, C 40.
            val toParties = LinkedHashMap<String, Double>()
            val fromParties = LinkedHashMap<String, Double>()
            // Holds every ID seen on either side in first-seen order, so each party is looked up
            // once and the report follows ledger order.
            val pIds: MutableSet<String> = LinkedHashSet()
            for (wm in withdrawList) {
                // The lookup and the write both use orEmpty(), so null-ID amounts are summed under "".
                val toAmount = toParties[wm.toPartyID.orEmpty()]
                if (toAmount != null) {
                    toParties[wm.toPartyID.orEmpty()] = toAmount + (wm.amount ?: 0.0)
                } else {
                    toParties[wm.toPartyID.orEmpty()] = wm.amount ?: 0.0
                }
                val fromAmount = fromParties[wm.fromPartyID.orEmpty()]
                if (fromAmount != null) {
                    fromParties[wm.fromPartyID.orEmpty()] =
                        fromAmount + (wm.amount ?: 0.0)
                } else {
                    fromParties[wm.fromPartyID.orEmpty()] = wm.amount ?: 0.0
                }
                pIds.add(wm.fromPartyID.orEmpty())
                pIds.add(wm.toPartyID.orEmpty())
            }
            for (pId in pIds) {
                val partyWithGame = viewModel.partyRepo.getPartyWithGame(pId)
                // Starting at 0.0 means the net comes only from the two passes below.
                val partyReportModel = PartyReportModel(partyWithGame, 0.0)
                partyReportModelArrayList.add(partyReportModel)
            }
            // Amounts received by a party are added to its total
            for ((key, value) in toParties) {
                // A sum whose key matches no model's party ID is dropped; a missing party or ID
                // compares as the empty string.
                if (partyReportModelArrayList.any { it.partyWithGame?.party?.partyID.orEmpty() == key }) {
                    for (i in partyReportModelArrayList.indices) {
                        if (partyReportModelArrayList[i].partyWithGame?.party?.partyID.orEmpty() == key) {
                            val amt =
                                partyReportModelArrayList[i].amount + value
                            // The element is replaced by a copy carrying the new amount rather
                            // than changed in place.
                            partyReportModelArrayList[i] =
                                partyReportModelArrayList[i].copy(amount = amt)
                        }
                    }
                }
            }
            // Amounts paid by a party are subtracted from its total
            for ((key, value) in fromParties) {
                if (partyReportModelArrayList.any { it.partyWithGame?.party?.partyID.orEmpty() == key }) {
                    for (i in partyReportModelArrayList.indices) {
                        if (partyReportModelArrayList[i].partyWithGame?.party?.partyID.orEmpty() == key) {
                            val amt =
                                partyReportModelArrayList[i].amount - value
                            partyReportModelArrayList[i] =
                                partyReportModelArrayList[i].copy(amount = amt)
                        }
                    }
                }
            }

            if (partyReportModelArrayList.isNotEmpty()) {
                // toList publishes a separate list, so later changes to the working ArrayList
                // would not reach observers.
                viewModel.partyReportModelLiveData.value =
                    RequestState.Success(partyReportModelArrayList.toList())
            } else {
                viewModel.partyReportModelLiveData.value = RequestState.Error("")
            }
        }
    }
}
