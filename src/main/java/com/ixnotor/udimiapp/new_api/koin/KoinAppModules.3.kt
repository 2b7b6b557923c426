package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.data.action_log.ActionLogRepository
import com.ixnotor.data.affiliate.AffiliateRepository
import com.ixnotor.data.app.AppRepository
import com.ixnotor.data.auth.AuthRepository
import com.ixnotor.data.bump.BumpRepository
import com.ixnotor.data.chat.ChatRepository
import com.ixnotor.data.competitions.CompetitionsRepository
import com.ixnotor.data.dashboard.DashboardRepository
import com.ixnotor.data.help.HelpRepository
import com.ixnotor.data.identity.IdentityRepository
import com.ixnotor.data.payments.PaymentsRepository
import com.ixnotor.data.prime.PrimeRepository
import com.ixnotor.data.profile.ProfileRepository
import com.ixnotor.data.promoted.PromotedRepository
import com.ixnotor.data.query.QueryDataSource
import com.ixnotor.data.search.SearchRepository
import com.ixnotor.data.settings.SettingsRepository
import com.ixnotor.data.solo.SoloRepository
import com.ixnotor.data.user.UserRepository
import com.ixnotor.data.wts.WtsRepository

import org.koin.dsl.module

// Registers every repository as a singleton in the root scope
val repositoryModule = module {
    // Each single is bound under the interface type, so callers must request that exact type;
    // asking for an implementation class finds no definition.
    single<AppRepository>(definition = appRepositoryDefinition)
    single<SoloRepository>(definition = soloRepositoryDefinition)
    single<UserRepository>(definition = userRepositoryDefinition)
    // QueryDataSource is not a repository but shares the same lifetime: one instance per Koin
    // container, reused by every caller.
    single<QueryDataSource>(definition = queryDataSourceDefinition)
    single<WtsRepository>(definition = wtsRepositoryDefinition)
    single<ProfileRepository>(definition = profileRepositoryDefinition)
    single<SettingsRepository>(definition = settingsRepositoryDefinition)
    single<PaymentsRepository>(definition = paymentsRepositoryDefinition)
    single<ChatRepository>(definition = chatRepositoryDefinition)

    // Order inside the module does not matter: Koin builds a single lazily on first request, so a
    // definition may use ones declared below it.
    single<AuthRepository>(definition = authRepositoryDefinition)

    single<DashboardRepository>(definition = dashboardRepositoryDefinition)
    single<CompetitionsRepository>(definition = competitionsRepositoryDefinition)
    single<SearchRepository>(definition = searchRepositoryDefinition)
    single<PrimeRepository>(definition = primeRepositoryDefinition)
    single<PromotedRepository>(definition = promotedRepositoryDefinition)
    single<BumpRepository>(definition = bumpRepositoryDefinition)
    single<AffiliateRepository>(definition = affiliateRepositoryDefinition)
    single<IdentityRepository>(definition = identityRepositoryDefinition)
    single<ActionLogRepository>(definition = actionLogRepositoryDefinition)
    single<HelpRepository>(definition = helpRepositoryDefinition)
}
