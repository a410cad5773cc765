/*
 * The platform checks that the match list calls before it mirrors a write to Firestore or opens
 * the add sheet. Callers import them from the root package, so they are declared there.
 */
package com.telbevel.login.demo

/** Whether this platform runs the online (Firestore-mirrored) mode: the desktop build does. */
fun isPlatformEnabled(): Boolean = true
