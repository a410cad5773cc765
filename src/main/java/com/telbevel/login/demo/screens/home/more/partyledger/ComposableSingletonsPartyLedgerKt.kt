/*
 * Holds fixed composable lambdas for the party ledger list screen: a scrollbar thumb built the
 * same way as the detail screen's, and a person icon. As top-level values, each lambda is built
 * once and reused wherever it is passed.
 */
package com.telbevel.login.demo.screens.home.more.partyledger

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.composeunstyled.ScrollbarScope
import com.composeunstyled.Thumb
import com.composeunstyled.ThumbVisibility
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// Rounded thumb that fades out after two idle seconds.
internal val partyLedgerScrollbarThumb: @Composable ScrollbarScope.() -> Unit = {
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
 * The icon is given a null content description, so accessibility services read no label for it.
 */
internal val partyLedgerPersonIcon: @Composable () -> Unit = {
    Icon(Icons.Rounded.Person, null)
}
