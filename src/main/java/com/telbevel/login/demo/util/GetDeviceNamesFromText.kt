package com.telbevel.login.demo.util

import com.telbevel.login.demo.datastore.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Maps a comma-separated list of device IDs to a comma-separated list of the
 * matching device names of the stored user. Unknown IDs are skipped.
 */
suspend fun getDeviceNamesFromText(
    deviceIdsText: String,
    preferences: Preferences
): String = withContext(Dispatchers.Default) {
    // Empty input short-circuits before the stored login response is read.
    if (deviceIdsText.isEmpty()) return@withContext ""
    // No stored response or an empty device list yields an empty result, not the raw IDs.
    val deviceIdToName = preferences.getLoginResponse()?.memberDeviceList
        ?.takeIf { it.isNotEmpty() }
        ?.associate { it.deviceId to it.deviceName }
        ?: return@withContext ""

    // "a, b,,c" becomes "a,b,c" first; blank entries are dropped and unknown IDs skipped, so the
    // output can have fewer names than input IDs.
    deviceIdsText
        .replace(" ", "")
        .splitToSequence(',')
        .map { deviceId -> deviceId.trim() }
        .filter { trimmed -> trimmed.isNotEmpty() }
        .mapNotNull { trimmed -> deviceIdToName[trimmed] }
        .joinToString(",")
}
