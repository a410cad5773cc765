/*
 * Holds ready-made composable slot contents for the profile screen, each stored as a top-level val
 * so the same lambda instance is reused wherever it is referenced instead of being rebuilt on
 * every recomposition. Callers pass these values into slots whose receiver scope must match the
 * declared type: ColumnScope for card bodies, RowScope for button labels, AnimatedVisibilityScope
 * for animated content and ScrollbarScope for the scrollbar. No state is kept here; each lambda
 * only emits icons, text, a placeholder box or a progress indicator.
 */
package com.telbevel.login.demo.screens.home.more.profile

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.Login
import androidx.compose.material.icons.rounded.ArrowBackIosNew
import androidx.compose.material.icons.rounded.ContentCopy
import androidx.compose.material.icons.rounded.DateRange
import androidx.compose.material.icons.rounded.Devices
import androidx.compose.material.icons.rounded.EditNote
import androidx.compose.material.icons.rounded.Error
import androidx.compose.material.icons.rounded.EventBusy
import androidx.compose.material.icons.rounded.LockPerson
import androidx.compose.material.icons.rounded.Paid
import androidx.compose.material.icons.rounded.PermDeviceInformation
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material.icons.rounded.SupervisedUserCircle
import androidx.compose.material.icons.rounded.Sync
import androidx.compose.material.icons.rounded.TravelExplore
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearWavyProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.composeunstyled.ScrollbarScope
import com.composeunstyled.Thumb
import com.composeunstyled.ThumbVisibility
import com.cricket.util.AppCard
import com.cricket.util.AppText
import com.cricket.util.ContentPlaceholder
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.change_password
import elbeza.composeapp.generated.resources.logout
import org.jetbrains.compose.resources.stringResource
import kotlin.time.Duration.Companion.seconds

/**
 * The ColumnScope receiver matches the content type that AppCard accepts in sectionWithBox, so
 * this lambda can be passed directly as the card body.
 */
val paddedBoxWithComponent: @Composable ColumnScope.() -> Unit = {
    Box(
        Modifier
            .wrapContentSize()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // An empty Modifier is passed, so the placeholder is sized only by the padded,
        // content-wrapping Box around it.
        ContentPlaceholder(modifier = Modifier)
    }
}

/**
 * The card wraps its content, so its size follows the 16 dp padding plus whatever the placeholder
 * measures.
 */
val sectionWithBox = @Composable {
    AppCard(
        modifier = Modifier.wrapContentSize(),
        content = paddedBoxWithComponent
    )
}


/**
 * Same layout as paddedBoxWithComponent but a separate instance, so editing one leaves the other
 * unchanged.
 */
val paddedBoxWithComponentAlt: @Composable ColumnScope.() -> Unit = {
    Box(
        Modifier
            .wrapContentSize()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        ContentPlaceholder(modifier = Modifier)
    }
}

/**
 * Pairs the alternate box with a card; apart from its body lambda it matches sectionWithBox.
 */
val sectionWithAltBox = @Composable {
    AppCard(
        modifier = Modifier.wrapContentSize(),
        content = paddedBoxWithComponentAlt
    )
}


/**
 * The opt-in is needed because the wavy indicator is part of the experimental expressive API; no
 * progress value is passed, so the indeterminate form is drawn.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
val animatedWavyProgress: @Composable AnimatedVisibilityScope.() -> Unit = {
    LinearWavyProgressIndicator(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 5.dp)
    )
}

/**
 * A null contentDescription marks the icon as decorative, so accessibility services skip it; the
 * same applies to every icon here that passes null.
 */
val personIcon = @Composable {
    Icon(imageVector = Icons.Rounded.Person, contentDescription = null)
}

/**
 * The "Copy" label is what screen readers announce, since this icon carries the action rather than
 * decorating nearby text.
 */
val copyIcon = @Composable {
    Icon(imageVector = Icons.Rounded.ContentCopy, contentDescription = "Copy")
}

/**
 * The label is resolved from resources during composition, so it follows the current locale; the
 * RowScope receiver fits button content slots.
 */
val changePasswordText: @Composable RowScope.() -> Unit = {
    AppText(
        text = stringResource(Res.string.change_password),
        fontWeight = FontWeight.Bold
    )
}

val devicesIcon = @Composable {
    Icon(imageVector = Icons.Rounded.Devices, contentDescription = null)
}

/**
 * The back arrow is rotated 180 degrees to point forward; padding is applied before rotate, so it
 * is the outer modifier and the 6 dp gap stays on the end side.
 */
val moreDevicesIcon = @Composable {
    Icon(
        imageVector = Icons.Rounded.ArrowBackIosNew, contentDescription = "More Devices",
        modifier = Modifier.padding(end = 6.dp).rotate(180f)
    )
}

/**
 * Draws the same Devices icon as devicesIcon, as a separate lambda.
 */
val devicesIconAlt = @Composable {
    Icon(imageVector = Icons.Rounded.Devices, contentDescription = null)
}

val loginIcon = @Composable {
    Icon(imageVector = Icons.AutoMirrored.Rounded.Login, contentDescription = null)
}

val lockPersonIcon = @Composable {
    Icon(imageVector = Icons.Rounded.LockPerson, contentDescription = null)
}

/**
 * Another copy icon with the generic "Copy" label, kept apart from copyIcon and copyTextIcon.
 */
val copyIconAlt = @Composable {
    Icon(imageVector = Icons.Rounded.ContentCopy, contentDescription = "Copy")
}

val errorIcon = @Composable {
    Icon(imageVector = Icons.Rounded.Error, contentDescription = null)
}

val copyTextIcon = @Composable {
    Icon(imageVector = Icons.Rounded.ContentCopy, contentDescription = "Copy")
}

val deviceInfoIcon = @Composable {
    Icon(
        imageVector = Icons.Rounded.PermDeviceInformation,
        contentDescription = null
    )
}

/**
 * Carries a more specific accessibility label than the other copy icons, naming the device ID as
 * what gets copied.
 */
val copyDeviceIdIcon = @Composable {
    Icon(imageVector = Icons.Rounded.ContentCopy, contentDescription = "Copy Device ID")
}

val supervisedUserIcon = @Composable {
    Icon(imageVector = Icons.Rounded.SupervisedUserCircle, contentDescription = null)
}

val paidIcon = @Composable {
    Icon(imageVector = Icons.Rounded.Paid, contentDescription = null)
}

val syncIcon = @Composable {
    Icon(imageVector = Icons.Rounded.Sync, contentDescription = null)
}

val editNoteIcon = @Composable {
    Icon(imageVector = Icons.Rounded.EditNote, contentDescription = null)
}

val eventBusyIcon = @Composable {
    Icon(imageVector = Icons.Rounded.EventBusy, contentDescription = null)
}

val dateRangeIcon = @Composable {
    Icon(imageVector = Icons.Rounded.DateRange, contentDescription = null)
}

val travelExploreIcon = @Composable {
    Icon(imageVector = Icons.Rounded.TravelExplore, contentDescription = null)
}

/**
 * Like changePasswordText, this resolves its label from resources and renders it bold inside a
 * row-scoped slot.
 */
val logoutText: @Composable RowScope.() -> Unit = {
    AppText(
        text = stringResource(Res.string.logout),
        fontWeight = FontWeight.Bold
    )
}

// Rounded thumb that fades out after two seconds without scrolling
val scrollbarThumb: @Composable ScrollbarScope.() -> Unit = {
    Thumb(
        Modifier
            .fillMaxWidth()
            .background(Color.Black, RoundedCornerShape(50)),
        ThumbVisibility.HideWhileIdle(
            fadeIn(),
            fadeOut(),
            2.seconds
        )
    )
}

/**
 * Unlike the bold labels above, this passes a literal string and keeps AppText's default weight.
 */
val confirmText: @Composable RowScope.() -> Unit = {
    AppText(
        text = "Confirm"
    )
}

val cancelText: @Composable RowScope.() -> Unit = {
    AppText(
        text = "Cancel"
    )
}

/**
 * Declared without a receiver, so it fits slots typed as a plain composable lambda, such as a
 * field label.
 */
val oldPasswordField = @Composable {
    AppText(
        text = "Old password"
    )
}

val newPasswordField = @Composable {
    AppText(
        text = "New password"
    )
}

val confirmPasswordField = @Composable {
    AppText(
        text = "Confirm password"
    )
}
