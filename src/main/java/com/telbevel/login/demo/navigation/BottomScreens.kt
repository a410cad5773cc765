/*
 * Each entry pairs a label string resource, a rounded icon for the selected state, an outlined
 * icon for the unselected state, and a serializable route object. The class is sealed over five
 * data objects, so a `when` over it is exhaustive, and the type parameter ties each entry to its
 * own route type.
 */
package com.telbevel.login.demo.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Book
import androidx.compose.material.icons.outlined.CurrencyRupee
import androidx.compose.material.icons.outlined.InsertChart
import androidx.compose.material.icons.outlined.MoreHoriz
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.rounded.Book
import androidx.compose.material.icons.rounded.CurrencyRupee
import androidx.compose.material.icons.rounded.InsertChart
import androidx.compose.material.icons.rounded.MoreHoriz
import androidx.compose.material.icons.rounded.Person
import androidx.compose.ui.graphics.vector.ImageVector

import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.game
import elbeza.composeapp.generated.resources.hawala
import elbeza.composeapp.generated.resources.more
import elbeza.composeapp.generated.resources.party
import elbeza.composeapp.generated.resources.pts

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

import org.jetbrains.compose.resources.StringResource

@Serializable
sealed class BottomScreens<T>(
    @Contextual val name: StringResource,
    @Contextual val selectedIcon: ImageVector,
    @Contextual val unselectedIcon: ImageVector,
    val route: T,
) {
    
    /**
     * The route is HawalaGraph, so this nested Hawala never collides with the top-level Hawala
     * object.
     */
    @Serializable
    data object Hawala : BottomScreens<HawalaGraph>(
        Res.string.hawala,
        Icons.Rounded.CurrencyRupee,
        Icons.Outlined.CurrencyRupee,
        HawalaGraph
    )
    
    @Serializable
    data object Match : BottomScreens<MatchGraph>(
        Res.string.game,
        Icons.Rounded.Book,
        Icons.Outlined.Book,
        MatchGraph
    )
    
    @Serializable
    data object Report : BottomScreens<ReportGraph>(
        Res.string.pts,
        Icons.Rounded.InsertChart,
        Icons.Outlined.InsertChart,
        ReportGraph
    )
    
    /**
     * Fully qualified because inside this class the bare name Party resolves to this nested
     * object.
     */
    @Serializable
    data object Party : BottomScreens<com.telbevel.login.demo.navigation.Party>(
        Res.string.party,
        Icons.Rounded.Person,
        Icons.Outlined.Person,
        com.telbevel.login.demo.navigation.Party
    )
    
    @Serializable
    data object More : BottomScreens<MoreGraph>(
        Res.string.more,
        Icons.Rounded.MoreHoriz,
        Icons.Outlined.MoreHoriz,
        MoreGraph
    )
}
