/*
 * DisposableEffect result whose dispose runs when the effect leaves composition or its keys
 * change, clearing the view model's party reports.
 */
package com.telbevel.login.demo.screens.home.hawala

import androidx.compose.runtime.DisposableEffectResult
import com.telbevel.login.demo.screens.home.hawala.list.viewmodel.HawalaViewModel

class HawalaListDetailHawalaListDetailLambdaInlinedOnDisposeClosure4x0x1(private val model: HawalaViewModel): DisposableEffectResult {
    override fun dispose() {
        model.resetPartyReports()
    }

}
