package com.telbevel.login.demo.screens.home.hawala.detail

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping

class HawalaDetailPartyCodeSectionNewSuggestionVisualTransformationClosure1x1x1 internal constructor(
    private val annotatedText: AnnotatedString
) : OffsetMapping {
    // The transformed text starts with the original text, so offsets stay the same
    override fun originalToTransformed(offset: Int): Int = offset

    // Offsets inside the appended suggestion are clamped to the end of the original text
    override fun transformedToOriginal(offset: Int): Int {
        // With original "ab" (length 2) and shown "abC123", offsets 3 to 6 all map back to 2, so a
        // tap on the grey tail puts the cursor at the end of the typed text.
        return if (offset <= annotatedText.text.length) offset else annotatedText.text.length
    }
}
