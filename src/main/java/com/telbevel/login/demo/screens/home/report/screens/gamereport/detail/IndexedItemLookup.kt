/*
 * Per-index adapter that passes the index and the item at that index to content and returns
 * content's result.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.detail

class GameReportDetailGameEyeReportLambdaInlinedItemsIndexedDefaultClosure2x0x1x1x0x1(
    private val content: (Int, Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return content(p1, items[p1])
    }
}
