/*
 * Runs as a suspend block on a CoroutineScope and calls updateIntoResultCollection for the
 * ResultTBL subcollection under the UserID document named by uid, ordered by ResultID and decoded
 * with ResultTblModel's serializer.
 */
package com.telbevel.login.demo.screens.home

import com.telbevel.login.demo.data.match.ResultTblModel
import kotlinx.coroutines.CoroutineScope

internal class MainViewModelSafeParallelUpdateUpdateJobsClosure2x1x1x1(
    private val viewModel: MainViewModel,
    private val uid: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateIntoResultCollection(
            rootCollection = "UserID",
            documentId = uid,
            subCollection = "ResultTBL",
            orderByField = "ResultID",
            serializer = ResultTblModel.serializer()
        )
    }
}
