/*
 * Maps an index to function(list[index]); the argument must be an Int within the list's bounds, or
 * the call throws.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.detail

class GameReportDetailGameReportDetailLambdaInlinedItemsDefaultClosure20x0x0x2x0x0x2(
    private val function: (Any?) -> Any?,
    private val list: List<Any?>,
) : (Any?) -> Any? {
    private fun itemAt(i: Int): Any? {
        return function(list[i])
    }

    override fun invoke(p1: Any?): Any? {
        return itemAt(p1 as Int)
    }
}
