/*
 * Builds one match-entry row per distinct party in the given transactions, suspending on the view
 * model's party repository for each lookup. Each row carries all of that party's transactions plus
 * a footer computed from the undeleted ones by the matchSoda calculate helpers. Rows keep the
 * order in which parties first appear.
 */
package com.telbevel.login.demo.screens.home.match

import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.data.thirdparty.ThirdPartyRow
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.calculateCenterFooterAmount
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.calculateLeftFooterAmount
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.calculateRightFooterAmount
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.calculateFooter
import kotlinx.coroutines.CoroutineScope

internal class MatchListViewModelGetPartyWiseMatchEntryListClosure2(
    private val transactions: List<TransactionTblModel>,
    private val viewModel: MatchListViewModel,
    private val resultTbl: ResultTblModel?,
) : suspend (CoroutineScope) -> List<MatchEntryListModel> {

    /**
     * Example: party ids A, B, A and an empty id give the distinct set A, B, empty. The empty id
     * is skipped, so two rows result, A first then B, and A's row holds both of its transactions.
     */
    override suspend fun invoke(scope: CoroutineScope): List<MatchEntryListModel> {
        val matchList = mutableListOf<MatchEntryListModel>()
        val thirdPartyRows = mutableListOf<ThirdPartyRow>()
        var tempLeftFooter = 0.0
        var tempRightFooter = 0.0
        var tempCenterFooter = 0.0

        transactions.map { it.partyId }.toSet().forEach { partyId ->
            if (partyId == "") return@forEach

            // A missing party falls back to a default PartyWithGame, so the row is still built
            // rather than dropped.
            val party = viewModel.partyRepo.getPartyWithGame(partyId) ?: PartyWithGame()

            val partyWiseTxn = transactions.filter { it.partyId.contentEquals(partyId) }
            // Rows whose isDelete is not 0 stay in arrRecordPerParty for display but are left out
            // of the footer calculation.
            val calculation = partyWiseTxn.filter { it.isDelete == 0 }
            val amountFooter = calculateFooter(calculation, party, resultTbl)

            val matchList1 = MatchEntryListModel(
                arrRecordPerParty = partyWiseTxn,
                partyModel = party,
                amountFooter = amountFooter
            )

            matchList1.apply {
                // The footer is reached through safe calls, so when it is null these three
                // assignments are skipped and the row keeps a null footer.
                this.amountFooter?.amountLeft = tempLeftFooter +
                        calculateLeftFooterAmount(amountFooter, party)
                this.amountFooter?.amountCenter = tempCenterFooter +
                        calculateCenterFooterAmount(amountFooter, party)
                this.amountFooter?.amountRight = tempRightFooter +
                        calculateRightFooterAmount(amountFooter, party)
            }

            // Parties with a third-party share also get a third-party row
            if ((party.partyGame?.tpBhag ?: 0.0) > 0.0) {
                // When the party has no linked party record, the id becomes empty, and that empty
                // id is still passed to the repository lookup.
                val partyMainId = party.party?.partyID ?: ""
                val partyMain = viewModel.partyRepo.getPartyWithGame(partyMainId) ?: PartyWithGame()
                thirdPartyRows.add(
                    ThirdPartyRow(
                        party = partyMain,
                        partyID = partyMainId,
                        tpPartyID = party.partyGame?.tpID ?: "",
                        amountFooter = amountFooter
                    )
                )
            }
            matchList.add(matchList1)
        }

        matchList.forEach { model ->
            val footer = model.amountFooter ?: return@forEach
            tempLeftFooter += footer.amountLeft
            tempRightFooter += footer.amountRight
            tempCenterFooter += footer.amountCenter
        }

        if (matchList.isEmpty()) {
            return emptyList()
        }

        return matchList.toList()
    }
}
