/*
 * Packs a navigation to one party's detail pane as a suspending function object over a
 * CoroutineScope; the navigator and the party are fixed when it is built.
 */
package com.telbevel.login.demo.screens.home.more.partyledger

import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator

import com.telbevel.login.demo.data.party.PartyWithGame

import kotlinx.coroutines.CoroutineScope

// Opens the given party in a scaffold pane.
internal class PartyLedgerListDetailPartyLedgerListDetailClosure4x1x1x1x1(
	private val navigator: ThreePaneScaffoldNavigator<PartyWithGame>,
	private val game: PartyWithGame
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		// The party becomes the content key of the Detail role, so the detail pane gets this
		// PartyWithGame as its content.
		navigator.navigateTo(ListDetailPaneScaffoldRole.Detail, game)
	}

}
