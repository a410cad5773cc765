package com.telbevel.login.demo.screens.home

/**
 * Lazily built log message for a failed result sub-collection fetch.
 */
internal class ResultFetchErrorMessage(
    private val subCollection: String,
    private val documentId: String,
) : () -> Any? {
    /**
     * The string is built on each call rather than at construction, so it costs nothing until
     * invoked.
     */
    override fun invoke(): Any? =
        "Failed to fetch sub-collection: $subCollection for id=$documentId"
}
