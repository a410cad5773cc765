/*
 * Defers a call to the given callback until invoked, passing the same stored result on every call.
 */
package com.telbevel.login.demo.screens.home.match.homeList

import com.telbevel.login.demo.data.match.ResultTblModel

internal class HomeListHomeListClosure14x1x5x1x1x1x2x2x1(
    private val callback: (ResultTblModel) -> Unit,
    private val result: ResultTblModel
) : () -> Unit {
    override fun invoke() {
        callCallback()
    }

    private fun callCallback() {
        callback(result)
    }
}
