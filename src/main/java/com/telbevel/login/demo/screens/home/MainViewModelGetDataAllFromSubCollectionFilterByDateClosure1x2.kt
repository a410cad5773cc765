/*
 * Wraps a suspend list lambda as a function object that forwards each call.
 */
package com.telbevel.login.demo.screens.home

class MainViewModelGetDataAllFromSubCollectionFilterByDateClosure1x2(
    private val block: suspend (List<*>) -> Unit
) : suspend (List<*>) -> Unit {
    override suspend fun invoke(list: List<*>) = block(list)
}
