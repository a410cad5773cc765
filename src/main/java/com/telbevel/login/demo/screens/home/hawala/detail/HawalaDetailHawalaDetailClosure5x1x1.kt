/*
 * Runs as a suspend action after a delete prompt. It awaits confirmDelete, then either passes the
 * selected model to HawalaViewModel.deleteHawala or shows a snackbar. In both cases it hides the
 * dialog and clears the shared selection state.
 */
package com.telbevel.login.demo.screens.home.hawala.detail

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.telbevel.login.demo.data.hawala.HawalaModel
import com.telbevel.login.demo.confirmDelete
import com.telbevel.login.demo.screens.home.hawala.list.viewmodel.HawalaViewModel
import com.telbevel.login.demo.util.showCustomSnackbar
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.internet_msg
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.getString

/**
 * Deletes the selected hawala when [confirmDelete] returns true; otherwise closes the dialog
 * and shows a snackbar message.
 */
internal class HawalaDetailHawalaDetailClosure5x1x1(
    private val viewModel: HawalaViewModel,
    private val snackbarHostState: SnackbarHostState,
    private val selectedModel: MutableState<HawalaModel?>,
    private val isDialogVisible: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val proceed = confirmDelete()
        if (proceed) {
            // The model is read before the selection is cleared below, and !! throws if nothing is
            // selected when this runs.
            val model = selectedModel.value!!
            viewModel.deleteHawala(model)
            isDialogVisible.value = false
            selectedModel.value = null
        } else {
            isDialogVisible.value = false
            selectedModel.value = null
            // The dialog and selection are reset before the message is shown.
            snackbarHostState.showCustomSnackbar(
                getString(Res.string.internet_msg)
            )
        }
    }
}
