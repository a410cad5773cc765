package com.telbevel.login.demo.screens.home.report

import java.awt.GraphicsEnvironment
import java.awt.Toolkit
import java.awt.datatransfer.StringSelection

/**
 * Puts the app's link on the system clipboard before the "App Link Copied" snackbar; with no link
 * or no clipboard (a headless machine) nothing is copied.
 */
internal fun prepareSnackbarPlatform(link: String?) {
    if (link.isNullOrEmpty() || GraphicsEnvironment.isHeadless()) return
    Toolkit.getDefaultToolkit().systemClipboard.setContents(StringSelection(link), null)
}
