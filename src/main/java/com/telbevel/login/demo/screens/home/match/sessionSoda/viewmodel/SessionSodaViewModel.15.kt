package com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel

import androidx.lifecycle.ViewModel
import com.telbevel.login.demo.data.auth.UserInfo
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.HawalaRepo
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import com.telbevel.login.demo.isPlatformSupported
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class SessionSodaViewModel(
    private val transactionRepo: TransactionRepo,
    private val resultRepo: ResultRepo,
    private val partyRepo: PartyRepo,
    private val ledgerRepo: LedgerRepo,
    private val hawalaRepo: HawalaRepo,
    private val preferences: Preferences,
) : ViewModel() {

    /**
     * Buffered, so send returns without waiting for a collector until the buffer fills; after that
     * it suspends.
     */
    private val effects = Channel<Effect>(Channel.BUFFERED)

    // Lets only one calculation run at a time
    private val hawalaMutex = Mutex()

    // Recalculates for the result, then uploads it when backup is on, the user
    // is logged in and the platform allows it; read-only users get an effect instead.
    private suspend fun doCalc(
        resultModel: ResultTblModel,
        userInfo: UserInfo?,
        firstString: String,
        secondString: String,
    ) {
        withContext(Dispatchers.Default) {
            hawalaMutex.withLock {
                calculateBhag(resultModel)
                // This pause runs while the lock is held, so a calculation queued behind it also
                // waits it out.
                delay(100)
                calculateHawalaForMatch(resultModel)
                // A null user or a null backup flag skips both the upload and the read-only
                // effect.
                if (userInfo?.isBackupRestore == true &&
                    preferences.getBoolean("IsUserLogin", false) &&
                    isPlatformSupported()
                ) {
                    if (userInfo.isCrud == true) {
                        uploadToRemote(resultModel, firstString, secondString)
                    } else {
                        // A null isCrud lands here too. If the effects buffer is full, this
                        // suspends while still holding the lock.
                        effects.send(Effect.ReadOnly)
                    }
                }
            }
        }
    }
}
