package com.cricket.util.extensions

import java.math.BigDecimal
import java.math.RoundingMode

/** Groups the digits the Indian way, lakhs and crores: 12345678 -> "1,23,45,678". */
fun formatIndianAmount(amount: Long): String {
    val digits = amount.toString().removePrefix("-")
    val grouped = if (digits.length <= 3) digits
    else digits.dropLast(3).reversed().chunked(2).joinToString(",").reversed() + "," + digits.takeLast(3)
    return if (amount < 0) "-$grouped" else grouped
}

/** The number typed into an amount field, without its grouping commas. */
fun stripCommas(value: String): String = value.replace(",", "")

/** Drops surrounding blanks and the leading zeros of the whole part: "007" -> "7", "00.5" -> "0.5". */
fun normalizeAmount(value: String): String {
    val text = value.trim()
    val whole = text.substringBefore('.')
    val kept = whole.trimStart('0').ifEmpty { if (whole.isEmpty()) "" else "0" }
    return kept + text.drop(whole.length)
}

/** Plain digits with between [minFractionDigits] and [maxFractionDigits] decimals, rounded half up. */
fun Double.toString(minFractionDigits: Int, maxFractionDigits: Int): String {
    if (!isFinite()) return toString()
    var value = BigDecimal.valueOf(this).setScale(maxFractionDigits, RoundingMode.HALF_UP).stripTrailingZeros()
    if (value.scale() < minFractionDigits) value = value.setScale(minFractionDigits)
    return value.toPlainString()
}

/** An amount as shown: Indian grouping and up to two decimals, -125000.5 -> "-1,25,000.5". */
fun Double.formatAmount(): String {
    val plain = toString(0, 2)
    val whole = plain.removePrefix("-").substringBefore('.')
    val fraction = plain.substringAfter('.', "")
    val grouped = (whole.toLongOrNull()?.let(::formatIndianAmount) ?: whole) +
        (if (fraction.isEmpty()) "" else ".$fraction")
    return if (plain.startsWith("-")) "-$grouped" else grouped
}

/** The amount in a text, as shown by [Double.formatAmount]; text that is no number stays as it is. */
fun String.formatAmount(): String = stripCommas(this).toDoubleOrNull()?.formatAmount() ?: this

/** Like [formatAmount], without the decimals: "1250.75" -> "1,250". */
fun String.formatWholeAmount(): String =
    stripCommas(this).toDoubleOrNull()?.let { formatIndianAmount(it.toLong()) } ?: this

/** A number's text without exponent or trailing zeros: "1250.0" -> "1250", "1.25E7" -> "12500000". */
fun String.formatNumber(): String = toBigDecimalOrNull()?.stripTrailingZeros()?.toPlainString() ?: this

/** The amount in a text, 0.0 when there is none. */
fun String.amountOrZero(): Double = stripCommas(this).toDoubleOrNull() ?: 0.0
