package com.telbevel.login.demo.screens.home

/**
 * Lazily built log message for a failed transaction sub-collection fetch.
 */
internal class MainViewModelUpdateIntoTransactionCollectionInvokeSuspendInlinedGetDataAllFromSubCollectionDefaultClosure2x1x1(
    private val subCollection: String,
    private val documentId: String,
) : () -> Any? {
    /**
     * Same message shape as the party and result variants, built only when this function is
     * invoked.
     */
    override fun invoke(): Any? =
        "Failed to fetch sub-collection: $subCollection for id=$documentId"
}
