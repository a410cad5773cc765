package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

class MatchSodaPartyCodeSectionSuggestionVisualTransformationClosure1x1 internal constructor(
    private val codeState: MutableState<String>
) : VisualTransformation {

    /**
     * Shows the typed text followed by the rest of the current party code in gray.
     */
    override fun filter(text: AnnotatedString): TransformedText {
        // Both sides are trimmed, so leading or trailing spaces do not block a suggestion.
        val input = text.text.trim()
        val code = getPartyCode(codeState).trim()

        // Compute remainder suggestion
        val suggestion = when {
            // A suggestion appears only when the code extends the input; e.g. input "ab" and code
            // "ABCD" suggest "CD", while an equal or shorter code suggests nothing.
            code.isNotEmpty() && code.startsWith(input, ignoreCase = true) && code.length > input.length ->
                code.substring(input.length)
            else -> ""
        }
        // The shown text starts with the original text, so offsets within it map one to one.
        val transformedString = text.text + suggestion

        // Do we need to style part of it?
        val transformedAnnotated = if (suggestion.isEmpty()) {
            AnnotatedString(transformedString)
        } else {
            buildAnnotatedString {
                // Add input part (no special style needed)
                append(text.text)

                // Add suggested extension in gray
                withStyle(
                    SpanStyle(
                        color = Color.Gray,
                        fontSize = 16.sp
                    )
                ) {
                    append(suggestion)
                }
            }
        }

        // OffsetMapping that doesn't allow going past input
        val offsetMapping = SuggestionOffsetMapping(original = text)

        return TransformedText(
            text = transformedAnnotated,
            offsetMapping = offsetMapping
        )
    }
}
