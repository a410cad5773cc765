/*
 * Sets isVerified on a session's live transactions and saves the copies locally; it also
 * batch-upserts them remotely only when backup-restore, login flag, network and CRUD rights all
 * allow.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel

import com.telbevel.login.demo.FireStoreManager
import com.telbevel.login.demo.data.session.SessionSodaModel
import com.telbevel.login.demo.isNetworkAvailable

suspend fun SessionSodaViewModel.updateMatchEntryIsVerify(
    model: SessionSodaModel,
    isVerify: Boolean
) {
    // Only rows with isDelete and isUpdate both 0 are kept, and copies get isVerified 1 for true
    // and 0 for false.
    val transactions = model.transactionTblModelArrayList
        .filter { it.isDelete == 0 && it.isUpdate == 0 }
        .map { tx -> tx.copy(isVerified = if (isVerify) 1 else 0) }
    val userId = preferences.getString("UserID", "")

    val isUserLogin = preferences.getLoginResponse()
    if (isUserLogin?.isBackupRestore == true && preferences.getBoolean(
            "IsUserLogin",
            false
        ) && isNetworkAvailable()
    ) {
        // Without isCrud, the ReadOnly effect is sent and nothing is saved, not even locally.
        if (isUserLogin.isCrud == true) {
            transactionRepo.insertTransactions(transactions)
            val transactionList = transactions.map { FireStoreManager.transactionToMap(it) }
            FireStoreManager.upsertBatchIntoCollection("UserID", userId, "TransactionTBL", "TransactionID", transactionList)
        } else {
            effects.send(SessionSodaViewModel.Effect.ReadOnly)
        }
    } else {
        // If any sync condition fails, the changes are only written locally.
        transactionRepo.insertTransactions(transactions)
    }
}
