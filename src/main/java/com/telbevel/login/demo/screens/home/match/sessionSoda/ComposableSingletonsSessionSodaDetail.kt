/*
 * Holds nine fixed composable lambdas, each created once when the object is initialised, so every
 * call to a getter returns the same instance rather than a fresh lambda. Each lambda only
 * delegates to a private renderer, which reads string resources and MaterialTheme values during
 * composition, so text and colours follow the current locale and theme. lambda5 is private and has
 * no getter; it is reached only as the card content drawn by lambda6. The lambdas with a RowScope,
 * ColumnScope or AnimatedVisibilityScope receiver can only be invoked inside a matching scope.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.cricket.util.AppCard
import com.cricket.util.LoadingView
import com.cricket.util.AppText

import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.Bng
import elbeza.composeapp.generated.resources.declare_game
import elbeza.composeapp.generated.resources.enter_winner_run
import elbeza.composeapp.generated.resources.please_select_to_party
import elbeza.composeapp.generated.resources.purchase_date

import org.jetbrains.compose.resources.stringResource

/**
 * Singleton holder for all composable lambdas used by [SessionSodaDetail].
 */
object ComposableSingletonsSessionSodaDetail {

    // region Composable Lambdas

    private val lambda1: @Composable RowScope.() -> Unit = {
        renderFocusableText()
    }

    private val lambda2: @Composable () -> Unit = {
        renderClearIcon()
    }

    private val lambda3: @Composable () -> Unit = {
        renderBodyText()
    }

    private val lambda4: @Composable () -> Unit = {
        renderButtonText()
    }

    /**
     * renderContentPanel passes this to AppCard as its content, so its receiver type must stay
     * compatible with that parameter.
     */
    private val lambda5: @Composable ColumnScope.() -> Unit = {
        renderBoxContent()
    }

    private val lambda6: @Composable () -> Unit = {
        renderContentPanel()
    }

    private val lambda7: @Composable () -> Unit = {
        renderTitleText()
    }

    /**
     * This shows the same Clear icon as lambda2 but passes no tint, so Icon falls back to its
     * default content colour instead of the error colour.
     */
    private val lambda8: @Composable () -> Unit = {
        renderCloseIcon()
    }

    private val lambda9: @Composable AnimatedVisibilityScope.() -> Unit = {
        renderAnimatedText()
    }

    // endregion

    // region Public Getters

    fun getLambda1() = lambda1
    fun getLambda2() = lambda2
    fun getLambda3() = lambda3
    fun getLambda4() = lambda4
    fun getLambda6() = lambda6
    fun getLambda7() = lambda7
    fun getLambda8() = lambda8
    fun getLambda9() = lambda9

    // endregion

    // region Private Composable Renderers

    @Composable
    private fun renderFocusableText() {
        val text = stringResource(Res.string.declare_game)
        val alignment = TextAlign.Center
        // The style is read from the theme during composition, so a theme change restyles the text
        // on recomposition.
        val style = MaterialTheme.typography.titleMedium
        // The text must not take focus
        val modifier = Modifier.focusProperties { canFocus = false }

        // Centred text is capped at two lines, so a longer translation is cut off rather than
        // growing the row.
        AppText(
            text = text,
            modifier = modifier,
            textAlign = alignment,
            maxLines = 2,
            style = style
        )
    }

    @Composable
    private fun renderClearIcon() {
        // A null contentDescription leaves the icon decorative, so accessibility services do not
        // announce it; the error tint is the only visual signal it carries.
        Icon(
            imageVector = Icons.Rounded.Clear,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.error
        )
    }

    @Composable
    private fun renderBodyText() {
        val text = stringResource(Res.string.purchase_date)
        // The colour is fixed to Color.Blue rather than taken from the theme, so it does not
        // change with light or dark schemes.
        AppText(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = Color.Blue,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }

    @Composable
    private fun renderButtonText() {
        val text = stringResource(Res.string.please_select_to_party)
        AppText(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = Color.Blue,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall
        )
    }

    @Composable
    private fun renderBoxContent() {
        // Padding is applied inside the wrapped size, so the box is the loader's size plus 16 dp
        // on each side; for example, a 48 dp loader yields an 80 dp box.
        Box(
            modifier = Modifier.wrapContentSize().padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            LoadingView(modifier = Modifier)
        }
    }

    @Composable
    private fun renderContentPanel() {
        AppCard(
            modifier = Modifier.wrapContentSize(),
            content = lambda5
        )
    }

    @Composable
    private fun renderTitleText() {
        val text = stringResource(Res.string.Bng)
        AppText(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = Color.Blue,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }

    @Composable
    private fun renderCloseIcon() {
        Icon(
            imageVector = Icons.Rounded.Clear,
            contentDescription = null
        )
    }

    @Composable
    private fun renderAnimatedText() {
        val text = stringResource(Res.string.enter_winner_run)
        // The error colour is read from the theme at composition, so the warning text follows the
        // active colour scheme.
        val error = MaterialTheme.colorScheme.error
        AppText(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = error,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }

    // endregion
}
