/*
 * Prebuilt composable lambdas for a settings screen: text labels, icons and a scrollbar thumb.
 * Each public val in the object stores a lambda that only calls a matching private composable
 * function, and callers pass these vals as content slots. An object's vals are initialised once,
 * so every caller gets the same lambda instance. The receiver type of each val (ColumnScope,
 * RowScope, ScrollbarScope or none) decides which slots it can be passed to. Text and images come
 * from the generated Res resources, resolved inside composition.
 */
package com.telbevel.login.demo.screens.home.more.setting

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.CurrencyRupee
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material.icons.rounded.StackedBarChart
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.composeunstyled.ScrollbarScope
import com.composeunstyled.Thumb
import com.composeunstyled.ThumbVisibility
import com.cricket.util.AppText

import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.delete_records
import elbeza.composeapp.generated.resources.deleted_game_records
import elbeza.composeapp.generated.resources.delete_history
import elbeza.composeapp.generated.resources.ic_delete
import elbeza.composeapp.generated.resources.ic_info
import elbeza.composeapp.generated.resources.only_ten_day_data
import elbeza.composeapp.generated.resources.purchase_title
import elbeza.composeapp.generated.resources.settingsNote
import elbeza.composeapp.generated.resources.uiClassic
import elbeza.composeapp.generated.resources.uiNew

import kotlin.time.Duration.Companion.seconds

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * The fields hold lambdas, not drawn content: nothing is resolved or drawn until a caller invokes
 * one inside composition.
 */
object ComposableSingletonsSettingsScreen {
    /**
     * The ColumnScope receiver is never used by the body. It only restricts this lambda to slots
     * that supply a ColumnScope, such as content inside a Column.
     */
    val settingsLabel4: @Composable ColumnScope.() -> Unit =
        {
            showSettingsLabel4()
        }

    /**
     * settingsIcon1, settingsIcon2 and settingsIcon3 all draw the same ic_info icon but are
     * separate lambda instances, so changing one leaves the others alone.
     */
    val settingsIcon1: @Composable RowScope.() -> Unit =
        {
            showSettingsIcon1()
        }

    val settingsLabel3: @Composable ColumnScope.() -> Unit =
        {
            showSettingsLabel3()
        }

    val settingsIcon2: @Composable RowScope.() -> Unit =
        {
            showSettingsIcon2()
        }

    val settingsLabel0: @Composable ColumnScope.() -> Unit =
        {
            showSettingsLabel0()
        }

    val settingsIcon3: @Composable RowScope.() -> Unit =
        {
            showSettingsIcon3()
        }

    /**
     * currencyIcon and currencyIcon2, currencyIcon3 and currencyIcon4 render the same vector.
     * Having no receiver, they fit any slot typed as a plain composable lambda.
     */
    val currencyIcon: @Composable () -> Unit =
        {
            showCurrencyIcon()
        }

    val personIcon: @Composable () -> Unit =
        {
            showPersonIcon()
        }

    val personIcon2: @Composable () -> Unit =
        {
            showPersonIcon2()
        }

    val stackedChartIcon: @Composable () -> Unit =
        {
            showStackedChartIcon()
        }

    val stackedChartIcon2: @Composable () -> Unit =
        {
            showStackedChartIcon2()
        }

    val currencyIcon2: @Composable () -> Unit =
        {
            showCurrencyIcon2()
        }

    val currencyIcon3: @Composable () -> Unit =
        {
            showCurrencyIcon3()
        }

    /**
     * drawableIcon and drawableIcon3 show uiNew, while drawableIcon2 and drawableIcon4 show
     * uiClassic. Swapping a resource in one function does not affect its twin.
     */
    val drawableIcon: @Composable () -> Unit =
        {
            showDrawableIcon()
        }

    val drawableIcon2: @Composable () -> Unit =
        {
            showDrawableIcon2()
        }

    val drawableIcon3: @Composable () -> Unit =
        {
            showDrawableIcon3()
        }

    val drawableIcon4: @Composable () -> Unit =
        {
            showDrawableIcon4()
        }

    /**
     * This val and iconWithLabel2 are the only icons here with a content description, so screen
     * readers announce them. All the others are decorative.
     */
    val iconWithLabel: @Composable () -> Unit =
        {
            showIconWithLabel()
        }

    val iconWithLabel2: @Composable () -> Unit =
        {
            showIconWithLabel2()
        }

    /**
     * The ScrollbarScope receiver is required because Thumb is declared on that scope.
     */
    val scrollbarThumb: @Composable ScrollbarScope.() -> Unit =
        {
            showScrollbarThumb()
        }

    val closeIcon: @Composable () -> Unit =
        {
            showCloseIcon()
        }

    val currencyIcon4: @Composable () -> Unit =
        {
            showCurrencyIcon4()
        }


    // region Column texts
    @Composable
    private fun ColumnScope.showSettingsLabel4() {
        // stringResource is itself composable, so the label text has to be resolved inside this
        // function rather than stored in a plain val.
        AppText(
            stringResource(Res.string.purchase_title)
        )
    }

    @Composable
    private fun RowScope.showSettingsIcon1() {
        // A null contentDescription marks the icon as decorative, and accessibility services skip
        // it.
        Icon(
            painter = painterResource(
                resource = Res.drawable.ic_info
            ),
            contentDescription = null
        )
    }

    @Composable
    private fun ColumnScope.showSettingsLabel3() {
        // Same pattern as showSettingsLabel4, with only the string resource changed.
        AppText(
            stringResource(Res.string.only_ten_day_data)
        )
    }

    @Composable
    private fun RowScope.showSettingsIcon2() {
        Icon(
            painter = painterResource(
                resource = Res.drawable.ic_info
            ),
            contentDescription = null
        )
    }

    @Composable
    private fun ColumnScope.showSettingsLabel0() {
        // Same pattern as showSettingsLabel4, with only the string resource changed.
        AppText(
            stringResource(Res.string.settingsNote)
        )
    }

    @Composable
    private fun RowScope.showSettingsIcon3() {
        Icon(
            painter = painterResource(
                resource = Res.drawable.ic_info
            ),
            contentDescription = null
        )
    }

    // endregion

    // region Icons
    @Composable
    private fun showCurrencyIcon() {
        // The imageVector overload draws a Material vector directly, with no resource lookup
        // through Res.
        Icon(
            imageVector = Icons.Rounded.CurrencyRupee,
            contentDescription = null
        )
    }

    @Composable
    private fun showPersonIcon() {
        Icon(
            imageVector = Icons.Rounded.Person,
            contentDescription = null
        )
    }

    @Composable
    private fun showPersonIcon2() {
        Icon(
            imageVector = Icons.Rounded.Person,
            contentDescription = null
        )
    }

    @Composable
    private fun showStackedChartIcon() {
        Icon(
            imageVector = Icons.Rounded.StackedBarChart,
            contentDescription = null
        )
    }

    @Composable
    private fun showStackedChartIcon2() {
        Icon(
            imageVector = Icons.Rounded.StackedBarChart,
            contentDescription = null
        )
    }

    @Composable
    private fun showCurrencyIcon2() {
        Icon(
            imageVector = Icons.Rounded.CurrencyRupee,
            contentDescription = null
        )
    }

    @Composable
    private fun showCurrencyIcon3() {
        Icon(
            imageVector = Icons.Rounded.CurrencyRupee,
            contentDescription = null
        )
    }

    @Composable
    private fun showDrawableIcon() {
        // painterResource loads the drawable from the generated resources during composition. The
        // functions below that pass Res.drawable use the same path.
        Icon(
            painter = painterResource(
                Res.drawable.uiNew
            ),
            contentDescription = null
        )
    }

    @Composable
    private fun showDrawableIcon2() {
        Icon(
            painter = painterResource(
                Res.drawable.uiClassic
            ),
            contentDescription = null
        )
    }

    @Composable
    private fun showDrawableIcon3() {
        Icon(
            painter = painterResource(
                Res.drawable.uiNew
            ),
            contentDescription = null
        )
    }

    @Composable
    private fun showDrawableIcon4() {
        Icon(
            painter = painterResource(
                Res.drawable.uiClassic
            ),
            contentDescription = null
        )
    }

    // endregion

    // region Icons with a content description
    @Composable
    private fun showIconWithLabel() {
        // The description string is looked up in the current resource environment, so it follows
        // the app's language on recomposition.
        Icon(
            painter = painterResource(
                Res.drawable.ic_delete
            ),
            contentDescription = stringResource(Res.string.delete_records)
        )
    }

    @Composable
    private fun showIconWithLabel2() {
        // The painter and the description come from two different resources, so changing one does
        // not update the other.
        Icon(
            painter = painterResource(
                Res.drawable.delete_history
            ),
            contentDescription = stringResource(Res.string.deleted_game_records)
        )
    }
    // endregion

    // region Scrollbar Composable Function
    @Composable
    private fun ScrollbarScope.showScrollbarThumb() {
        // fillMaxWidth makes the thumb span the width the scrollbar gives it.
        // RoundedCornerShape(50) sets each corner radius to 50 percent of the smaller side, giving
        // pill-shaped ends; for example, a thumb 8 dp wide gets 4 dp corners.
        Thumb(
            Modifier.fillMaxWidth().background(
                Color.White,
                RoundedCornerShape(50)
            ),
            // Thumb fades out after two seconds without scrolling
            ThumbVisibility.HideWhileIdle(
                fadeIn(),
                fadeOut(),
                2.seconds
            )
        )
    }
    // endregion

    @Composable
    private fun showCloseIcon() {
        // The close icon is decorative, so any description must come from the control that hosts
        // it.
        Icon(
            imageVector = Icons.Rounded.Close,
            contentDescription = null
        )
    }

    @Composable
    private fun showCurrencyIcon4() {
        // This function duplicates showCurrencyIcon and exists only to back currencyIcon4.
        Icon(
            imageVector = Icons.Rounded.CurrencyRupee,
            contentDescription = null
        )
    }
}
