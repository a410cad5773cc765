/*
 * Manages parties and their game settings for a screen. It exposes the locally stored party list
 * as a state flow, and writes new or edited parties with their game rows to the local
 * repositories. When backup is on for a logged-in user and the network check passes, writes go
 * through the add and update helpers, which save locally first and push a field map to Firestore
 * only on a positive local result; otherwise only the local repositories are written. Results and
 * permission refusals reach the screen as one-shot Effect values through a channel, kept apart
 * from the list state. When a party and its game row are added, the party is written first and the
 * game row only after a positive party result.
 */
package com.telbevel.login.demo.screens.home.party.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.FireStoreManager
import com.telbevel.login.demo.data.party.PartyGameModel
import com.telbevel.login.demo.data.party.PartyModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.PartyGameRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.isNetworkAvailable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Takes the party and party-game repositories for local storage, and Preferences for the user id,
 * the login response and the login flag that decide whether writes are also synced.
 */
class PartyViewModel(
    private val repo: PartyRepo,
    private val gameRepo: PartyGameRepo,
    private val preferences: Preferences
) : ViewModel() {

    /**
     * Starts as Loading; screens are meant to read the same state through the read-only stateFlow
     * below.
     */
    val mutableState: MutableStateFlow<RequestState<List<PartyWithGame>>> =
        MutableStateFlow(RequestState.Loading)
    val stateFlow: StateFlow<RequestState<List<PartyWithGame>>> = mutableState.asStateFlow()

    /**
     * Created with no capacity, so each send suspends until a collector of effects takes the
     * value; receiveAsFlow hands each effect to just one collector, so an effect is consumed once
     * instead of being replayed like the state.
     */
    private val effectChannel = Channel<Effect>()
    val effects: Flow<Effect> = effectChannel.receiveAsFlow()

    init {
        // Starts observing as soon as the view model is created, so the list is live before any
        // screen call.
        getPartyList()
    }

    // Keeps the party list state in sync with the local repository
    fun getPartyList() {
        // collectLatest cancels handling of an older list when a newer one arrives, and the
        // collection lasts until viewModelScope is cleared, so calling getPartyList again adds a
        // second collector instead of replacing the first.
        viewModelScope.launch {
            repo.observeAllParties().collectLatest(PartyViewModelGetPartyListClosure1x1(this@PartyViewModel))
        }
    }


    /**
     * Inserts the party locally and, on a positive insert result, upserts its fields into
     * Firestore under the given user and collection names, with the party id as the document name.
     * Runs on Dispatchers.Default and always returns the local insert result, so the Firestore
     * call never changes the value the caller sees.
     */
    suspend fun addIntoPartyCollection(
        column: String,
        userId: String,
        collectionName: String,
        columName: String,
        party: PartyModel
    ): Long = withContext(Dispatchers.Default) {
        val res = repo.insertParty(party)

        // SYNC TO FIRESTORE ONLY IF LOCAL SAVE SUCCEEDED
        if (res > 0) {
            // The non-null assertions run only after the local insert has succeeded, so a null
            // name or code throws with the row already saved locally but never
            // synced.
            val data = hashMapOf(
                "PartyID" to party.partyID,
                "PartyName" to party.partyName!!,
                "PartyDate" to party.partyDate,
                "Remarks" to party.remarks,
                "IsTP" to (party.isTP ?: 0),
                "PartyCode" to party.partyCode!!,
                "DeviceID" to party.deviceId,
                "LimitAmount" to (party.limitAmount ?: 0.0),
                "IsLimited" to (party.isLimited ?: 0)
            )
            FireStoreManager.upsertIntoCollectionBatch(
                fromTableName = column,
                userId = userId,
                dataName = collectionName,
                columnName = columName,
                documentName = party.partyID,
                data = data
            )
        }

        return@withContext res  // Return local DB result
    }


    suspend fun addIntoPartyGameCollection(
        column: String,
        userId: String,
        collectionName: String,
        columName: String,
        partyGame: PartyGameModel
    ): Long = withContext(Dispatchers.Default) {
        val res = gameRepo.insertPartyGame(partyGame)

        // SYNC TO FIRESTORE ONLY IF LOCAL SAVE SUCCEEDED
        if (res > 0) {
            // IsEntryViseLoss defaults to 1 when null, while the commission and TP fields go into
            // the map as they are, nulls included.
            val data = hashMapOf(
                "PartyGameID" to partyGame.partyGameID,
                "PartyID" to partyGame.partyID,
                "MatchCommission" to partyGame.matchCommission,
                "SessionCommission" to partyGame.sessionCommission,
                "TestCommission" to partyGame.testCommission,
                "IsTakeCommission" to partyGame.isTakeCommission,
                "TPID" to partyGame.tpID,
                "TPMatchCommi" to partyGame.tpMatchCommi,
                "TPSessionCommi" to partyGame.tpSessionCommi,
                "TPTestCommi" to partyGame.tpTestCommi,
                "IsEntryViseLoss" to (partyGame.isEntryViseLoss ?: 1),
                "TPBhag" to partyGame.tpBhag,
                "IsCommiWithPatti" to partyGame.isCommiWithPatti,
                "DeviceID" to partyGame.deviceId
            )

            FireStoreManager.upsertIntoCollectionBatch(
                fromTableName = column,
                userId = userId,
                dataName = collectionName,
                columnName = columName,
                documentName = partyGame.partyGameID,
                data = data
            )
        }

        return@withContext res  // Return local DB result
    }


    /**
     * Updates the party locally, and a positive count of changed rows triggers the upsert.
     * PartyName and PartyDate are asserted non-null here, so a null in either throws after the
     * local update has already been applied; DeviceID is not part of this map.
     */
    suspend fun updateIntoPartyCollection(
        column: String,
        userId: String,
        collectionName: String,
        columName: String,
        party: PartyModel
    ): Int = withContext(Dispatchers.Default) {
        val res = repo.updateParty(party)

        // SYNC TO FIRESTORE ONLY IF LOCAL SAVE SUCCEEDED
        if (res > 0) {
            val data = mapOf(
                "PartyID" to party.partyID,
                "PartyName" to party.partyName!!,
                "PartyDate" to party.partyDate!!,
                "Remarks" to party.remarks,
                "IsTP" to (party.isTP ?: 0),
                "PartyCode" to party.partyCode,
                "LimitAmount" to (party.limitAmount ?: 0.0),
                "IsLimited" to (party.isLimited ?: 0)
            )

            FireStoreManager.upsertIntoCollectionBatch(
                fromTableName = column,
                userId = userId,
                dataName = collectionName,
                columnName = columName,
                documentName = party.partyID,
                data = data
            )
        }

        return@withContext res  // Return local DB result
    }

    /**
     * Mirrors the party update for the game row: only a positive local update count leads to the
     * upsert, and unlike the insert map this one has no DeviceID and passes IsEntryViseLoss
     * without the default of 1.
     */
    suspend fun updateIntoPartyGameCollection(
        column: String,
        userId: String,
        collectionName: String,
        columName: String,
        partyGame: PartyGameModel
    ): Int = withContext(Dispatchers.Default) {
        val res = gameRepo.updatePartyGame(partyGame)

        // SYNC TO FIRESTORE ONLY IF LOCAL SAVE SUCCEEDED
        if (res > 0) {
            val data = mapOf(
                "PartyGameID" to partyGame.partyGameID,
                "PartyID" to partyGame.partyID,
                "MatchCommission" to partyGame.matchCommission,
                "SessionCommission" to partyGame.sessionCommission,
                "TestCommission" to partyGame.testCommission,
                "IsTakeCommission" to partyGame.isTakeCommission,
                "TPID" to partyGame.tpID,
                "TPMatchCommi" to partyGame.tpMatchCommi,
                "TPSessionCommi" to partyGame.tpSessionCommi,
                "TPTestCommi" to partyGame.tpTestCommi,
                "IsEntryViseLoss" to partyGame.isEntryViseLoss,
                "TPBhag" to partyGame.tpBhag,
                "IsCommiWithPatti" to partyGame.isCommiWithPatti
            )

            FireStoreManager.upsertIntoCollectionBatch(
                fromTableName = column,
                userId = userId,
                dataName = collectionName,
                columnName = columName,
                documentName = partyGame.partyGameID,
                data = data
            )
        }

        return@withContext res  // Return local DB result
    }


    /**
     * Adds a party and its game row and reports through AddResult. Example: with backup on, login
     * flag true, network available and isCrud true, a party insert returning 5 leads to the game
     * insert, whose result is sent; a party insert returning 0 gives AddResult(-1) and no game
     * row. With backup on but isCrud not true, nothing is written and ReadOnly is sent.
     */
    fun addPartyTable(party: PartyModel, partyGame: PartyGameModel) {
        viewModelScope.launch(Dispatchers.Default) {
            val columName: String = "UserID"
            val userId = preferences.getString("UserID", "")
            val loginResponse = preferences.getLoginResponse()

            // All three checks must pass; a null login response counts as no backup, so the
            // local-only branch runs.
            val canUseServer =
                loginResponse?.isBackupRestore == true &&
                        preferences.getBoolean("IsUserLogin", false) &&
                        isNetworkAvailable()

            if (canUseServer) {
                if (loginResponse?.isCrud == true) {
                    val res = addIntoPartyCollection(
                        column = columName,
                        userId = userId,
                        collectionName = "PartyTBL",
                        columName = "PartyID",
                        party = party
                    )

                    // new partyGame object with correct partyId
                    val updatedPartyGame = partyGame.copy(partyID = party.partyID)

                    if (res > 0) {
                        val res2 = addIntoPartyGameCollection(
                            column = columName,
                            userId = userId,
                            collectionName = "PartyGameTBL",
                            columName = "PartyGameID",
                            partyGame = updatedPartyGame
                        )

                        effectChannel.send(
                            Effect.AddResult(res2)
                        )

                    } else {
                        effectChannel.send(
                            Effect.AddResult(-1)
                        )
                    }

                } else {
                    effectChannel.send(
                        Effect.ReadOnly
                    )
                }
            } else {

                // Local-only path: the game row takes the new party's id and is inserted only
                // after a positive party insert.
                val res = repo.insertParty(party)
                if (res > 0) {
                    val updatedPartyGame = partyGame.copy(partyID = party.partyID)
                    val res2 = gameRepo.insertPartyGame(updatedPartyGame)

                    effectChannel.send(
                        Effect.AddResult(res2)
                    )
                } else
                    effectChannel.send(
                        Effect.AddResult(-1)
                    )
                // A null AddResult follows 150 ms after the result; the server path sends no such
                // second effect.
                delay(150)
                effectChannel.send(
                    Effect.AddResult(null)
                )

            }

        }
    }

    /**
     * Edits a party and its game row, first refusing a non-master user whose edits are limited to
     * the master; that check is skipped entirely when no login response is stored.
     */
    fun updatePartyTable(party: PartyModel, partyGame: PartyGameModel) {
        viewModelScope.launch(Dispatchers.Default) {
            val loginResponse = preferences.getLoginResponse()

            if (loginResponse != null) {
                // Example: isMaster false with editDeleteByMaster true sends
                // EditDeletedByMasterOnly and returns before any write; isMaster true always
                // passes this check.
                if (!loginResponse.isMaster && loginResponse.editDeleteByMaster) {
                    effectChannel.send(
                        Effect.EditDeletedByMasterOnly
                    )
                    return@launch
                }
            }

            val columName: String = "UserID"
            val userId = preferences.getString("UserID", "")
            val canUseServer =
                loginResponse?.isBackupRestore == true &&
                        preferences.getBoolean("IsUserLogin", false) &&
                        isNetworkAvailable()


            // Same server gate as the add path; once it passes, only isCrud decides between
            // writing and ReadOnly.
            if (canUseServer) {
                if (loginResponse?.isCrud == true) {
                    val res = updateIntoPartyCollection(
                        column = columName,
                        userId = userId,
                        collectionName = "PartyTBL",
                        columName = "PartyID",
                        party = party
                    )
                    // When the party update changes no rows, the screen gets -1 and the party
                    // game is not updated.
                    if (res > 0) {
                        // The game row is given the party's id before it is updated and synced.
                        val partyGameUpdate = partyGame.copy(partyID = party.partyID)
                        val res2 = updateIntoPartyGameCollection(
                            column = columName,
                            userId = userId,
                            collectionName = "PartyGameTBL",
                            columName = "PartyGameID",
                            partyGame = partyGameUpdate
                        )

                        effectChannel.send(
                            Effect.UpdateResult(res2)
                        )
                    } else {
                        effectChannel.send(
                            Effect.UpdateResult(-1)
                        )
                    }
                } else {
                    effectChannel.send(
                        Effect.ReadOnly
                    )
                }
            } else {
                // Local-only path: the screen receives only the game row's update count, then
                // UpdateResult(null) 150 ms later.
                repo.updateParty(party)
                val res = gameRepo.updatePartyGame(partyGame)
                effectChannel.send(
                    Effect.UpdateResult(res)
                )

                delay(150)
                effectChannel.send(
                    Effect.UpdateResult(null)
                )
            }
        }
    }

    /**
     * Updates only the game row, with the same master-only check as updatePartyTable; it stays on
     * viewModelScope's own dispatcher, sends no effect on success and does not sync to Firestore.
     */
    fun updatePartyGameTbl(partyGame: PartyGameModel) {
        viewModelScope.launch {
            val data = preferences.getLoginResponse()

            if (data != null) {
                if (!data.isMaster && data.editDeleteByMaster) {
                    effectChannel.send(
                        Effect.EditDeletedByMasterOnly
                    )
                } else {
                    gameRepo.updatePartyGame(partyGame)
                }
            } else {
                gameRepo.updatePartyGame(partyGame)
            }
        }
    }

    /**
     * One-shot messages for the screen. A null result in AddResult or UpdateResult is the delayed
     * follow-up from the local-only paths, and -1 means the party write reported no rows. Any
     * other value is the game row's insert or update result. ReadOnly means the server path was
     * chosen but isCrud is not true.
     */
    sealed class Effect {

        data class AddResult(val result: Long?) : Effect()

        data class UpdateResult(val result: Int?) : Effect()

        data object ReadOnly : Effect()

        data object EditDeletedByMasterOnly : Effect()
    }

}
