package com.telbevel.login.demo.screens.home.more

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBackIosNewKt
import androidx.compose.material.icons.rounded.ContentCopyKt
import androidx.compose.material.icons.rounded.DarkModeKt
import androidx.compose.material.icons.rounded.PaymentsKt
import androidx.compose.material.icons.rounded.PermDeviceInformationKt
import androidx.compose.material.icons.rounded.RateReviewKt
import androidx.compose.material.icons.rounded.SettingsKt
import androidx.compose.material.icons.rounded.ShareKt
import androidx.compose.material.icons.rounded.SwitchAccessShortcutKt
import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.RotateKt
import androidx.compose.ui.unit.Dp

import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.String3_commonMainKt
import elbeza.composeapp.generated.resources.String4_commonMainKt
import elbeza.composeapp.generated.resources.String5_commonMainKt

import kotlin.Unit
import kotlin.jvm.functions.Function2

import org.jetbrains.compose.resources.StringResourcesKt

/**
 * Cached icon lambdas used by the rows of the "More" screen.
 */
object ComposableSingletonsMoreScreenKt {
    /**
     * Each field holds one lambda built once for the whole process, so every screen that asks for
     * an icon gets the same instance. The fields are private and only read through the getters
     * below, so the instance a caller gets never changes. The integer passed to
     * composableLambdaInstance is the lambda's group key and must stay unique within this object.
     * Changing it makes Compose treat the icon as a new group, so the remembered state under it is
     * discarded. The false flag marks the lambda as untracked, which fits because none of these
     * lambdas capture outside values.
     */
    private var shareIcon: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        -1617622104,
        false
    ) { composer: Composer, changed: Int ->
        ComposerKt.sourceInformation(composer, "C200@9242L52:MoreScreen.kt#247sqb")
        // The low two bits of changed carry the caller's change state. When they equal 2 the body
        // may be skipped and the previous output kept. Bit 0 forces execution even when skipping
        // would be allowed. This check is identical in every lambda in this object.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Tracing calls come in pairs: traceEventStart here must be matched by traceEventEnd
            // after the Icon call. Moving the Icon call outside the pair, or returning early
            // between them, would leave the trace unbalanced.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1617622104,
                    changed, -1, "com.telbevel.login.demo.screens.home.more.ComposableSingletons\$MoreScreenKt.lambda$-1617622104.<anonymous> (MoreScreen.kt:200)"
                )
            }
            // The parameters are icon, contentDescription, modifier, tint, composer, changed and
            // defaults. changed = 48 (0b110000) marks contentDescription, the second parameter, as
            // static. Each parameter takes three bits after bit 0, so the second one sits in bits
            // 4 to 6. defaults = 12 (0b1100) tells Icon to use its own modifier and tint, so the
            // null and 0L passed here are ignored. With a null description this icon is decorative
            // and is skipped by accessibility services.
            IconKt.Icon(
                ShareKt.getShare(Icons.Rounded),
                null,
                null,
                0L,
                composer,
                48,
                12
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            // This is reached only when the composer allows skipping. The group is closed without
            // emitting anything, so the previously drawn icon stays in place.
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * This is the trailing chevron pattern also used by partyLedgerArrowIcon, settingsArrowIcon,
     * thirdPartyArrowIcon, themeArrowIcon and referralArrowIcon. It is the back arrow rotated 180
     * degrees so it points toward the end of the row. The six copies differ only in key and
     * description, so a visual change must be made in all of them.
     */
    private var partyArrowIcon: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        603192700,
        false
    ) { composer: Composer, changed: Int ->
        ComposerKt.sourceInformation(composer, "C248@11046L32,246@10940L238:MoreScreen.kt#247sqb")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    603192700,
                    changed, -1, "com.telbevel.login.demo.screens.home.more.ComposableSingletons\$MoreScreenKt.lambda$603192700.<anonymous> (MoreScreen.kt:246)"
                )
            }
            // changed = 384 (0b110000000) marks the third parameter, modifier, as static. This
            // works because the modifier is rebuilt from constants on each run. contentDescription
            // is left unmarked because it comes from a string resource that can differ per locale.
            // defaults = 8 (0b1000) lets only tint fall back to Icon's default.
            IconKt.Icon(
                ArrowBackIosNewKt.getArrowBackIosNew(Icons.Rounded),
                StringResourcesKt.stringResource(
                    String3_commonMainKt.getParty(Res.string),
                    composer,
                    0
                ),
                RotateKt.rotate(
                    PaddingKt.`padding$default`(
                        Modifier.Companion,
                        0f,
                        0f,
                        Dp.`constructor-impl`(6f),
                        0f,
                        11,
                        null
                    ), 180f
                ),
                0L,
                composer,
                384,
                8
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * This is a decorative leading icon with a null description, the same shape as shareIcon.
     */
    private var deviceInfoIcon: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        450881387,
        false
    ) { composer: Composer, changed: Int ->
        ComposerKt.sourceInformation(composer, "C256@11405L47:MoreScreen.kt#247sqb")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    450881387,
                    changed, -1, "com.telbevel.login.demo.screens.home.more.ComposableSingletons\$MoreScreenKt.lambda$450881387.<anonymous> (MoreScreen.kt:256)"
                )
            }
            IconKt.Icon(
                PermDeviceInformationKt.getPermDeviceInformation(Icons.Rounded),
                null,
                null,
                0L,
                composer,
                48,
                12
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * This is the only leading icon with a spoken description. The literal "Copy Device ID" is not
     * taken from the string resources, so it is not translated with the rest of the screen.
     */
    private var copyDeviceIdIcon: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        768848887,
        false
    ) { composer: Composer, changed: Int ->
        ComposerKt.sourceInformation(composer, "C274@12273L152:MoreScreen.kt#247sqb")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    768848887,
                    changed, -1, "com.telbevel.login.demo.screens.home.more.ComposableSingletons\$MoreScreenKt.lambda$768848887.<anonymous> (MoreScreen.kt:274)"
                )
            }
            // changed = 48 still marks contentDescription as static; that holds because the value
            // is a compile-time constant.
            IconKt.Icon(
                ContentCopyKt.getContentCopy(Icons.Rounded),
                "Copy Device ID",
                null,
                0L,
                composer,
                48,
                12
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    private var paymentsIcon: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        -420520855,
        false
    ) { composer: Composer, changed: Int ->
        ComposerKt.sourceInformation(composer, "C300@13385L34:MoreScreen.kt#247sqb")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -420520855,
                    changed, -1, "com.telbevel.login.demo.screens.home.more.ComposableSingletons\$MoreScreenKt.lambda$-420520855.<anonymous> (MoreScreen.kt:300)"
                )
            }
            IconKt.Icon(
                PaymentsKt.getPayments(Icons.Rounded),
                null,
                null,
                0L,
                composer,
                48,
                12
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * This is the same rotated chevron as partyArrowIcon, but its description reads the
     * PartyLedger string resource.
     */
    private var partyLedgerArrowIcon: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        -541705468,
        false
    ) { composer: Composer, changed: Int ->
        ComposerKt.sourceInformation(composer, "C307@13740L39,305@13634L245:MoreScreen.kt#247sqb")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -541705468,
                    changed, -1, "com.telbevel.login.demo.screens.home.more.ComposableSingletons\$MoreScreenKt.lambda$-541705468.<anonymous> (MoreScreen.kt:305)"
                )
            }
            IconKt.Icon(
                ArrowBackIosNewKt.getArrowBackIosNew(Icons.Rounded),
                StringResourcesKt.stringResource(
                    String3_commonMainKt.getPartyLedger(Res.string),
                    composer,
                    0
                ),
                RotateKt.rotate(
                    PaddingKt.`padding$default`(
                        Modifier.Companion,
                        0f,
                        0f,
                        Dp.`constructor-impl`(6f),
                        0f,
                        11,
                        null
                    ), 180f
                ),
                0L,
                composer,
                384,
                8
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    private var settingsIcon: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        450300744,
        false
    ) { composer: Composer, changed: Int ->
        ComposerKt.sourceInformation(composer, "C315@14106L34:MoreScreen.kt#247sqb")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    450300744,
                    changed, -1, "com.telbevel.login.demo.screens.home.more.ComposableSingletons\$MoreScreenKt.lambda$450300744.<anonymous> (MoreScreen.kt:315)"
                )
            }
            IconKt.Icon(
                SettingsKt.getSettings(Icons.Rounded),
                null,
                null,
                0L,
                composer,
                48,
                12
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * This lambda uses the same chevron and the same Party description resource as partyArrowIcon,
     * but it has its own key. The two are therefore composed as separate groups even though they
     * draw the same thing.
     */
    private var settingsArrowIcon: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        329116131,
        false
    ) { composer: Composer, changed: Int ->
        ComposerKt.sourceInformation(composer, "C322@14453L32,320@14347L238:MoreScreen.kt#247sqb")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    329116131,
                    changed, -1, "com.telbevel.login.demo.screens.home.more.ComposableSingletons\$MoreScreenKt.lambda$329116131.<anonymous> (MoreScreen.kt:320)"
                )
            }
            IconKt.Icon(
                ArrowBackIosNewKt.getArrowBackIosNew(Icons.Rounded),
                StringResourcesKt.stringResource(
                    String3_commonMainKt.getParty(Res.string),
                    composer,
                    0
                ),
                RotateKt.rotate(
                    PaddingKt.`padding$default`(
                        Modifier.Companion,
                        0f,
                        0f,
                        Dp.`constructor-impl`(6f),
                        0f,
                        11,
                        null
                    ), 180f
                ),
                0L,
                composer,
                384,
                8
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * This draws exactly what shareIcon draws. It is kept as a separate instance with its own key,
     * so each call site has its own composition group.
     */
    private var shareAppIcon: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        1321122343,
        false
    ) { composer: Composer, changed: Int ->
        ComposerKt.sourceInformation(composer, "C330@14812L31:MoreScreen.kt#247sqb")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1321122343,
                    changed, -1, "com.telbevel.login.demo.screens.home.more.ComposableSingletons\$MoreScreenKt.lambda$1321122343.<anonymous> (MoreScreen.kt:330)"
                )
            }
            IconKt.Icon(
                ShareKt.getShare(Icons.Rounded),
                null,
                null,
                0L,
                composer,
                48,
                12
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * This is a decorative leading icon with a null description.
     */
    private var rateReviewIcon: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        447816934,
        false
    ) { composer: Composer, changed: Int ->
        ComposerKt.sourceInformation(composer, "C377@17055L36:MoreScreen.kt#247sqb")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    447816934,
                    changed, -1, "com.telbevel.login.demo.screens.home.more.ComposableSingletons\$MoreScreenKt.lambda$447816934.<anonymous> (MoreScreen.kt:377)"
                )
            }
            IconKt.Icon(
                RateReviewKt.getRateReview(Icons.Rounded),
                null,
                null,
                0L,
                composer,
                48,
                12
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * The description for this chevron comes from String4_commonMainKt, not String3_commonMainKt.
     * Moving or renaming that resource requires changing the accessor object used here as well.
     */
    private var thirdPartyArrowIcon: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        187250817,
        false
    ) { composer: Composer, changed: Int ->
        ComposerKt.sourceInformation(composer, "C386@17483L34,384@17369L256:MoreScreen.kt#247sqb")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    187250817,
                    changed, -1, "com.telbevel.login.demo.screens.home.more.ComposableSingletons\$MoreScreenKt.lambda$187250817.<anonymous> (MoreScreen.kt:384)"
                )
            }
            IconKt.Icon(
                ArrowBackIosNewKt.getArrowBackIosNew(Icons.Rounded),
                StringResourcesKt.stringResource(
                    String4_commonMainKt.getPleaseSelectValidThirdParty(Res.string),
                    composer,
                    0
                ),
                RotateKt.rotate(
                    PaddingKt.`padding$default`(
                        Modifier.Companion,
                        0f,
                        0f,
                        Dp.`constructor-impl`(6f),
                        0f,
                        11,
                        null
                    ), 180f
                ),
                0L,
                composer,
                384,
                8
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * This is a decorative leading icon with a null description.
     */
    private var darkModeIcon: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        -404782833,
        false
    ) { composer: Composer, changed: Int ->
        ComposerKt.sourceInformation(composer, "C397@17985L34:MoreScreen.kt#247sqb")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -404782833,
                    changed, -1, "com.telbevel.login.demo.screens.home.more.ComposableSingletons\$MoreScreenKt.lambda$-404782833.<anonymous> (MoreScreen.kt:397)"
                )
            }
            IconKt.Icon(
                DarkModeKt.getDarkMode(Icons.Rounded),
                null,
                null,
                0L,
                composer,
                48,
                12
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * The description for this chevron comes from the Theme resource in String5_commonMainKt.
     */
    private var themeArrowIcon: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        -1700718102,
        false
    ) { composer: Composer, changed: Int ->
        ComposerKt.sourceInformation(composer, "C406@18418L32,404@18304L254:MoreScreen.kt#247sqb")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1700718102,
                    changed, -1, "com.telbevel.login.demo.screens.home.more.ComposableSingletons\$MoreScreenKt.lambda$-1700718102.<anonymous> (MoreScreen.kt:404)"
                )
            }
            IconKt.Icon(
                ArrowBackIosNewKt.getArrowBackIosNew(Icons.Rounded),
                StringResourcesKt.stringResource(
                    String5_commonMainKt.getTheme(Res.string),
                    composer,
                    0
                ),
                RotateKt.rotate(
                    PaddingKt.`padding$default`(
                        Modifier.Companion,
                        0f,
                        0f,
                        Dp.`constructor-impl`(6f),
                        0f,
                        11,
                        null
                    ), 180f
                ),
                0L,
                composer,
                384,
                8
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * This is a decorative leading icon with a null description.
     */
    private var switchAccessIcon: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        466038766,
        false
    ) { composer: Composer, changed: Int ->
        ComposerKt.sourceInformation(composer, "C416@18986L46:MoreScreen.kt#247sqb")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    466038766,
                    changed, -1, "com.telbevel.login.demo.screens.home.more.ComposableSingletons\$MoreScreenKt.lambda$466038766.<anonymous> (MoreScreen.kt:416)"
                )
            }
            IconKt.Icon(
                SwitchAccessShortcutKt.getSwitchAccessShortcut(Icons.Rounded),
                null,
                null,
                0L,
                composer,
                48,
                12
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * The description for this chevron comes from the Referral resource in String4_commonMainKt.
     */
    private var referralArrowIcon: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        -829896503,
        false
    ) { composer: Composer, changed: Int ->
        ComposerKt.sourceInformation(composer, "C423@19374L35,421@19260L257:MoreScreen.kt#247sqb")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -829896503,
                    changed, -1, "com.telbevel.login.demo.screens.home.more.ComposableSingletons\$MoreScreenKt.lambda$-829896503.<anonymous> (MoreScreen.kt:421)"
                )
            }
            IconKt.Icon(
                ArrowBackIosNewKt.getArrowBackIosNew(Icons.Rounded),
                StringResourcesKt.stringResource(
                    String4_commonMainKt.getReferral(Res.string),
                    composer,
                    0
                ),
                RotateKt.rotate(
                    PaddingKt.`padding$default`(
                        Modifier.Companion,
                        0f,
                        0f,
                        Dp.`constructor-impl`(6f),
                        0f,
                        11,
                        null
                    ), 180f
                ),
                0L,
                composer,
                384,
                8
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Each getter returns the cached instance without building anything. Repeated calls during
     * recomposition return the same object, so Compose sees an unchanged lambda parameter. This is
     * what lets the change checks above skip the icon.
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
