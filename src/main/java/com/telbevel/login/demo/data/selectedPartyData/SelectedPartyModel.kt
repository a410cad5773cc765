/*
 * Bundles a transaction record, a result record and an amount into one parcelable value,
 * defaulting to new empty records and zero.
 */
package com.telbevel.login.demo.data.selectedPartyData

import androidx.compose.runtime.Stable
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.theme.MyParcelable
import com.telbevel.login.demo.theme.MyParcelize

/**
 * Both records are nullable, but a default-constructed model holds fresh non-null instances, so
 * null appears only when passed explicitly.
 */
@Stable
@MyParcelize
data class SelectedPartyModel(
    val transactionTblModel: TransactionTblModel? = TransactionTblModel(),
    val resultTblModel: ResultTblModel? = ResultTblModel(),
    val amount:Double = 0.00,
):MyParcelable
