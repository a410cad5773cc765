/*
 * Defines twenty-one opaque colors as top-level constants. Only schemeColor2, schemeColor7 and
 * schemeColor21 are visible outside this file; the others are private to it.
 */
package com.telbevel.login.demo.theme

import androidx.compose.ui.graphics.Color

private val schemeColor1 = Color(0xFF006400)
val schemeColor2 = Color(0xFFC4262B)
private val schemeColor3 = Color(0xFFE28500)
private val schemeColor4 = Color(0xFF00008B)
private val schemeColor5 = Color(0xFFFFD700)

private val schemeColor6 = Color(0xFF800080)
val schemeColor7 = Color(0xFF008080)
private val schemeColor8 = Color(0xFFA52A2A)
private val schemeColor9 = Color(0xFFFF1493)
private val schemeColor10 = Color(0xFF000080)

private val schemeColor11 = Color(0xFF00FF00)
private val schemeColor12 = Color(0xFFCF6C59)
private val schemeColor13 = Color(0xFFFF0000)
private val schemeColor14 = Color(0xFFFFA500)
private val schemeColor15 = Color(0xFF0000FF)

private val schemeColor16 = Color(0xFFFFFF00)
/**
 * Holds the same value as schemeColor6. Likewise, schemeColor18 and schemeColor19 repeat
 * schemeColor7 and schemeColor8.
 */
private val schemeColor17 = Color(0xFF800080)
private val schemeColor18 = Color(0xFF008080)
private val schemeColor19 = Color(0xFFA52A2A)
private val schemeColor20 = Color(0xFFFFC0CB)

val schemeColor21 = Color(0xFF107668)
