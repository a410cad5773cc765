package com.telbevel.login.demo.util

import java.math.BigDecimal
import java.math.RoundingMode

/** A rate or odds value kept to two decimals, half away from zero: 1.005 -> 1.01, 2.344 -> 2.34. */
fun Double.roundToTwoDecimals(): Double = BigDecimal.valueOf(this).setScale(2, RoundingMode.HALF_UP).toDouble()
