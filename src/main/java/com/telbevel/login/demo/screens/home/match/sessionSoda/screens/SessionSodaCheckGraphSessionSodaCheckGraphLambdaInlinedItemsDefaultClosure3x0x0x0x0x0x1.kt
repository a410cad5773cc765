/*
 * A shared singleton function that ignores its argument and always returns null.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

object SessionSodaCheckGraphSessionSodaCheckGraphLambdaInlinedItemsDefaultClosure3x0x0x0x0x0x1: (Any?) -> Nothing?{
    override fun invoke(element: Any?): Nothing? {
        return null
    }
}
