/*
 * Implements HawalaRepo mostly by passing each call straight to HawalaDao and returning its row
 * ids, counts, lists or balances unchanged. Two methods add behaviour: the status update mirrors a
 * successful local change to Firestore, and the observe method turns a raw-query flow into
 * Loading, Success or Error states. Caller SQL strings are wrapped in RoomRawQuery for both the
 * one-shot history query and the observed flow.
 */
package com.telbevel.login.demo.data.repository

import androidx.room.RoomRawQuery
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.FireStoreManager
import com.telbevel.login.demo.data.dao.HawalaDao
import com.telbevel.login.demo.data.hawala.HawalaModel
import com.telbevel.login.demo.domain.HawalaRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

class HawalaRepoImpl(
    private val hawalaDao: HawalaDao
) : HawalaRepo {
    override suspend fun insertHawala(hawala: HawalaModel): Long {
        return hawalaDao.insertHawala(hawala)
    }

    override suspend fun insertHawalas(hawalas: List<HawalaModel>): List<Long> {
        return hawalaDao.insertHawalaList(hawalas)
    }

    override suspend fun updateHawala(hawala: HawalaModel): Int {
        return hawalaDao.updateHawala(hawala)
    }

    override suspend fun getHawalasForParty(partyId: String): List<HawalaModel> {
        return hawalaDao.getHawalasByResultId(partyId)
    }

    override suspend fun deleteHawalasForParty(partyId: String): Int {
        return hawalaDao.deleteHawalasByResultId(partyId)
    }
    override suspend fun deleteHawalasByIds(ids: List<String>) {
        // An empty id list returns at once, so the DAO is never called with it.
        if (ids.isEmpty()) return
        hawalaDao.markHawalasSynced(ids)
    }

    /**
     * The local update runs first so its row count can gate the Firestore mirror; e.g. 1 updated
     * row with a non-empty resultId triggers one Firestore call, while 0 rows triggers none and
     * returns 0.
     */
    override suspend fun updateHawalaStatus(resultId: String, hawalaId: String, verified: Int): Int {
        val updatedRows = hawalaDao.setHawalaVerified(hawalaId, verified)
        // Mirror the change to Firestore only when a local row was updated and a result id is known
        if (updatedRows > 0 && resultId.isNotEmpty()) {
            FireStoreManager.updateHawalaVerificationFirestore(resultId, hawalaId, verified)
        }
        return updatedRows
    }

    /**
     * The caller's SQL string is run as given, with no bound arguments.
     */
    override suspend fun getHawalaHistory(query: String): List<HawalaModel> {
        return hawalaDao.rawQueryHawalas(RoomRawQuery(query))
    }

    override suspend fun getHawalaBalanceBetween(
        partyId: String, otherPartyId: String
    ): Double {
        return hawalaDao.getPartyBalanceBeforeDate(partyId, otherPartyId)
    }

    override suspend fun getHawalaBalance(
        partyId: String
    ): Double {
        return hawalaDao.getPartyBalance(partyId)
    }

    /**
     * Each DAO emission maps to Success, or to Error when the list is empty, so no matching rows
     * reads as an error; Loading comes before the first result, upstream exceptions become Error
     * with a fallback message, and flowOn runs it all on Dispatchers.Default.
     */
    override fun observeHawalas(query: String): Flow<RequestState<List<HawalaModel>>> {
        return hawalaDao.observeRawHawalas(
            query = RoomRawQuery(query)
        ).mapLatest { data ->
            if (data.isEmpty()) RequestState.Error("No Hawala data found for query: $query")
            else RequestState.Success(data)
        }.onStart { emit(RequestState.Loading) }.catch { e ->
                emit(
                    RequestState.Error(
                        message = e.message ?: "Unknown error"
                    )
                )
            }.flowOn(Dispatchers.Default)
    }
}
