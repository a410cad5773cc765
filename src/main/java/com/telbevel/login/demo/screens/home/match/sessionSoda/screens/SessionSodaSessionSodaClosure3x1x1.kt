/*
 * A suspend callback copies a result's commission flag into commissionState: 1 gives true, any
 * other value false, and a null result leaves the state untouched.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

import androidx.compose.runtime.MutableState

import com.telbevel.login.demo.data.match.ResultTblModel

internal class SessionSodaSessionSodaClosure3x1x1(
    private val commissionState: MutableState<Boolean>
) : suspend (ResultTblModel?) -> Unit {

    override suspend fun invoke(resultModel: ResultTblModel?) {
        resultModel?.let {
            commissionState.value = it.isCommission == 1
        }
    }
}
