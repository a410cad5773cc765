/*
 * Starts a Compose Desktop application and defines a full-screen overlay that asks the user to
 * update. runApplication passes the application scope to windowContentBody, and main only calls
 * runApplication. ForceUpdateOverlay dims the whole area behind a card and fills that card with
 * updateRequiredContent. The card's Update button passes the same URL to openUrl, which opens it
 * in the system browser.
 */
package com.telbevel.login.demo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.WindowPosition
import androidx.compose.ui.window.WindowState
import androidx.compose.ui.window.application
import java.awt.Desktop
import java.net.URI

fun runApplication() {
    // The real window, with its close handler, is opened by windowContentBody.
    return application {
        windowContentBody(this)
    }
}

fun main(args: Array<String>) = runApplication()

/**
 * Returns without doing anything when AWT Desktop is unsupported. A malformed URI, or a browse
 * call that throws, is only printed and never reaches the caller, so a click on Update never
 * crashes the UI.
 */
fun openUrl(url: String) {
    try {
        if (!Desktop.isDesktopSupported()) return
        Desktop.getDesktop().browse(URI(url))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

//FORCE UPDATE
@Composable
fun ForceUpdateOverlay(apkUrl: String) {
    // fillMaxSize makes the box span its parent, and black at 0.85 alpha leaves the content
    // beneath faintly visible behind the centred card.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(0.85f)),
        contentAlignment = Alignment.Center
    ) {
        Card(
            modifier = Modifier.padding(20.dp).fillMaxWidth(),
            shape = MaterialTheme.shapes.medium,
            elevation = CardDefaults.cardElevation(12.dp)
        ) {
            updateRequiredContent(apkUrl)
        }
    }
}

/**
 * Declared on ColumnScope so it can be called from within the Card's content lambda.
 */
@Composable
private fun ColumnScope.updateRequiredContent(updateUrl: String) {
    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("Update Required", style = MaterialTheme.typography.headlineSmall)
        Spacer(Modifier.height(12.dp))
        Text(
            "Downloading the latest version…\n" +
                    "You cannot use the app until update is installed.\n" +
                    "Or Install new version manually.",

        )
        Spacer(Modifier.height(8.dp))
        // Keyed on updateUrl, remember keeps the same click lambda across recompositions and
        // builds a new one only when the URL changes, so the lambda never calls openUrl with an
        // old URL.
        val onUpdateNow: () -> Unit = remember(updateUrl) {
            {
                openUrl(updateUrl)
            }
        }
        Button(onClick = onUpdateNow) {
            Text("Update")
        }
    }
}
