/*
 * A no-argument callback that hands its captured display row, unchanged, to the view model's
 * updateHawalaIsVerify each time it is invoked.
 */
package com.telbevel.login.demo.screens.home.hawala.detail

import com.telbevel.login.demo.data.hawala.HawalaModelToDisplay
import com.telbevel.login.demo.screens.home.hawala.list.viewmodel.HawalaViewModel

internal class HawalaDetailHawalaDetailClosure19x1x6x1x1x1x3x2x1(
    private val viewModel: HawalaViewModel,
    private val item: HawalaModelToDisplay
) : () -> Unit {
    override fun invoke() {
        viewModel.updateHawalaIsVerify(item)
    }
}
