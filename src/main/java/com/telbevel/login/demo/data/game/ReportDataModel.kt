/*
 * Mutable parcelable report row holding a check flag, one optional result and a list of results,
 * which default to false, null and empty.
 */
package com.telbevel.login.demo.data.game

import androidx.compose.runtime.Stable
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.theme.MyParcelable
import com.telbevel.login.demo.theme.MyParcelize

@Stable
@MyParcelize
data class ReportDataModel(
    var isCheck: Boolean = false,
    var resultTblModel: ResultTblModel? = null,
    var arrayListResultTblModel: List<ResultTblModel> = emptyList()
) : MyParcelable
