/*
 * Item key function that returns null for every item given.
 */
package com.telbevel.login.demo.screens.home.report.screens.profitlossreport

private object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
