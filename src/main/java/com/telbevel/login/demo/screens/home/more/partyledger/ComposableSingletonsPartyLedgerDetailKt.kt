/*
 * Holds fixed composable lambdas for the party ledger detail screen: a loading view, a scrollbar
 * thumb and a no-data view. Because each is a top-level value, its lambda is built once and the
 * same instance is used wherever it is passed.
 */
package com.telbevel.login.demo.screens.home.more.partyledger

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.composeunstyled.ScrollbarScope
import com.composeunstyled.Thumb
import com.composeunstyled.ThumbVisibility
import com.cricket.util.ErrorView
import com.cricket.util.LoadingView
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.no_data_found
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Takes no input and draws LoadingView with its default arguments.
 */
internal val partyLedgerDetailLoading: @Composable () -> Unit = {
    LoadingView()
}

// Rounded thumb that fades out after two idle seconds.
internal val partyLedgerDetailScrollbarThumb: @Composable ScrollbarScope.() -> Unit = {
    Thumb(
        Modifier
            .fillMaxSize()
            .background(Color.Gray, RoundedCornerShape(50)),
        ThumbVisibility.HideWhileIdle(
            fadeIn(),
            fadeOut(),
            2.toDuration(DurationUnit.SECONDS),
        ),
    )
}

/**
 * Whatever string is passed in, the text shown comes from the no_data_found resource.
 */
internal val partyLedgerDetailNoData: @Composable (String) -> Unit = {
    ErrorView(Res.string.no_data_found)
}
