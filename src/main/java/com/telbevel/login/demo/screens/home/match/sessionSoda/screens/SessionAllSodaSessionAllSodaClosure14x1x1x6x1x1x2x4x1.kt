package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

import androidx.compose.ui.focus.FocusProperties

/**
 * Focus properties block that makes the element non-focusable.
 */
internal object SessionAllSodaSessionAllSodaClosure14x1x1x6x1x1x2x4x1 : (FocusProperties) -> Unit {

    override fun invoke(properties: FocusProperties) {
        disableFocus(properties)
    }

    /**
     * Disables focus for the element.
     *
     * @param properties Focus property receiver.
     */
    fun disableFocus(properties: FocusProperties) {
        // Setting canFocus to false keeps the element out of focus traversal, though it stays
        // clickable.
        properties.canFocus = false
    }
}
