/*
 * Maps offsets for typed text shown with a suggestion appended: typed offsets pass through
 * unchanged, and shown offsets beyond the typed text clamp to its end.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping

class SuggestionOffsetMapping internal constructor(private val original: AnnotatedString) : OffsetMapping {
    override fun originalToTransformed(offset: Int): Int = offset
    override fun transformedToOriginal(offset: Int): Int = when {
        original.text.isEmpty() -> {
            0
        }
        offset <= original.text.length -> {
            offset
        }
        else -> {
            // Typed "ab" shown as "abc1": offset 4 maps to 2.
            original.text.length
        }
    }
}
