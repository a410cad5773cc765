/*
 * Builds one reusable Compose lambda per icon and hands each out through a getter, so every call
 * returns the same instance, created once when the object is first used. Each lambda asks the
 * composer whether it must run, wraps its work in trace start and end events while a trace is in
 * progress, and otherwise skips to the end of its group. The work is a call to the private icon
 * helper, which renders a Material3 Icon through composeWith using the lambda's own composer.
 * Arrow lambdas first call text to read a string resource for the icon's content description. The
 * last argument passed to icon decides which of its modifier and tint arguments are used.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.telbevel.login.demo.screens.home.more

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBackIosNew
import androidx.compose.material.icons.rounded.ContentCopy
import androidx.compose.material.icons.rounded.DarkMode
import androidx.compose.material.icons.rounded.Payments
import androidx.compose.material.icons.rounded.PermDeviceInformation
import androidx.compose.material.icons.rounded.RateReview
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material.icons.rounded.SwitchAccessShortcut
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.party
import elbeza.composeapp.generated.resources.party_ledger
import elbeza.composeapp.generated.resources.pleaseSelectValidThirdParty
import elbeza.composeapp.generated.resources.referral
import elbeza.composeapp.generated.resources.theme

import kotlin.Unit
import kotlin.jvm.functions.Function2

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/**
 * Cached icon lambdas used by the rows of the "More" screen.
 */
object ComposableSingletonsMoreScreenKt {
    /**
     * Share icon with no content description. Its defaults value of 12 sets both bit 4 and bit 8,
     * so icon ignores the null modifier and the 0L tint and uses Modifier and
     * LocalContentColor.current instead. The lambda is created by composableLambdaInstance with
     * tracked set to false, since the block reads only constants and resources. It is then cast so
     * the getter can return it as a plain two-argument function.
     */
    private var shareIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1617622104,
        false
    ) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C200@9242L52:MoreScreen.kt#247sqb")
        // Worked example: for changed = 2, (2 and 3) is 2, so parametersChanged is false and the
        // composer may skip. For changed = 0 or 1 the test gives true. The low bit of changed,
        // changed and 1, is passed on as the flags argument.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Trace events are emitted only while a trace is running, and the matching
            // traceEventEnd sits in the same branch, so every start is paired with one end.
            if (isTraceInProgress()) {
                // The first argument is the same key that was given to composableLambdaInstance
                // above, so the trace event refers to this lambda.
                traceEventStart(
                    -1617622104,
                    changed, -1, "com.telbevel.login.demo.screens.home.more.ComposableSingletons\$MoreScreenKt.lambda$-1617622104.<anonymous> (MoreScreen.kt:200)"
                )
            }
            // Positional arguments, in order: the image, a null description, a null modifier, a 0L
            // tint, the composer, a changed value of 48, and a defaults value of 12.
            icon(
                Icons.Rounded.Share,
                null,
                null,
                0L,
                composer,
                48,
                12
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When shouldExecute returns false, nothing is emitted anew and the group keeps the
            // content it produced last time.
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Forward-pointing arrow: ArrowBackIosNew turned by 180 degrees, with 6 dp of end padding. Its
     * description is read from the party string resource.
     */
    private var partyArrowIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        603192700,
        false
    ) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C248@11046L32,246@10940L238:MoreScreen.kt#247sqb")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    603192700,
                    changed, -1, "com.telbevel.login.demo.screens.home.more.ComposableSingletons\$MoreScreenKt.lambda$603192700.<anonymous> (MoreScreen.kt:246)"
                )
            }
            // text runs before icon, with the same composer, so the description is read inside
            // this lambda's group. Here defaults is 8, which sets only bit 8: the explicit
            // modifier is used and must be non-null for the `!!` in icon, while the tint still
            // comes from LocalContentColor.
            icon(
                Icons.Rounded.ArrowBackIosNew,
                text(
                    Res.string.party,
                    composer,
                    0
                ),
                Modifier.padding(end = 6.dp).rotate(180f),
                0L,
                composer,
                384,
                8
            )
            // Ends the trace event opened above, only under the same in-progress check.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Device-information icon with no description and the same default bits as the share icon:
     * both modifier and tint fall back to icon's defaults.
     */
    private var deviceInfoIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        450881387,
        false
    ) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C256@11405L47:MoreScreen.kt#247sqb")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    450881387,
                    changed, -1, "com.telbevel.login.demo.screens.home.more.ComposableSingletons\$MoreScreenKt.lambda$450881387.<anonymous> (MoreScreen.kt:256)"
                )
            }
            // The arguments match the share icon's exactly, except for the image.
            icon(
                Icons.Rounded.PermDeviceInformation,
                null,
                null,
                0L,
                composer,
                48,
                12
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Copy icon whose description is a fixed English string rather than one read from a resource,
     * so it is not localized through Res.
     */
    private var copyDeviceIdIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        768848887,
        false
    ) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C274@12273L152:MoreScreen.kt#247sqb")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    768848887,
                    changed, -1, "com.telbevel.login.demo.screens.home.more.ComposableSingletons\$MoreScreenKt.lambda$768848887.<anonymous> (MoreScreen.kt:274)"
                )
            }
            icon(
                Icons.Rounded.ContentCopy,
                "Copy Device ID",
                null,
                0L,
                composer,
                48,
                12
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Payments icon with no description, drawn with the default modifier and the current content
     * color.
     */
    private var paymentsIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -420520855,
        false
    ) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C300@13385L34:MoreScreen.kt#247sqb")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -420520855,
                    changed, -1, "com.telbevel.login.demo.screens.home.more.ComposableSingletons\$MoreScreenKt.lambda$-420520855.<anonymous> (MoreScreen.kt:300)"
                )
            }
            icon(
                Icons.Rounded.Payments,
                null,
                null,
                0L,
                composer,
                48,
                12
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Same forward arrow and modifier as partyArrowIcon, but its description is read from the
     * party_ledger resource.
     */
    private var partyLedgerArrowIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -541705468,
        false
    ) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C307@13740L39,305@13634L245:MoreScreen.kt#247sqb")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -541705468,
                    changed, -1, "com.telbevel.login.demo.screens.home.more.ComposableSingletons\$MoreScreenKt.lambda$-541705468.<anonymous> (MoreScreen.kt:305)"
                )
            }
            // Bit 4 is clear in the defaults value of 8, so the padded and rotated modifier built
            // here is the one icon passes to Icon.
            icon(
                Icons.Rounded.ArrowBackIosNew,
                text(
                    Res.string.party_ledger,
                    composer,
                    0
                ),
                Modifier.padding(end = 6.dp).rotate(180f),
                0L,
                composer,
                384,
                8
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Settings icon with no description; its 12 sets both default bits.
     */
    private var settingsIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        450300744,
        false
    ) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C315@14106L34:MoreScreen.kt#247sqb")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    450300744,
                    changed, -1, "com.telbevel.login.demo.screens.home.more.ComposableSingletons\$MoreScreenKt.lambda$450300744.<anonymous> (MoreScreen.kt:315)"
                )
            }
            icon(
                Icons.Rounded.Settings,
                null,
                null,
                0L,
                composer,
                48,
                12
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Builds the same image, description resource and modifier as partyArrowIcon, under a key of
     * its own.
     */
    private var settingsArrowIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        329116131,
        false
    ) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C322@14453L32,320@14347L238:MoreScreen.kt#247sqb")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    329116131,
                    changed, -1, "com.telbevel.login.demo.screens.home.more.ComposableSingletons\$MoreScreenKt.lambda$329116131.<anonymous> (MoreScreen.kt:320)"
                )
            }
            icon(
                Icons.Rounded.ArrowBackIosNew,
                text(
                    Res.string.party,
                    composer,
                    0
                ),
                Modifier.padding(end = 6.dp).rotate(180f),
                0L,
                composer,
                384,
                8
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Same Share image and arguments as shareIcon, held as a separate instance under a different
     * key, so each getter returns its own lambda.
     */
    private var shareAppIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1321122343,
        false
    ) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C330@14812L31:MoreScreen.kt#247sqb")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1321122343,
                    changed, -1, "com.telbevel.login.demo.screens.home.more.ComposableSingletons\$MoreScreenKt.lambda$1321122343.<anonymous> (MoreScreen.kt:330)"
                )
            }
            icon(
                Icons.Rounded.Share,
                null,
                null,
                0L,
                composer,
                48,
                12
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Rate-review icon with no description, using the default modifier and tint.
     */
    private var rateReviewIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        447816934,
        false
    ) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C377@17055L36:MoreScreen.kt#247sqb")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    447816934,
                    changed, -1, "com.telbevel.login.demo.screens.home.more.ComposableSingletons\$MoreScreenKt.lambda$447816934.<anonymous> (MoreScreen.kt:377)"
                )
            }
            icon(
                Icons.Rounded.RateReview,
                null,
                null,
                0L,
                composer,
                48,
                12
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Forward arrow whose description is read from the pleaseSelectValidThirdParty resource.
     */
    private var thirdPartyArrowIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        187250817,
        false
    ) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C386@17483L34,384@17369L256:MoreScreen.kt#247sqb")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    187250817,
                    changed, -1, "com.telbevel.login.demo.screens.home.more.ComposableSingletons\$MoreScreenKt.lambda$187250817.<anonymous> (MoreScreen.kt:384)"
                )
            }
            icon(
                Icons.Rounded.ArrowBackIosNew,
                text(
                    Res.string.pleaseSelectValidThirdParty,
                    composer,
                    0
                ),
                Modifier.padding(end = 6.dp).rotate(180f),
                0L,
                composer,
                384,
                8
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Dark-mode icon with no description, using the default modifier and tint.
     */
    private var darkModeIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -404782833,
        false
    ) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C397@17985L34:MoreScreen.kt#247sqb")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -404782833,
                    changed, -1, "com.telbevel.login.demo.screens.home.more.ComposableSingletons\$MoreScreenKt.lambda$-404782833.<anonymous> (MoreScreen.kt:397)"
                )
            }
            icon(
                Icons.Rounded.DarkMode,
                null,
                null,
                0L,
                composer,
                48,
                12
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Forward arrow whose description is read from the theme resource. It uses the same 6 dp end
     * padding and 180 degree rotation as the other arrows.
     */
    private var themeArrowIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1700718102,
        false
    ) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C406@18418L32,404@18304L254:MoreScreen.kt#247sqb")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1700718102,
                    changed, -1, "com.telbevel.login.demo.screens.home.more.ComposableSingletons\$MoreScreenKt.lambda$-1700718102.<anonymous> (MoreScreen.kt:404)"
                )
            }
            icon(
                Icons.Rounded.ArrowBackIosNew,
                text(
                    Res.string.theme,
                    composer,
                    0
                ),
                Modifier.padding(end = 6.dp).rotate(180f),
                0L,
                composer,
                384,
                8
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Switch-access-shortcut icon with no description, using the default modifier and tint.
     */
    private var switchAccessIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        466038766,
        false
    ) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C416@18986L46:MoreScreen.kt#247sqb")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    466038766,
                    changed, -1, "com.telbevel.login.demo.screens.home.more.ComposableSingletons\$MoreScreenKt.lambda$466038766.<anonymous> (MoreScreen.kt:416)"
                )
            }
            icon(
                Icons.Rounded.SwitchAccessShortcut,
                null,
                null,
                0L,
                composer,
                48,
                12
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Forward arrow whose description is read from the referral resource; defaults of 8 keep the
     * explicit modifier.
     */
    private var referralArrowIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -829896503,
        false
    ) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C423@19374L35,421@19260L257:MoreScreen.kt#247sqb")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -829896503,
                    changed, -1, "com.telbevel.login.demo.screens.home.more.ComposableSingletons\$MoreScreenKt.lambda$-829896503.<anonymous> (MoreScreen.kt:421)"
                )
            }
            icon(
                Icons.Rounded.ArrowBackIosNew,
                text(
                    Res.string.referral,
                    composer,
                    0
                ),
                Modifier.padding(end = 6.dp).rotate(180f),
                0L,
                composer,
                384,
                8
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Each getter returns its field directly, and no field is reassigned in this object, so
     * repeated calls give the identical lambda instance.
     */
    fun getShareAppIcon(): Function2<Composer, Int, Unit> {
        return shareAppIcon
    }

    fun getShareIcon(): Function2<Composer, Int, Unit> {
        return shareIcon
    }

    fun getThemeArrowIcon(): Function2<Composer, Int, Unit> {
        return themeArrowIcon
    }

    fun getThirdPartyArrowIcon(): Function2<Composer, Int, Unit> {
        return thirdPartyArrowIcon
    }

    fun getSettingsArrowIcon(): Function2<Composer, Int, Unit> {
        return settingsArrowIcon
    }

    fun getDarkModeIcon(): Function2<Composer, Int, Unit> {
        return darkModeIcon
    }

    fun getPaymentsIcon(): Function2<Composer, Int, Unit> {
        return paymentsIcon
    }

    fun getRateReviewIcon(): Function2<Composer, Int, Unit> {
        return rateReviewIcon
    }

    fun getSettingsIcon(): Function2<Composer, Int, Unit> {
        return settingsIcon
    }

    fun getDeviceInfoIcon(): Function2<Composer, Int, Unit> {
        return deviceInfoIcon
    }

    fun getSwitchAccessIcon(): Function2<Composer, Int, Unit> {
        return switchAccessIcon
    }

    fun getPartyLedgerArrowIcon(): Function2<Composer, Int, Unit> {
        return partyLedgerArrowIcon
    }

    fun getPartyArrowIcon(): Function2<Composer, Int, Unit> {
        return partyArrowIcon
    }

    fun getCopyDeviceIdIcon(): Function2<Composer, Int, Unit> {
        return copyDeviceIdIcon
    }

    fun getReferralArrowIcon(): Function2<Composer, Int, Unit> {
        return referralArrowIcon
    }
}

/** Runs [content] in [composer]'s group, as the compiled lambdas above call their composables. */
@Suppress("UNCHECKED_CAST")
private fun composeWith(composer: Composer, content: @Composable () -> Unit) =
    (content as Function2<Composer, Int, Unit>).invoke(composer, 0)

/** Icon with the compiled call's arguments: [defaults] its 4 leaves the modifier and its 8 the tint to Icon. */
private fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
    composeWith(composer) {
        // Worked example: with defaults 12, (12 and 4) is 4 and (12 and 8) is 8, so both branches
        // take their defaults. With defaults 8, (8 and 4) is 0, so modifier!! is used and a null
        // modifier would throw a NullPointerException, while the tint is still
        // LocalContentColor.current. Color(tint.toULong()) is reached only when bit 8 is clear,
        // and every call in this file passes 12 or 8, which both set it.
        Icon(imageVector, contentDescription, if (defaults and 4 != 0) Modifier else modifier!!, if (defaults and 8 != 0) LocalContentColor.current else Color(tint.toULong()))
    }

/** The string resource's text, read in [composer]'s group. */
private fun text(resource: StringResource, composer: Composer, changed: Int): String {
    // Holds the value set inside the lambda. composeWith runs the lambda before it returns, so the
    // assignment has happened by the time the value is returned.
    var text = ""
    // stringResource is composable, so it is called through composeWith with the caller's composer
    // rather than directly from this plain function.
    composeWith(composer) { text = stringResource(resource) }
    // Returns the resource text that the lambda stored.
    return text
}
