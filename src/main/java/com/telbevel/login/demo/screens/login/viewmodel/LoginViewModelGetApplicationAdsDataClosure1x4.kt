/*
 * Handles each document snapshot. A missing snapshot or one served from cache only sets
 * configReady and logs a message. Otherwise, the named fields are read into an ApplicationModel,
 * saved through the view model's preferences, and then configReady is set. configReady ends true
 * on all three paths.
 */
package com.telbevel.login.demo.screens.login.viewmodel

import com.telbevel.login.demo.data.ApplicationModel
import com.telbevel.login.demo.util.getBoolean
import com.telbevel.login.demo.util.getDouble
import com.telbevel.login.demo.util.getLong
import com.telbevel.login.demo.util.getString
import dev.gitlive.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.update

internal class LoginViewModelGetApplicationAdsDataClosure1x4(
    private val viewModel: LoginViewModel
) : suspend (DocumentSnapshot) -> Unit {
    override suspend fun invoke(snapshot: DocumentSnapshot) {
        // A document that does not exist has no fields to read, so the method stops here after
        // setting the ready flag.
        if (snapshot.exists.not()) {
            viewModel.uiState.update {
                it.copy(
                    configReady = true
                )
            }
            println("Document not found or empty")
            return
        }

        // Cached data is never written to preferences; only a snapshot whose metadata says it did
        // not come from cache reaches the save below.
        if (snapshot.metadata.isFromCache) {
            viewModel.uiState.update {
                it.copy(
                    configReady = true
                )
            }
            println("Document is cached")
            return
        }

        var applicationModel = ApplicationModel()
        val isActive = snapshot.getBoolean("IsActive")
        val isServerActive = snapshot.getBoolean("IsServerActive")
        // Counters are read as Long and narrowed with toInt(), so a value beyond the Int range
        // wraps instead of failing. For example, 2147483648 becomes -2147483648.
        val loginCounter = snapshot.getLong("LoginCounter").toInt()
        val paidCounter = snapshot.getLong("PaidCounter").toInt()
        val adsCounter = snapshot.getLong("AdsCounter").toInt()
        val totalAdsClickCounter = snapshot.getLong("TotalAdsClickCounter").toInt()
        val disclaimer = snapshot.getString("Disclaimer")
        val adsClick = snapshot.getString("AdsClick")
        val purchaseLink = snapshot.getString("PurchaseLink")
        val url = snapshot.getString("Url")
        val urlMessage = snapshot.getString("UrlMessage")
        val mobile = snapshot.getString("Mobile")
        val message = snapshot.getString("Message")
        val cricketHisabAppUrl = snapshot.getString("CricketHisabAppUrl")
        val cricketHisabAppVersion = snapshot.getDouble("CricketHisabAppVersion")
        val coinAdminAppUrl = snapshot.getString("CoinAdminAppUrl")
        val coinAdminAppVersion = snapshot.getDouble("CoinAdminAppVersion")
        val cricketHisabApi = snapshot.getString("CricketHisabApi")
        // Starts from a default ApplicationModel and copies in the values read above, so any model
        // property not listed here keeps its default.
        applicationModel = applicationModel.copy(
            isActive = isActive,
            isServerActiveKey = isServerActive,
            loginCounter = loginCounter,
            paidCounter = paidCounter,
            adsCounter = adsCounter,
            totalAdsClickCounter = totalAdsClickCounter,
            disclaimer = disclaimer,
            adsClickUrl = adsClick,
            purchaseLink = purchaseLink,
            url = url,
            urlMessage = urlMessage,
            mobileNumber = mobile,
            message = message,
            cricketHisabAppUrl = cricketHisabAppUrl,
            cricketHisabAppVersion = cricketHisabAppVersion,
            coinAdminAppUrl = coinAdminAppUrl,
            coinAdminAppVersion = coinAdminAppVersion,
            cricketHisabApi = cricketHisabApi
        )
        // The save comes before the state update, so configReady turns true only after the new
        // model has been handed to preferences.
        viewModel.preferences.saveApplicationModel(applicationModel = applicationModel)
        viewModel.uiState.update {
            it.copy(
                configReady = true
            )
        }
    }
}
