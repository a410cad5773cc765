/*
 * Returns function applied to the item at index; an out-of-range index makes List.get throw
 * IndexOutOfBoundsException.
 */
package com.telbevel.login.demo.screens.home.match.homeList

class HomeListHomeListLambdaInlinedItemsDefaultClosure54x0x6x0x0x0x3(
    private val function: (Any?) -> Any?,
    private val list: List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = getItem(index)

    private fun getItem(index: Int) = function(list[index])
}
