/*
 * Six motion tokens: default, fast and slow, for spatial and effects.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda

@Suppress("unused")
enum class MotionSchemeKeyTokens {
    DefaultSpatial,
    FastSpatial,
    SlowSpatial,
    DefaultEffects,
    FastEffects,
    SlowEffects
}
