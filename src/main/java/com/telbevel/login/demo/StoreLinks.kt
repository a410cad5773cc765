package com.telbevel.login.demo

import com.telbevel.login.demo.datastore.Preferences
import kotlinx.coroutines.runBlocking
import org.koin.mp.KoinPlatform

/** The desktop app's page, from the app configuration; empty until that has been read. */
private fun appLink(): String =
    runBlocking { KoinPlatform.getKoin().get<Preferences>().getApplicationModel() }?.winCricketHisabAppUrl.orEmpty()

/** Copies the app's page to the clipboard (the caller says "App Link Copied") and opens it. */
fun openStorePage() {
    val link = appLink()
    if (link.isEmpty()) return
    ClipboardUtil.copyToClipboard(link)
    openUrl(link)
}

/** Puts the app's page on the clipboard, to be passed on; false when there is no link to share. */
fun shareApp(): Boolean {
    val link = appLink()
    if (link.isNotEmpty()) ClipboardUtil.copyToClipboard(link)
    return link.isNotEmpty()
}
