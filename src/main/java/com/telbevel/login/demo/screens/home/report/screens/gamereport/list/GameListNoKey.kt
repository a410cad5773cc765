/*
 * A selector that ignores its argument and always returns null.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.list

object GameListNoKey : (Any) -> Any? {
    override fun invoke(ignored: Any): Any? = null
}
