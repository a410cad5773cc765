/*
 * Passes the party report list captured at construction to createHawalaPdf whenever this
 * suspending block runs.
 */
package com.telbevel.login.demo.screens.home.hawala.list

import com.telbevel.login.demo.createHawalaPdf
import com.telbevel.login.demo.data.game.PartyReportModel
import kotlinx.coroutines.CoroutineScope

internal class HawalaListScreenHawalaListScreenClosure7x1x1x1x1x3x1x1(
    private val filterList: List<PartyReportModel>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The list reference is fixed when this object is built, so reassigning the caller's
        // variable later does not change what is passed.
        createHawalaPdf(filterList)
    }
}
