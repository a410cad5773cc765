/*
 * Confirmation block run as a coroutine; it ignores the CoroutineScope it receives. It either
 * deletes the selected transaction or shows the internet_msg snackbar, depending on
 * isNetworkAvailable. Both branches clear isProcessing and selectedTransaction.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.telbevel.login.demo.isNetworkAvailable
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel.SessionSodaViewModel
import com.telbevel.login.demo.util.showCustomSnackbar
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.internet_msg
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.getString

/**
 * Deletes the selected transaction when the platform check passes, otherwise shows a snackbar message.
 */
internal class SessionAllSodaSessionAllSodaClosure5x1x1x1(
    private val snackbarHost: SnackbarHostState,
    private val isProcessing: MutableState<Boolean>,
    private val selectedTransaction: MutableState<TransactionTblModel?>,
    private val viewModel: SessionSodaViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        confirm()
    }

    /**
     * Removes the selected transaction if possible and resets the selection state.
     */
    suspend fun confirm() {
        if (isNetworkAvailable()) {
            selectedTransaction.value?.let { viewModel.deleteTransaction(it) }
            isProcessing.value = false
            selectedTransaction.value = null
        } else {
            // The reset happens before the message, so it does not wait on the snackbar call.
            isProcessing.value = false
            selectedTransaction.value = null
            val message = getString(Res.string.internet_msg)
            snackbarHost.showCustomSnackbar(message)
        }
    }
}
