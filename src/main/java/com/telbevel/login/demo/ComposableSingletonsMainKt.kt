/*
 * Builds the desktop app's single window and decides what it shows. Before the window opens,
 * windowContentBody points native-library lookups at the bundled resources when sandboxed, starts
 * Firebase with an in-memory key store, and configures Firestore. Inside the window, a splash flag
 * that starts true is cleared after the first composition, so AnimatedContent moves from the logo
 * screen to the main content. That content runs an update check, which can replace App with a
 * force-update overlay for the rest of the session.
 */
package com.telbevel.login.demo

import android.app.Application
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.ApplicationScope
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.WindowPosition
import androidx.compose.ui.window.rememberWindowState
import com.google.firebase.FirebasePlatform
import com.telbevel.login.demo.di.start
import com.telbevel.login.demo.theme.brandColor19
import com.telbevel.login.demo.theme.brandColor54
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.app_main_icon
import elbeza.composeapp.generated.resources.ic_launcher
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.FirebaseOptions
import dev.gitlive.firebase.firestore.firestore
import dev.gitlive.firebase.firestore.firestoreSettings
import dev.gitlive.firebase.firestore.memoryCacheSettings
import dev.gitlive.firebase.firestore.memoryLruGcSettings
import dev.gitlive.firebase.initialize
import java.util.Locale
import org.jetbrains.compose.resources.painterResource

@Composable
fun windowContentBody(
    scope: ApplicationScope,
) {
    // Inside the macOS app sandbox, native libraries are loaded from the bundled resources
    if (System.getenv("APP_SANDBOX_CONTAINER_ID") != null) {
        val textWithLibInfilFilename =
            System.getProperty("compose.application.resources.dir")
        // With nounpack set, JNA does not extract its bundled native library and instead loads it
        // from jna.boot.library.path, which is set on the next line.
        System.setProperty("jna.nounpack", "true")
        System.setProperty("jna.boot.library.path", textWithLibInfilFilename)
        System.setProperty("androidx.sqlite.driver.bundled.path", textWithLibInfilFilename)
        System.setProperty("org.sqlite.lib.path", textWithLibInfilFilename)
        // The SQLite driver is given both the directory and the exact dylib file name, so it looks
        // for that file in the resources directory.
        System.setProperty("org.sqlite.lib.name", "libsqlitejdbc.dylib")
    }
    // start() is called before any window state or Firebase setup in this function.
    start()
    // Locale.ROOT keeps the lowercasing independent of the user's locale, so an os.name such as
    // "Mac OS X" becomes "mac os x" and matches.
    val isMac = System.getProperty("os.name").lowercase(Locale.ROOT).contains("mac")

    val icon = painterResource(Res.drawable.ic_launcher)
    val windowState = rememberWindowState(
        position = WindowPosition(Alignment.Center),
        width = 1200.dp,
        height = 800.dp
    )

    // The value is remembered, so it survives recomposition and starts true only on the first
    // composition.
    val isSplashVisible = remember { mutableStateOf(true) }
    // Keyed on Unit, this effect runs once after the first composition, so the splash is the
    // initial state and AnimatedContent then animates to the main content.
    LaunchedEffect(Unit) {
        isSplashVisible.value = false
    }

    // Firebase platform storage is kept in a plain map, so stored values exist only in memory
    // while the process runs.
    FirebasePlatform.initializeFirebasePlatform(object : FirebasePlatform() {
        private val storage = mutableMapOf<String, String>()

        override fun store(key: String, value: String) {
            storage[key] = value
        }

        override fun retrieve(key: String): String? = storage[key]

        override fun clear(key: String) {
            storage.remove(key)
        }

        override fun log(msg: String) = println(msg)
    })
    val options = FirebaseOptions(
        applicationId = BuildKonfig.APP_ID,
        apiKey = BuildKonfig.GOOGLE_API_KEY,
        databaseUrl = BuildKonfig.DATABASE_URL,
        storageBucket = BuildKonfig.STORAGE_BUCKET,
        projectId = BuildKonfig.PROJECT_ID,
        authDomain = BuildKonfig.AUTH_DOMAIN,
    )

    Firebase.initialize(context = Application(), options)
    val firestore = Firebase.firestore
    firestore.setSettings(firestoreSettings {
        cacheSettings = memoryCacheSettings {
            gcSettings = memoryLruGcSettings {
                // Firestore is given an in-memory cache only, and its LRU garbage collector is set
                // to a size of 0 bytes.
                sizeBytes = 0L
            }
        }
    })

    // Platform initialization runs after Firebase and Firestore have been set up.
    AppInitializer.initializePlatform()

    val appScope = scope
    // Remembering the method reference keeps the same onCloseRequest value while the scope is
    // unchanged, and closing the window exits the whole application.
    val onClose = remember(appScope) {
        appScope::exitApplication
    }
    Window(
        onCloseRequest = onClose,
        state = windowState,
        visible = true,
        title = "Cricket Hisab Book",
        icon = icon,
    ) {
        // On macOS the content is drawn under a transparent title bar
        LaunchedEffect(isMac) {
            // isMac never changes, so this effect runs once. The apple.awt client properties
            // matter only on macOS.
            if (isMac) {
                window.rootPane.putClientProperty("apple.awt.fullWindowContent", true)
                window.rootPane.putClientProperty("apple.awt.transparentTitleBar", true)
            }
        }
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = if (isSystemInDarkTheme()) brandColor54
            else brandColor19
        ) {
            // The incoming content fades in and scales up from 94% over 280 ms, while the outgoing
            // content fades out over 220 ms.
            AnimatedContent(
                targetState = isSplashVisible.value,
                transitionSpec = {
                    (fadeIn(
                        animationSpec = tween(280)
                    ) + scaleIn(
                        animationSpec = tween(280), initialScale = 0.94f
                    )) togetherWith fadeOut(
                        animationSpec = tween(220)
                    )
                },
            ) { showSplash ->
                if (showSplash) {
                    Surface(
                        modifier = Modifier.fillMaxSize(),
                        color = if (isSystemInDarkTheme()) brandColor54 else brandColor19
                    ) {
                        logoContentBody()
                    }
                } else {
                    // These states are created when the main branch is first composed, not while
                    // the splash is shown.
                    val isForceUpdateVisible = remember { mutableStateOf(false) }
                    val updateMessage = remember { mutableStateOf("") }

                    val manager = remember { UpdateManager() }

                    // The callback sets the overlay flag and stores the apk URL as the overlay's
                    // message. Nothing here sets the flag back to false, so once an update is
                    // reported, App is no longer shown.
                    LaunchedEffect(manager) {
                        manager.checkForUpdate { apkUrl ->
                            isForceUpdateVisible.value = true
                            updateMessage.value = apkUrl
                        }
                    }

                    if (isForceUpdateVisible.value) {
                        ForceUpdateOverlay(updateMessage.value)
                    } else {
                        val darkTheme = isSystemInDarkTheme()
                        App(
                            darkTheme = darkTheme,
                            dynamicColor = false,
                            supportsDark = true,
                            paddingValues = PaddingValues(
                                top = if (isMac) 10.dp else 0.dp
                            ),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Centers the app icon on a light grey background whose corners are rounded by 18 percent. The
 * icon is 320 dp with 18 dp of padding inside it, and Color.Unspecified draws it in its own
 * colors.
 */
@Composable
private fun logoContentBody() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .wrapContentSize()
                .background(Color(238, 238, 238), RoundedCornerShape(18)),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(Res.drawable.app_main_icon),
                contentDescription = "app Icon",
                modifier = Modifier.size(320.dp).padding(18.dp),
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * Draws only the fixed label text. It is an extension on RowScope, so it can only be called from
 * row-scoped content.
 */
@Composable
fun RowScope.updateFromBrowserLabel() {
    Text("Update from Browser")
}
