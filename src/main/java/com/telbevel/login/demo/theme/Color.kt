/*
 * Declares seventy public, fully opaque colors as top-level constants that other code reads
 * directly. Many values repeat under different names, and each name is its own val, so changing
 * one leaves its twins as they were.
 */
package com.telbevel.login.demo.theme

import androidx.compose.ui.graphics.Color

/**
 * Holds the same value as brandColor63. Color(Long) reads each literal in this file as ARGB, with
 * the alpha byte first, so the leading FF makes the color opaque.
 */
public val brandColor1: Color = Color(0xFF415F91)

/**
 * Holds the same value as brandColor6, brandColor10, brandColor14 and brandColor31, so a change to
 * white here must be repeated in each of them.
 */
public val brandColor2: Color = Color(0xFFFFFFFF)

public val brandColor3: Color = Color(0xFFD6E3FF)

/**
 * Holds the same value as brandColor38.
 */
public val brandColor4: Color = Color(0xFF284777)

public val brandColor5: Color = Color(0xFF565F71)

public val brandColor6: Color = Color(0xFFFFFFFF)

public val brandColor7: Color = Color(0xFFDAE2F9)

/**
 * Holds the same value as brandColor42.
 */
public val brandColor8: Color = Color(0xFF3E4759)

public val brandColor9: Color = Color(0xFF705575)

public val brandColor10: Color = Color(0xFFFFFFFF)

public val brandColor11: Color = Color(0xFFFAD8FD)

public val brandColor12: Color = Color(0xFF573E5C)

public val brandColor13: Color = Color(0xFFBA1A1A)

public val brandColor14: Color = Color(0xFFFFFFFF)

public val brandColor15: Color = Color(0xFFFFDAD6)

public val brandColor16: Color = Color(0xFF93000A)

/**
 * Holds the same value as brandColor19 and brandColor30.
 */
public val brandColor17: Color = Color(0xFFF9F9FF)

/**
 * Holds the same value as brandColor20 and brandColor67.
 */
public val brandColor18: Color = Color(0xFF191C20)

public val brandColor19: Color = Color(0xFFF9F9FF)

public val brandColor20: Color = Color(0xFF191C20)

public val brandColor21: Color = Color(0xFFE0E2EC)

/**
 * Holds the same value as brandColor56 and brandColor59.
 */
public val brandColor22: Color = Color(0xFF44474E)

public val brandColor23: Color = Color(0xFF74777F)

/**
 * Holds the same value as brandColor57.
 */
public val brandColor24: Color = Color(0xFFC4C6D0)

/**
 * Holds the same value as brandColor60.
 */
public val brandColor25: Color = Color(0xFF000000)

/**
 * Holds the same value as brandColor62.
 */
public val brandColor26: Color = Color(0xFF2E3036)

public val brandColor27: Color = Color(0xFFF0F0F7)

/**
 * Holds the same value as brandColor36.
 */
public val brandColor28: Color = Color(0xFFAAC7FF)

public val brandColor29: Color = Color(0xFFD9D9E0)

public val brandColor30: Color = Color(0xFFF9F9FF)

public val brandColor31: Color = Color(0xFFFFFFFF)

public val brandColor32: Color = Color(0xFFF3F3FA)

public val brandColor33: Color = Color(0xFFEDEDF4)

public val brandColor34: Color = Color(0xFFE7E8EE)

/**
 * Holds the same value as brandColor53, brandColor55 and brandColor61.
 */
public val brandColor35: Color = Color(0xFFE2E2E9)

public val brandColor36: Color = Color(0xFFAAC7FF)

public val brandColor37: Color = Color(0xFF0A305F)

public val brandColor38: Color = Color(0xFF284777)

public val brandColor39: Color = Color(0xFFD6E3FF)

public val brandColor40: Color = Color(0xFFBEC6DC)

public val brandColor41: Color = Color(0xFF283141)

public val brandColor42: Color = Color(0xFF3E4759)

public val brandColor43: Color = Color(0xFFDAE2F9)

public val brandColor44: Color = Color(0xFFDDBCE0)

public val brandColor45: Color = Color(0xFF3F2844)

public val brandColor46: Color = Color(0xFF573E5C)

public val brandColor47: Color = Color(0xFFFAD8FD)

public val brandColor48: Color = Color(0xFFFFB4AB)

public val brandColor49: Color = Color(0xFF690005)

public val brandColor50: Color = Color(0xFF93000A)

public val brandColor51: Color = Color(0xFFFFDAD6)

/**
 * Holds the same value as brandColor54 and brandColor64.
 */
public val brandColor52: Color = Color(0xFF111318)

public val brandColor53: Color = Color(0xFFE2E2E9)

public val brandColor54: Color = Color(0xFF111318)

public val brandColor55: Color = Color(0xFFE2E2E9)

public val brandColor56: Color = Color(0xFF44474E)

public val brandColor57: Color = Color(0xFFC4C6D0)

public val brandColor58: Color = Color(0xFF8E9099)

public val brandColor59: Color = Color(0xFF44474E)

public val brandColor60: Color = Color(0xFF000000)

public val brandColor61: Color = Color(0xFFE2E2E9)

public val brandColor62: Color = Color(0xFF2E3036)

public val brandColor63: Color = Color(0xFF415F91)

public val brandColor64: Color = Color(0xFF111318)

/**
 * From brandColor65 through brandColor70, every value except brandColor67 appears nowhere else in
 * this file.
 */
public val brandColor65: Color = Color(0xFF37393E)

public val brandColor66: Color = Color(0xFF0C0E13)

public val brandColor67: Color = Color(0xFF191C20)

public val brandColor68: Color = Color(0xFF1D2024)

public val brandColor69: Color = Color(0xFF282A2F)

public val brandColor70: Color = Color(0xFF33353A)
