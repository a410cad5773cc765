/*
 * Turns a list of hawala entries into display rows with their parties and before/after balances,
 * newest first. When the game carries a party id, balances come from that party's full visible
 * history, which is fetched through the repository and replayed oldest first. Otherwise the
 * balances are rebuilt backwards from zero over the given list alone. Parties for every from/to id
 * are fetched in one call and matched by id. With a party id, the signed amount on each row
 * follows the same sign rule as the history replay.
 */
package com.telbevel.login.demo.screens.home.hawala.list.viewmodel

import com.telbevel.login.demo.data.hawala.HawalaModel
import com.telbevel.login.demo.data.hawala.HawalaModelToDisplay
import com.telbevel.login.demo.data.party.PartyWithGame
import com.cricket.util.DateConverters
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

internal class HawalaViewModelGetHawalaList3(
    private val list: List<HawalaModel>,
    private val game: PartyWithGame?,
    private val viewModel: HawalaViewModel,
) {
    /**
     * Empty input returns an empty list at once, so neither repository is called.
     */
    suspend fun invokeTyped(scope: CoroutineScope): List<HawalaModelToDisplay> {
        if (list.isEmpty()) return emptyList()

        val partyId = game?.party?.partyID

        // Maps each hawala id to its (before, after) balance. It stays null when there is no party
        // id, and that null selects the in-memory path below.
        val balanceByHawalaId: Map<String?, Pair<Double, Double>>? =
            if (partyId == null) {
                null
            } else {
                // Quotes are doubled so the id stays inside the SQL string literal
                val safePartyId = partyId.replace("'", "''")
                // Only visible rows where the party is sender or receiver count toward the
                // balance.
                val query =
                    "SELECT * FROM HawalaTBL " +
                            "WHERE IsVisible = 1 AND (FromPartyID = '$safePartyId' OR ToPartyID = '$safePartyId')"

                val fullHistory = viewModel.repo.getHawalaHistory(query)

                // Rows are replayed oldest first, and ties are broken by id so that equal
                // timestamps still give a stable running total.
                val historyOrdered =
                    fullHistory
                        .map { it to it.toEpochMillis() }
                        .sortedWith(
                            compareBy<Pair<HawalaModel, Long>> { it.second }
                                .thenBy { it.first.hawalaId }
                        )

                val map = HashMap<String?, Pair<Double, Double>>(historyOrdered.size)
                var running = 0.0

                for ((item, _) in historyOrdered) {
                    val amount = item.amount ?: 0.0
                    // Entries touching party id "1" take the opposite sign. For example, party P
                    // sending 100 to Q gives +100, but P sending 100 to "1" gives -100.
                    val isCommissionEntry =
                        item.fromPartyId == "1" || item.toPartyId == "1"
                    val isPartyFrom = partyId == item.fromPartyId
                    val delta =
                        if (isCommissionEntry) {
                            if (isPartyFrom) -amount else amount
                        } else {
                            if (isPartyFrom) amount else -amount
                        }

                    // Stores the balance before and after this entry. Rows sharing a hawala id,
                    // including null, keep only the last pair written.
                    map[item.hawalaId] = running to (running + delta)
                    running += delta
                }

                map
            }

        // Display order is newest first, the reverse of the replay order.
        val listOrdered =
            list
                .map { it to it.toEpochMillis() }
                .sortedWith(
                    compareByDescending<Pair<HawalaModel, Long>> { it.second }
                        .thenByDescending { it.first.hawalaId }
                )

        val ids =
            LinkedHashSet<String?>(listOrdered.size shl 1).apply {
                for ((item, _) in listOrdered) {
                    add(item.fromPartyId)
                    add(item.toPartyId)
                }
            }

        val parties = viewModel.partyRepo.getPartiesByIds(ids.filterNotNull())
        // Ids with no fetched party give a null fromParty or toParty.
        val partyMap = parties.associateBy { it.party?.partyID }

        var runningInMemory = 0.0

        fun signedDeltaFor(item: HawalaModel): Double {
            val amount = item.amount ?: 0.0
            val isCommissionEntry =
                item.fromPartyId == "1" || item.toPartyId == "1"
            val isPartyFrom = partyId == item.fromPartyId

            // Without a party id, the amount keeps its stored sign.
            return if (partyId == null) {
                amount
            } else if (isCommissionEntry) {
                if (isPartyFrom) -amount else amount
            } else {
                if (isPartyFrom) amount else -amount
            }
        }

        val result =
            listOrdered.map { (item, _) ->
                val delta = signedDeltaFor(item)

                val balance =
                    if (balanceByHawalaId != null) {
                        // An entry not found in the history shows 0.0 for both balances.
                        balanceByHawalaId[item.hawalaId] ?: (0.0 to 0.0)
                    } else {
                        // Walks backwards from zero. With deltas 10 (newest) then 5, the rows read
                        // -10 to 0, then -15 to -10.
                        val after = runningInMemory
                        val before = after - delta
                        runningInMemory = before
                        before to after
                    }

                val finalBalance = balance.second
                val balanceBefore = balance.first

                HawalaModelToDisplay(
                    hawalaId = item.hawalaId,
                    fromParty = partyMap[item.fromPartyId],
                    toParty = partyMap[item.toPartyId],
                    amount = delta,
                    balance = finalBalance,
                    pevBalance = balanceBefore,
                    isManualEntry = item.isManualEntry,
                    resultId = item.resultId,
                    description = item.description,
                    dateTimeStamp = item.dateTimeStamp,
                    isVisible = item.isVisible,
                    isVerified = item.isVerified,
                    deviceId = item.deviceId,
                )
            }

        return result
    }

    private fun HawalaModel.toEpochMillis(): Long {
        val dateTime = DateConverters.parseDateTime(dateTimeStamp)
        return if (dateTime == null) {
            // Unparseable timestamps become Long.MIN_VALUE, so they replay first and display last.
            Long.MIN_VALUE
        } else {
            // The timestamp is read as local time in the device's current time zone.
            dateTime.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()
        }
    }
}
