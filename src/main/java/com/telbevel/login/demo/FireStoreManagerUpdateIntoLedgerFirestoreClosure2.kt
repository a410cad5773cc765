/*
 * Compares incoming ledger rows with a prior list by ledgerID and passes only the new or changed
 * ones to FireStoreManager.upsertBatchIntoCollection, converted through ledgerToMap. The path
 * arguments are handed on under that method's parameter names.
 */
package com.telbevel.login.demo

import com.telbevel.login.demo.data.ledger.LedgerTableModel
import kotlinx.coroutines.CoroutineScope

internal class FireStoreManagerUpdateIntoLedgerFirestoreClosure2(
    private val incoming: List<LedgerTableModel>,
    private val existing: List<LedgerTableModel>?,
    private val collectionName: String,
    private val documentId: String,
    private val subCollectionName: String,
    private val uniqueKey: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When two incoming rows share ledgerID 7, only the later one is kept and compared.
        val incomingMap = incoming.associateBy { it.ledgerID }
        // A null existing list becomes an empty map, so every incoming row is treated as new.
        val existingMap = existing?.associateBy { it.ledgerID } ?: emptyMap()

        // Only incoming ids are visited, so a ledger present only in existing is neither uploaded
        // nor deleted.
        val changedLedgers = incomingMap.mapNotNull { (id, model) ->
            val old = existingMap[id]

            when {
                old == null -> model // new ledger
                model.hasChanges(old) -> model // changed ledger
                else -> null // unchanged → skip
            }
        }

        if (changedLedgers.isEmpty()) return // nothing changed → skip upload

        FireStoreManager.upsertBatchIntoCollection(
            userId = collectionName,
            columnName = documentId,
            documentName = subCollectionName,
            dataName = uniqueKey,
            data = changedLedgers.map { FireStoreManager.ledgerToMap(it) }
        )
    }
}
