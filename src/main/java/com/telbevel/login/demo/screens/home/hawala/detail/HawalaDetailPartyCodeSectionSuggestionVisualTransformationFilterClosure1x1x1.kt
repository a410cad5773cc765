/*
 * Maps cursor offsets for the party-code suggestion field. Offsets into the original text pass
 * through unchanged, and transformed offsets past its end are clamped back to its length.
 */
package com.telbevel.login.demo.screens.home.hawala.detail

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping

class HawalaDetailPartyCodeSectionSuggestionVisualTransformationFilterClosure1x1x1 internal constructor(
    private val text: AnnotatedString,
) : OffsetMapping {
    override fun originalToTransformed(offset: Int): Int = offset
    /**
     * With text "abc", 2 maps to 2 and 5 maps to 3. When the text is empty, every offset maps to
     * 0.
     */
    override fun transformedToOriginal(offset: Int): Int = when {
        text.text.isEmpty() -> 0
        offset <= text.text.length -> offset
        else -> text.text.length
    }
}
