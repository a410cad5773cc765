/*
 * Holds fixed composable lambdas for a login screen: field placeholders, leading icons, error rows
 * for AnimatedVisibility slots, button labels and two LoginContent renders. Each is a property of
 * one internal object, so reading it returns the same lambda instance every time unless it is
 * reassigned. All error lambdas call ErrorRow, so every field error shares one style. The two
 * LoginContent lambdas differ only in showForgotPasswordDialog.
 */
package com.telbevel.login.demo.screens.login

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cricket.util.AppText
import com.telbevel.login.demo.screens.login.viewmodel.LoginIntent
import com.telbevel.login.demo.screens.login.viewmodel.LoginState

/**
 * Every member is a var, so code in the module can replace a lambda, and later readers get the
 * replacement.
 */
internal object `ComposableSingletons$LoginScreenKt` {
    /**
     * Placeholder for the username field; the text takes no runtime input.
     */
    var `lambda$1310370080`: @Composable () -> Unit = {
        Text("Enter your username", color = Color.Gray)
    }

    /**
     * The second argument is the icon's content description, which accessibility services read.
     */
    var `lambda$1006512545`: @Composable () -> Unit = {
        Icon(Icons.Filled.Person, "Person Icon")
    }

    /**
     * Runs inside an AnimatedVisibility content slot: the error row under the username field.
     */
    var `lambda$-1485155170`: @Composable AnimatedVisibilityScope.() -> Unit = {
        ErrorRow("Invalid UserName")
    }

    var `lambda$1526955543`: @Composable () -> Unit = {
        Text("Enter your password", color = Color.Gray)
    }

    var `lambda$1577640536`: @Composable () -> Unit = {
        Icon(Icons.Filled.Lock, "Password Icon")
    }

    /**
     * Error row for an empty password. It is drawn through ErrorRow, like the other error slots.
     */
    var `lambda$-618249707`: @Composable AnimatedVisibilityScope.() -> Unit = {
        ErrorRow("Password cannot be empty")
    }

    var `lambda$1213542758`: @Composable () -> Unit = {
        Text("Re-enter your password", color = Color.Gray)
    }

    var `lambda$1687520679`: @Composable () -> Unit = {
        Icon(Icons.Filled.Lock, "Confirm Password Icon")
    }

    /**
     * Placeholder for the secure-code field, grey like the other hints.
     */
    var `lambda$1059769703`: @Composable () -> Unit = {
        Text("Enter your secure code", color = Color.Gray)
    }

    var `lambda$126857573`: @Composable AnimatedVisibilityScope.() -> Unit = {
        ErrorRow("Secure code cannot be empty")
    }

    /**
     * The "Forget Password?" label; its colour is the theme colour with alpha 0.8, so it follows
     * theme changes while staying slightly muted.
     */
    var `lambda$-1918916925`: @Composable RowScope.() -> Unit = {
        Text(
            "Forget Password?",
            color = MaterialTheme.colorScheme.primary.copy(alpha = 0.8f),
            fontWeight = FontWeight.SemiBold,
        )
    }

    /**
     * Renders LoginContent with the forgot-password dialog closed. The intent handler ignores
     * every LoginIntent, so input here changes nothing. remember keeps the handler and
     * SnackbarHostState the same across recompositions.
     */
    var `lambda$-1144880532`: @Composable () -> Unit = {
        LoginContent(LoginState(showForgotPasswordDialog = false), remember { { _: LoginIntent -> } }, remember { SnackbarHostState() })
    }

    /**
     * Same as the previous lambda but with showForgotPasswordDialog true, so LoginContent receives
     * the dialog-open state.
     */
    var `lambda$-423184695`: @Composable () -> Unit = {
        LoginContent(LoginState(showForgotPasswordDialog = true), remember { { _: LoginIntent -> } }, remember { SnackbarHostState() })
    }

    /**
     * The RowScope receiver lets this label sit directly in a Row-based content slot.
     */
    var `lambda$1408292505`: @Composable RowScope.() -> Unit = {
        Text("Confirm")
    }

    var `lambda$516903080`: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    /**
     * Placeholder for the username field, with shorter wording than the main username hint.
     */
    var `lambda$648289662`: @Composable () -> Unit = {
        Text("Enter username", color = Color.Gray)
    }

    var `lambda$-1495083275`: @Composable () -> Unit = {
        Text("Enter new password", color = Color.Gray)
    }

    /**
     * Placeholder for the confirm-new-password field.
     */
    var `lambda$58004086`: @Composable () -> Unit = {
        Text("Confirm new password", color = Color.Gray)
    }
}

/**
 * An error text under a field: full width, padded 8 dp at start and top, 13 sp in the theme's
 * error colour, aligned to the start.
 */
@Composable
private fun ErrorRow(text: String) {
    // The colour is read once, so the text colour and the style colour are the same value.
    val color = MaterialTheme.colorScheme.error
    // Colour and alignment are passed both directly and inside the style. They match whichever of
    // the two AppText applies.
    AppText(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(start = 8.dp, top = 8.dp),
        color = color,
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.bodyMedium.copy(color = color, fontSize = 13.sp, textAlign = TextAlign.Start),
    )
}
