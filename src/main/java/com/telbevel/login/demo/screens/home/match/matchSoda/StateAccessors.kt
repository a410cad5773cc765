package com.telbevel.login.demo.screens.home.match.matchSoda

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// The screens read and write their Compose state through these role-named accessors, either
// as accessor(state[, value]) or as state.accessor([value]).

internal fun <T> readActiveFlag(state: State<T>): T = state.value
@JvmName("readActiveFlagOf") internal fun <T> State<T>.readActiveFlag(): T = value
internal fun <T> readAlpha(state: State<T>): T = state.value
@JvmName("readAlphaOf") internal fun <T> State<T>.readAlpha(): T = value
internal fun <T> readItems(state: State<T>): T = state.value
@JvmName("readItemsOf") internal fun <T> State<T>.readItems(): T = value
internal fun <T> readModel(state: State<T>): T = state.value
@JvmName("readModelOf") internal fun <T> State<T>.readModel(): T = value
internal fun <T> writeFlag(state: MutableState<T>, value: T) { state.value = value }
@JvmName("writeFlagOf") internal fun <T> MutableState<T>.writeFlag(value: T) { this.value = value }
internal fun <T> writeText(state: MutableState<T>, value: T) { state.value = value }
@JvmName("writeTextOf") internal fun <T> MutableState<T>.writeText(value: T) { this.value = value }
