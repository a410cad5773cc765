/*
 * Wraps a FlowCollector of ImmutableList<String> so it can receive plain List<String> values. Each
 * emitted list is converted with toImmutableList before it is passed on.
 */
package com.telbevel.login.demo.screens.home.more.setting.viewmodel

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector

class SettingViewModelSpecialCollector(
    private val collector: FlowCollector<ImmutableList<String>>
): FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        collector.emit(value.toImmutableList())
    }
}
