package com.telbevel.login.demo.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.telbevel.login.demo.data.ApplicationModel
import com.telbevel.login.demo.data.auth.UserInfo
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import kotlin.uuid.Uuid
import androidx.datastore.preferences.core.Preferences as StoredPreferences

/**
 * The app's settings and signed-in user, kept in a DataStore preferences file. Objects (user,
 * application model, amount list) are stored as JSON strings.
 */
class Preferences(private val dataStore: DataStore<StoredPreferences>) {

    private val json = Json { ignoreUnknownKeys = true }

    // ---- key-value access ----

    fun getBooleanFlow(key: String, defaultValue: Boolean): Flow<Boolean> =
        dataStore.data.map(PreferencesGetBooleanFlowClosure(booleanPreferencesKey(key), defaultValue))

    suspend fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        getBooleanFlow(key, defaultValue).first()

    suspend fun putBoolean(key: String, value: Boolean) {
        dataStore.edit(PreferencesPutBooleanClosure2x1(key, value))
    }

    private fun getStringFlow(key: String, defaultValue: String?): Flow<String?> =
        dataStore.data.map(PreferencesGetStringFlowClosure(stringPreferencesKey(key), defaultValue))

    suspend fun getString(key: String, defaultValue: String): String =
        getStringFlow(key, defaultValue).first() ?: defaultValue

    @JvmName("getStringOrNull")
    suspend fun getString(key: String, defaultValue: String?): String? =
        getStringFlow(key, defaultValue).first()

    /** A null value removes the key. */
    suspend fun putString(key: String, value: String?) {
        dataStore.edit(PreferencesPutStringClosure2x1(value, key))
    }

    private fun <T> valueFlow(key: StoredPreferences.Key<T>, defaultValue: T): Flow<T> =
        dataStore.data.map { it[key] ?: defaultValue }

    private suspend fun <T> store(key: StoredPreferences.Key<T>, value: T) {
        dataStore.edit { it[key] = value }
    }

    // ---- login and user ----

    fun getLoginResponseFlow(): Flow<UserInfo?> =
        getStringFlow(LOGIN_RESPONSE, null).map { text -> text?.let { json.decodeFromString<UserInfo>(it) } }

    suspend fun getLoginResponse(): UserInfo? = getLoginResponseFlow().first()

    suspend fun login(userInfo: UserInfo) {
        putString(LOGIN_RESPONSE, json.encodeToString(userInfo))
    }

    suspend fun logout() {
        putString(LOGIN_RESPONSE, null)
    }

    // ---- application config ----

    val applicationModelFlow: Flow<ApplicationModel?> =
        getStringFlow(APPLICATION_MODEL, null).map { text -> text?.let { json.decodeFromString<ApplicationModel>(it) } }

    suspend fun getApplicationModel(): ApplicationModel? = applicationModelFlow.first()

    suspend fun saveApplicationModel(applicationModel: ApplicationModel?) {
        putString(APPLICATION_MODEL, applicationModel?.let { json.encodeToString(it) })
    }

    // ---- ids ----

    /** This install's device id: made once, then kept. */
    suspend fun getDeviceId(): String =
        getString(DEVICE_ID, null) ?: Uuid.random().toString().also { putString(DEVICE_ID, it) }

    // ---- settings ----

    val amountListFlow: Flow<ImmutableList<String>> = getStringFlow(AMOUNT_LIST, null)
        .map { text -> text?.let { json.decodeFromString<List<String>>(it) }.orEmpty().toImmutableList() }

    suspend fun saveAmountList(list: List<String>) {
        putString(AMOUNT_LIST, json.encodeToString(list))
    }

    val currencySymbolFlow: Flow<String> = valueFlow(stringPreferencesKey(CURRENCY_SYMBOL), "")

    val tenDaysDataFlow: Flow<Boolean> = valueFlow(booleanPreferencesKey(TEN_DAYS_DATA), true)

    suspend fun getIsTenDayData(): Boolean = tenDaysDataFlow.first()

    suspend fun setTenDaysData(enable: Boolean) = store(booleanPreferencesKey(TEN_DAYS_DATA), enable)

    /** "" while nothing is stored, so that null means only "not read yet" to the match lists. */
    fun getLastHomeTimePeriodFlow(): Flow<String?> = getStringFlow(LAST_HOME_TIME_PERIOD, "")

    suspend fun setLastHomeTimePeriod(period: String) = putString(LAST_HOME_TIME_PERIOD, period)

    /** "" while nothing is stored, so that null means only "not read yet" to the profit/loss report. */
    val lastReportTimePeriodFlow: Flow<String?> = getStringFlow(LAST_REPORT_TIME_PERIOD, "")

    suspend fun setLastReportTimePeriod(period: String) = putString(LAST_REPORT_TIME_PERIOD, period)

    val lastLoginTimestampFlow: Flow<Long?> = dataStore.data.map { it[longPreferencesKey(LAST_LOGIN_TIMESTAMP)] }

    suspend fun setLastLoginTimestamp(millis: Long) = store(longPreferencesKey(LAST_LOGIN_TIMESTAMP), millis)

    val lastTeamInitialFlow: Flow<String> = valueFlow(stringPreferencesKey(LAST_TEAM_INITIAL), "")

    suspend fun storeLastTeamInitial(initial: String) = store(stringPreferencesKey(LAST_TEAM_INITIAL), initial)

    /** Colors are packed ULong values stored as Long; null until one is chosen. */
    val winColorFlow: Flow<Long?> = dataStore.data.map { it[longPreferencesKey(WIN_COLOR)] }

    suspend fun setWinColor(color: Long) = store(longPreferencesKey(WIN_COLOR), color)

    val lossColorFlow: Flow<Long?> = dataStore.data.map { it[longPreferencesKey(LOSS_COLOR)] }

    suspend fun setLossColor(color: Long) = store(longPreferencesKey(LOSS_COLOR), color)

    val matchIsClassicUIFlow: Flow<Boolean> = getBooleanFlow(MATCH_IS_CLASSIC_UI, false)

    suspend fun setMatchIsClassicUI(enable: Boolean) = putBoolean(MATCH_IS_CLASSIC_UI, enable)

    fun getSessionIsClassicUIFlow(): Flow<Boolean> = getBooleanFlow(SESSION_IS_CLASSIC_UI, false)

    suspend fun setSessionIsClassicUI(enable: Boolean) = putBoolean(SESSION_IS_CLASSIC_UI, enable)

    val partyCodeFlow: Flow<Boolean> = getBooleanFlow(PARTY_CODE, false)

    suspend fun setPartyCode(enable: Boolean) = putBoolean(PARTY_CODE, enable)

    val sessionSodaYesFlow: Flow<Boolean> = getBooleanFlow(SESSION_SODA_YES, false)

    suspend fun storeSessionSodaYes(enable: Boolean) = putBoolean(SESSION_SODA_YES, enable)

    val smartAmountFlow: Flow<Boolean> = getBooleanFlow(SMART_AMOUNT, false)

    suspend fun setSmartAmount(enable: Boolean) = putBoolean(SMART_AMOUNT, enable)

    fun getShowLoginCredentialsFlow(): Flow<Boolean> = getBooleanFlow(SHOW_LOGIN_CREDENTIALS, true)

    suspend fun getShowLoginCredentials(): Boolean = getShowLoginCredentialsFlow().first()

    suspend fun setShowLoginCredentials(enable: Boolean) = putBoolean(SHOW_LOGIN_CREDENTIALS, enable)

    fun getThemeFlow(): Flow<String> = valueFlow(stringPreferencesKey(THEME), "")

    suspend fun setTheme(value: String) = store(stringPreferencesKey(THEME), value)

    fun getMatchAndSessionFlow(): Flow<Int> = valueFlow(intPreferencesKey(MATCH_AND_SESSION), 0)

    suspend fun storeMatchAndSession(count: Int) = store(intPreferencesKey(MATCH_AND_SESSION), count)

    private companion object {
        const val LOGIN_RESPONSE = "LoginResponse"
        const val APPLICATION_MODEL = "ApplicationModel"
        const val DEVICE_ID = "DeviceId"
        const val AMOUNT_LIST = "AmountList"
        const val CURRENCY_SYMBOL = "CurrencySymbol"
        const val TEN_DAYS_DATA = "TenDaysData"
        const val LAST_HOME_TIME_PERIOD = "LastHomeTimePeriod"
        const val LAST_REPORT_TIME_PERIOD = "LastReportTimePeriod"
        const val LAST_LOGIN_TIMESTAMP = "LastLoginTimestamp"
        const val LAST_TEAM_INITIAL = "LastTeamInitial"
        const val WIN_COLOR = "WinColor"
        const val LOSS_COLOR = "LossColor"
        const val MATCH_IS_CLASSIC_UI = "MatchIsClassicUI"
        const val SESSION_IS_CLASSIC_UI = "SessionIsClassicUI"
        const val PARTY_CODE = "PartyCode"
        const val SESSION_SODA_YES = "SessionSodaYes"
        const val SMART_AMOUNT = "SmartAmount"
        const val SHOW_LOGIN_CREDENTIALS = "ShowLoginCredentials"
        const val THEME = "Theme"
        const val MATCH_AND_SESSION = "MatchAndSession"
    }
}
