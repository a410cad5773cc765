/*
 * Pairs a transaction with its result for Room, reading result columns under the _result_ prefix.
 */
package com.telbevel.login.demo.data.match

import androidx.room.Embedded

data class TransactionWithResult(
    @Embedded
    val transaction:TransactionTblModel,
    @Embedded(prefix = "_result_")
    val result:ResultTblModel
) {
}
