package com.telbevel.login.demo.screens.login

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LockKt
import androidx.compose.material.icons.filled.PersonKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt

import com.cricket.util.ComponentsKt
import com.telbevel.login.demo.screens.login.viewmodel.LoginIntent
import com.telbevel.login.demo.screens.login.viewmodel.LoginState

/**
 * Singletons for composable lambdas that capture nothing, so each one is built once and shared by
 * every call site instead of being reallocated on each recomposition.
 */
internal object `ComposableSingletons$LoginScreenKt` {
    /**
     * The key identifies this lambda's group in the composition; changing it makes the runtime
     * treat the content as new and drop any state remembered inside it. Tracking is off because
     * the body reads no captured values that could change.
     */
    var `lambda$1310370080`: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 1310370080,
        tracked = false,
    ) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C224@9984L47:LoginScreen.kt#qm4nym")
        // With two params, bits 0-1 of changed are checked: a value of exactly 2 means nothing
        // changed and recomposition is not forced, so the body may be skipped. Bit 0 is passed on
        // so a forced pass still runs.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Trace calls run only while a trace is being recorded, so the label string costs
            // nothing otherwise; every start must be matched by the traceEventEnd below.
            if (isTraceInProgress()) {
                traceEventStart(
                    key = 1310370080,
                    dirty1 = changed,
                    dirty2 = -1,
                    info = "com.telbevel.login.demo.screens.login.ComposableSingletons\$LoginScreenKt.lambda\$1310370080.<anonymous> (LoginScreen.kt:224)",
                )
            }
            // The text takes no runtime input, so given the skip check above it renders the same
            // content on every pass.
            TextKt.a(
                "Enter your username", null, Color.Companion.b(), null, 0L, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, null, composer, 390, 0, 262138,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // A skipped group must still be stepped over so the slot table stays aligned with the
            // next sibling group.
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Leading icon for the username field; the content description is what accessibility services
     * read aloud.
     */
    var `lambda$1006512545`: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 1006512545,
        tracked = false,
    ) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C210@9038L171:LoginScreen.kt#qm4nym")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    key = 1006512545,
                    dirty1 = changed,
                    dirty2 = -1,
                    info = "com.telbevel.login.demo.screens.login.ComposableSingletons\$LoginScreenKt.lambda\$1006512545.<anonymous> (LoginScreen.kt:210)",
                )
            }
            IconKt.a(PersonKt.a(Icons.INSTANCE.a()), "Person Icon", null, 0L, composer, 48, 12)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Runs inside an AnimatedVisibility content slot, so the receiver scope comes first and the
     * mask layout differs from the two-param lambdas.
     */
    var `lambda$-1485155170`: (AnimatedVisibilityScope, Composer, Int) -> Unit = composableLambdaInstance(
        key = -1485155170,
        tracked = false,
    ) { _: AnimatedVisibilityScope, composer: Composer, changed: Int ->
        sourceInformation(
            composer,
            "C241@10919L10,242@11001L11,246@11211L11,236@10610L644:LoginScreen.kt#qm4nym",
        )
        // With a receiver the relevant bits are 0x11; the value 16 means no change and no forced
        // pass, in which case the body is skipped.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    key = -1485155170,
                    dirty1 = changed,
                    dirty2 = -1,
                    info = "com.telbevel.login.demo.screens.login.ComposableSingletons\$LoginScreenKt.lambda\$-1485155170.<anonymous> (LoginScreen.kt:236)",
                )
            }
            // Fills the width first so that the padding below and the TextAlign setting act on the
            // full row rather than on the text's own width.
            val modifier = SizeKt.`g$default`(Modifier.Companion, 0.0f, 1, null)
            val top = Dp.d(8f)
            // Start and top are both 8 dp; the end and bottom arguments stay at their defaults
            // through the default-mask argument.
            val paddedModifier = PaddingKt.`a$default`(modifier, Dp.d(8f), top, 0.0f, 0.0f, 12, null)
            val textAlign = TextAlign.Companion.e()
            // The style starts from a theme typography entry and overrides size to 13 sp, colour
            // and alignment, so a theme change still flows through the other attributes.
            val style = TextStyle.`a$default`(
                MaterialTheme.INSTANCE.b(composer, 6).k(), MaterialTheme.INSTANCE.a(composer, 6).w(),
                TextUnitKt.a(13), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                TextAlign.Companion.e(), 0, 0L, null, null, null, 0, 0, null, 16744444, null,
            )
            // The same colour is passed both directly and inside the style; if they are edited,
            // keep both in step or one will silently win.
            ComponentsKt.CustomText(
                "Invalid UserName", paddedModifier, MaterialTheme.INSTANCE.a(composer, 6).w(), 0L, null, null, null,
                0L, null, TextAlign.box_impl(textAlign), 0L, 0, false, 0, style, 0L, composer, 6, 0, 48632,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (AnimatedVisibilityScope, Composer, Int) -> Unit

    /**
     * Placeholder for the password field; it follows the same fixed-text pattern as the username
     * placeholder.
     */
    var `lambda$1526955543`: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 1526955543,
        tracked = false,
    ) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C278@12977L47:LoginScreen.kt#qm4nym")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    key = 1526955543,
                    dirty1 = changed,
                    dirty2 = -1,
                    info = "com.telbevel.login.demo.screens.login.ComposableSingletons\$LoginScreenKt.lambda\$1526955543.<anonymous> (LoginScreen.kt:278)",
                )
            }
            TextKt.a(
                "Enter your password", null, Color.Companion.b(), null, 0L, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, null, composer, 390, 0, 262138,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    var `lambda$1577640536`: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 1577640536,
        tracked = false,
    ) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C264@12046L171:LoginScreen.kt#qm4nym")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    key = 1577640536,
                    dirty1 = changed,
                    dirty2 = -1,
                    info = "com.telbevel.login.demo.screens.login.ComposableSingletons\$LoginScreenKt.lambda\$1577640536.<anonymous> (LoginScreen.kt:264)",
                )
            }
            IconKt.a(LockKt.a(Icons.INSTANCE.a()), "Password Icon", null, 0L, composer, 48, 12)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Error row for an empty password, shown and hidden by AnimatedVisibility; its layout matches
     * the username error row so the two line up.
     */
    var `lambda$-618249707`: (AnimatedVisibilityScope, Composer, Int) -> Unit = composableLambdaInstance(
        key = -618249707,
        tracked = false,
    ) { _: AnimatedVisibilityScope, composer: Composer, changed: Int ->
        sourceInformation(
            composer,
            "C312@15087L10,313@15169L11,317@15379L11,307@14770L652:LoginScreen.kt#qm4nym",
        )
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    key = -618249707,
                    dirty1 = changed,
                    dirty2 = -1,
                    info = "com.telbevel.login.demo.screens.login.ComposableSingletons\$LoginScreenKt.lambda\$-618249707.<anonymous> (LoginScreen.kt:307)",
                )
            }
            // Width fill and 8 dp start and top padding, matching the other error rows.
            val modifier = SizeKt.`g$default`(Modifier.Companion, 0.0f, 1, null)
            val top = Dp.d(8f)
            val paddedModifier = PaddingKt.`a$default`(modifier, Dp.d(8f), top, 0.0f, 0.0f, 12, null)
            val textAlign = TextAlign.Companion.e()
            val style = TextStyle.`a$default`(
                MaterialTheme.INSTANCE.b(composer, 6).k(), MaterialTheme.INSTANCE.a(composer, 6).w(),
                TextUnitKt.a(13), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                TextAlign.Companion.e(), 0, 0L, null, null, null, 0, 0, null, 16744444, null,
            )
            ComponentsKt.CustomText(
                "Password cannot be empty", paddedModifier, MaterialTheme.INSTANCE.a(composer, 6).w(), 0L, null,
                null, null, 0L, null, TextAlign.box_impl(textAlign), 0L, 0, false, 0, style, 0L, composer, 6, 0,
                48632,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (AnimatedVisibilityScope, Composer, Int) -> Unit

    var `lambda$1213542758`: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 1213542758,
        tracked = false,
    ) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C353@17677L128:LoginScreen.kt#qm4nym")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    key = 1213542758,
                    dirty1 = changed,
                    dirty2 = -1,
                    info = "com.telbevel.login.demo.screens.login.ComposableSingletons\$LoginScreenKt.lambda\$1213542758.<anonymous> (LoginScreen.kt:353)",
                )
            }
            TextKt.a(
                "Re-enter your password", null, Color.Companion.b(), null, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    var `lambda$1687520679`: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 1687520679,
        tracked = false,
    ) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C338@16583L203:LoginScreen.kt#qm4nym")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    key = 1687520679,
                    dirty1 = changed,
                    dirty2 = -1,
                    info = "com.telbevel.login.demo.screens.login.ComposableSingletons\$LoginScreenKt.lambda\$1687520679.<anonymous> (LoginScreen.kt:338)",
                )
            }
            IconKt.a(LockKt.a(Icons.INSTANCE.a()), "Confirm Password Icon", null, 0L, composer, 48, 12)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    var `lambda$1059769703`: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 1059769703,
        tracked = false,
    ) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C423@22419L128:LoginScreen.kt#qm4nym")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    key = 1059769703,
                    dirty1 = changed,
                    dirty2 = -1,
                    info = "com.telbevel.login.demo.screens.login.ComposableSingletons\$LoginScreenKt.lambda\$1059769703.<anonymous> (LoginScreen.kt:423)",
                )
            }
            TextKt.a(
                "Enter your secure code", null, Color.Companion.b(), null, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Error row for an empty secure code, built with the same modifier and style as the other
     * error rows.
     */
    var `lambda$126857573`: (AnimatedVisibilityScope, Composer, Int) -> Unit = composableLambdaInstance(
        key = 126857573,
        tracked = false,
    ) { _: AnimatedVisibilityScope, composer: Composer, changed: Int ->
        sourceInformation(
            composer,
            "C441@23552L10,442@23642L11,446@23884L11,436@23192L743:LoginScreen.kt#qm4nym",
        )
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    key = 126857573,
                    dirty1 = changed,
                    dirty2 = -1,
                    info = "com.telbevel.login.demo.screens.login.ComposableSingletons\$LoginScreenKt.lambda\$126857573.<anonymous> (LoginScreen.kt:436)",
                )
            }
            val modifier = SizeKt.`g$default`(Modifier.Companion, 0.0f, 1, null)
            val top = Dp.d(8f)
            val paddedModifier = PaddingKt.`a$default`(modifier, Dp.d(8f), top, 0.0f, 0.0f, 12, null)
            val textAlign = TextAlign.Companion.e()
            val style = TextStyle.`a$default`(
                MaterialTheme.INSTANCE.b(composer, 6).k(), MaterialTheme.INSTANCE.a(composer, 6).w(),
                TextUnitKt.a(13), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                TextAlign.Companion.e(), 0, 0L, null, null, null, 0, 0, null, 16744444, null,
            )
            ComponentsKt.CustomText(
                "Secure code cannot be empty", paddedModifier, MaterialTheme.INSTANCE.a(composer, 6).w(), 0L,
                null, null, null, 0L, null, TextAlign.box_impl(textAlign), 0L, 0, false, 0, style, 0L, composer, 6,
                0, 48632,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (AnimatedVisibilityScope, Composer, Int) -> Unit

    /**
     * Content of a row-scoped slot, such as a button's label; the RowScope receiver is not used.
     */
    var `lambda$-1918916925`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        key = -1918916925,
        tracked = false,
    ) { _: RowScope, composer: Composer, changed: Int ->
        sourceInformation(composer, "C506@26814L11,503@26641L237:LoginScreen.kt#qm4nym")
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    key = -1918916925,
                    dirty1 = changed,
                    dirty2 = -1,
                    info = "com.telbevel.login.demo.screens.login.ComposableSingletons\$LoginScreenKt.lambda\$-1918916925.<anonymous> (LoginScreen.kt:503)",
                )
            }
            // The weight is resolved before the call and passed in its own argument slot, separate
            // from the colour.
            val weight = FontWeight.Companion.g()
            // The colour is the theme colour with alpha 0.8, so it follows theme changes while
            // staying slightly muted.
            TextKt.a(
                "Forget Password?", null,
                Color.`a$default`(MaterialTheme.INSTANCE.a(composer, 6).a(), 0.8f, 0.0f, 0.0f, 0.0f, 14, null), null,
                0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1572870, 0,
                262074,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (RowScope, Composer, Int) -> Unit

    /**
     * Fixed preview of the login content with the reset-password UI hidden; no view model is
     * involved.
     */
    var `lambda$-1144880532`: (Composer, Int) -> Unit = composableLambdaInstance(
        key = -1144880532,
        tracked = false,
    ) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C526@27285L2,527@27321L32,521@27127L236:LoginScreen.kt#qm4nym")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    key = -1144880532,
                    dirty1 = changed,
                    dirty2 = -1,
                    info = "com.telbevel.login.demo.screens.login.ComposableSingletons\$LoginScreenKt.lambda\$-1144880532.<anonymous> (LoginScreen.kt:521)",
                )
            }
            // isPreview is set so that LoginContent can take preview-specific paths; the
            // reset-password flag is the only difference from the next lambda.
            val state = LoginState(isResetPasswordVisible = false, isPreview = true)
            // Remembered no-op intent handler
            sourceInformationMarkerStart(composer, -718558098, "CC(remember):LoginScreen.kt#9igjgp")
            // On the first composition the slot holds Composer.Empty; later passes return the
            // stored object, so the handler and host state keep their identity.
            val rememberedIntent = composer.rememberedValue()
            // The no-op handler is stored once, so LoginContent receives the same instance on
            // every pass and does not see a changed parameter.
            val onIntent = (if (rememberedIntent === Composer.Empty) {
                val handler: (LoginIntent) -> Unit = { }
                composer.updateRememberedValue(handler)
                handler
            } else {
                rememberedIntent
            }) as (LoginIntent) -> Unit
            // Each start marker must be closed before the next remembered slot opens. Slots are
            // matched by call order, so reordering these two blocks would hand each one the
            // other's stored value.
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerStart(composer, -718556916, "CC(remember):LoginScreen.kt#9igjgp")
            val rememberedHostState = composer.rememberedValue()
            // Keeping the SnackbarHostState in a remembered slot means a snackbar that is showing
            // survives recomposition; a fresh instance each pass would drop it.
            val snackbarHostState = (if (rememberedHostState === Composer.Empty) {
                val hostState = SnackbarHostState()
                composer.updateRememberedValue(hostState)
                hostState
            } else {
                rememberedHostState
            }) as SnackbarHostState
            sourceInformationMarkerEnd(composer)
            // LoginContent is called only after both remembered values are resolved, so the same
            // instances are passed in on every recomposition.
            LoginScreenKt.LoginContent(state, onIntent, snackbarHostState, composer, 0x1b0 or LoginState.`$stable`)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Same preview setup as above, but with the reset-password UI shown.
     */
    var `lambda$-423184695`: (Composer, Int) -> Unit = composableLambdaInstance(
        key = -423184695,
        tracked = false,
    ) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C541@27650L2,542@27686L32,536@27493L235:LoginScreen.kt#qm4nym")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    key = -423184695,
                    dirty1 = changed,
                    dirty2 = -1,
                    info = "com.telbevel.login.demo.screens.login.ComposableSingletons\$LoginScreenKt.lambda\$-423184695.<anonymous> (LoginScreen.kt:536)",
                )
            }
            // Only isResetPasswordVisible differs from the earlier preview; the remembered slots
            // below follow the same order.
            val state = LoginState(isResetPasswordVisible = true, isPreview = true)
            // Remembered no-op intent handler
            sourceInformationMarkerStart(composer, 1341406571, "CC(remember):LoginScreen.kt#9igjgp")
            val rememberedIntent = composer.rememberedValue()
            val onIntent = (if (rememberedIntent === Composer.Empty) {
                val handler: (LoginIntent) -> Unit = { }
                composer.updateRememberedValue(handler)
                handler
            } else {
                rememberedIntent
            }) as (LoginIntent) -> Unit
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerStart(composer, 1341407753, "CC(remember):LoginScreen.kt#9igjgp")
            val rememberedHostState = composer.rememberedValue()
            // The host state is created only when the slot is empty; later passes reuse the stored
            // instance.
            val snackbarHostState = (if (rememberedHostState === Composer.Empty) {
                val hostState = SnackbarHostState()
                composer.updateRememberedValue(hostState)
                hostState
            } else {
                rememberedHostState
            }) as SnackbarHostState
            sourceInformationMarkerEnd(composer)
            LoginScreenKt.LoginContent(state, onIntent, snackbarHostState, composer, 0x1b0 or LoginState.`$stable`)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Label for the confirm action inside a row-scoped button slot; it uses the default styling.
     */
    var `lambda$1408292505`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        key = 1408292505,
        tracked = false,
    ) { _: RowScope, composer: Composer, changed: Int ->
        sourceInformation(composer, "C710@34795L15:LoginScreen.kt#qm4nym")
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    key = 1408292505,
                    dirty1 = changed,
                    dirty2 = -1,
                    info = "com.telbevel.login.demo.screens.login.ComposableSingletons\$LoginScreenKt.lambda\$1408292505.<anonymous> (LoginScreen.kt:710)",
                )
            }
            TextKt.a("Confirm", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (RowScope, Composer, Int) -> Unit

    /**
     * Label for the cancel action, with the same default styling as the confirm label.
     */
    var `lambda$516903080`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        key = 516903080,
        tracked = false,
    ) { _: RowScope, composer: Composer, changed: Int ->
        sourceInformation(composer, "C717@34998L14:LoginScreen.kt#qm4nym")
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    key = 516903080,
                    dirty1 = changed,
                    dirty2 = -1,
                    info = "com.telbevel.login.demo.screens.login.ComposableSingletons\$LoginScreenKt.lambda\$516903080.<anonymous> (LoginScreen.kt:717)",
                )
            }
            TextKt.a("Cancel", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (RowScope, Composer, Int) -> Unit

    /**
     * Placeholder for the username field in the reset-password form, separate from the login
     * form's placeholder text.
     */
    var `lambda$648289662`: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 648289662,
        tracked = false,
    ) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C599@29501L42:LoginScreen.kt#qm4nym")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    key = 648289662,
                    dirty1 = changed,
                    dirty2 = -1,
                    info = "com.telbevel.login.demo.screens.login.ComposableSingletons\$LoginScreenKt.lambda\$648289662.<anonymous> (LoginScreen.kt:599)",
                )
            }
            TextKt.a(
                "Enter username", null, Color.Companion.b(), null, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 390, 0, 262138,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Placeholder for the new-password field in the reset form.
     */
    var `lambda$-1495083275`: (Composer, Int) -> Unit = composableLambdaInstance(
        key = -1495083275,
        tracked = false,
    ) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C625@30800L46:LoginScreen.kt#qm4nym")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    key = -1495083275,
                    dirty1 = changed,
                    dirty2 = -1,
                    info = "com.telbevel.login.demo.screens.login.ComposableSingletons\$LoginScreenKt.lambda\$-1495083275.<anonymous> (LoginScreen.kt:625)",
                )
            }
            TextKt.a(
                "Enter new password", null, Color.Companion.b(), null, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 390, 0, 262138,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Placeholder for the confirm-new-password field; it uses the same fixed-text pattern, so it
     * is skipped when nothing has changed.
     */
    var `lambda$58004086`: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 58004086,
        tracked = false,
    ) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C658@32456L48:LoginScreen.kt#qm4nym")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    key = 58004086,
                    dirty1 = changed,
                    dirty2 = -1,
                    info = "com.telbevel.login.demo.screens.login.ComposableSingletons\$LoginScreenKt.lambda\$58004086.<anonymous> (LoginScreen.kt:658)",
                )
            }
            TextKt.a(
                "Confirm new password", null, Color.Companion.b(), null, 0L, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, null, composer, 390, 0, 262138,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit
}
