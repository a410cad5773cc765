/*
 * Holds two lazy-list item bodies, each drawing a 35 dp square filled with the theme's primary
 * color and a centered text label. The first shows the referral string and the second the shortcut
 * navigation string, both read from Compose Multiplatform string resources during composition.
 */
package com.telbevel.login.demo.screens.home.more.shortcut

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.cricket.util.AppText
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.nav_shortcut
import elbeza.composeapp.generated.resources.referral
import org.jetbrains.compose.resources.stringResource

// Shared lazy-list item contents used by the shortcuts screen.
internal object ComposableSingletonsShortcutsScreenKt {

    /**
     * The Int argument is ignored, so every index given this lambda shows the same content; as a
     * val on an object, one lambda instance is shared by all callers.
     */
    val firstItemLambda: @Composable LazyItemScope.(Int) -> Unit = {
        Box(
            modifier = Modifier
                .size(35.dp)
                .background(
                    color = MaterialTheme.colorScheme.primary,
                    shape = RectangleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // The 12 dp of horizontal padding on each side comes out of the 35 dp box width,
            // leaving 11 dp for the text itself.
            AppText(
                text = stringResource(Res.string.referral),
                modifier = Modifier.padding(horizontal = 12.dp)
            )
        }
    }

    /**
     * The layout matches firstItemLambda and only the string resource differs, so a styling change
     * has to be made in both.
     */
    val secondItemLambda: @Composable LazyItemScope.(Int) -> Unit = {
        Box(
            modifier = Modifier
                .size(35.dp)
                .background(
                    color = MaterialTheme.colorScheme.primary,
                    shape = RectangleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // The label is looked up during composition rather than stored, so it follows whatever
            // resource environment is active when this item composes.
            AppText(
                text = stringResource(Res.string.nav_shortcut),
                modifier = Modifier.padding(horizontal = 12.dp)
            )
        }
    }
}
