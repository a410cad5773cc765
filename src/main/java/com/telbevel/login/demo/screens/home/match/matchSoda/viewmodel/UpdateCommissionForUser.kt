package com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel

import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.isNetworkAvailable

// Updates the commission flag either in the remote result collection or in the local DB
internal suspend fun MatchSodaViewModel.updateCommissionForUser(
    resultModel: ResultTblModel,
    isVerified: Boolean
) {
    // The same key reads the stored id and names the id field for the remote update.
    val userId = "UserID"

    // 1) Calculate new commission status
    val newCommissionValue = if (isVerified) 1 else 0

    // 2) Set in model
    resultModel.isCommission = newCommissionValue

    // 3) Read user id and login response from preferences
    val userIdFromPref = preferences.getString(userId, "")
    // A null login response counts as not restored, so it falls through to the local update.
    val loginResponse = preferences.getLoginResponse()

    // 4) Check backup restore + user login + platform flag
    if (
        loginResponse?.isBackupRestore == true &&
        preferences.getBoolean("IsUserLogin", false) &&
        isNetworkAvailable()
    ) {
        // Update remotely if CRUD allowed
        if (loginResponse?.isCrud == true) {
            // The model was already changed above, so in the ReadOnly branch it still holds the
            // new flag in memory.
            updateIntoResultCollectionForCommi(
                userId,
                userIdFromPref,
                "ResultTBL",
                "ResultID",
                resultModel
            )
        } else {
            // Read-only user
            effects.send(MatchSodaViewModel.Effect.ReadOnly)
        }
    }
    else {
        // 5) Local update
        resultRepo.deleteResultsForMatch(
            resultModel.resultId,
            newCommissionValue
        )
    }
}
