package com.telbevel.login.demo.util

/**
 * Converts a device type string to its corresponding ID.
 * @param deviceType The device type string (Android, iOS, Web, etc.)
 * @return The device type ID (1-5) or 0 for unknown
 */
fun getDeviceTypeId(deviceType: String): Int {
    // Matching is case-insensitive, so "iOS" and "IOS" both give 2; the numbering is not
    // alphabetical, with Web as 5.
    return when (deviceType.lowercase()) {
        "android" -> 1
        "ios" -> 2
        "web" -> 5
        "mac" -> 3
        "windows" -> 4
        else -> 0
    }
}

/**
 * Converts a device type ID to its corresponding name.
 * @param typeId The device type ID (1-5)
 * @return The device type name
 */
fun getDeviceTypeName(typeId: Int): String {
    return when (typeId) {
        1 -> "Android"
        // Returns "Ios", not "iOS", so round-tripping through getDeviceTypeId still works because
        // that side lowercases.
        2 -> "Ios"
        3 -> "Mac"
        4 -> "Windows"
        5 -> "Web"
        else -> "Unknown"
    }
}
