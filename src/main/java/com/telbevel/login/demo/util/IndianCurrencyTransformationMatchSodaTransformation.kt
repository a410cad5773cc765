package com.telbevel.login.demo.util

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.cricket.util.extensions.formatIndianAmount
import com.cricket.util.extensions.normalizeAmount
import com.cricket.util.extensions.stripCommas

/**
 * Formats an Indian-style amount after typing ONLY when no decimal point is present.
 * If user adds a '.' we don't touch the text.
 */
class IndianCurrencyTransformationMatchSodaTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        // Any '.' leaves the text exactly as typed, commas included, unlike the path below.
        if (text.text.contains('.')) {
            // Don't transform decimal numbers
            return TransformedText(
                text = AnnotatedString(text.text),
                offsetMapping = object : OffsetMapping {
                    // Both directions map to the end of the same text, so the cursor always sits
                    // after the last character.
                    override fun originalToTransformed(offset: Int): Int = text.text.length
                    override fun transformedToOriginal(offset: Int): Int = text.text.length
                }
            )
        }
        val raw = stripCommas(text.text)
        val digits = normalizeAmount(raw)
        if (digits.isEmpty() || !digits.all { it.isDigit() }) {
            // Identity mapping is used, so the text is shown exactly as typed, commas included.
            return TransformedText(AnnotatedString(text.text), OffsetMapping.Identity)
        }
        // On overflow this falls back to raw, not digits, so the shown text keeps whatever
        // normalizeAmount removed.
        val formatted = try { formatIndianAmount(digits.toLong()) } catch (_: NumberFormatException) { raw }
        return TransformedText(
            text = AnnotatedString(formatted),
            offsetMapping = object : OffsetMapping {
                override fun originalToTransformed(offset: Int): Int = formatted.length
                // Mapping back uses the digits length; the cursor only ever lands at the end.
                override fun transformedToOriginal(offset: Int): Int = digits.length
            }
        )
    }
}
