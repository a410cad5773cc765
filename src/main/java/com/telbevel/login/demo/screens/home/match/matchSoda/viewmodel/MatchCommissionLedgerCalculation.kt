/*
 * Turns a settled match result into commission ledger entries when the result is marked for
 * commission, then saves them in one batch. The class holds the result, the view model and the
 * match entries, and startSuspend is its only action. Each entry takes one of two paths. At footer
 * level, totals already worked out for the winning column are booked as commission, transparty and
 * bhagidari rows. At entry level, each record is priced from its party's game rates. All rows go
 * into one list, which is written only after every match entry has been processed.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel

import com.telbevel.login.demo.data.ledger.LedgerTableModel
import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.getPlatformId

/**
 * resultModel supplies the winner, the game type and the commission flag. viewModel supplies
 * preferences, both repositories and createLedgerEntry. matchEntries is read only by startSuspend.
 */
class MatchCommissionLedgerCalculation(private val resultModel: ResultTblModel,
                                       private val viewModel: MatchSodaViewModel,
                                       val matchEntries: List<MatchEntryListModel>) {
    /**
     * Suspends because entry-level processing loads each party from partyRepo and the final save
     * goes through ledgerRepo, so it must be called from a coroutine.
     */
    suspend fun startSuspend() {
        // A null flag, or any value other than 1, leaves the method without reading entries or
        // writing anything.
        if (resultModel.isCommission != null && resultModel.isCommission == 1) {

            /* Step 1: Read Commission from transactions  */
            val partyLedgerEntries = mutableListOf<LedgerTableModel>()
            // Read once and stamped as deviceId on every row created below.
            val platformId = getPlatformId(viewModel.preferences)

            for (allTrans in matchEntries) {
                // Entries whose party ID is null or empty create no ledger rows on either path.
                if (allTrans.partyModel?.party?.partyID.isNullOrEmpty()) continue

                // A missing flag counts as 1, so only an explicit 0 takes the footer-level path,
                // and every other value goes to the entry-wise branch.
                val stakeStatus = allTrans.partyModel?.partyGame?.isEntryViseLoss ?: 1

                if (stakeStatus == 0) {
                    // Without a footer there are no totals to book, so the whole entry is skipped.
                    val allEntFooter = allTrans.amountFooter ?: continue

                    var commiLeft = 0.0
                    var tpCommiLeft = 0.0
                    var bhagCommiLeft = 0.0

                    // gameId 1 has only left and right footer columns, so a winnerTeam other than
                    // Team1 or Team2 leaves all three amounts at 0 and no entries are written.
                    // Other games have a center column (the Draw), which any winnerTeam other than
                    // Team1 or Team2 takes.
                    if (resultModel.gameId == 1) {
                        /** Commission */
                        if (resultModel.winnerTeam=="Team1") {
                            commiLeft = allEntFooter.commiLeft
                            tpCommiLeft = allEntFooter.tpCommiLeft
                            bhagCommiLeft = allEntFooter.bhagCommiLeft
                        } else if (resultModel.winnerTeam=="Team2") {
                            // Despite their Left names, these three variables hold whichever
                            // column won, and for Team2 they take the right-hand values.
                            commiLeft = allEntFooter.commiRight
                            tpCommiLeft = allEntFooter.tpCommiRight
                            bhagCommiLeft = allEntFooter.bhagCommiRight
                        }
                    } else {
                        /** Commission */
                        if (resultModel.winnerTeam=="Team1") {
                            commiLeft = allEntFooter.commiLeft
                            tpCommiLeft = allEntFooter.tpCommiLeft
                            bhagCommiLeft = allEntFooter.bhagCommiLeft
                        } else if (resultModel.winnerTeam=="Team2") {
                            commiLeft = allEntFooter.commiRight
                            tpCommiLeft = allEntFooter.tpCommiRight
                            bhagCommiLeft = allEntFooter.bhagCommiRight
                        } else {
                            // Any winner text other than Team1 or Team2, including null, takes the
                            // center column here.
                            commiLeft = allEntFooter.commiCenter
                            tpCommiLeft = allEntFooter.tpCommiCenter
                            bhagCommiLeft = allEntFooter.bhagCommiCenter
                        }
                    }


                    // The amounts are already chosen, but without at least one record there is no
                    // transaction ID or time, so the entry writes nothing. The first record dates
                    // all three rows.
                    if (allTrans.arrRecordPerParty == null) continue
                    val model = allTrans.arrRecordPerParty?.firstOrNull() ?: continue

                    val ledgerFromPartyId: String
                    var ledgerToPartyId: String
                    // A null flag counts as 0, and then "1" pays the party. Any non-zero value
                    // makes the party pay "1". This direction is shared by the commission and
                    // transparty rows.
                    if ((allTrans.partyModel?.partyGame?.isTakeCommission ?: 0) == 0) {
                        ledgerFromPartyId = "1"; ledgerToPartyId = allTrans.partyModel?.party?.partyID ?: ""
                    } else {
                        ledgerFromPartyId = allTrans.partyModel?.party?.partyID ?: ""; ledgerToPartyId = "1"
                    }

                    /** For Party Commission Entry */
                    if (commiLeft < 0) commiLeft *= -1
                    if (commiLeft > 0) {
                        partyLedgerEntries.add(
                            viewModel.createLedgerEntry(
                                fromPartyId = ledgerFromPartyId,
                                toPartyId = ledgerToPartyId,
                                amount = commiLeft,
                                transactionId = model.transactionId,
                                transactionDate = model.transactionTime.orEmpty(),
                                commission = 1,
                                tPCommission = 0,
                                0,
                                deviceId = platformId,
                            )
                        )
                    }

                    /** For Transparty Commission Entry */
                    if (tpCommiLeft < 0) tpCommiLeft *= -1
                    // The transparty row goes from the same payer to the party game's tpID. It
                    // also carries the party's own ID as partyId, linking the row to both the
                    // party and the transparty.
                    if (tpCommiLeft > 0) {
                        partyLedgerEntries.add(
                            viewModel.createLedgerEntry(
                                fromPartyId = ledgerFromPartyId,
                                toPartyId = allTrans.partyModel?.partyGame?.tpID ?: "",
                                amount = tpCommiLeft, transactionId = model.transactionId,
                                transactionDate = model.transactionTime.orEmpty(),
                                commission = 0, tPCommission = 1, 0,
                                deviceId = platformId,
                                partyId = allTrans.partyModel?.party?.partyID ?: "",
                            )
                        )
                    }

                    /** For Bhagidari Entry */
                    if ((allTrans.partyModel?.partyGame?.isTakeCommission ?: 0) == 0) {
                        // Bhagidari runs between the transparty and the party: with
                        // isTakeCommission 0 it goes from tpID to the party, otherwise from the
                        // party to tpID. ledgerToPartyId is reassigned here, so this must stay
                        // after the two rows above that use its earlier value.
                        ledgerToPartyId = allTrans.partyModel?.party?.partyID ?: ""
                    } else {
                        ledgerToPartyId = allTrans.partyModel?.partyGame?.tpID ?: ""
                    }

                    // Same sign rule as the commission amount. The row is marked commission 1,
                    // like the party commission row, not as a transparty row.
                    if (bhagCommiLeft < 0) bhagCommiLeft *= -1
                    if (bhagCommiLeft > 0) {
                        partyLedgerEntries.add(
                            viewModel.createLedgerEntry(
                                fromPartyId = if ((allTrans.partyModel?.partyGame?.isTakeCommission
                                        ?: 0) == 0
                                ) allTrans.partyModel?.partyGame?.tpID
                                    ?: "" else allTrans.partyModel?.party?.partyID
                                    ?: "",
                                toPartyId = ledgerToPartyId,
                                amount = bhagCommiLeft,
                                transactionId = model.transactionId,
                                transactionDate = model.transactionTime.orEmpty(), commission = 1,
                                tPCommission = 0,
                                0,
                                deviceId = platformId,
                            )
                        )
                    }
                } else {
                    // entry wise...

                    val allEntries = allTrans.arrRecordPerParty ?: emptyList()
                    // Records may belong to several parties, and distinct keeps one repository
                    // lookup per party ID however many records share it.
                    val uniquePartyIds = allEntries.map { it.partyId }.distinct()

                    val partyMap = mutableMapOf<String, PartyWithGame?>()

                    // Load the party details once for each unique party ID
                    for (partyId in uniquePartyIds) {

                        // One suspend call per unique ID, run one after another. A null result is
                        // stored, and it makes every record of that party skip below.
                        val pw = viewModel.partyRepo.getPartyWithGame(partyId)

                        // Store the result in the map
                        partyMap[partyId] = pw

                    }

                    // Process all transactions against the fetched map
                    for (model in allEntries) {

                        // Lookup the party details from the map
                        val party = partyMap[model.partyId]
                        if (party == null) continue // Skip if party details weren't found

                        var ledgerFromPartyId: String
                        var ledgerToPartyId: String?

                        if (party.partyGame?.isTakeCommission == 0) {
                            // Only an isTakeCommission of exactly 0 makes "1" pay the party. A
                            // null partyGame or flag falls to the else branch, where the party's
                            // ID, or an empty one, pays "1".
                            ledgerFromPartyId = "1"; ledgerToPartyId = party.partyGame.partyID
                        } else {
                            ledgerFromPartyId = party.partyGame?.partyID ?: ""; ledgerToPartyId = "1"
                        }

                        var commission = 0.0
                        var tpCommission = 0.0
                        var debitAmount = 0.0
                        var tpDebitAmount = 0.0


                        /** Calculating commission based on party game settings. */
                        if (resultModel.gameId == 1) {
                            // gameId 1 uses the match rates and every other game uses its test
                            // rates. Missing rates count as 0.0.
                            commission = party.partyGame?.matchCommission ?: 0.0
                            tpCommission = party.partyGame?.tpMatchCommi ?: 0.0
                        } else {
                            commission = party.partyGame?.testCommission ?: 0.0
                            tpCommission = party.partyGame?.tpTestCommi ?: 0.0
                        }


                        // When both rates are zero or less, both amounts stay 0.0 and the record
                        // writes no rows.
                        if (commission > 0 || tpCommission > 0) {
                            // Four cases are decided by side (isLagai 1 or not), by whether the
                            // record's team won, and by isTakeCommission. A winning record is
                            // charged on its profit, amount × rate / 100, and a losing record on
                            // its stake. With isTakeCommission 1, only a losing lagai or a winning
                            // non-lagai record is charged. Otherwise, only a winning lagai or a
                            // losing non-lagai record is charged.
                            if (model.isLagai == 1) {
                                if (model.winnerTeam == resultModel.winnerTeam) {
                                    if (party.partyGame?.isTakeCommission == 1) {
                                        // party side ledger
                                        debitAmount = 0.0
                                        tpDebitAmount = 0.0
                                    } else {
                                        // tp side ledger
                                        // Calculate commission based on the amount in the transaction.
                                        debitAmount = (model.amount * model.rate / 100) * commission / 100
                                        // Example: amount 1000, rate 80, commission 2. First 1000
                                        // × 80 / 100 = 800, then 800 × 2 / 100 = 16.0. The tp
                                        // amount uses the same profit with tpCommission.
                                        tpDebitAmount = (model.amount * model.rate / 100) * tpCommission / 100
                                    }
                                } else {
                                    if (party.partyGame?.isTakeCommission == 1) {
                                        // party side ledger
                                        // Calculate commission based on the amount in the transaction.
                                        debitAmount = model.amount * commission / 100
                                        // Example: a losing stake of 1000 at commission 2 gives
                                        // 1000 × 2 / 100 = 20.0.
                                        tpDebitAmount = model.amount * tpCommission / 100
                                    } else {
                                        // tp side ledger
                                        debitAmount = 0.0
                                        tpDebitAmount = 0.0
                                    }
                                }
                            } else {
                                if (model.winnerTeam == resultModel.winnerTeam) {
                                    if (party.partyGame?.isTakeCommission == 1) {
                                        // party side ledger
                                        // Calculate commission based on the amount in the transaction.
                                        debitAmount = (model.amount * model.rate / 100) * commission / 100
                                        // Same profit formula as the winning lagai case, but it
                                        // applies here only when isTakeCommission is 1.
                                        tpDebitAmount = (model.amount * model.rate / 100) * tpCommission / 100
                                    } else {
                                        // tp side ledger
                                        debitAmount = 0.0
                                        tpDebitAmount = 0.0
                                    }
                                } else {
                                    if (party.partyGame?.isTakeCommission == 1) {
                                        // party side ledger
                                        debitAmount = 0.0
                                        tpDebitAmount = 0.0
                                    } else {
                                        // tp side ledger
                                        // Calculate commission based on the amount in the transaction.
                                        debitAmount = model.amount * commission / 100
                                        // The stake formula for a losing non-lagai record when
                                        // isTakeCommission is not 1.
                                        tpDebitAmount = model.amount * tpCommission / 100
                                    }
                                }
                            }
                        }

                        /** Entry Level Commission */
                        if (debitAmount > 0) {
                            /** Entry Level Bhagidari */
                            if ((party.partyGame?.tpBhag ?: 0.0) > 0 && party.partyGame?.isCommiWithPatti == 1) {
                                // Needs both a positive tpBhag and isCommiWithPatti 1, and the !!
                                // relies on the positive check just above. The share is cut from
                                // the commission. For example, a debit of 16 with tpBhag 25 gives
                                // off 4, leaving 12 for the main row.
                                val off = debitAmount * party.partyGame.tpBhag!! / 100
                                debitAmount -= off

                                // The bhagidari share moves from the party to tpID when
                                // isTakeCommission is 1. Otherwise it moves from tpID to the
                                // receiver chosen above.
                                partyLedgerEntries.add(
                                    viewModel.createLedgerEntry(
                                        fromPartyId = if (party.partyGame.isTakeCommission == 1) party.partyGame.partyID else party.partyGame.tpID,
                                        toPartyId = if (party.partyGame.isTakeCommission == 1) party.partyGame.tpID else ledgerToPartyId,
                                        amount = off,
                                        transactionId = model.transactionId,
                                        transactionDate = model.transactionTime.orEmpty(),
                                        commission = 1,
                                        tPCommission = 0,
                                        0,
                                        deviceId = platformId,
                                    )
                                )
                            }

                            // Written after the bhagidari cut, so it books only the remainder of
                            // the commission.
                            partyLedgerEntries.add(
                                viewModel.createLedgerEntry(
                                    fromPartyId = ledgerFromPartyId,
                                    toPartyId = ledgerToPartyId,
                                    amount = debitAmount,
                                    transactionId = model.transactionId,
                                    transactionDate = model.transactionTime.orEmpty(),
                                    commission = 1,
                                    tPCommission = 0,
                                    0,
                                    deviceId = platformId,
                                )
                            )
                        }

                        /** Entry Level Trans Commission */
                        if (tpDebitAmount > 0) {
                            // The transparty row also requires the game's tp rate to be positive,
                            // chosen by gameId the same way as the rates above.
                            val isTpCommiExist = when (resultModel.gameId) {
                                1 -> (party.partyGame?.tpMatchCommi ?: 0.0) > 0
                                else -> (party.partyGame?.tpTestCommi ?: 0.0) > 0
                            }

                            if (isTpCommiExist) {
                                // Paid by the same payer as the commission row, to tpID. Its
                                // partyId comes from the outer match entry's party, not from the
                                // record's own party.
                                partyLedgerEntries.add(
                                    viewModel.createLedgerEntry(
                                        fromPartyId = ledgerFromPartyId,
                                        toPartyId = party.partyGame?.tpID ?: "",
                                        amount = tpDebitAmount,
                                        transactionId = model.transactionId,
                                        transactionDate = model.transactionTime.orEmpty(),
                                        commission = 0,
                                        tPCommission = 1,
                                        0,
                                        deviceId = platformId,
                                        partyId = allTrans.partyModel?.party?.partyID ?: ""
                                    )
                                )
                            }
                        }
                    }

                }
            }

            /** Step 2: Save the collected ledger entries  */
            if (partyLedgerEntries.isNotEmpty()) {
                // A single insert covers all rows of all entries. If nothing qualified, the
                // repository is not called.
                viewModel.ledgerRepo.insertLedgerEntries(partyLedgerEntries)
            }
        }
    }
}
