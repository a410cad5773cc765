/*
 * Wraps one back step on the party ledger's list-detail navigator as a suspending function object
 * that takes a CoroutineScope, so it can be passed where such a lambda is expected.
 */
package com.telbevel.login.demo.screens.home.more.partyledger

import androidx.compose.material3.adaptive.navigation.BackNavigationBehavior
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator

import com.telbevel.login.demo.data.party.PartyWithGame

import kotlinx.coroutines.CoroutineScope

// Navigates the list-detail scaffold back one step.
internal class PartyLedgerListDetailPartyLedgerListDetailClosure3x1x1(
	private val navigator: ThreePaneScaffoldNavigator<PartyWithGame>
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		// PopUntilCurrentDestinationChange keeps popping back-stack entries until the visible
		// destination differs, so one call never leaves the same pane showing.
		navigator.navigateBack(BackNavigationBehavior.PopUntilCurrentDestinationChange)
	}

}
