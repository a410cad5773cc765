/*
 * Stores the amount strings as an immutable list in mutableAmountList's value.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel

import kotlinx.collections.immutable.toImmutableList

internal fun SessionSodaViewModel.applyAmountList(amount: List<String>) {
    mutableAmountList.value = amount.toImmutableList()
}
