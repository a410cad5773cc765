package com.telbevel.login.demo.screens.home.match.matchSoda

import androidx.compose.runtime.mutableStateOf
import com.telbevel.login.demo.data.match.AmountFooter
import com.telbevel.login.demo.data.party.PartyModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.data.thirdparty.ThirdPartyInfo
import com.telbevel.login.demo.screens.home.match.matchSoda.screens.filterByPartyName
import kotlin.test.Test
import kotlin.test.assertEquals

class MatchSodaPartnerShipTest {
    private fun info(name: String?) =
        ThirdPartyInfo(PartyWithGame(party = name?.let { PartyModel(partyID = it, partyName = it) }), emptyList(), AmountFooter())

    // The partnership page's party search keeps the third parties whose name holds the text,
    // in any case; one with no party never shows.
    @Test
    fun thePartnershipSearchFindsAThirdPartyByName() {
        val infos = mutableStateOf(listOf(info("Ravi"), info("Amit"), info(null)))
        assertEquals(listOf("Amit"), filterByPartyName(infos, mutableStateOf("AM")).map { it.party.party?.partyName })
        assertEquals(listOf("Ravi", "Amit"), filterByPartyName(infos, mutableStateOf("")).map { it.party.party?.partyName })
    }
}
