/*
 * Keeps one share-icon composable lambda in a singleton, built once at object initialisation, so
 * every call to the getter hands back that same lambda instance.
 */
package com.telbevel.login.demo.screens.home.match

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/*
* Holds the share icon content as a reusable composable lambda.
*/
object ComposableSingletons {
    private val shareIconLambda: @Composable () -> Unit = { renderShareIcon() }

    fun getShareIconLambda(): @Composable () -> Unit {
        return shareIconLambda;
    }

    @Composable
    private fun renderShareIcon() {
        // A null contentDescription marks the icon as decorative, so accessibility services
        // announce nothing for it.
        Icon(
            imageVector = Icons.Rounded.Share,
            contentDescription = null
        );
    }
}
