/*
 * Reads the list element at the given index and returns what the function yields for it, so index
 * 0 passes list[0].
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

class SessionSodaCheckGraphSessionSodaCheckGraphLambdaInlinedItemsDefaultClosure3x0x0x0x0x0x3(
    private val function: (Any?) -> Any?,
    private val list: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val element = list[index]
        return function(element)
    }
}
