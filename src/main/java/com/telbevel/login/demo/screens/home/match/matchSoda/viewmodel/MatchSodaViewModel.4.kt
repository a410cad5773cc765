package com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.HawalaRepo
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import com.telbevel.login.demo.isOnline
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MatchSodaViewModel(
    private val transactionRepo: TransactionRepo,
    private val resultRepo: ResultRepo,
    private val partyRepo: PartyRepo,
    private val ledgerRepo: LedgerRepo,
    private val hawalaRepo: HawalaRepo,
    private val preferences: Preferences
) : ViewModel() {

    /**
     * Channel() is a rendezvous channel, so each send suspends until the effect is collected, and
     * the add lock stays held until then.
     */
    val effects = Channel<Effect>()
    private val addMutex = Mutex()

    fun addTransaction(transaction: TransactionTblModel) {
        viewModelScope.launch {
            // The lock runs adds one at a time, so effects arrive in call order and a second add
            // waits until the first's result is collected.
            addMutex.withLock {
                val winnerTeam = transaction.winnerTeam.orEmpty()
                // Stored before any write, so it is kept even when the transaction is not saved.
                preferences.storeLastTeamInitial(winnerTeam)

                val loginResponse = preferences.loginResponse()
                // A missing login response counts as no backup restore, so the transaction goes to
                // the local repo.
                val isBackupRestore =
                    loginResponse?.isBackupRestore ?: false

                // Restored backups are written remotely; otherwise the transaction goes to the local repo
                if (isBackupRestore &&
                    preferences.getBoolean("IsUserLogin", false) &&
                    isOnline()
                ) {
                    // Only an isCrud of exactly true allows the remote write; null or false sends
                    // ReadOnly and stores nothing.
                    if (loginResponse?.isCrud == true) {
                        val userId =
                            preferences.getString("UserID", "")

                        val newId =
                            addIntoTransactionCollection(
                                "UserID",
                                userId,
                                "TransactionTBL",
                                "TransactionID",
                                transaction
                            )

                        effects.send(Effect.AddResult(newId))
                    } else {
                        effects.send(Effect.ReadOnly)
                    }
                } else {
                    val newId =
                        transactionRepo.insertTransaction(transaction)

                    effects.send(Effect.AddResult(newId))
                }
            }
        }
    }


}
