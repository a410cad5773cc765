package com.telbevel.login.demo.screens.home.more

import androidx.navigation.NavHostController
import com.telbevel.login.demo.navigation.HomeDestination
import com.telbevel.login.demo.navigation.Login
import kotlinx.coroutines.CoroutineScope

/** Goes to the login screen and removes the home destination from the back stack. */
internal class MoreMoreClosure4x1x1x3x1x1(
    private val controller: NavHostController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.navigate(Login) {
            popUpTo(HomeDestination) {
                // Inclusive also pops the home destination itself, so pressing back on the login
                // screen cannot return to home.
                inclusive = true
            }
            // This stops a second login entry from being stacked if login is already on top.
            launchSingleTop = true
            restoreState = true
        }
    }
}
