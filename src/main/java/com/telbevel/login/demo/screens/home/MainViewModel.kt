package com.telbevel.login.demo.screens.home

import com.telbevel.login.demo.data.auth.UserInfo
import com.telbevel.login.demo.data.hawala.HawalaModel
import com.telbevel.login.demo.data.ledger.LedgerTableModel
import com.telbevel.login.demo.data.party.PartyGameModel
import com.telbevel.login.demo.data.party.PartyModel
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock

class MainViewModel {

    suspend fun safeParallelUpdate(info: UserInfo, userId: String) {

        // Only an explicit true passes, so a null isCrud or isBackupRestore counts as not allowed.
        // Demo users are skipped even when both flags are true.
        if (info.isDemoUser || info.isCrud != true || info.isBackupRestore != true) return

        mutex.withLock { // Ensures only one update runs at a time
            // coroutineScope returns only after every child finishes. If one update throws, the
            // others are cancelled and the exception propagates from here, after which withLock
            // releases the mutex.
            coroutineScope {

                // Each async starts at once, so all six updates run concurrently with no order
                // between them.
                val jobs = listOf(
                    async { updateJob1(userId) },
                    async { updateJob2(userId) },
                    async {
                        updateIntoLedgerCollection(
                            serializer = LedgerTableModel.serializer(),
                            userId = userId,
                            userFieldName = "UserID",
                            collectionName = "LedgerTBL",
                            idFieldName = "LedgerID"
                        )
                    },
                    async {
                        updateIntoHawalaCollection(
                            serializer = HawalaModel.serializer(),
                            userId = userId,
                            userFieldName = "UserID",
                            collectionName = "HawalaTBL",
                            idFieldName = "HawalaID"
                        )
                    },
                    async {
                        updateIntoPartyInfoCollection(
                            fieldToUpDate = "UserID",
                            userId = userId,
                            collectionPath = "PartyTBL",
                            updatedIdFieldName = "PartyID",
                            serializer = PartyModel.serializer()
                        )
                    },
                    async {
                        updateIntoPartyGameCollection(
                            serializer = PartyGameModel.serializer(),
                            userId = userId,
                            userFieldName = "UserID",
                            collectionName = "PartyGameTBL",
                            idFieldName = "PartyGameID"
                        )
                    },

                )

                // Results are discarded; this only waits and rethrows the first failure.
                jobs.awaitAll()
            }
        }
    }

}
