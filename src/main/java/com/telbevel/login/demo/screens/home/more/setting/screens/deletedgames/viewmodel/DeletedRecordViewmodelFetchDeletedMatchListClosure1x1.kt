/*
 * Suspend callback that stores each RequestState it receives in the view model's
 * mutableActiveResults, replacing whatever value was there before.
 */
package com.telbevel.login.demo.screens.home.more.setting.screens.deletedgames.viewmodel

import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.match.ResultTblModel

internal class DeletedRecordViewmodelFetchDeletedMatchListClosure1x1(
    private val viewmodel: DeletedRecordViewmodel
) : suspend (RequestState<List<ResultTblModel>>) -> Unit {

    override suspend fun invoke(value: RequestState<List<ResultTblModel>>) {
        viewmodel.mutableActiveResults.value = value
    }
}
