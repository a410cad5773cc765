/*
 * Per-index lookup that reads the item at the index, so an index out of range throws, and then
 * returns null.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.detail

class GameReportDetailGameEyeReportLambdaInlinedItemsIndexedDefaultClosure2x0x1x1x0x2(
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        items[p1]
        return null
    }
}
