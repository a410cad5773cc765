/*
 * Adapts a Flow<List<String>> into a Flow<ImmutableList<String>>. Collecting it collects the
 * source flow through SettingViewModelSpecialCollector, which converts each list as it is emitted.
 */
package com.telbevel.login.demo.screens.home.more.setting.viewmodel

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SettingViewModelSpecialFlow(
    private val flow: Flow<List<String>>
): Flow<ImmutableList<String>> {
    override suspend fun collect(collector: FlowCollector<ImmutableList<String>>) {
        flow.collect(SettingViewModelSpecialCollector(collector))
    }
}
