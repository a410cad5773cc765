/*
 * Suspend function object that turns one result's transactions into per-party entry models. For
 * each party id it loads the party through the view model's partyRepo and builds that party's
 * footer with calculateFooter. It then fills the footer's left, center and right amounts from the
 * shared footer helpers. Parties with a positive third-party share also produce a ThirdPartyRow.
 * The transaction list, view model and result are fixed at construction, and the view model is
 * used only for its partyRepo.
 */
package com.telbevel.login.demo.screens.home.more.setting.screens.deletedgames.viewmodel

import com.telbevel.login.demo.data.match.AmountFooter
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

/**
 * Groups the transactions by party and builds one [MatchEntryListModel] per non-empty party id.
 */
internal class DeletedRecordViewmodelGetPartyWiseMatchEntryListClosure2(
    private val transactionList: List<TransactionTblModel>,
    private val viewmodel: DeletedRecordViewmodel,
    private val resultTblModel: ResultTblModel
) : suspend (CoroutineScope) -> List<MatchEntryListModel> {

    override suspend fun invoke(scope: CoroutineScope): List<MatchEntryListModel> {
        val matchEntryListModelsList = mutableListOf<MatchEntryListModel>()
        val list = mutableListOf<ThirdPartyRow>()
        var leftFooterAmount = 0.0
        var rightFooterAmount = 0.0
        var centerFooterAmount = 0.0
        // toSet keeps first-appearance order. For party ids A, "", A, B the loop visits A, "" and
        // B, and the models come out as A then B.
        val distinctPartyIDs = transactionList.map { it.partyId }.toSet()
        for (partyID in distinctPartyIDs) {
            // Transactions with an empty party id belong to no party and get no model.
            if (partyID != "") {
                // A party missing from the repository falls back to a default PartyWithGame, so
                // its transactions still get a model.
                val partyWithGame: PartyWithGame =
                    viewmodel.partyRepo.getPartyWithGame(partyID)
                        ?: PartyWithGame()
                // contentEquals compares the characters, so this picks every transaction with the
                // current party id; in the example A gets two rows and B gets one.
                val groupedTransactionList =
                    transactionList.filter { match -> match.partyId.contentEquals(partyID) }
                var amountFooter: AmountFooter? = null
                // calculateFooter can return null; the model then keeps a null footer and the
                // amount step below is skipped.
                amountFooter =
                    calculateFooter(
                        transactions = groupedTransactionList,
                        party = partyWithGame,
                        result = resultTblModel
                    )
                val matchEntryListModel = MatchEntryListModel()
                matchEntryListModel.partyModel = partyWithGame
                matchEntryListModel.amountFooter = amountFooter
                matchEntryListModel.arrRecordPerParty = groupedTransactionList
                // The three running totals still hold 0.0 here, since they are only summed in the
                // loop after this one, so each amount is just that party's own helper result.
                amountFooter?.apply {
                    this.amountLeft =
                        leftFooterAmount + calculateLeftFooterAmount(this, partyWithGame)
                    this.amountCenter =
                        centerFooterAmount + calculateCenterFooterAmount(this, partyWithGame)
                    this.amountRight =
                        rightFooterAmount + calculateRightFooterAmount(this, partyWithGame)
                }
                // Parties with a third-party share also get a ThirdPartyRow
                if ((partyWithGame.partyGame?.tpBhag ?: 0.0) > 0.0) {
                    val tpPartyWithGame =
                        viewmodel.partyRepo.getPartyWithGame(partyWithGame.party?.partyID ?: "")
                            ?: PartyWithGame()
                    val tp_id = partyWithGame.party?.partyID ?: ""
                    val t_tpGame = partyWithGame.partyGame?.tpID ?: ""
                    // The row holds the same AmountFooter object as the model, so a change made
                    // through one shows in the other.
                    list.add(
                        ThirdPartyRow(
                            tpPartyWithGame,
                            tp_id,
                            t_tpGame,
                            amountFooter
                        )
                    )
                }
                matchEntryListModelsList.add(matchEntryListModel)
            }
        }
        // This runs only after every footer has been filled in, and it adds up the amounts of the
        // non-null footers.
        for (model in matchEntryListModelsList) {
            model.amountFooter?.apply {
                leftFooterAmount += amountLeft
                rightFooterAmount += amountRight
                centerFooterAmount += amountCenter
            }
        }
        // Returns a read-only copy, which is empty when the input has no transactions or only
        // empty party ids.
        return if (matchEntryListModelsList.isEmpty()) emptyList()
        else matchEntryListModelsList.toList()
    }
}
