/*
 * Builds the app's dependency graph with Koin and starts it through `start`. Private modules
 * declare the HTTP client, the remote auth API and user repository, a `Preferences` singleton,
 * DAOs taken from `AppDatabase`, the repositories and the screen ViewModels. Platform-specific
 * modules come from `getPlatformModule`, `getPlatformStorageModule` and `getDataStoreModule`, and
 * are loaded next to these. Each layer resolves its constructor arguments from the layer below it,
 * so a ViewModel receives repositories, and the repositories receive DAOs or APIs.
 */
package com.telbevel.login.demo.di

import com.telbevel.login.demo.getDataStoreModule
import com.telbevel.login.demo.getHttpClientEngine
import com.telbevel.login.demo.getPlatformModule
import com.telbevel.login.demo.getPlatformStorageModule
import com.telbevel.login.demo.data.AppDatabase
import com.telbevel.login.demo.data.auth.createClient
import com.telbevel.login.demo.data.auth.repo.AuthApiImpl
import com.telbevel.login.demo.data.auth.repo.UserRepositoryImpl
import com.telbevel.login.demo.data.dao.CleanupDao
import com.telbevel.login.demo.data.dao.HawalaDao
import com.telbevel.login.demo.data.dao.LedgerDao
import com.telbevel.login.demo.data.dao.PartyDao
import com.telbevel.login.demo.data.dao.PartyGameDao
import com.telbevel.login.demo.data.dao.ResultDao
import com.telbevel.login.demo.data.dao.TransactionDao
import com.telbevel.login.demo.data.delete.DeleteRecordsRepoImpl
import com.telbevel.login.demo.data.repository.HawalaRepoImpl
import com.telbevel.login.demo.data.repository.LedgerRepoImpl
import com.telbevel.login.demo.data.repository.MainRepoImpl
import com.telbevel.login.demo.data.repository.PartyGameRepoImpl
import com.telbevel.login.demo.data.repository.PartyRepoImpl
import com.telbevel.login.demo.data.repository.ResultRepoImpl
import com.telbevel.login.demo.data.repository.TransactionRepoImpl
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.DeleteRecordsRepo
import com.telbevel.login.demo.domain.HawalaRepo
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.MainRepo
import com.telbevel.login.demo.domain.PartyGameRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import com.telbevel.login.demo.domain.UserRepository
import com.telbevel.login.demo.domain.auth.AuthApi
import com.telbevel.login.demo.screens.home.MainViewModel
import com.telbevel.login.demo.screens.home.hawala.list.viewmodel.HawalaViewModel
import com.telbevel.login.demo.screens.home.match.MatchListViewModel
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.MatchSodaViewModel
import com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel.SessionSodaViewModel
import com.telbevel.login.demo.screens.home.more.partyledger.viewmodel.PartyLedgerViewmodel
import com.telbevel.login.demo.screens.home.more.profile.DeviceDetailViewModel
import com.telbevel.login.demo.screens.home.more.profile.ProfileViewModel
import com.telbevel.login.demo.screens.home.more.setting.screens.deletedgames.viewmodel.DeletedRecordViewmodel
import com.telbevel.login.demo.screens.home.more.setting.screens.deleterecords.viewmodel.DeleteRecordsViewModel
import com.telbevel.login.demo.screens.home.more.setting.viewmodel.SettingViewModel
import com.telbevel.login.demo.screens.home.party.viewmodel.PartyViewModel
import com.telbevel.login.demo.screens.home.report.screens.gamereport.detail.viewmodel.GameReportViewModel
import com.telbevel.login.demo.screens.home.report.screens.gamereport.extras.tpparty.viewmodel.TpDetailViewModel
import com.telbevel.login.demo.screens.home.report.screens.gamereport.extras.viewmodel.SelectedPartyDetailViewModel
import com.telbevel.login.demo.screens.home.report.screens.gamereport.list.viewmodel.GameViewModel
import com.telbevel.login.demo.screens.home.report.screens.profitlossreport.viewmodel.ProfitLossViewModel
import com.telbevel.login.demo.screens.login.viewmodel.LoginViewModel
import com.telbevel.login.demo.theme.ThemeViewModel
import com.telbevel.login.demo.theme.ThemeViewModelMain
import io.ktor.client.HttpClient
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

// ---- Module definitions ----

private val httpClientModule = module {
    // The client is created only on the first request for `HttpClient`, using whatever engine the
    // current platform's `getHttpClientEngine` returns, and the same instance is reused after
    // that.
    single<HttpClient> { createClient(getHttpClientEngine()) }
}

/**
 * `singleOf` with a constructor reference lets Koin fill every constructor parameter with `get()`.
 * `bind` also registers the instance under its interface, so callers can ask for `AuthApi` or
 * `UserRepository` and receive the one shared implementation.
 */
private val remoteModule = module {
    singleOf(::AuthApiImpl) { bind<AuthApi>() }
    singleOf(::UserRepositoryImpl) { bind<UserRepository>() }
}

/**
 * Every constructor argument of `Preferences` must be declared by a module loaded in `start`;
 * otherwise the first request for `Preferences` fails at runtime.
 */
private val dataStoreClassModule = module {
    singleOf(::Preferences)
}

/**
 * No module in this file declares `AppDatabase`, so one of the platform modules loaded in `start`
 * must provide it. Each DAO is fetched once from that database and cached as its own singleton.
 */
private val daoModule = module {
    single<PartyDao> { get<AppDatabase>().partyDao() }
    single<PartyGameDao> { get<AppDatabase>().partyGameDao() }
    single<ResultDao> { get<AppDatabase>().resultDao() }
    single<TransactionDao> { get<AppDatabase>().transactionDao() }
    single<LedgerDao> { get<AppDatabase>().ledgerDao() }
    single<HawalaDao> { get<AppDatabase>().hawalaDao() }
    single<CleanupDao> { get<AppDatabase>().cleanupDao() }
}

/**
 * Each implementation is a singleton bound to its domain interface. That way every ViewModel
 * requesting, for example, `PartyRepo` shares one `PartyRepoImpl`.
 */
private val repositoryModule = module {
    singleOf(::MainRepoImpl) { bind<MainRepo>() }
    singleOf(::PartyRepoImpl) { bind<PartyRepo>() }
    singleOf(::PartyGameRepoImpl) { bind<PartyGameRepo>() }
    singleOf(::ResultRepoImpl) { bind<ResultRepo>() }
    singleOf(::TransactionRepoImpl) { bind<TransactionRepo>() }
    singleOf(::LedgerRepoImpl) { bind<LedgerRepo>() }
    singleOf(::HawalaRepoImpl) { bind<HawalaRepo>() }
    singleOf(::DeleteRecordsRepoImpl) { bind<DeleteRecordsRepo>() }
}

/**
 * These definitions use Koin's ViewModel support, so each instance's lifetime follows the owner
 * that requests it rather than being an app-wide singleton.
 */
private val viewModelModule = module {
    viewModelOf(::LoginViewModel)
    viewModelOf(::ThemeViewModelMain)
    viewModelOf(::ThemeViewModel)
    viewModelOf(::MainViewModel)
    // The same class is registered twice, and the qualifiers keep the two definitions from
    // clashing for one type. A caller must pass `named("match")` or `named("session")` to pick
    // one, and the two are separate definitions that never share an instance.
    viewModelOf(::MatchListViewModel) { qualifier = named("match") }
    viewModelOf(::MatchListViewModel) { qualifier = named("session") }
    viewModelOf(::HawalaViewModel)
    viewModelOf(::ProfileViewModel)
    viewModelOf(::DeviceDetailViewModel)
    viewModelOf(::SettingViewModel)
    viewModelOf(::PartyViewModel)
    viewModelOf(::PartyLedgerViewmodel)
    viewModelOf(::MatchSodaViewModel)
    viewModelOf(::SessionSodaViewModel)
    viewModelOf(::ProfitLossViewModel)
    viewModelOf(::GameViewModel)
    viewModelOf(::GameReportViewModel)
    viewModelOf(::TpDetailViewModel)
    viewModelOf(::SelectedPartyDetailViewModel)
    viewModelOf(::DeletedRecordViewmodel)
    viewModelOf(::DeleteRecordsViewModel)
}

// ---- Public entry point ----

/**
 * Initializes Koin with all application modules.
 *
 * @param appDeclaration Optional additional Koin configuration, applied before the modules are loaded.
 */
fun start(appDeclaration: (KoinApplication.() -> Unit)? = null) {
    // `startKoin` sets up a global Koin context, and Koin throws if one is already running, so
    // `start` must run once per process.
    startKoin {
        // A null `appDeclaration` skips this step, leaving only the modules below to configure
        // Koin.
        appDeclaration?.invoke(this)
        // Definitions are resolved lazily when first requested, so the order of this list does not
        // decide which module must be declared first. If two modules declare the same type without
        // a qualifier, the later one wins.
        modules(
            httpClientModule,
            getPlatformModule(),
            remoteModule,
            getPlatformStorageModule(),
            getDataStoreModule(),
            dataStoreClassModule,
            daoModule,
            repositoryModule,
            viewModelModule
        )
    }
}
