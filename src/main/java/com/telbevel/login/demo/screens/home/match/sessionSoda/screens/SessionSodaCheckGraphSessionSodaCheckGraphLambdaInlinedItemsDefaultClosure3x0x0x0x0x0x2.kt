/*
 * Turns an element function into an index function by looking up each index in the list and
 * applying the function to that element.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

class SessionSodaCheckGraphSessionSodaCheckGraphLambdaInlinedItemsDefaultClosure3x0x0x0x0x0x2(private val function: (Any?) -> Any?,
                 private val list: List<Any>,
                 ) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Indices outside 0 until list.size throw IndexOutOfBoundsException.
        val element = list[index]
        return function(element)
    }
}
