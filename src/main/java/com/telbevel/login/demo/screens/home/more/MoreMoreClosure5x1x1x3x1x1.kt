package com.telbevel.login.demo.screens.home.more

import androidx.compose.material3.adaptive.navigation.BackNavigationBehavior
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import com.telbevel.login.demo.navigation.MoreScreenNav
import kotlinx.coroutines.CoroutineScope

@Suppress("FunctionNaming")
internal class MoreMoreClosure5x1x1x3x1x1(
    val navigator: ThreePaneScaffoldNavigator<MoreScreenNav>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope parameter is not read; back navigation uses the behavior returned by
     * BackNavigationBehavior.PopUntilCurrentDestinationChange on the captured navigator.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val result = BackNavigationBehavior.PopUntilCurrentDestinationChange
        navigator.navigateBack(result)
    }

}
