/*
 * Visual transformation that shows the rest of the textState value as gray ghost text after what
 * the user typed, changing only the display and never the field's value.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.sp

internal class MatchSodaPartyCodeSectionNewForBottomRowSuggestionVisualTransformationClosure1x1(
    private val textState: MutableState<String>,
) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val typed = text.text.trim()
        val full = textState.text().trim()
        // The suggestion is the untyped tail of full: with typed "ab" and full "Abcd" it is "cd".
        // It is empty if full is blank, does not start with typed (ignoring case), or is not
        // longer.
        val suggestion =
            if (full.isNotEmpty() && full.startsWith(typed, ignoreCase = true) && full.length > typed.length) {
                full.substring(typed.length)
            } else {
                ""
            }

        // The suggestion is appended after the untrimmed input, so the gray style begins right
        // after the last typed character.
        val displayText = text.text + suggestion

        val builder = AnnotatedString.Builder(displayText)
        if (suggestion.isNotEmpty()) {
            builder.addStyle(
                SpanStyle(color = Color.Gray, fontSize = 14.sp),
                start = text.text.length,
                end = displayText.length,
            )
        }

        return TransformedText(
            builder.toAnnotatedString(),
            object : OffsetMapping {
                override fun originalToTransformed(offset: Int): Int = offset

                // Offsets that fall inside the ghost text clamp to the end of the typed text, so
                // the cursor cannot move into the suggestion.
                override fun transformedToOriginal(offset: Int): Int {
                    if (text.text.isEmpty()) return 0
                    return if (offset <= text.text.length) offset else text.text.length
                }
            },
        )
    }
}
