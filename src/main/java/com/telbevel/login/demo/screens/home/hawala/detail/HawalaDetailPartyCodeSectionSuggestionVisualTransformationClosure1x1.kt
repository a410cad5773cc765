/*
 * Shows inline autocomplete: when the trimmed input is a case-insensitive prefix of the trimmed
 * code in the shared state, the rest of that code is appended in gray. Only the displayed text
 * changes, and the field's value stays what was typed.
 */
package com.telbevel.login.demo.screens.home.hawala.detail

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.sp

class HawalaDetailPartyCodeSectionSuggestionVisualTransformationClosure1x1 internal constructor(
    private val state: MutableState<String>
) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val query = text.text.trim()
        val fullText = state.value.trim()

        // Remaining part of the stored code that completes what was typed
        val suggestion = if (
            fullText.isNotEmpty() &&
            fullText.startsWith(query, ignoreCase = true) &&
            fullText.length > query.length
        ) {
            // Example: with "AB123" stored and "ab" typed, the tail is "123", so the field
            // displays "ab123".
            fullText.substring(query.length)
        } else ""

        val transformed = buildAnnotatedString {
            append(query + suggestion)

            // Gray covers only the appended tail, and no span is added when there is no
            // suggestion.
            if (suggestion.isNotEmpty()) {
                addStyle(
                    SpanStyle(color = Color.Gray, fontSize = 16.sp),
                    query.length,
                    query.length + suggestion.length
                )
            }
        }

        return TransformedText(
            text = transformed,
            offsetMapping = HawalaDetailPartyCodeSectionSuggestionVisualTransformationFilterClosure1x1x1(text)
        )
    }
}
