package com.telbevel.login.demo.screens.home.more.setting.screens.deletedgames.viewmodel

import com.telbevel.login.demo.FireStoreManager
import com.telbevel.login.demo.data.match.ResultTblModel
import kotlinx.coroutines.CoroutineScope

import java.util.HashMap

// Update the visibility, device and update time of a result on the server
internal class DeletedRecordViewmodelUpdateIntoResultCollectionClosure2x1(
    private val model: ResultTblModel,
    private val userId: String,
    private val currencyId: String,
    private val year: String,
    private val matchId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val partyData: MutableMap<String, Any> = HashMap()
        // A null visibility is written as 1 rather than left out of the map.
        partyData["IsVisible"] = model.isVisible ?: 1
        partyData["DeviceID"] = model.deviceId
        // The time goes to the server as epoch milliseconds, not as an Instant.
        partyData["UpdateTime"] = model.updateTime.toEpochMilliseconds()
        // The captured names are the recall's arguments in order: the key field name, the
        // user id, the table and its id column; the row is found by its result id.
        FireStoreManager.updateIntoCollectionBatch(
            fromTableName = userId,
            userId = currencyId,
            dataName = year,
            columnName = matchId,
            documentName = model.resultId,
            data = partyData)
    }
}
