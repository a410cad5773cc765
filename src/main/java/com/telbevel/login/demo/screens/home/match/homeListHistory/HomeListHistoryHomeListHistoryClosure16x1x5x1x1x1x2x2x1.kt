/*
 * Zero-argument action that binds one result row to a callback, so that each later call passes
 * that row to the callback.
 */
package com.telbevel.login.demo.screens.home.match.homeListHistory

import com.telbevel.login.demo.data.match.ResultTblModel

class HomeListHistoryHomeListHistoryClosure16x1x5x1x1x1x2x2x1(
    private val callback: (ResultTblModel) -> Unit,
    private val resultModel: ResultTblModel
) : () -> Unit {

    private fun invokeCallback() {
        callback(resultModel)
    }

    override fun invoke() {
        invokeCallback()
    }
}
