/*
 * Wraps a back step on the party ledger's list-detail navigator as a suspending function object,
 * in the same form as the other back-step closure.
 */
package com.telbevel.login.demo.screens.home.more.partyledger

import androidx.compose.material3.adaptive.navigation.BackNavigationBehavior
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator

import com.telbevel.login.demo.data.party.PartyWithGame

import kotlinx.coroutines.CoroutineScope

// Navigates the list-detail scaffold back one step.
internal class PartyLedgerListDetailPartyLedgerListDetailClosure5x1x1x1x1x1(
	private val navigator: ThreePaneScaffoldNavigator<PartyWithGame>
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		// Pops entries until the shown destination changes, so a single call always leaves the
		// pane that is now visible.
		navigator.navigateBack(BackNavigationBehavior.PopUntilCurrentDestinationChange)
	}

}
