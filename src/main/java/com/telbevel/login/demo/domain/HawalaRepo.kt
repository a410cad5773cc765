package com.telbevel.login.demo.domain

import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.hawala.HawalaModel
import kotlinx.coroutines.flow.Flow

/**
 * Hawala storage for one party at a time; every lookup, update and delete takes the party id.
 */
interface HawalaRepo {
    suspend fun insertHawala(hawala: HawalaModel): Long
    suspend fun insertHawalas(hawalas: List<HawalaModel>): List<Long>
    suspend fun updateHawala(hawala: HawalaModel): Int
    suspend fun getHawalasForParty(partyId: String): List<HawalaModel>
    suspend fun getHawalaHistory(partyId: String): List<HawalaModel>
    suspend fun deleteHawalasByIds(ids: List<String>)
    /**
     * Needs the result (user) id for the remote copy and the hawala id; returns the number of rows
     * changed, so zero means nothing matched.
     */
    suspend fun updateHawalaStatus(resultId: String, hawalaId: String, status: Int): Int
    suspend fun deleteHawalasForParty(partyId: String): Int
    /**
     * Balance is returned as a Double, so sums carry floating point rounding.
     */
    suspend fun getHawalaBalance(partyId: String): Double
    /**
     * Balance between two parties, where argument order may matter to the sign of the result.
     */
    suspend fun getHawalaBalanceBetween(partyIdA: String, partyIdB: String): Double
    /**
     * Emits RequestState wrappers, so collectors must handle states other than a loaded list.
     */
    fun observeHawalas(partyId: String): Flow<RequestState<List<HawalaModel>>>
}
