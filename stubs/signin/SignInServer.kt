/*
 * STAND-IN for the REST sign-in service, which can't be had. A plain HTTP server on 127.0.0.1
 * (port: system property `signin.port`, env `SIGNIN_PORT`, default 8787) answering the endpoints
 * that data/auth calls, with the JSON shapes of its data classes. Accounts are seeded from
 * stubs/signin/accounts.txt when that file is found; the accounts, their devices and flags and the
 * tokens issued are kept in signin-state.json in the program's data folder (system property
 * `signin.state` names another file), so they survive a restart. Every account answers as a demo
 * user: it grants no paid plan. It also answers the connectivity probe at /generate_204.
 */
package signin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.telbevel.login.demo.BuildKonfig
import com.telbevel.login.demo.appDataDir
import com.telbevel.login.demo.data.auth.ApiResponseError
import com.telbevel.login.demo.data.auth.ApiResponseMain
import com.telbevel.login.demo.data.auth.ChangePasswordRequest
import com.telbevel.login.demo.data.auth.ForgetPasswordRequest
import com.telbevel.login.demo.data.auth.LoginRequest
import com.telbevel.login.demo.data.auth.MemberDevice
import com.telbevel.login.demo.data.auth.RegisterRequest
import com.telbevel.login.demo.data.auth.UserInfo
import com.telbevel.login.demo.data.auth.repo.DeviceDetail
import com.telbevel.login.demo.data.auth.repo.DeviceInfoIsActiveResponse
import com.telbevel.login.demo.data.auth.repo.EditDeletedChangeRequest
import com.telbevel.login.demo.data.auth.repo.IsActiveChangeRequest
import com.telbevel.login.demo.data.auth.repo.IsBackupChangeRequest
import com.telbevel.login.demo.data.auth.repo.IsCurdChangeRequest
import com.telbevel.login.demo.data.auth.repo.IsMasterChangeRequest
import java.io.File
import java.net.InetSocketAddress
import java.time.Instant
import java.time.LocalDate
import java.util.UUID
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

object SignInServer {

    @Serializable
    class Device(val deviceId: String, var deviceTypeId: Int, var appVersion: String?) {
        var isMaster = false
        var isCrud = true
        var isActive = true
    }

    @Serializable
    class Account(val userName: String, val secureCode: String, var password: String?, val userId: Int) {
        // One per account, the same on every start: the UserID under which Firestore keeps its data.
        val uuid: String get() = UUID.nameUUIDFromBytes(userName.lowercase().encodeToByteArray()).toString()
        // The expiry column of accounts.txt, as written there (read afresh on every start).
        @Transient var expiry: String? = null
        var isBackupRestore = false
        var editDeleteByMaster = false
        val devices = mutableListOf<Device>()
    }

    private var nextUserId = 1
    private val accounts = mutableMapOf<String, Account>()
    private val tokens = mutableMapOf<String, Account>()
    private var server: HttpServer? = null
    private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }

    /** The port it listens on once started, else the configured one. */
    val port: Int
        get() = server?.address?.port
            ?: (System.getProperty("signin.port") ?: System.getenv("SIGNIN_PORT"))?.toIntOrNull() ?: 8787

    /** Host part for `ApplicationModel.cricketHisabApi`. */
    val baseUrl: String get() = "http://127.0.0.1:$port"

    /** Starts the server once, with the kept accounts and tokens; later calls return at once. */
    @Synchronized
    fun ensureStarted(): String {
        if (server == null) {
            loadState()
            loadAccounts()
            server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
                createContext("/") { exchange -> synchronized(this@SignInServer) { handle(exchange) } }
                start()
            }
        }
        return baseUrl
    }

    fun start(): String = ensureStarted()

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Opens an account as the service's admin would: a user name and its secure code. */
    @Synchronized
    fun addAccount(userName: String, secureCode: String, password: String? = null) {
        accounts[userName.lowercase()] = Account(userName, secureCode, password, nextUserId++)
        saveState()
    }

    // One account a line: userName<TAB>secureCode[<TAB>password[<TAB>expiry]]; `#` starts a comment.
    // A kept account keeps its password, flags and devices; its expiry is the file's.
    private fun loadAccounts() {
        val file = File(System.getProperty("signin.accounts") ?: "stubs/signin/accounts.txt")
        if (!file.isFile) return
        file.readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEach {
            val parts = it.split('\t')
            if (parts.size < 2) return@forEach
            if (parts[0].lowercase() !in accounts) addAccount(parts[0], parts[1], parts.getOrNull(2)?.ifEmpty { null })
            accounts.getValue(parts[0].lowercase()).expiry = parts.getOrNull(3)?.ifEmpty { null }
        }
    }

    @Serializable
    private class State(val accounts: List<Account>, val tokens: Map<String, String>)

    private fun stateFile() = System.getProperty("signin.state")?.let(::File) ?: File(appDataDir(), "signin-state.json")

    private fun loadState() {
        accounts.clear()
        tokens.clear()
        val file = stateFile()
        if (file.isFile) {
            val state = json.decodeFromString(State.serializer(), file.readText())
            state.accounts.forEach { accounts[it.userName.lowercase()] = it }
            state.tokens.forEach { (token, userName) -> accounts[userName]?.let { tokens[token] = it } }
        }
        nextUserId = (accounts.values.maxOfOrNull { it.userId } ?: 0) + 1
    }

    private fun saveState() {
        val state = State(accounts.values.toList(), tokens.mapValues { it.value.userName.lowercase() })
        stateFile().apply { parentFile?.mkdirs() }.writeText(json.encodeToString(State.serializer(), state))
    }

    /** The expiry column: a date (yyyy-MM-dd), or a count of days from today (`+10`, `-3`). */
    private fun Account.expireDate(): String? =
        expiry?.let { if (it[0] == '+' || it[0] == '-') LocalDate.now().plusDays(it.toLong()).toString() else it }

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path.replace(Regex("/{2,}"), "/")
            if (path == "/generate_204") return send(exchange, 204, null)
            val route = path.removePrefix(BuildKonfig.apiBasePath)
            when (exchange.requestMethod to route) {
                "POST" to "/auth/user-login" -> login(exchange)
                "POST" to "/v1/user/register" -> register(exchange)
                "POST" to "/v1/user/forget-password" -> forgetPassword(exchange)
                "POST" to "/v1/user/change-password" -> changePassword(exchange)
                "GET" to "/v1/user/device-details" -> deviceDetails(exchange)
                "POST" to "/v1/user/master-device/change" -> masterChange(exchange)
                "POST" to "/v1/user/device/crud/update" -> crudUpdate(exchange)
                "POST" to "/v1/user/device/backup-restore/update" -> backupUpdate(exchange)
                "POST" to "/v1/user/edit-delete-by-master/update" -> editDeleteUpdate(exchange)
                "POST" to "/v1/user/device/status/update" -> statusUpdate(exchange)
                else -> error(exchange, 404, "Not Found", "Cannot ${exchange.requestMethod} $path")
            }
            saveState()
        } catch (e: Exception) {
            error(exchange, 400, "Bad Request", e.message ?: "Bad request")
        } finally {
            exchange.close()
        }
    }

    private fun <T> body(exchange: HttpExchange, serializer: KSerializer<T>): T =
        json.decodeFromString(serializer, exchange.requestBody.readBytes().decodeToString())

    private fun send(exchange: HttpExchange, status: Int, text: String?) {
        val bytes = text?.encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes?.size?.toLong() ?: -1)
        bytes?.let { exchange.responseBody.write(it) }
    }

    private fun error(exchange: HttpExchange, status: Int, error: String, message: String) =
        send(exchange, status, json.encodeToString(ApiResponseError.serializer(), ApiResponseError(message, error, status)))

    private fun <T> ok(exchange: HttpExchange, serializer: KSerializer<T>, data: T, message: String = "Success") =
        send(exchange, 200, json.encodeToString(ApiResponseMain.serializer(serializer), ApiResponseMain(message, 200, null, data)))

    private fun done(exchange: HttpExchange, message: String) = ok(exchange, String.serializer(), message, message)

    /** The account of the Bearer token, or null after a 401 has been sent. */
    private fun session(exchange: HttpExchange): Account? {
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
        return tokens[token] ?: run { error(exchange, 401, "Unauthorized", "Session expired, please login again"); null }
    }

    private fun Account.device(deviceId: String) = devices.firstOrNull { it.deviceId == deviceId }

    private fun login(exchange: HttpExchange) {
        val request = body(exchange, LoginRequest.serializer())
        if (request.username.isBlank() || request.password.isBlank()) {
            return error(exchange, 400, "Bad Request", "Username and password are required")
        }
        val account = accounts[request.username.lowercase()]
        if (account == null || account.password == null || account.password != request.password) {
            return error(exchange, 401, "Unauthorized", "Invalid username or password")
        }
        val device = account.device(request.deviceId)
            ?: Device(request.deviceId, request.deviceTypeId, request.appVersion).also {
                it.isMaster = account.devices.isEmpty()
                account.devices += it
            }
        if (!device.isActive) return error(exchange, 403, "Forbidden", "This device has been deactivated")
        device.deviceTypeId = request.deviceTypeId
        device.appVersion = request.appVersion
        val token = UUID.randomUUID().toString()
        tokens[token] = account
        val info = UserInfo(
            accessToken = token,
            uuid = account.uuid,
            userId = account.userId,
            userName = account.userName,
            licenseCount = 1,
            loginDeviceCount = account.devices.size,
            isBackupRestore = account.isBackupRestore,
            isCrud = device.isCrud,
            isMaster = device.isMaster,
            isDemoUser = true,
            expireDate = account.expireDate(),
            memberDeviceList = account.devices.map { MemberDevice(it.deviceId, it.deviceId) },
            editDeleteByMaster = account.editDeleteByMaster,
            secureCode = account.secureCode,
        )
        ok(exchange, UserInfo.serializer(), info, "Login successful")
    }

    private fun register(exchange: HttpExchange) {
        val request = body(exchange, RegisterRequest.serializer())
        val account = accounts[request.username.lowercase()]
            ?: return error(exchange, 404, "Not Found", "User not found")
        if (account.secureCode != request.secureCode) return error(exchange, 400, "Bad Request", "Invalid secure code")
        if (request.password.isBlank()) return error(exchange, 400, "Bad Request", "Password is required")
        account.password = request.password
        done(exchange, "User registered successfully")
    }

    private fun forgetPassword(exchange: HttpExchange) {
        val request = body(exchange, ForgetPasswordRequest.serializer())
        val account = accounts[request.userName.lowercase()]
        if (account?.password == null) return error(exchange, 404, "Not Found", "User not found")
        if (request.newPassword.isBlank()) return error(exchange, 400, "Bad Request", "Password is required")
        account.password = request.newPassword
        done(exchange, "Password reset successfully")
    }

    private fun changePassword(exchange: HttpExchange) {
        val account = session(exchange) ?: return
        val request = body(exchange, ChangePasswordRequest.serializer())
        if (account.password != request.oldPassword) return error(exchange, 400, "Bad Request", "Old password is incorrect")
        if (request.newPassword.isBlank()) return error(exchange, 400, "Bad Request", "Password is required")
        account.password = request.newPassword
        done(exchange, "Password changed successfully")
    }

    private fun deviceDetails(exchange: HttpExchange) {
        val account = session(exchange) ?: return
        val list = account.devices.map {
            DeviceDetail(it.deviceId, it.deviceId, it.appVersion, it.deviceTypeId, it.isCrud, it.isMaster, it.isActive)
        }
        ok(exchange, ListSerializer(DeviceDetail.serializer()), list)
    }

    private fun masterChange(exchange: HttpExchange) {
        val account = session(exchange) ?: return
        val request = body(exchange, IsMasterChangeRequest.serializer())
        if (request.secureCode != account.secureCode) return error(exchange, 400, "Bad Request", "Invalid secure code")
        account.device(request.DeviceId) ?: return error(exchange, 404, "Not Found", "Device not found")
        account.devices.forEach { it.isMaster = it.deviceId == request.DeviceId }
        done(exchange, "Master device changed")
    }

    private fun crudUpdate(exchange: HttpExchange) {
        val account = session(exchange) ?: return
        val request = body(exchange, IsCurdChangeRequest.serializer())
        val device = account.device(request.DeviceId) ?: return error(exchange, 404, "Not Found", "Device not found")
        device.isCrud = request.isCrud
        done(exchange, "Device updated")
    }

    // Backup/restore is a flag of the whole account (UserInfo.isBackupRestore).
    private fun backupUpdate(exchange: HttpExchange) {
        val account = session(exchange) ?: return
        account.isBackupRestore = body(exchange, IsBackupChangeRequest.serializer()).isBackupRestore
        done(exchange, "Backup/restore updated")
    }

    private fun editDeleteUpdate(exchange: HttpExchange) {
        val account = session(exchange) ?: return
        val request = body(exchange, EditDeletedChangeRequest.serializer())
        if (request.secureCode != account.secureCode) return error(exchange, 400, "Bad Request", "Invalid secure code")
        account.editDeleteByMaster = request.editDeleteByMaster
        done(exchange, "Edit/delete setting updated")
    }

    private fun statusUpdate(exchange: HttpExchange) {
        val account = session(exchange) ?: return
        val request = body(exchange, IsActiveChangeRequest.serializer())
        val device = account.device(request.deviceId) ?: return error(exchange, 404, "Not Found", "Device not found")
        device.isActive = request.isActive
        val response = DeviceInfoIsActiveResponse(device.deviceId, device.deviceId, device.isActive, Instant.now().toString())
        ok(exchange, DeviceInfoIsActiveResponse.serializer(), response, "Device status updated")
    }
}
