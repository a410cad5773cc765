/*
 * Looks up list[index] and applies function to it; an index outside the list throws
 * IndexOutOfBoundsException.
 */
package com.telbevel.login.demo.screens.home.match.homeList

class HomeListHomeListLambdaInlinedItemsDefaultClosure54x0x6x0x0x0x2(
    private val function: (Any?) -> Any?,
    private val list: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = getItem(index)

    private fun getItem(index: Int) = function(list[index])
}
