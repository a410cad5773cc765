/*
 * Reads and writes one user's Firestore data kept under deviceList/userId, where deviceList
 * defaults to "ElbeZa_DeviceList", plus a few bulk helpers that take an explicit snapshot or
 * collection. Each model has a toMap function that turns it into a field map. Each
 * updateInto…Firestore wrapper trims its old list to 1000 rows, drops rows from device
 * "0000000000", and passes both lists with a key selector to the generic
 * updateIntoCollectionBatch, which writes changed rows in one batch. Bulk deletes and upserts
 * split documents into chunks, run one batch per chunk in parallel under a semaphore, and retry
 * each commit through retryWithBackoff. Upserts to the same collection and key field run one at a
 * time, using a per-key Mutex from a cache that batchMutex guards.
 */
package com.telbevel.login.demo

import com.telbevel.login.demo.data.hawala.HawalaModel
import com.telbevel.login.demo.data.ledger.LedgerTableModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyGameModel
import com.telbevel.login.demo.data.party.PartyModel

import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.firestore.CollectionReference
import dev.gitlive.firebase.firestore.DocumentSnapshot
import dev.gitlive.firebase.firestore.FirebaseFirestore
import dev.gitlive.firebase.firestore.Query
import dev.gitlive.firebase.firestore.QuerySnapshot
import dev.gitlive.firebase.firestore.firestore

import io.github.oshai.kotlinlogging.KotlinLogging

import kotlin.time.Clock
import kotlin.time.ExperimentalTime

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer

/**
 * The ExperimentalTime opt-in on this object covers the kotlin.time Clock calls that stamp
 * UpdateTime and DeleteTime.
 */
@Suppress("unused")
@OptIn(ExperimentalTime::class)

object FireStoreManager {
    /**
     * Shared logger; the hawala verification update, the ledger delete and the chunked upsert
     * report failures through it.
     */
    val logger = KotlinLogging.logger { }

    // Firestore DB Manager: get data from Firestore
    suspend inline fun <reified T : Any> getDataAllFromSubCollection(
        userId: String,
        collectionName: String,
        subCollectionName: String,
        columnName: String,
        serializer: kotlinx.serialization.KSerializer<T>,
        firestore: FirebaseFirestore = Firebase.firestore
    ): List<T> =
        withContext(Dispatchers.Default) {
            // An empty columnName returns the subcollection in no requested order; any other value
            // sorts the documents ascending by that field, which is Firestore's default direction.
            if (columnName == "") {
                // Query without filters
                firestore.collection(collectionName).document(userId)
                    .collection(subCollectionName).get()
                    .documents.mapNotNull { it.data(serializer) }
            } else {
                // Query with ordering
                firestore.collection(collectionName).document(userId)
                    .collection(subCollectionName)
                    .orderBy(columnName)
                    .get()
                    .documents.mapNotNull { it.data(serializer) }
            }
        }

    /**
     * Reads collectionName/userId/subCollectionName and keeps only documents whose columnName
     * value is greater than or equal to fromDate. The comparison runs on the stored value, so
     * string dates compare character by character: "10" sorts before "9".
     */
    suspend inline fun <reified T : Any> getDataAllFromSubCollectionByDate(
        userId: String,
        collectionName: String,
        subCollectionName: String,
        columnName: String? = null,
        fromDate: String? = null,
        serializer: KSerializer<T>,
        firestore: FirebaseFirestore = Firebase.firestore
    ): List<T> = withContext(Dispatchers.Default) {

        // 1️⃣ Validate inputs
        require(userId.isNotBlank()) { "userId cannot be empty" }
        require(collectionName.isNotBlank()) { "collectionName cannot be empty" }
        require(subCollectionName.isNotBlank()) { "subCollectionName cannot be empty" }

        // 2️⃣ Determine if we should skip date filtering
        val skipDateFilter = columnName.isNullOrBlank() || fromDate.isNullOrBlank()
        // If either columnName or fromDate is null or blank, the filter is dropped and the whole
        // subcollection is returned instead of failing.
        if (!skipDateFilter) {
            require(fromDate.isNotBlank()) { "fromDate must be provided when using columnName" }
        }

        // 3️⃣ Build Firestore query
        val query = firestore
            .collection(collectionName)
            .document(userId)
            .collection(subCollectionName)
        val finalQuery = if (!skipDateFilter) {
        query.where(columnName, greaterThanOrEqualTo = fromDate) } else {
            query
        }
        // A single get() returns every matching document at once, with no paging.
        finalQuery.get().documents
            .mapNotNull { it.data(serializer) }
    }

    /**
     * Returns documents from collectionName/userId/columnName whose filterField equals
     * filterValue, so columnName here names the subcollection rather than a field.
     */
    suspend fun <T : Any> getDataAllFromSubCollectionFiltered(
        userId: String,
        collectionName: String,
        columnName: String,
        filterField: String,
        filterValue: String,
        serializer: KSerializer<T>,
        firestore: FirebaseFirestore = Firebase.firestore
    ): List<T> =
        withContext(Dispatchers.Default) {
            // With an empty columnName, filterField is used as the subcollection name and the
            // filter becomes IsVerified equal to the number 0; filterValue is not used.
            if (columnName.isEmpty()) {
                firestore.collection(collectionName)
                    .document(userId)
                    .collection(filterField) // this is subCollectionName
                    .where { "IsVerified" equalTo 0 }
                    .get()
                    .documents.mapNotNull { it.data(serializer) }
            } else {
                // filterValue is a String, and Firestore equality is type-sensitive, so a field
                // stored as the number 0 does not match "0".
                firestore.collection(collectionName)
                    .document(userId)
                    .collection(columnName)
                    .where { filterField equalTo filterValue }
                    .get()
                    .documents.mapNotNull { it.data(serializer) }
            }
        }

    /**
     * PartyName, PartyDate, Remarks and PartyCode are unwrapped with !!, so a model with any of
     * them null throws NullPointerException here. IsTP and IsLimited fall back to 0 and
     * LimitAmount to 0.0.
     */
    internal fun partyToMap(model: PartyModel): Map<String, Any> = mapOf(
        "PartyID" to model.partyID,
        "PartyName" to model.partyName!!,
        "PartyDate" to model.partyDate!!,
        "Remarks" to model.remarks!!,
        "IsTP" to (model.isTP ?: 0),
        "PartyCode" to model.partyCode!!,
        "DeviceID" to model.deviceId,
        "LimitAmount" to (model.limitAmount ?: 0.0),
        "IsLimited" to (model.isLimited ?: 0)
    )

    /**
     * Winner and TransactionTime are unwrapped with !!; every other field is copied as it is and
     * may be null. IsDelete and DeleteTime are the same keys that updateInChunksTransactionDeleted
     * sets.
     */
    fun transactionToMap(model: TransactionTblModel): Map<String, Any?> = mapOf(
        "TransactionID" to model.transactionId,
        "PartyID" to model.partyId,
        "ResultID" to model.resultId,
        "Amount" to model.amount,
        "Rate" to model.rate,
        "Winner" to model.winnerTeam!!,
        "IsLagai" to model.isLagai,
        "TransactionTime" to model.transactionTime!!,
        "IsVerified" to model.isVerified,
        "DeviceID" to model.deviceId,
        "IsUpdate" to model.isUpdate,
        "IsDelete" to model.isDelete,
        "UpdateTime" to model.updateTime,
        "DeleteTime" to model.deleteTime
    )

    /**
     * Syncs changed transactions into TRANSACT_TABLE through the generic
     * updateIntoCollectionBatch.
     */
    suspend fun  updateIntoTransactionFirestore(
        transactionTblListFilter: List<TransactionTblModel>,
        transactionTblList: List<TransactionTblModel>,
        transactionColumnName: String,
        documentName: String,
        partyTblName: String,
        userId: String
    ) = withContext(Dispatchers.Default) {
        // The transaction id pairs old rows with new ones, and it is also the value looked up in
        // transactionColumnName.
        fun transactionIdSelector(d: TransactionTblModel) = d.transactionId
        // Trim 'transactionTblListFilter' to max 1000 and exclude the reserved device
        val trimmedList =
            transactionTblListFilter.take(1000).filter { it.deviceId != "0000000000" }

        // The old list holds the first 1000 rows, where the other wrappers keep the last 1000. The
        // reserved device filter runs after the cut, so the list passed on can be shorter than
        // 1000.
        updateIntoCollectionBatch(
            collectionName = FirestoreConstants.TRANSACT_TABLE,
            documentName = documentName,
            columnName = transactionColumnName,
            oldDataList = trimmedList,
            newDataList = transactionTblList,
            fromTableName = partyTblName,
            userId = userId,
            toMapCallback = { transactionToMap(it) },
            selectKeyCallback = { transactionIdSelector(it) }
        )
    }

    /**
     * Same flow as the transaction wrapper, for PART_TBL and keyed by partyID.
     */
    suspend fun updateIntoPartyInfoFirestore(
        partyListFilter: List<PartyModel>,
        partyList: List<PartyModel>,
        partyColumnName: String,
        documentName: String,
        partyTblName: String,
        userId: String
    ) = withContext(Dispatchers.Default) {
        fun partyIdSelector(d: PartyModel) = d.partyID
        // takeLast keeps the newest 1000 rows by list position; rows from device "0000000000" are
        // then removed.
        val trimmedList =
            (partyListFilter.takeLast(1000))
                .filter { it.deviceId != "0000000000" }
        updateIntoCollectionBatch(
            collectionName = FirestoreConstants.PART_TBL,
            documentName = documentName,
            columnName = partyColumnName,
            oldDataList = trimmedList,
            newDataList = partyList,
            fromTableName = partyTblName,
            userId = userId,
            toMapCallback = { partyToMap(it) },
            selectKeyCallback = { partyIdSelector(it) }
        )
    }

    /**
     * Only IsEntryViseLoss gets a default (1 when null); every other field is copied unchanged.
     */
    internal fun partyGameToMap(model: PartyGameModel): Map<String, Any> = mapOf(
        "PartyGameID" to model.partyGameID,
        "PartyID" to model.partyID,
        "MatchCommission" to model.matchCommission,
        "SessionCommission" to model.sessionCommission,
        "TestCommission" to model.testCommission,
        "IsTakeCommission" to model.isTakeCommission,
        "TPID" to model.tpID,
        "TPMatchCommi" to model.tpMatchCommi,
        "TPSessionCommi" to model.tpSessionCommi,
        "TPTestCommi" to model.tpTestCommi,
        "IsEntryViseLoss" to (model.isEntryViseLoss ?: 1),
        "TPBhag" to model.tpBhag,
        "IsCommiWithPatti" to model.isCommiWithPatti,
        "DeviceID" to model.deviceId
    )

    /**
     * Same flow as the other wrappers, for RESULT_TBL and keyed by resultId.
     */
    suspend fun updateIntoResultFirestore(
        resultListFilter: List<ResultTblModel>,
        resultList: List<ResultTblModel>,
        resultColumnName: String,
        documentName: String,
        partyTblName: String,
        userId: String
    ) = withContext(Dispatchers.Default) {
        fun resultIdSelector(d: ResultTblModel) = d.resultId
        val trimmedList =
            resultListFilter.takeLast(1000).filter { it.deviceId != "0000000000" }

        updateIntoCollectionBatch(
            collectionName = FirestoreConstants.RESULT_TBL,
            documentName = documentName,
            columnName = resultColumnName,
            oldDataList = trimmedList,
            newDataList = resultList,
            fromTableName = partyTblName,
            userId = userId,
            toMapCallback = { resultToMap(it) },
            selectKeyCallback = { resultIdSelector(it) }
        )
    }

    /**
     * Missing team names, winner and date become empty strings, IsCommission and IsActive become
     * 0, Amount becomes 0, and IsVisible becomes 1. UpdateTime is stored as epoch milliseconds, so
     * readers get a number, not a Firestore timestamp.
     */
    internal fun resultToMap(model: ResultTblModel): Map<String, Any?> = mapOf(
        "ResultID" to model.resultId,
        "Team1" to (model.team1 ?: ""),
        "Team2" to (model.team2 ?: ""),
        "Team3" to (model.team3 ?: ""),
        "GameID" to model.gameId,
        "IsCommission" to (model.isCommission ?: 0),
        "IsActive" to (model.isActive ?: 0),
        "Winner" to (model.winnerTeam ?: ""),
        "Amount" to (model.amount ?: 0),
        "ResultDate" to (model.resultDate ?: ""),
        "IsVisible" to (model.isVisible ?: 1),
        "DeviceID" to model.deviceId,
        "UpdateTime" to model.updateTime.toEpochMilliseconds()
    )

    /**
     * Same flow as the other wrappers, for PARTY_GAME_TBL and keyed by partyGameID.
     */
    suspend fun updateIntoPartyGameFirestore(
        partyGameListFilter: List<PartyGameModel>,
        partyGameList: List<PartyGameModel>,
        partyGameColumnName: String,
        documentName: String,
        partyTblName: String,
        userId: String
    ): Unit =
        withContext(Dispatchers.Default) {
            val trimmedList =
                (partyGameListFilter.takeLast(1000)).filter { it.deviceId != "0000000000" }
            fun partyGameIdSelector(d: PartyGameModel) = d.partyGameID
            updateIntoCollectionBatch(
                collectionName = FirestoreConstants.PARTY_GAME_TBL,
                documentName = documentName,
                columnName = partyGameColumnName,
                oldDataList = trimmedList,
                newDataList = partyGameList,
                fromTableName = partyTblName,
                userId = userId,
                toMapCallback = { partyGameToMap(it) },
                selectKeyCallback = { partyGameIdSelector(it) }
            )
        }

    /**
     * Missing party ids, transaction id, date and PartyID become empty strings, Amount becomes
     * 0.0, and the three commission flags become 0. LedgerID and DeviceID are copied as they are.
     */
    fun ledgerToMap(model: LedgerTableModel): Map<String, Any?> = mapOf(
        "LedgerID" to model.ledgerID,
        "FromPartyID" to (model.fromPartyID ?: ""),
        "ToPartyID" to (model.toPartyID ?: ""),
        "Amount" to (model.amount ?: 0.0),
        "TransactionID" to (model.transactionID ?: ""),
        "TransactionDate" to (model.transactionDate ?: ""),
        "IsCommission" to (model.isCommission ?: 0),
        "IsTPCommission" to (model.isTPCommission ?: 0),
        "IsTPBhag" to (model.isTPBhag ?: 0),
        "PartyID" to (model.partyID ?: ""),
        "DeviceID" to model.deviceId
    )

    /**
     * Same flow as the other wrappers, for LEDGER_TBL and keyed by ledgerID.
     */
    suspend fun updateIntoLedgerFirestore(
        ledgerListFilter: List<LedgerTableModel>,
        ledgerList: List<LedgerTableModel>,
        ledgerColumnName: String,
        documentName: String,
        partyTblName: String,
        userId: String

    ) = withContext(Dispatchers.Default) {
        val trimmedList =
            (ledgerListFilter.takeLast(1000)).filter { it.deviceId != "0000000000" }
        fun ledgerIdSelector(d: LedgerTableModel) = d.ledgerID
        updateIntoCollectionBatch(
            collectionName = FirestoreConstants.LEDGER_TBL,
            documentName = documentName,
            columnName = ledgerColumnName,
            oldDataList = trimmedList,
            newDataList = ledgerList,
            fromTableName = partyTblName,
            userId = userId,
            toMapCallback = { ledgerToMap(it) },
            selectKeyCallback = { ledgerIdSelector(it) }
        )
    }

    /**
     * IsVerified is copied as it is; it is the one field that updateHawalaVerificationFirestore
     * changes on its own.
     */
    fun hawalaToMap(model: HawalaModel): Map<String, Any> = mapOf(
        "HawalaID" to model.hawalaId,
        "FromPartyID" to model.fromPartyId,
        "ToPartyID" to model.toPartyId,
        "Amount" to (model.amount ?: 0.0),
        "IsManualEntry" to model.isManualEntry,
        "ResultID" to (model.resultId ?: ""),
        "Description" to (model.description ?: ""),
        "DateTimeStamp" to (model.dateTimeStamp ?: ""),
        "IsVisible" to (model.isVisible ?: 0),
        "IsVerified" to model.isVerified,
        "DeviceID" to model.deviceId
    )

    /**
     * Sets only IsVerified on the documents in deviceList/userId/HawalaTBL whose HawalaID equals
     * hawalaId. It does this through the non-generic updateIntoCollectionBatch, passing a
     * one-field map.
     */
    suspend fun updateHawalaVerificationFirestore(
        userId: String,
        hawalaId: String,
        isVerified: Int
    ) {
        // Any failure is logged and swallowed, so callers cannot tell whether the flag changed. If
        // no document matches, nothing is written and no error is raised.
        try {
            val updatedFields = mapOf("IsVerified" to isVerified)
            updateIntoCollectionBatch(
                fromTableName = "UserID",
                userId = userId,
                dataName = "HawalaTBL",
                columnName = "HawalaID",
                documentName = hawalaId,
                data = updatedFields
            )
        } catch (e: Exception) {
           logger.error(e){ "Failed to update Hawala verification in Firestore: $hawalaId" }
        }
    }

    /**
     * Same flow as the other wrappers, for HAWALA_TABLE and keyed by hawalaId.
     */
    suspend fun updateIntoHawalaFirestore(
        hawalaListFilter: List<HawalaModel>,
        hawalaList: List<HawalaModel>,
        hawalaColumnName: String,
        documentName: String,
        partyTblName: String,
        userId: String
    ) = withContext(Dispatchers.Default) {
        val trimmedList =
            (hawalaListFilter.takeLast(1000)).filter { it.deviceId != "0000000000" }
        fun hawalaIdSelector(d: HawalaModel) = d.hawalaId
        updateIntoCollectionBatch(
            collectionName = FirestoreConstants.HAWALA_TABLE,
            documentName = documentName,
            columnName = hawalaColumnName,
            oldDataList = trimmedList,
            newDataList = hawalaList,
            fromTableName = partyTblName,
            userId = userId,
            toMapCallback = { hawalaToMap(it) },
            selectKeyCallback = { hawalaIdSelector(it) }
        )
    }

    /**
     * Removes a record and everything tied to it in three steps. First the document whose id is
     * documentName, then every document whose columnName equals documentName, then, for each given
     * transaction, every TRANSACT_TABLE document with that transaction id. Batches commit one
     * after another, and the steps are not atomic together, so a failure part-way leaves the
     * earlier steps done.
     */
    suspend fun deleteFromCollectionWithBatchLedger(
        collectionName: String,
        columnName: String,
        documentName: String,
        userId: String,
        transactions: List<TransactionTblModel>,
        deviceList:String="ElbeZa_DeviceList"
    ): Any = withContext(Dispatchers.Default)
    {
        try {
            val db = Firebase.firestore

            // 1️⃣ Delete main document
            db.collection(deviceList)
                .document(userId)
                .collection(collectionName)
                .document(documentName)
                .delete()

            // 2️⃣ Batch delete by key field
            db.collection(deviceList)
                .document(userId)
                .collection(collectionName)
                .where { columnName equalTo documentName }
                .get()
                .documents
                .chunked(MAXDAYANDRECORDS)
                .forEach { chunk ->
                    db.batch().apply {
                        // Each chunk becomes one batch, so no single commit carries more than
                        // MAXDAYANDRECORDS deletes.
                        chunk.forEach { doc -> delete(doc.reference) }
                    }.commit()
                }

            // 3️⃣ Batch delete transactions if provided
            if (transactions.isNotEmpty()) {
                val transactionRef = db.collection(deviceList)
                    .document(userId)
                    .collection(FirestoreConstants.TRANSACT_TABLE)

                // One query per transaction. A repeated id does no harm: its second query runs
                // after the first batch has committed and finds nothing.
                transactions.forEach { transaction ->
                    transactionRef.where { FirestoreConstants.TRANSACTIONID equalTo transaction.transactionId }
                        .get()
                        .documents
                        .chunked(MAXDAYANDRECORDS)
                        .forEach { chunk ->
                            db.batch().apply {
                                chunk.forEach { doc -> delete(doc.reference) }
                            }.commit()
                        }
                }
            }
        } catch (e: Exception) {
            logger.error{e.message}
            // Only the message is logged; the exception is rethrown so the caller sees the
            // failure.
            throw e
        }
        // The explicit Unit gives the block a defined value for the declared Any return type.
        Unit
    }

   /**
    * Deletes every document in snapshot, one batch per chunk of chunkSize; for example, 1200
    * documents with chunkSize 500 make batches of 500, 500 and 200. All chunk jobs start at once,
    * the semaphore lets at most concurrency of them commit at a time, and each commit goes through
    * retryWithBackoff. If any job still fails, coroutineScope cancels the others and rethrows.
    */
   suspend fun deleteDocumentsInChunks(
        snapshot: QuerySnapshot,
        firestore: FirebaseFirestore,
        chunkSize: Int = MAXDAYANDRECORDS,
            concurrency: Int = FirestoreConstants.TOTALCORUTINE
    ) = withContext(Dispatchers.Default)
    {
        val docs = snapshot.documents
        val chunks = docs.chunked(chunkSize)
        // A new semaphore is created for each call, so the limit applies within one call only, not
        // across concurrent callers.
        val semaphore = Semaphore(concurrency)

        coroutineScope {
            val results = chunks.map { chunk ->
                async {
                    semaphore.withPermit {
                        retryWithBackoff {
                            val batch = firestore.batch()
                            chunk.forEach { batch.delete(it.reference) }
                            batch.commit()
                        }
                    }
                }
            }
            results.awaitAll() // return List<Unit>
        }
    }

    /**
     * Soft-deletes instead of removing: each document gets IsDelete = 1 and the current
     * DeleteTime, with the same chunking, concurrency limit and retry as deleteDocumentsInChunks.
     */
    suspend fun updateInChunksTransactionDeleted(
        snapshot: QuerySnapshot,
        firestore: FirebaseFirestore,
        chunkSize: Int = MAXDAYANDRECORDS,
        concurrency: Int = FirestoreConstants.TOTALCORUTINE
    ) = withContext(Dispatchers.Default)
    {
        val docs = snapshot.documents
        val chunks = docs.chunked(chunkSize)
        val semaphore = Semaphore(concurrency)

        coroutineScope {
            val results = chunks.map { chunk ->
                async {
                    semaphore.withPermit {
                        retryWithBackoff {
                            val batch = firestore.batch()
                            chunk.forEach {
                                // DeleteTime is read from the clock for each document and again on
                                // each retry, so rows in one call can carry slightly different
                                // times.
                                batch.update(
                                    it.reference,
                                    mapOf(
                                        "IsDelete" to 1,
                                        "DeleteTime" to Clock.System.now().toEpochMilliseconds()
                                    )
                                )

                            }
                            batch.commit()
                        }
                    }
                }
            }
            results.awaitAll() // return List<Unit>
        }
    }

    /**
     * Same chunked, semaphore-limited, retried delete as deleteDocumentsInChunks, but it takes a
     * plain document list. The async jobs are children of the withContext scope, which waits for
     * all of them.
     */
    suspend fun deleteInChunks(
        documents: List<DocumentSnapshot>,
        firestore: FirebaseFirestore,
        chunkSize: Int = MAXDAYANDRECORDS,
        concurrency: Int = FirestoreConstants.TOTALCORUTINE
    ) = withContext(Dispatchers.Default)
    {
        val chunks = documents.chunked(chunkSize)
        val semaphore = Semaphore(concurrency)

        val results = chunks.map { chunk ->
            async {
                semaphore.withPermit {
                    retryWithBackoff {
                        val batch = firestore.batch()
                        chunk.forEach { batch.delete(it.reference) }
                        batch.commit()
                    }
                }
            }
        }
        results.awaitAll()
    }

    /**
     * Pairs a lock with the epoch-millisecond time it was last handed out; within this object,
     * lastUsed is only written while batchMutex is held.
     */
    data class MutexEntry(val mutex: Mutex, var lastUsed: Long)
    /**
     * Holds per-target upsert locks keyed by collection path plus "/" plus key field. The map is
     * not thread-safe itself, so every access here goes through batchMutex.
     */
    private val mutexCache = mutableMapOf<String, MutexEntry>()
    private val batchMutex = Mutex()
    /**
     * Hard-deletes the documents whose columnName equals documentName. Then, unless fromScreen is
     * PARTY_ACCOUNT, it soft-deletes that party's TRANSACT_TABLE rows through
     * updateInChunksTransactionDeleted. Every exception is swallowed, so a failure is silent and
     * leaves earlier deletes in place.
     */
    suspend fun deleteFromCollectionWithBatchTransition(
        collectionName: String,
        columnName: String,
        documentName: String,
        userId: String,
        fromDate: String,
        toDate: String,
        fromScreen: String,
        deviceList: String ="ElbeZa_DeviceList"
    ) = withContext(Dispatchers.Default)
    {
        try {
            val db = Firebase.firestore

            // 1️⃣ Main delete
            val mainDeleteQuery = db.collection(deviceList)
                .document(userId)
                .collection(collectionName)
                .where { columnName equalTo documentName }

            val mainDeleteDocs = mainDeleteQuery.get().documents
            deleteInChunks(mainDeleteDocs, db)

            // 2️⃣ Transaction delete
            if (fromScreen != FirestoreConstants.PARTY_ACCOUNT) {
                var query: Query = db.collection(deviceList)
                    .document(userId)
                    .collection(FirestoreConstants.TRANSACT_TABLE)
                    .where { FirestoreConstants.PARTYID equalTo documentName }

                // Only when both bounds are non-empty are transactions limited to TRANSACTIONTIME
                // between fromDate and toDate, both inclusive. If either bound is empty, all of
                // the party's transactions are marked.
                if (fromDate.isNotEmpty() && toDate.isNotEmpty()) {
                    query = query
                        .where { FirestoreConstants.TRANSACTIONTIME greaterThanOrEqualTo fromDate }
                        .where { FirestoreConstants.TRANSACTIONTIME lessThanOrEqualTo toDate }
                }
                val transactionSnapshot = query.get()
                updateInChunksTransactionDeleted(transactionSnapshot, db)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Returns the same Mutex for a key while that key stays cached, so callers sharing a key run
     * one at a time. Returning from inside withLock still releases batchMutex, because withLock is
     * inline and unlocks in a finally block.
     */
    internal suspend fun getBatchMutexForKey(key: String): Mutex {
        batchMutex.withLock {
            val now = Clock.System.now().toEpochMilliseconds()

            // LRU trimming if cache exceeds 200 entries
            if (mutexCache.size > 200) {
                // Once the cache holds more than 200 entries, the 50 with the oldest lastUsed are
                // dropped before the lookup; for example, 201 entries become 151, then the key is
                // added or refreshed. A key that was evicted and is requested again gets a fresh
                // Mutex.
                mutexCache.entries
                    .sortedBy { it.value.lastUsed } // oldest first
                    .take(50)                        // remove oldest 50
                    .forEach { mutexCache.remove(it.key) }
            }

            val entry = mutexCache.getOrPut(key) { MutexEntry(Mutex(), now) }
            entry.lastUsed = now
            return entry.mutex
        }
    }

    /**
     * Upserts the rows into deviceList/columnName/documentName, using each row's dataName field as
     * the document id; callers pass the user field name, the user id, the table and its id field.
     * Errors are swallowed here, even though upsertInChunks rethrows.
     */
    suspend fun upsertBatchIntoCollection(
        userId: String,
        columnName: String,
        documentName: String,
        dataName: String,
        data: List<Map<String, Any?>>,
        deviceList:String="ElbeZa_DeviceList"
    ): Unit = withContext(Dispatchers.Default) {
        try {
            val db = Firebase.firestore
            val user = db.collection(deviceList).document(columnName)
            val collectionRef = user.collection(documentName)
            // upsertInChunks holds the per-key mutex for the whole write, so two calls for the
            // same table and id field wait for each other here.
            upsertInChunks(
                data,
                collectionRef,
                db,
                dataName,
                MAXDAYANDRECORDS,
                FirestoreConstants.TOTALCORUTINE
            )
        }
        catch (_: Exception)
        {
        }

    }

    /**
     * Writes each row as a merge set into collectionRef, using the row's keyField value as the
     * document id. Existing documents keep fields that are not in the row, and documents that do
     * not exist are created. The mutex for collectionRef.path plus keyField is held for the whole
     * run. It returns one Unit per chunk, and failures are logged and rethrown.
     */
    suspend fun upsertInChunks(
        items: List<Map<String, Any?>>,
        collectionRef: CollectionReference,
        firestore: FirebaseFirestore,
        keyField: String,
        chunkSize: Int = MAXDAYANDRECORDS,
        concurrency: Int = FirestoreConstants.TOTALCORUTINE
    ): List<Unit>
    {
        val mutex = getBatchMutexForKey(collectionRef.path + "/" + keyField)
        mutex.withLock {
            try {
                // ✅ Deduplicate by document ID
                val baseList = items.mapNotNull {
                    val id = it[keyField]?.toString()
                    if (!id.isNullOrEmpty() && !id.isBlank()) id to it else null
                }.toMap().values.toList()

                val chunks = baseList.chunked(chunkSize)

                val semaphore = Semaphore(concurrency)

                // ✅ Process chunks with custom concurrency
                return coroutineScope {
                    chunks.map { chunk ->
                        async {
                            semaphore.withPermit {
                                retryWithBackoff {
                                    val batch = firestore.batch()
                                    chunk.forEach { data ->
                                        val rawId = data[keyField]?.toString().orEmpty()
                                        // After the filter above, rawId is never empty here.
                                        val docRef = collectionRef.document(rawId)
                                        // merge = true writes only the keys in the map and leaves
                                        // other stored fields intact; a null value in the map is
                                        // stored as null.
                                        batch.set(docRef, data, merge = true)
                                    }
                                    batch.commit()
                                }
                            }
                        }
                    }.awaitAll()
                }
            } catch (e: Exception) {
                logger.error(e) { "Error during chunk upsert: ${e.message}" }
                throw e
            }
        }
    }

    /**
     * With an empty columnName, the map is merged straight into the document named documentName.
     * Otherwise it queries for documents whose columnName equals documentName. The first match is
     * updated and any further matches are left alone. If nothing matches, a document named
     * documentName is created with merge.
     */
    suspend fun upsertIntoCollectionBatch(
        fromTableName: String,
        userId: String,
        dataName: String,
        columnName: String,
        documentName: String,
        data: Map<String, Any?>,
        deviceList:String="ElbeZa_DeviceList"
    ) = withContext(Dispatchers.Default)
    {
        val db = Firebase.firestore

        if (columnName.isEmpty()) {
            db.collection(deviceList)
                .document(userId)
                .collection(dataName)
                .document(documentName)
                .set(data, merge = true)
        } else {
            val snapshot = db.collection(deviceList)
                .document(userId)
                .collection(dataName)
                .where { columnName equalTo documentName }
                .get()

            val batch = db.batch()

            if (snapshot.documents.isNotEmpty()) {
                // Update existing document
                val docRef = snapshot.documents.first().reference
                // update changes only the listed fields, and the commit fails if that document was
                // removed after the query.
                batch.update(docRef, data)
            } else {
                // Insert new document
                batch.set(
                    db.collection(deviceList)
                        .document(userId)
                        .collection(dataName)
                        .document(documentName),
                    data,
                    merge = true
                )
            }

            batch.commit()
        }
    }

    /**
     * Only patches documents that already exist. With an empty columnName it updates
     * deviceList/userId/dataName/documentName directly, and the commit fails if that document is
     * missing. Otherwise it updates every document whose columnName equals documentName, and if
     * none match, no document is touched.
     */
    suspend fun updateIntoCollectionBatch(
        fromTableName: String,
        userId: String,
        dataName: String,
        columnName: String,
        documentName: String,
        data: Map<String, Any?>,
        deviceList :String="ElbeZa_DeviceList"
    ) = withContext(Dispatchers.Default)
    {
        val db = Firebase.firestore
        val batch = db.batch()
        if (columnName.isEmpty()) {
            batch.update(
                db.collection(deviceList)
                    .document(userId)
                    .collection(dataName)
                    .document(documentName),
                data
            )
        } else {
            val querySnapshot = db.collection(deviceList)
                .document(userId)
                .collection(dataName)
                .where { columnName equalTo documentName }
                .get()
            for (document in querySnapshot.documents) {
                batch.update(document.reference, data)
            }
        }
        batch.commit()
    }

    /**
     * A new row counts as modified when some old row has the same key but is not equal to it under
     * the model's equals. Example: old [A1, B1] and new [A2, B1, C1] give modified [A2], so only
     * documents keyed by A are updated and C1 is not written.
     */
    suspend fun <T : Any> updateIntoCollectionBatch(
        collectionName: String,
        documentName: String,
        columnName: String,
        oldDataList: List<T>,
        newDataList: List<T>,
        fromTableName: String,
        userId: String,
        toMapCallback: (T) -> Map<String, Any?>,   // caller maps T -> Firestore fields
        selectKeyCallback: (T) -> String,           // caller provides the unique key (e.g., transactionId)
        deviceList: String = "ElbeZa_DeviceList"
    ) = withContext(Dispatchers.Default)
    {
        val db = Firebase.firestore
        // One batch for the whole call, so all its writes commit together or none do.
        val batch = db.batch()

        // Identify modified records
        val modifiedRecords = newDataList.filter { newItem ->
            oldDataList.any { oldItem ->
                selectKeyCallback(oldItem) == selectKeyCallback(newItem) &&
                        oldItem != newItem
            }
        }

        // Each modified row updates every document whose columnName holds its key, adding
        // FROMTABLE and a fresh UPDATETIME. A key that matches no document writes nothing.
        if (modifiedRecords.isNotEmpty()) {
            // Update matching docs for each modified record
            for (record in modifiedRecords) {
                // Each record updates the documents whose columnName holds its own key.
                val querySnapshot = db.collection(deviceList)
                    .document(userId)
                    .collection(collectionName)
                    .where { columnName equalTo selectKeyCallback(record) }
                    .get()

                for (document in querySnapshot.documents) {
                    batch.update(
                        document.reference,
                        toMapCallback(record) + mapOf(
                            FirestoreConstants.FROMTABLE to fromTableName,
                            FirestoreConstants.UPDATETIME to     Clock.System.now().toEpochMilliseconds()
                        )
                    )
                }
            }
        } else {
            // Insert new record if no modifications found but entry exists
            newDataList.firstOrNull { newItem ->
                oldDataList.any { oldItem -> selectKeyCallback(oldItem) == selectKeyCallback(newItem) }
            }?.let { newItem ->
                batch.set(
                    db.collection(deviceList)
                        .document(userId)
                        .collection(collectionName)
                        .document(selectKeyCallback(newItem)),
                    toMapCallback(newItem) + mapOf(FirestoreConstants.FROMTABLE to fromTableName)
                )
            }
        }

        batch.commit()
    }

    /**
     * Deletes LEDGER_TABLE documents where FROMPARTYID equals entityId and TRANSACTIONDATE is at
     * or after date; string values compare character by character.
     */
    suspend fun deleteLedgerData(entityId: String, userId: String,
                                 date:String, deviceList:String = "ElbeZa_DeviceList")
    {
        withContext(Dispatchers.Default) {
            try {
                val db = Firebase.firestore
                val ledgerRef = db.collection(deviceList)
                    .document(userId)
                    .collection(FirestoreConstants.LEDGER_TABLE)

                val snapshot = ledgerRef
                    .where { FirestoreConstants.FROMPARTYID equalTo entityId }
                    .where { FirestoreConstants.TRANSACTIONDATE greaterThanOrEqualTo date }
                    .get()
                // Chunks commit one after another. An error stops the remaining chunks silently
                // and leaves the earlier chunks deleted.
                snapshot.documents.chunked(MAXDAYANDRECORDS)
                    .forEach { chunk ->
                        val batch = db.batch()
                        chunk.forEach { doc -> batch.delete(doc.reference) }
                        batch.commit()
                    }
            } catch (_: Exception) {

            }
        }
    }

    /**
     * A hard-delete version of deleteFromCollectionWithBatchTransition with no date range. It
     * removes the documents whose columnName equals documentName, then, unless fromScreen is
     * PARTY_ACCOUNT, every TRANSACT_TABLE document whose PARTYID equals documentName. Errors are
     * swallowed, so the result is always Unit.
     */
    suspend fun deleteFromCollectionWithBatch(
        collectionName: String,
        columnName: String,
        documentName: String,
        userId: String,
        fromScreen: String,
        deviceList: String = "ElbeZa_DeviceList"
    ): Any = withContext(Dispatchers.Default)
    {
        try {
            val db = Firebase.firestore

            // ---- DELETE MAIN DOCUMENTS (by document id) ----
            val mainQuery = db.collection(deviceList)
                .document(userId)
                .collection(collectionName)
                .where { columnName equalTo documentName }

            val documentsToDelete =
                mainQuery.get().documents

            // Delete in chunks of up to 500
            deleteInChunks(documentsToDelete, db)

            // ---- DELETE TRANSACTIONS ----
            if (fromScreen != FirestoreConstants.PARTY_ACCOUNT) {
                val transactionQuery = db.collection(deviceList)
                    .document(userId)
                    .collection(FirestoreConstants.TRANSACT_TABLE)
                    .where { FirestoreConstants.PARTYID equalTo documentName }

                val transactionSnapshot =
                    transactionQuery.get()

                // The empty check skips building chunk jobs when the party has no transactions.
                if (transactionSnapshot.documents.isNotEmpty()) {
                    deleteDocumentsInChunks(transactionSnapshot, db)
                }
            }

        } catch (_: Exception) {

        }
        Unit
    }
}
