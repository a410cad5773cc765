package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

import androidx.compose.runtime.MutableState
import com.telbevel.login.demo.data.match.ResultTblModel

/**
 * Updates the commission flag from each received result row.
 */
internal class SessionAllSodaSessionAllSodaClosure3x1x1(
    private val state: MutableState<Boolean>
) : suspend (ResultTblModel?) -> Unit {

    override suspend fun invoke(item: ResultTblModel?) {
        loadFlag(item)
    }

    /**
     * Loads the commission flag for the provided result row.
     *
     * @param item Result row, or null when none is available.
     */
    suspend fun loadFlag(item: ResultTblModel?) {
        // A null row leaves the flag at its previous value instead of resetting it. Only the value
        // 1 counts as true; any other value clears the flag.
        item?.let { state.value = it.isCommission == 1 }
    }
}
