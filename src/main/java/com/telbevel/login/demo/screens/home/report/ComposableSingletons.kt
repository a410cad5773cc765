/*
 * Holds four shared composable lambdas for the report screen, each drawing one icon: a rounded
 * Material share icon or one of three generated drawable resources. Each public lambda does
 * nothing but call its private render function.
 */
package com.telbevel.login.demo.screens.home.report

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.ic_commission_report
import elbeza.composeapp.generated.resources.ic_game_report
import elbeza.composeapp.generated.resources.ic_profit_loss
import org.jetbrains.compose.resources.painterResource

object ComposableSingletons {
    /**
     * Built once with the object, so every caller reuses the same lambda instance instead of
     * creating a new one on each composition.
     */
    val shareIconLambda: @Composable () -> Unit = { renderShareIcon() }

    /**
     * First, second and third draw ic_game_report, ic_profit_loss and ic_commission_report, in
     * that order.
     */
    val firstImageIconLambda: @Composable () -> Unit = { renderFirstImageIcon() }
    val secondImageIconLambda: @Composable () -> Unit = { renderSecondImageIcon() }
    val thirdImageIconLambda: @Composable () -> Unit = { renderThirdImageIcon() }

    @Composable
    @Suppress("FunctionName")
    private fun renderShareIcon() {
        // A null content description marks the icon as decorative, so accessibility services skip
        // it.
        return Icon(imageVector = Icons.Rounded.Share, contentDescription = null)
    }

    @Composable
    @Suppress("FunctionName")
    private fun renderFirstImageIcon() {
        return Icon(
            painter = painterResource(resource = Res.drawable.ic_game_report),
            contentDescription = null,
        )
    }

    @Composable
    @Suppress("FunctionName")
    private fun renderSecondImageIcon() {
        return Icon(
            painter = painterResource(resource = Res.drawable.ic_profit_loss),
            contentDescription = null,
        )
    }

    @Composable
    @Suppress("FunctionName")
    private fun renderThirdImageIcon() {
        return Icon(
            painter = painterResource(resource = Res.drawable.ic_commission_report),
            contentDescription = null,
        )
    }
}
