/*
 * Maps a list position to the content type computed from the item there, which may be null.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.list

class GameListItemTypeLookup(
    private val key: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
