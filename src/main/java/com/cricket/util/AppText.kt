/*
 * Text, messages, loaders and plain layout pieces shared by the screens. Each is plain Material 3.
 */
package com.cricket.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.offset
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/**
 * Material 3 Text, plus [isHtmlText] (the text is HTML markup: shown as its plain text, with line
 * breaks for `<br>` and `<p>`) and
 * [backgroundColor] (drawn behind the text).
 */
@Composable
fun AppText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = LocalTextStyle.current,
    isHtmlText: Boolean = false,
    backgroundColor: Color = Color.Unspecified
) {
    val shown = if (isHtmlText) remember(text) { AnnotatedString(htmlToPlainText(text)) } else AnnotatedString(text)
    Text(
        text = shown,
        modifier = if (backgroundColor.isSpecified) modifier.background(backgroundColor) else modifier,
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout ?: {},
        style = style
    )
}

private fun htmlToPlainText(html: String): String = html
    .replace(Regex("(?i)<br\\s*/?>|</p>"), "\n")
    .replace(Regex("<[^>]*>"), "")
    .replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
    .replace("&quot;", "\"").replace("&amp;", "&")
    .trim()

/** Text size that scales with the screen on phones; on the desktop it is plain sp. */
val Int.ssp: TextUnit get() = this.sp

/** A message from the string resources, centred in the space left by [paddingValue]. */
@Composable
fun ErrorView(
    message: StringResource,
    paddingValue: PaddingValues = PaddingValues(),
    modifier: Modifier = Modifier.fillMaxSize()
) {
    Box(modifier = modifier.padding(paddingValue), contentAlignment = Alignment.Center) {
        AppText(
            text = stringResource(message),
            modifier = Modifier.padding(16.dp),
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center
        )
    }
}

/** A progress circle, centred in the space left by [paddingValue]. */
@Composable
fun LoadingView(
    paddingValue: PaddingValues = PaddingValues(),
    modifier: Modifier = Modifier.fillMaxSize()
) {
    Box(modifier = modifier.padding(paddingValue), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** A small progress circle with room around it, for cards and dialogs that wait for content. */
@Composable
fun ContentPlaceholder(modifier: Modifier = Modifier) {
    Box(modifier = modifier.padding(16.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** Empty room between stacked items. */
@Composable
fun VerticalSpacer(modifier: Modifier = Modifier, height: Dp = 8.dp) {
    Spacer(modifier = modifier.height(height))
}

/** A column holding [content]. */
@Composable
fun ColumnContainer(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    Column(modifier = modifier, content = content)
}

/** A left arrow that keeps nudging to the left, pointing the eye that way. */
@Composable
fun LeftArrowAnimation(modifier: Modifier = Modifier) {
    val shift by rememberInfiniteTransition().animateFloat(
        initialValue = 0f,
        targetValue = -6f,
        animationSpec = infiniteRepeatable(tween(600), RepeatMode.Reverse)
    )
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = null,
        modifier = modifier.offset(x = shift.dp)
    )
}
