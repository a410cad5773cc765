package com.telbevel.login.demo.data.series

import androidx.compose.runtime.Immutable
import com.telbevel.login.demo.theme.MyParcelable
import com.telbevel.login.demo.theme.MyParcelize
import kotlinx.serialization.Serializable

/**
 * One match of a series, kept by key in SeriesData.match; no field of it is read anywhere.
 */
@Serializable
@MyParcelize
@Immutable
class MatchDetail : MyParcelable
