package com.telbevel.login.demo

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import com.telbevel.login.demo.data.AppDatabase
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.cio.CIO
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The program's folder for its database and settings: %APPDATA% on Windows, Application Support
 * on macOS, else $XDG_DATA_HOME or ~/.local/share.
 */
fun appDataDir(): File {
    val home = System.getProperty("user.home")
    val os = System.getProperty("os.name").lowercase()
    val base = when {
        os.contains("win") -> System.getenv("APPDATA") ?: "$home/AppData/Roaming"
        os.contains("mac") -> "$home/Library/Application Support"
        else -> System.getenv("XDG_DATA_HOME") ?: "$home/.local/share"
    }
    return File(base, "CMPSample").apply { mkdirs() }
}

fun getRoomDatabase(
    builder: RoomDatabase.Builder<AppDatabase>
): AppDatabase {
    // Queries run on IO; the handler only prints uncaught exceptions, so such a failure is logged,
    // not rethrown.
    return builder
        .addCallback(object : RoomDatabase.Callback() {
            // A new database holds the reserved parties SELF ('1') and CASH ('2') from its creation.
            override fun onCreate(connection: SQLiteConnection) {
                for ((id, code) in listOf("1" to "SELF", "2" to "CASH")) {
                    connection.prepare("INSERT INTO PartyTBL (PartyID, PartyName, Remarks, IsTP, PartyCode) VALUES (?, ?, ?, ?, ?)").use {
                        it.bindText(1, id)
                        it.bindText(2, code)
                        it.bindText(3, "")
                        it.bindLong(4, 0)
                        it.bindText(5, code)
                        it.step()
                    }
                }
            }
        })
        .setQueryCoroutineContext(
            Dispatchers.IO + CoroutineExceptionHandler { _, exception ->
                exception.printStackTrace()
            }
        )
        .build()
}

/** The AppDatabase in the app data folder, on the bundled SQLite driver, with every migration. */
fun getPlatformStorageModule(): Module = module {
    single<AppDatabase> {
        getRoomDatabase(
            Room.databaseBuilder<AppDatabase>(File(appDataDir(), "app.db").path)
                .setDriver(BundledSQLiteDriver())
                .addMigrations(
                    MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6,
                    MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9, MIGRATION_9_10
                )
        )
    }
}

/** The DataStore behind Preferences, its file in the app data folder. */
fun getDataStoreModule(): Module = module {
    single<DataStore<Preferences>> {
        PreferenceDataStoreFactory.create { File(appDataDir(), "settings.preferences_pb") }
    }
}

fun getPlatformModule(): Module = module {
    single { NetworkConnectivityObserver() }
}

fun getHttpClientEngine(): HttpClientEngine = CIO.create()
