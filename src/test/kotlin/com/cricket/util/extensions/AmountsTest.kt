package com.cricket.util.extensions

import androidx.compose.ui.text.AnnotatedString
import com.telbevel.login.demo.util.IndianCurrencyTransformationMatchSodaTransformation
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class AmountsTest {
    @Test
    fun amountsGroupInLakhsAndCrores() {
        assertEquals("1,23,45,678", formatIndianAmount(12345678))
        assertEquals("-1,500", formatIndianAmount(-1500))
        assertEquals("999", formatIndianAmount(999))
        assertEquals("-1,25,000.5", (-125000.5).formatAmount())
        assertEquals("1,250", "1250.0".formatAmount())
        assertEquals("1,250", "1,250.75".formatWholeAmount())
    }

    @Test
    fun typedAmountsBackToNumbers() {
        assertEquals("1250.5", normalizeAmount(stripCommas(" 0,01,250.5")))
        assertEquals("0.5", normalizeAmount("00.5"))
        assertEquals(0.0, "abc".amountOrZero())
        assertEquals("12500000", 1.25E7.toString().formatNumber())
        assertEquals("0", 0.0.toString().formatNumber())
        assertEquals("2.35", 2.345.toString(0, 2))
        assertEquals("3.00", 3.0.toString(2, 2))
    }

    @Test
    fun aLoneCommaInTheAmountFieldKeepsTheCursorInsideTheShownText() {
        val shown = IndianCurrencyTransformationMatchSodaTransformation().filter(AnnotatedString(","))
        assertTrue(shown.offsetMapping.originalToTransformed(1) <= shown.text.length)
    }
}
