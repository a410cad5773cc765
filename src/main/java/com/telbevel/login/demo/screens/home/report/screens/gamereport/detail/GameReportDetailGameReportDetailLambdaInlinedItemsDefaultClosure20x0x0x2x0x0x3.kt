/*
 * Returns function applied to the list element at the given index; a non-Int argument or an
 * out-of-range index throws.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.detail

class GameReportDetailGameReportDetailLambdaInlinedItemsDefaultClosure20x0x0x2x0x0x3(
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
