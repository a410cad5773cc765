package com.telbevel.login.demo.screens.home.more

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.telbevel.login.demo.LocalIsDark
import com.telbevel.login.demo.LocalThemeMode
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.theme.ThemeMode
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.pleaseSelectValidThirdParty
import java.io.File
import java.nio.file.Files
import kotlin.test.Test
import org.jetbrains.compose.resources.stringResource
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

class MoreScreenTest {
    // With no store link in the app-config, More's share row says the link is unavailable.
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun theShareRowSaysTheLinkIsUnavailable() = runComposeUiTest {
        val preferences = Preferences(PreferenceDataStoreFactory.create { File(Files.createTempDirectory("more").toFile(), "test.preferences_pb") })
        startKoin { modules(module { single { preferences } }) }
        try {
            var shareTitle = ""
            setContent {
                shareTitle = stringResource(Res.string.pleaseSelectValidThirdParty)
                CompositionLocalProvider(LocalThemeMode provides ThemeMode.LIGHT, LocalIsDark provides false) {
                    MoreScreen({}, {}, {}, {}, {}, {}, preferences)
                }
            }
            onNodeWithText(shareTitle).performClick()
            onNodeWithText("App Link is Unavailable").assertExists()
        } finally {
            stopKoin()
        }
    }
}
