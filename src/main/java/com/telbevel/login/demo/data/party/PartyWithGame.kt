package com.telbevel.login.demo.data.party

import androidx.compose.runtime.Immutable
import androidx.room.Embedded
import com.telbevel.login.demo.theme.MyParcelable
import com.telbevel.login.demo.theme.MyParcelize

/**
 * Both embedded parts are nullable, so a row with no matching party or game still maps instead of
 * failing.
 */
@MyParcelize
@Immutable
data class PartyWithGame(
    /**
     * The party, embedded with its own column names.
     */
    @Embedded val party: PartyModel? = null,

    /**
     * The associated party game, embedded with columns prefixed by "game_".
     */
    @Embedded(prefix = "game_") val partyGame: PartyGameModel? = null

) : MyParcelable
