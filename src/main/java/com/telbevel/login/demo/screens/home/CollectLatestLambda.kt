package com.telbevel.login.demo.screens.home

/**
 * `collectLatest` forwarding lambda: simply re-invokes [onResult].
 */
internal class CollectLatestLambda(private val onResult: suspend (List<Any>) -> Unit) {
    /**
     * The cast is unchecked; a non-List value fails here with ClassCastException rather than
     * earlier.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(list: Any) = onResult(list as List<Any>)
}
