/*
 * Runs as a suspend block on a CoroutineScope and calls updateIntoTransactionCollection for the
 * TransactionTBL subcollection under the UserID document named by uid, ordered by TransactionID
 * and decoded with TransactionTblModel's serializer.
 */
package com.telbevel.login.demo.screens.home

import com.telbevel.login.demo.data.match.TransactionTblModel
import kotlinx.coroutines.CoroutineScope

internal class MainViewModelSafeParallelUpdateUpdateJobsClosure2x1x1x2(
    private val viewModel: MainViewModel,
    private val uid: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateIntoTransactionCollection(
            rootCollection = "UserID",
            documentId = uid,
            subCollection = "TransactionTBL",
            orderByField = "TransactionID",
            serializer = TransactionTblModel.serializer()
        )
    }
}
