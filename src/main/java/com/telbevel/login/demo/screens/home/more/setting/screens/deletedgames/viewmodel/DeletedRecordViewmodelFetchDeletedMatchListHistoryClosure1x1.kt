/*
 * Suspend callback that writes each RequestState it receives into the view model's
 * mutableHistoryResults, overwriting the previous value each time.
 */
package com.telbevel.login.demo.screens.home.more.setting.screens.deletedgames.viewmodel

import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.match.ResultTblModel

internal class DeletedRecordViewmodelFetchDeletedMatchListHistoryClosure1x1(
    private val viewmodel: DeletedRecordViewmodel
) : suspend (RequestState<List<ResultTblModel>>) -> Unit {

    override suspend fun invoke(value: RequestState<List<ResultTblModel>>) {
        viewmodel.mutableHistoryResults.value = value
    }
}
