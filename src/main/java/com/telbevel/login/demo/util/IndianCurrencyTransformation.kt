/*
 * Shows an amount with Indian-style digit grouping while the stored text stays unchanged. filter
 * strips commas, sets aside a leading minus and formats the remaining digits; anything that is not
 * purely digits is shown as the comma-free raw text. Every offset maps to the end of the text,
 * which keeps the cursor there.
 */
package com.telbevel.login.demo.util

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.cricket.util.extensions.formatIndianAmount
import com.cricket.util.extensions.normalizeAmount
import com.cricket.util.extensions.stripCommas

class IndianCurrencyTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val raw = stripCommas(text.text)
        val negative = raw.startsWith("-")
        val digits = normalizeAmount(raw.removePrefix("-"))
        // Empty or non-digit input is shown without formatting.
        if (digits.isEmpty() || !digits.all { it.isDigit() }) {
            return TransformedText(
                AnnotatedString(raw),
                object : OffsetMapping {
                    override fun originalToTransformed(offset: Int): Int = raw.length
                    override fun transformedToOriginal(offset: Int): Int = text.text.length
                }
            )
        }
        // A digit run too large for Long, such as twenty nines, makes toLong throw, so the digits
        // are shown ungrouped.
        val formatted = try { formatIndianAmount(digits.toLong()) } catch (_: NumberFormatException) { digits }
        val prefixed = if (negative) "-$formatted" else formatted
        return TransformedText(
            text = AnnotatedString(prefixed),
            offsetMapping = object : OffsetMapping {
                override fun originalToTransformed(offset: Int): Int = prefixed.length
                override fun transformedToOriginal(offset: Int): Int = raw.length
            }
        )
    }
}
