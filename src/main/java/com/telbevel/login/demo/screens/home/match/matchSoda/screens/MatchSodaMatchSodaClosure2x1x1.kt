/*
 * Syncs showCommission with a result model as it arrives: an isCommission of 1 sets it true, any
 * other value sets it false, and a null model leaves it unchanged.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.runtime.MutableState
import com.telbevel.login.demo.data.match.ResultTblModel

internal class MatchSodaMatchSodaClosure2x1x1(
    private val showCommission: MutableState<Boolean>
) : suspend (ResultTblModel?) -> Unit {
    override suspend fun invoke(value: ResultTblModel?) {
        value?.let {
            showCommission.value = it.isCommission == 1
        }
    }
}
