/*
 * Builds per-party entry rows for the match screen from a flat transaction list inside a
 * coroutine, then publishes them with grand totals, two ratios, third-party rows and per-party
 * verified flags into the view model's state holders. Transactions are grouped by distinct
 * partyId, each group's party is loaded from partyRepo and its footer is computed from undeleted
 * rows. Grand totals are summed only after every row exists.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel

import androidx.lifecycle.viewModelScope
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.data.thirdparty.ThirdPartyRow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The returned Job replaces partyWiseEntryJob after any earlier job is cancelled, so only the
 * newest run keeps writing state.
 */
fun MatchSodaViewModel.getPartyWiseMatchEntryList(
    transactions: List<TransactionTblModel>, resultTbl: ResultTblModel?
) = viewModelScope.launch {
    val matchEntryModelList = mutableListOf<MatchEntryListModel>()
    var thirdPartyRows= ArrayList<ThirdPartyRow>()
    var totalB = 0.0
    var totalR = 0.0
    var totalC = 0.0

    // Distinct ids keep first-seen order; rows with an empty id belong to no entry and add nothing
    // to any total.
    transactions.map {
        it.partyId
    }.toSet().forEach { partyId ->
        if (partyId != "") {
            // An unknown party falls back to an empty PartyWithGame, so its row is still built.
            val partyWithGame = partyRepo.getPartyWithGame(partyId) ?: PartyWithGame()
            val transationList = transactions.filter {
                it.partyId.contentEquals(partyId)
            }
            // The footer counts only rows with isDelete 0, while arrRecordPerParty keeps deleted
            // rows too.
            val footer = calculateFooter(
                transactions = transationList.filter { it.isDelete == 0 },
                partyWithGame, resultTbl
            )
            MatchEntryListModel().apply {
                partyModel = partyWithGame
                amountFooter = footer
                this.arrRecordPerParty = transationList
            }.also {
                // The totals are still zero during this loop, so each side equals its calculated
                // amount; a left amount of 120.0 stays 120.0.
                it.amountFooter?.amountLeft = totalB + calculateLeftFooterAmount(
                    footer, partyWithGame
                )
                it.amountFooter?.amountCenter = totalC + calculateCenterFooterAmount(
                    footer, partyWithGame
                )
                it.amountFooter?.amountRight = totalR + calculateRightFooterAmount(
                    footer, partyWithGame
                )

                // Only parties with a positive tpBhag get a ThirdPartyRow, built after a second
                // lookup by the party's own partyID.
                if ((partyWithGame.partyGame?.tpBhag ?: 0.0) > 0.0) {
                    var partyId = partyWithGame.party?.partyID ?: ""
                    var partySelectRevert = partyRepo.getPartyWithGame(partyId) ?: PartyWithGame()
                    thirdPartyRows.add(
                        ThirdPartyRow(
                            partySelectRevert,partyId,partyWithGame.partyGame?.tpID?:"", footer
                        )
                    )
                }

                matchEntryModelList.add(it)
            }
        }
    }

thirdPartyRowsState.value=thirdPartyRows

    // Called only after thirdPartyRowsState holds this run's rows.
    bhagCalcForThirdParty()

    matchEntryModelList.forEach {
        it.amountFooter?.let { footer ->
            totalB += footer.amountLeft
            totalR += footer.amountRight
            totalC += footer.amountCenter
        }
    }


    paidState.value = totalC
    balanceState.value = totalB
    totalState.value = totalR

    // Whatever the earlier taxState sign, these steps leave the absolute value of totalB / totalR,
    // so -50 / 200 gives 0.25; a zero totalR gives infinity or NaN rather than an exception.
    taxState.value = if (taxState.value > 0) {
        totalB / totalR
    } else {
        totalB / totalR * -1
    }
    if (taxState.value < 0) {
        taxState.value = taxState.value * -1
    }

    // Discount likewise ends as the absolute value of totalR / totalB.
    discountState.value = if (discountState.value > 0) {
        totalR / totalB
    } else {
        totalR / totalB * -1
    }
    if (discountState.value < 0) {
        discountState.value = discountState.value * -1
    }
    // With no rows, an error is published and checkedStates keeps its previous value.
    if (matchEntryModelList.isNotEmpty()) {
        delay(50)
    } else {
        matchEntriesState.value = RequestState.Error("No Data Found")
        return@launch
    }
    matchEntriesState.value = RequestState.Success(matchEntryModelList)
    // A party counts as verified when all of its live, non-updated transactions are verified
    checkedStates.value = matchEntryModelList.associate { model ->
        val partyId = model.partyModel?.party?.partyID
            ?: model.hashCode().toString()

        // A null partyID falls back to the model's hashCode string as the key.
        val transactions = model.arrRecordPerParty ?: emptyList()

        // A party with no live, non-updated rows counts as true, because all on an empty list is
        // true.
        val allSettled = transactions
            .filter {
                it.isDelete == 0 &&
                        it.isUpdate == 0
            }
            .all {
                it.isVerified == 1
            }

        partyId to allSettled
    }

}.also { job -> partyWiseEntryJob?.cancel(); partyWiseEntryJob = job }
