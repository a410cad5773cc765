/*
 * Maps any item to null; one stateless shared instance serves every call.
 */
package com.telbevel.login.demo.screens.home.match.homeList

object HomeListHomeListLambdaInlinedItemsDefaultClosure54x0x6x0x0x0x1 : (Any?) -> Void? {
    override fun invoke(item: Any?): Void? = null
}
