/*
 * Holds five groups of Double totals (amount, commi, tpCommi, bhag, bhagCommi), each split into
 * left, right and center, with every field defaulting to 0.0.
 */
package com.telbevel.login.demo.data.match

import androidx.compose.runtime.Stable
import com.telbevel.login.demo.theme.MyParcelable
import com.telbevel.login.demo.theme.MyParcelize

/**
 * Only the three amount fields are var and can change in place; the other twelve totals need
 * copy() to change.
 */
@Stable
@MyParcelize
data class AmountFooter(
    var amountLeft:Double=0.0,
    var amountRight:Double=0.0,
    var amountCenter:Double=0.0,
    val commiLeft:Double=0.0,
    val commiRight:Double=0.0,
    val commiCenter:Double=0.0,
    val tpCommiLeft:Double=0.0,
    val tpCommiRight:Double=0.0,
    val tpCommiCenter:Double=0.0,
    val bhagLeft:Double=0.0,
    val bhagRight:Double=0.0,
    val bhagCenter:Double=0.0,
    val bhagCommiLeft:Double=0.0,
    val bhagCommiRight:Double=0.0,
    val bhagCommiCenter:Double=0.0
): MyParcelable {

}
