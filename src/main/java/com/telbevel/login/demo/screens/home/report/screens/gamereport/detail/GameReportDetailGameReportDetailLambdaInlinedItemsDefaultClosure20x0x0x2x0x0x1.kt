/*
 * Function object that ignores its single argument and always returns null, whatever is passed in.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.detail

object GameReportDetailGameReportDetailLambdaInlinedItemsDefaultClosure20x0x0x2x0x0x1 : (Any?) -> Any? {
    private fun returnNull(any: Any?): Nothing? = null

    override fun invoke(p1: Any?): Any? {
        return returnNull(p1)
    }
}
