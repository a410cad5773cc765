/*
 * Saves each ApplicationModel it is invoked with by passing it to the view model's preferences.
 */
package com.telbevel.login.demo.screens.home

import com.telbevel.login.demo.data.ApplicationModel

internal class MainViewModelGetApplicationAdsDataClosure1x3(
    private val model: MainViewModel
) : suspend (ApplicationModel) -> Unit {
    override suspend fun invoke(applicationModelData: ApplicationModel) {
        model.preferences.saveApplicationModel(applicationModelData)
    }
}
