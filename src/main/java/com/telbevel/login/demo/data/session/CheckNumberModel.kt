/*
 * Holds a mutable run count, an amount and a last-record flag, all with zero or false defaults.
 */
package com.telbevel.login.demo.data.session

import androidx.compose.runtime.Stable
import com.telbevel.login.demo.theme.MyParcelable
import com.telbevel.login.demo.theme.MyParcelize

@Stable
@MyParcelize
data class CheckNumberModel(
    var run: Int = 0,
    var amount: Double = 0.0,
    var isLastRecord: Boolean = false,
) : MyParcelable {
    /**
     * Returns the amount field as stored, with no conversion or rounding.
     */
    fun getAmountValue(): Double {
        return amount
    }
}
