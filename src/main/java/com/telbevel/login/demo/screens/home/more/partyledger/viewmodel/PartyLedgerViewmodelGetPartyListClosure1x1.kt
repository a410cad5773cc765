/*
 * Turns a party-list request state into the view model's party-list state, adding a balance to
 * each party on success. On success each party's balance is fetched from the hawala repository one
 * party at a time. Parties without an ID are dropped, and the rest are sorted before being
 * published. Error and loading states are passed through as they are, and any other state leaves
 * the current value untouched.
 */
package com.telbevel.login.demo.screens.home.more.partyledger.viewmodel

import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.data.party.PartyWithGameAndBalance

/**
 * Collects the party list, attaches each party's hawala balance and publishes the sorted result.
 */
internal class PartyLedgerViewmodelGetPartyListClosure1x1(
    private val viewmodel: PartyLedgerViewmodel
) : suspend (RequestState<List<PartyWithGame>>) -> Unit {
    private val hawalaRepo get() = viewmodel.hawalaRepo

    private val partyListState get() = viewmodel._partyList

    override suspend fun invoke(partyListResponse: RequestState<List<PartyWithGame>>) {
        when (partyListResponse) {
            is RequestState.Success -> {
                // The balance lookups run one after another inside map, so the state is only
                // published once every balance has been fetched.
                val enrichedParties = partyListResponse.data.map { item ->
                    val partyId = item.party?.partyID
                    // A null party or partyID produces null here, and filterNotNull removes that
                    // entry below.
                    if (partyId != null) {
                        val balance = hawalaRepo.getHawalaBalance(partyId)
                        PartyWithGameAndBalance(
                            partyWithGame = item,
                            remainingBalance = balance
                        )
                    } else {
                        null
                    }
                }
                    .filterNotNull()
                    // Negative balances first, then positive ones, zero balances last; ascending within each group
                    .sortedWith { party1, party2 ->
                        val bal1 = party1.remainingBalance
                        val bal2 = party2.remainingBalance

                        // The sign checks run first, so the zero checks only ever decide between
                        // two non-negative balances; for example 5, 0, -3, -10, 2 sorts to -10,
                        // -3, 2, 5, 0.
                        when {
                            bal1 < 0 && bal2 >= 0 -> -1
                            bal1 >= 0 && bal2 < 0 -> 1
                            bal1 == 0.0 && bal2 != 0.0 -> 1
                            bal1 != 0.0 && bal2 == 0.0 -> -1
                            else -> bal1.compareTo(bal2)
                        }
                    }

                partyListState.value = RequestState.Success(data = enrichedParties)
            }

            is RequestState.Error -> {
                partyListState.value = RequestState.Error(partyListResponse.message)
            }

            is RequestState.Loading -> {
                partyListState.value = RequestState.Loading
            }

            else -> {}
        }
    }
}
