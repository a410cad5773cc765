/*
 * Holds reusable composable lambdas for the report screen: a PDF icon, a person icon, a loading
 * placeholder, a fading scrollbar thumb and a no-data view. Each one is a top-level value, so
 * callers get the same lambda instance on every composition instead of building a new one.
 */
package com.telbevel.login.demo.screens.home.report.screens.profitlossreport

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material.icons.rounded.PictureAsPdf
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.composeunstyled.ScrollbarScope
import com.composeunstyled.Thumb
import com.composeunstyled.ThumbVisibility
import com.cricket.util.ContentPlaceholder
import com.cricket.util.ErrorView

import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.no_data_found

import kotlin.time.Duration.Companion.seconds

/**
 * The null content description gives the icon no accessibility label.
 */
internal val pdfIcon: @Composable () -> Unit = {
        Icon(Icons.Rounded.PictureAsPdf, null)
    }

internal val placeholderContent: @Composable () -> Unit = {
        ContentPlaceholder()
    }

// Rounded thumb that fades out after two idle seconds
internal val scrollbarThumb: @Composable ScrollbarScope.() -> Unit = {
    Thumb(
        Modifier.fillMaxWidth().background(Color.Gray, RoundedCornerShape(50)),
        ThumbVisibility.HideWhileIdle(fadeIn(), fadeOut(), 2.seconds)
    )
    }

/**
 * The String argument is not read, so the message always comes from the no_data_found resource.
 */
internal val noDataContent: @Composable (String) -> Unit = {
        ErrorView(Res.string.no_data_found)
    }

internal val personIcon: @Composable () -> Unit = {
        Icon(Icons.Rounded.Person, null)
    }
