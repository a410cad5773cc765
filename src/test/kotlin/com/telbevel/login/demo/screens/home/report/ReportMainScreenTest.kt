package com.telbevel.login.demo.screens.home.report

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.runComposeUiTest
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.navigation.compose.rememberNavController
import com.telbevel.login.demo.datastore.Preferences
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.profitLossReport
import java.io.File
import java.nio.file.Files
import kotlin.test.Test
import org.jetbrains.compose.resources.stringResource

class ReportMainScreenTest {
    // The report list names the profit/loss entry by the report it opens.
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun theProfitLossEntryIsLabelledWithItsReportTitle() = runComposeUiTest {
        val preferences = Preferences(PreferenceDataStoreFactory.create { File(Files.createTempDirectory("report").toFile(), "test.preferences_pb") })
        var title = ""
        setContent {
            title = stringResource(Res.string.profitLossReport)
            ReportMainScreen(rememberNavController(), rememberNavController(), preferences) {}
        }
        onNodeWithText(title).assertExists()
    }
}
