package com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import com.telbevel.login.demo.isPlatformEnabled
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SessionSodaViewModel : ViewModel() {

    private lateinit var resultRepo: ResultRepo
    private lateinit var ledgerRepo: LedgerRepo
    private lateinit var messages: StateFlow<ImmutableList<String>>
    private lateinit var isLoading: StateFlow<Boolean>

    internal lateinit var transactionRepo: TransactionRepo

    internal lateinit var partyRepo: PartyRepo

    internal lateinit var preferences: Preferences

    internal lateinit var effects: Channel<Effect>
    fun updateTransactionIsVerify(transactionModel: TransactionTblModel) {
        viewModelScope.launch(Dispatchers.Default) {
            val userLogin = preferences.getLoginResponse()

            if (userLogin != null) {
                // A non-master user on an account where edits are master-only gets
                // EditDeletedByMasterOnly and nothing is written. With no stored login this check
                // is skipped entirely.
                if (!userLogin.isMaster && userLogin.editDeleteByMaster) {
                    effects.send(Effect.EditDeletedByMasterOnly)
                    return@launch
                }
            }
            // Flip the verified flag (stored as 0/1)
            val transaction = transactionModel.copy(
                isVerified = 1 - transactionModel.isVerified
            )

            // The remote collection path is taken only when backup-restore is on and the
            // "IsUserLogin" flag is set. A null login, or either check failing, falls through to
            // the local update below.
            if (userLogin?.isBackupRestore == true && preferences.getBoolean("IsUserLogin", false)) {
                if (!isPlatformEnabled()) {
                    transactionRepo.updateTransaction(transaction)
                } else {
                    // On the platform path, a user without isCrud gets ReadOnly and nothing is
                    // written.
                    if (userLogin?.isCrud == true) {
                        val collection = "TransactionTBL"
                        updateIntoTransactionIsVerifyCollection(
                            idName = "UserID",
                            idValue = preferences.getString("UserID", ""),
                            collection = collection,
                            oid = "TransactionID",
                            transactionModel = transaction
                        )
                    } else {
                        effects.send(Effect.ReadOnly)
                        return@launch
                    }
                }
            } else {
                transactionRepo.updateTransaction(transaction)

            }
        }
    }



}
