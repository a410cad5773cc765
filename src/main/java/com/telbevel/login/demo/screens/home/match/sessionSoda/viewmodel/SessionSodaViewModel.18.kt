/*
 * Saves a match entry with a changed verification flag by passing an updated copy to
 * sessionSodaRepo from a background coroutine.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbevel.login.demo.data.session.SessionSodaModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SessionSodaViewModel : ViewModel() {

    fun updateMatchEntryIsVerify(matchEntry: SessionSodaModel, isVerify: Boolean) {
        // The caller returns at once, and the save is cancelled if the view model is cleared
        // first.
        viewModelScope.launch(Dispatchers.Default) {
            // copy leaves the passed entry unchanged; only isVerify differs in what is saved.
            sessionSodaRepo.updateSessionSoda(matchEntry.copy(isVerify = isVerify))
        }

    }

}
