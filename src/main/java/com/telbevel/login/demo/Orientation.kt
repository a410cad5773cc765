/*
 * Two layouts, chosen from the window's shape by rememberOrientation.
 */
package com.telbevel.login.demo

@Suppress("EnumEntryName")
enum class Orientation {
    Portrait,
    Landscape
}
