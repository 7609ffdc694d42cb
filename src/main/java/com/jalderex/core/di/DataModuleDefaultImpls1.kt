package com.jalderex.core.di

import android.content.SharedPreferences

import app.di.scope.ScopeRegistry

import app.coroutines.CoroutineScopes2

import app.di.factory.FactoryBridge

import app.di.instance.InstanceResolver

import app.json.CollectionUtils

import app.di3.DefinitionRegistry

import app.memory.DefinitionRegistrar

import com.jalderex.core.AlfredContextProvider
import com.jalderex.core.data.datasource.cloud.LocationSuggestionCloudRepository
import com.jalderex.core.data.datasource.cloud.SearchLocationSuggestionsCloudRepository
import com.jalderex.core.data.datasource.cloud.account.AccountCloudRepository
import com.jalderex.core.data.datasource.cloud.account.AccountFacebookCloudRepository
import com.jalderex.core.data.datasource.cloud.account.AccountGoogleCloudRepository
import com.jalderex.core.data.datasource.cloud.deleteaccount.DeleteAccountCloudRepository
import com.jalderex.core.data.datasource.cloud.events.LeadCloudRepository
import com.jalderex.core.data.datasource.cloud.favorite.GlueFavoriteCloudRepository
import com.jalderex.core.data.datasource.cloud.favorite.UserInterestCloudRepository
import com.jalderex.core.data.datasource.cloud.filter.FilterRulesService
import com.jalderex.core.data.datasource.cloud.filter.FirebasePublicStorageServices
import com.jalderex.core.data.datasource.cloud.glossary.GlossaryService
import com.jalderex.core.data.datasource.cloud.listing.ListingCloudRepository
import com.jalderex.core.data.datasource.cloud.negotiation.NegotiationCloudRepository
import com.jalderex.core.data.datasource.cloud.scheduler.SchedulerCloudRepository
import com.jalderex.core.data.datasource.local.CommonLocalRepository
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.data.datasource.local.account.AccountLocalRepository
import com.jalderex.core.data.datasource.local.advertiser.ContactedListingRepository
import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.data.repository.FacebookGraphRepository
import com.jalderex.core.data.repository.FacebookSocialRepositoryImpl
import com.jalderex.core.data.repository.GoogleSocialRepositoryImpl
import com.jalderex.core.data.repository.SuggestionRepository
import com.jalderex.core.domain.interactor.filters.ClearRecentSearchesInteractor
import com.jalderex.core.domain.interactor.filters.GetFilterAppliedCountInteractor
import com.jalderex.core.domain.interactor.filters.GetFilterParamsFromUrlInteractor
import com.jalderex.core.domain.interactor.filters.GetRecentSearchInteractor
import com.jalderex.core.domain.interactor.filters.SaveRecentSearchItemInteractor
import com.jalderex.core.domain.interactor.suggestions.ClearCurrentLocationSuggestionItemInteractor
import com.jalderex.core.domain.interactor.suggestions.ClearLocationSuggestionsInteractor
import com.jalderex.core.domain.interactor.suggestions.GetCurrentLocationSuggestionItemInteractor
import com.jalderex.core.domain.interactor.suggestions.GetLocationSuggestionSavedHistoryInteractor
import com.jalderex.core.domain.interactor.suggestions.GetLocationSuggestionsInteractor
import com.jalderex.core.domain.interactor.suggestions.SaveCurrentLocationSuggestionItemInteractor
import com.jalderex.core.domain.interactor.suggestions.SaveSuggestedLocationInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.ClearRecentSearchInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.DeleteSuggestionInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.GetRecentSearchedSuggestionsInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.GetSavedSuggestionsInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.GetSearchLocationSuggestionsInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.MigrateLocationsToSuggestionsInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.SaveLocalSuggestionInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.SaveSuggestionInteractor
import com.jalderex.core.domain.repository.AccountRepository
import com.jalderex.core.domain.repository.AmenitiesCategoriesRepository
import com.jalderex.core.domain.repository.CommonRepository
import com.jalderex.core.domain.repository.CurrentLocationSuggestionRepository
import com.jalderex.core.domain.repository.LeadRepository
import com.jalderex.core.domain.repository.ListingRepository
import com.jalderex.core.domain.repository.LocationSuggestionRepository
import com.jalderex.core.domain.repository.RecommendationRepository
import com.jalderex.core.domain.repository.SearchLocationSuggestionsRepository
import com.jalderex.core.domain.repository.deleteaccount.DeleteAccountRepository
import com.jalderex.core.domain.repository.favorite.GlueFavoriteRepository
import com.jalderex.core.domain.repository.favorite.UserInterestRepository
import com.jalderex.core.domain.repository.filter.FilterParamsRepository
import com.jalderex.core.domain.repository.filter.FilterRulesRepository
import com.jalderex.core.domain.repository.filter.RecentSearchRepository
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import com.jalderex.core.domain.repository.negotiation.NegotiationRepository
import com.jalderex.core.domain.repository.scheduler.SchedulerRepository


import kotlin.jvm.internal.Lambda

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory

/**
 * A one-argument function object over DefinitionRegistry, so it can be passed wherever a
 * (DefinitionRegistry) -> Unit is expected. The held DataModule is used only as a constructor
 * argument for the definition lambdas that take one; this class reads nothing from it itself.
 */
class DataModuleDefaultImpls1(private val dataModule: DataModule) :
        Lambda<Unit>(1), Function1<DefinitionRegistry, Unit> {

    /**
     * Performs 83 registrations in one straight pass, and its only branches are the createdAtStart
     * checks after each singleton. Each registration repeats one recipe: build the lambda, fetch
     * the scope qualifier, build the BeanDefinition, derive its key, then store it. Calling invoke
     * twice on the same registry feeds identical inputs to register a second time, and what
     * happens then is up to DefinitionRegistry. Registration order carries no dependency order,
     * because none of the lambdas runs during this method.
     */
    override fun invoke(module: DefinitionRegistry) {
        // Lambdas built with (dataModule) capture this class's DataModule. Lambdas named without a
        // call, such as DataModuleDefaultImpls1Lambda15 below, are Kotlin objects and capture
        // nothing from this class.
        val definitionLambda1 = DataModuleDefaultImpls1Lambda1(dataModule)
        val companion = ScopeRegistry.companion
        // Every definition in this method takes its first BeanDefinition argument from
        // ScopeRegistry.getRootQualifier(), which Koin's BeanDefinition stores as the scope
        // qualifier. The same qualifier is also the last input to keyFor, so moving a binding to
        // another scope means changing both places together.
        val qualifier = ScopeRegistry.getRootQualifier()
        // Kind.Factory marks a definition as Koin's per-request kind, in contrast with
        // Kind.Singleton further down. The object that actually answers requests is the
        // FactoryBridge, or whatever DefinitionRegistrar.bind attaches, so the kind and the
        // wrapper should be changed together.
        val kind = Kind.Factory
        // The list from CollectionUtils.emptyList() fills the sixth BeanDefinition slot, which
        // Koin uses for secondary types, the extra classes a definition can also be looked up by.
        // The call is repeated for every definition rather than shared.
        val list = CollectionUtils.emptyList()
        // Argument order is scope qualifier, primary type, name qualifier, definition lambda,
        // kind, secondary types. The null in the name slot makes this an unnamed SharedPreferences
        // binding.
        val definition = BeanDefinition(qualifier, SharedPreferences::class, null, definitionLambda1, kind, list)
        // The key is derived from definition.a(), the name qualifier (null here) and the scope
        // qualifier. FactoryBridge wraps the definition and is the value the registry stores under
        // that key. Two unnamed bindings of the same type would hand keyFor the same three inputs.
        module.register(InstanceResolver.keyFor(definition.a(), null, qualifier), FactoryBridge(definition))
        // Account and favorites wiring starts here. AccountCloudRepository and
        // UserInterestCloudRepository are unnamed factories whose lambdas take the DataModule.
        val definitionLambda2 = DataModuleDefaultImpls1Lambda2(dataModule)
        val qualifier1 = ScopeRegistry.getRootQualifier()
        val list1 = CollectionUtils.emptyList()
        val definition1 = BeanDefinition(qualifier1, AccountCloudRepository::class, null, definitionLambda2, kind, list1)
        module.register(InstanceResolver.keyFor(definition1.a(), null, qualifier1), FactoryBridge(definition1))
        val definitionLambda3 = DataModuleDefaultImpls1Lambda3(dataModule)
        val qualifier2 = ScopeRegistry.getRootQualifier()
        val list2 = CollectionUtils.emptyList()
        val definition2 = BeanDefinition(qualifier2, UserInterestCloudRepository::class, null, definitionLambda3, kind, list2)
        module.register(InstanceResolver.keyFor(definition2.a(), null, qualifier2), FactoryBridge(definition2))
        // This is the first named binding. CoroutineScopes2.stringValue turns the string into a
        // qualifier, which goes both into the third BeanDefinition slot and into the middle input
        // of keyFor. A caller must supply the name localStoreFavoriteResponse to reach this
        // LocalStoreRepository instead of the other named LocalStoreRepository bindings below.
        val qualifier3 = CoroutineScopes2.stringValue("localStoreFavoriteResponse")
        val definitionLambda4 = DataModuleDefaultImpls1Lambda4(dataModule)
        // Kind.Singleton appears only here and on the glossaryStore, filterRuleStore,
        // recentSuggestion and storeSuggestion Store bindings. Every other definition uses kind or
        // one of its aliases.
        val kind1 = Kind.Singleton
        val qualifier4 = ScopeRegistry.getRootQualifier()
        val list3 = CollectionUtils.emptyList()
        // The name qualifier3 is passed in the third slot and passed again to keyFor. Both must be
        // the same value, or the stored definition and the key it sits under describe different
        // bindings.
        val definition3 = BeanDefinition(qualifier4, LocalStoreRepository::class, qualifier3, definitionLambda4, kind1, list3)
        val definition4 = definition3
        // On the singleton path the key's scope input comes from a fresh
        // ScopeRegistry.getRootQualifier() call, while the definition's scope came from
        // qualifier4. Both values come from the same function.
        val key = InstanceResolver.keyFor(definition4.a(), qualifier3, ScopeRegistry.getRootQualifier())
        // SingleInstanceFactory is Koin's holder that builds the instance on the first request and
        // returns that same instance afterwards. As a result, every resolver of the
        // localStoreFavoriteResponse LocalStoreRepository in this registry shares one object.
        val factory = SingleInstanceFactory(definition4)
        module.register(key, factory)
        // When the registry has createdAtStart set, the factory is also added to singleInstances
        // alongside its keyed entry. Otherwise it is reachable only through the key and is built
        // on first request.
        if (module.createdAtStart) {
            module.singleInstances.add(factory)
        }
        // UserInterestRepository, GlueFavoriteCloudRepository and GlueFavoriteRepository each
        // appear once in this method and unnamed, so each has exactly one key here.
        val definitionLambda5 = DataModuleDefaultImpls1Lambda5(dataModule)
        val qualifier5 = ScopeRegistry.getRootQualifier()
        val list4 = CollectionUtils.emptyList()
        val definition5 = BeanDefinition(qualifier5, UserInterestRepository::class, null, definitionLambda5, kind, list4)
        module.register(InstanceResolver.keyFor(definition5.a(), null, qualifier5), FactoryBridge(definition5))
        val definitionLambda6 = DataModuleDefaultImpls1Lambda6(dataModule)
        val qualifier6 = ScopeRegistry.getRootQualifier()
        val list5 = CollectionUtils.emptyList()
        val definition6 = BeanDefinition(qualifier6, GlueFavoriteCloudRepository::class, null, definitionLambda6, kind, list5)
        module.register(InstanceResolver.keyFor(definition6.a(), null, qualifier6), FactoryBridge(definition6))
        val definitionLambda7 = DataModuleDefaultImpls1Lambda7(dataModule)
        val qualifier7 = ScopeRegistry.getRootQualifier()
        val list6 = CollectionUtils.emptyList()
        val definition7 = BeanDefinition(qualifier7, GlueFavoriteRepository::class, null, definitionLambda7, kind, list6)
        module.register(InstanceResolver.keyFor(definition7.a(), null, qualifier7), FactoryBridge(definition7))
        // The Google and Facebook cloud account repositories, AccountRepository and
        // AccountLocalRepository are unnamed factories stored through module.register with a
        // FactoryBridge, and each lambda is built with the DataModule.
        val definitionLambda8 = DataModuleDefaultImpls1Lambda8(dataModule)
        val qualifier8 = ScopeRegistry.getRootQualifier()
        val list7 = CollectionUtils.emptyList()
        val definition8 = BeanDefinition(qualifier8, AccountGoogleCloudRepository::class, null, definitionLambda8, kind, list7)
        module.register(InstanceResolver.keyFor(definition8.a(), null, qualifier8), FactoryBridge(definition8))
        val definitionLambda9 = DataModuleDefaultImpls1Lambda9(dataModule)
        val qualifier9 = ScopeRegistry.getRootQualifier()
        val list8 = CollectionUtils.emptyList()
        val definition9 = BeanDefinition(qualifier9, AccountFacebookCloudRepository::class, null, definitionLambda9, kind, list8)
        module.register(InstanceResolver.keyFor(definition9.a(), null, qualifier9), FactoryBridge(definition9))
        val definitionLambda10 = DataModuleDefaultImpls1Lambda10(dataModule)
        val qualifier10 = ScopeRegistry.getRootQualifier()
        val list9 = CollectionUtils.emptyList()
        val definition10 = BeanDefinition(qualifier10, AccountRepository::class, null, definitionLambda10, kind, list9)
        module.register(InstanceResolver.keyFor(definition10.a(), null, qualifier10), FactoryBridge(definition10))
        val definitionLambda11 = DataModuleDefaultImpls1Lambda11(dataModule)
        val qualifier11 = ScopeRegistry.getRootQualifier()
        val list10 = CollectionUtils.emptyList()
        val definition11 = BeanDefinition(qualifier11, AccountLocalRepository::class, null, definitionLambda11, kind, list10)
        module.register(InstanceResolver.keyFor(definition11.a(), null, qualifier11), FactoryBridge(definition11))
        // CommonRepository and CommonLocalRepository follow the same unnamed factory pattern.
        // CommonRepository is keyed by its domain interface type, so callers resolve it by that
        // type.
        val definitionLambda12 = DataModuleDefaultImpls1Lambda12(dataModule)
        val qualifier12 = ScopeRegistry.getRootQualifier()
        val list11 = CollectionUtils.emptyList()
        val definition12 = BeanDefinition(qualifier12, CommonRepository::class, null, definitionLambda12, kind, list11)
        module.register(InstanceResolver.keyFor(definition12.a(), null, qualifier12), FactoryBridge(definition12))
        val definitionLambda13 = DataModuleDefaultImpls1Lambda13(dataModule)
        val qualifier13 = ScopeRegistry.getRootQualifier()
        val list12 = CollectionUtils.emptyList()
        val definition13 = BeanDefinition(qualifier13, CommonLocalRepository::class, null, definitionLambda13, kind, list12)
        module.register(InstanceResolver.keyFor(definition13.a(), null, qualifier13), FactoryBridge(definition13))
        val definitionLambda14 = DataModuleDefaultImpls1Lambda14(dataModule)
        val qualifier14 = ScopeRegistry.getRootQualifier()
        val list13 = CollectionUtils.emptyList()
        val definition14 = BeanDefinition(qualifier14, FacebookGraphRepository::class, null, definitionLambda14, kind, list13)
        // This is the first binding handed to DefinitionRegistrar.bind, which receives the
        // definition, the registry and the precomputed key instead of a module.register call with
        // a FactoryBridge. DefinitionRegistrar decides what is stored, so when editing a binding
        // keep the path it already uses unless both are understood.
        DefinitionRegistrar.bind(definition14, module, InstanceResolver.keyFor(definition14.a(), null, qualifier14))
        // Written without a constructor call, DataModuleDefaultImpls1Lambda15 is a single object
        // instance that serves as the LeadRepository definition and carries no DataModule.
        val definitionLambda15 = DataModuleDefaultImpls1Lambda15
        val qualifier15 = ScopeRegistry.getRootQualifier()
        val list14 = CollectionUtils.emptyList()
        val definition15 = BeanDefinition(qualifier15, LeadRepository::class, null, definitionLambda15, kind, list14)
        module.register(InstanceResolver.keyFor(definition15.a(), null, qualifier15), FactoryBridge(definition15))
        val definitionLambda16 = DataModuleDefaultImpls1Lambda16(dataModule)
        val qualifier16 = ScopeRegistry.getRootQualifier()
        val list15 = CollectionUtils.emptyList()
        // LeadCloudRepository goes through bind, while LeadRepository just above goes through
        // register. The two calls sit next to each other but take different storage paths.
        val definition16 = BeanDefinition(qualifier16, LeadCloudRepository::class, null, definitionLambda16, kind, list15)
        DefinitionRegistrar.bind(definition16, module, InstanceResolver.keyFor(definition16.a(), null, qualifier16))
        val definitionLambda17 = DataModuleDefaultImpls1Lambda17
        val qualifier17 = ScopeRegistry.getRootQualifier()
        val list16 = CollectionUtils.emptyList()
        // FacebookSocialRepositoryImpl, and GoogleSocialRepositoryImpl a few bindings below, are
        // keyed by their implementation classes rather than an interface, so callers resolve them
        // by those concrete types.
        val definition17 = BeanDefinition(qualifier17, FacebookSocialRepositoryImpl::class, null, definitionLambda17, kind, list16)
        module.register(InstanceResolver.keyFor(definition17.a(), null, qualifier17), FactoryBridge(definition17))
        val definitionLambda18 = DataModuleDefaultImpls1Lambda18(dataModule)
        val qualifier18 = ScopeRegistry.getRootQualifier()
        val list17 = CollectionUtils.emptyList()
        // This is the only unnamed Store binding. Nine more Store bindings follow, told apart only
        // by their names, so a request for Store with no name reaches this factory alone.
        val definition18 = BeanDefinition(qualifier18, Store::class, null, definitionLambda18, kind, list17)
        DefinitionRegistrar.bind(definition18, module, InstanceResolver.keyFor(definition18.a(), null, qualifier18))
        val definitionLambda19 = DataModuleDefaultImpls1Lambda19
        val qualifier19 = ScopeRegistry.getRootQualifier()
        val list18 = CollectionUtils.emptyList()
        val definition19 = BeanDefinition(qualifier19, GoogleSocialRepositoryImpl::class, null, definitionLambda19, kind, list18)
        DefinitionRegistrar.bind(definition19, module, InstanceResolver.keyFor(definition19.a(), null, qualifier19))
        val definitionLambda20 = DataModuleDefaultImpls1Lambda20
        val qualifier20 = ScopeRegistry.getRootQualifier()
        val list19 = CollectionUtils.emptyList()
        // AmenitiesCategoriesRepository is registered here, and its named store bindings,
        // localStoreAmenitiesCategories and amenitiesCategories, come much later. That split is
        // harmless because keys are resolved only after invoke has finished.
        val definition20 = BeanDefinition(qualifier20, AmenitiesCategoriesRepository::class, null, definitionLambda20, kind, list19)
        module.register(InstanceResolver.keyFor(definition20.a(), null, qualifier20), FactoryBridge(definition20))
        // This starts the first group of location-suggestion storage: two named Store factories
        // (storeLocationSuggestion, storeCurrentLocationSuggestion), then two named
        // LocalStoreRepository factories (localStoreLocationSuggestionItem,
        // localStoreCurrentLocationSuggestionItem). Unlike localStoreFavoriteResponse, all four
        // are Factory kind rather than Singleton.
        val qualifier21 = CoroutineScopes2.stringValue("storeLocationSuggestion")
        val definitionLambda21 = DataModuleDefaultImpls1Lambda21(dataModule)
        val qualifier22 = ScopeRegistry.getRootQualifier()
        val list20 = CollectionUtils.emptyList()
        // The same pairing rule applies: qualifier21 goes into the third BeanDefinition slot and
        // into keyFor's middle input, and qualifier22 is the scope in both places.
        val definition21 = BeanDefinition(qualifier22, Store::class, qualifier21, definitionLambda21, kind, list20)
        val definition22 = definition21
        module.register(InstanceResolver.keyFor(definition22.a(), qualifier21, qualifier22), FactoryBridge(definition22))
        val qualifier23 = CoroutineScopes2.stringValue("storeCurrentLocationSuggestion")
        val definitionLambda22 = DataModuleDefaultImpls1Lambda22
        val qualifier24 = ScopeRegistry.getRootQualifier()
        val list21 = CollectionUtils.emptyList()
        // Only the lambda differs from the previous binding: this one is an object, while the
        // storeLocationSuggestion lambda captures the DataModule.
        val definition23 = BeanDefinition(qualifier24, Store::class, qualifier23, definitionLambda22, kind, list21)
        val definition24 = definition23
        module.register(InstanceResolver.keyFor(definition24.a(), qualifier23, qualifier24), FactoryBridge(definition24))
        // The names of the LocalStoreRepository bindings must stay distinct from one another
        // (localStoreFavoriteResponse, localStoreLocationSuggestionItem and so on). Reusing one
        // would give keyFor the same type, name and scope twice.
        val qualifier25 = CoroutineScopes2.stringValue("localStoreLocationSuggestionItem")
        val definitionLambda23 = DataModuleDefaultImpls1Lambda23(dataModule)
        val qualifier26 = ScopeRegistry.getRootQualifier()
        val list22 = CollectionUtils.emptyList()
        val definition25 = BeanDefinition(qualifier26, LocalStoreRepository::class, qualifier25, definitionLambda23, kind, list22)
        val definition26 = definition25
        module.register(InstanceResolver.keyFor(definition26.a(), qualifier25, qualifier26), FactoryBridge(definition26))
        val qualifier27 = CoroutineScopes2.stringValue("localStoreCurrentLocationSuggestionItem")
        val definitionLambda24 = DataModuleDefaultImpls1Lambda24
        val qualifier28 = ScopeRegistry.getRootQualifier()
        val list23 = CollectionUtils.emptyList()
        // kind2 is just another name for kind, so every definition using it is still Kind.Factory.
        // kind3, kind4 and kind5 below are aliases of kind in the same way.
        val kind2 = kind
        val definition27 = BeanDefinition(qualifier28, LocalStoreRepository::class, qualifier27, definitionLambda24, kind2, list23)
        val definition28 = definition27
        module.register(InstanceResolver.keyFor(definition28.a(), qualifier27, qualifier28), FactoryBridge(definition28))
        val definitionLambda25 = DataModuleDefaultImpls1Lambda25(dataModule)
        val qualifier29 = ScopeRegistry.getRootQualifier()
        val list24 = CollectionUtils.emptyList()
        // RecommendationRepository, ListingCloudRepository, ListingRepository and GlossaryService
        // are unnamed factories built with the DataModule and stored through module.register.
        val definition29 = BeanDefinition(qualifier29, RecommendationRepository::class, null, definitionLambda25, kind2, list24)
        module.register(InstanceResolver.keyFor(definition29.a(), null, qualifier29), FactoryBridge(definition29))
        val definitionLambda26 = DataModuleDefaultImpls1Lambda26(dataModule)
        val qualifier30 = ScopeRegistry.getRootQualifier()
        val list25 = CollectionUtils.emptyList()
        val definition30 = BeanDefinition(qualifier30, ListingCloudRepository::class, null, definitionLambda26, kind2, list25)
        module.register(InstanceResolver.keyFor(definition30.a(), null, qualifier30), FactoryBridge(definition30))
        val definitionLambda27 = DataModuleDefaultImpls1Lambda27(dataModule)
        val qualifier31 = ScopeRegistry.getRootQualifier()
        val list26 = CollectionUtils.emptyList()
        val definition31 = BeanDefinition(qualifier31, ListingRepository::class, null, definitionLambda27, kind2, list26)
        module.register(InstanceResolver.keyFor(definition31.a(), null, qualifier31), FactoryBridge(definition31))
        val definitionLambda28 = DataModuleDefaultImpls1Lambda28(dataModule)
        val qualifier32 = ScopeRegistry.getRootQualifier()
        val list27 = CollectionUtils.emptyList()
        val definition32 = BeanDefinition(qualifier32, GlossaryService::class, null, definitionLambda28, kind2, list27)
        module.register(InstanceResolver.keyFor(definition32.a(), null, qualifier32), FactoryBridge(definition32))
        val definitionLambda29 = DataModuleDefaultImpls1Lambda29(dataModule)
        val qualifier33 = ScopeRegistry.getRootQualifier()
        val list28 = CollectionUtils.emptyList()
        // Location suggestions are served by a cloud repository, a search cloud repository,
        // LocationSuggestionRepository (through bind) and CurrentLocationSuggestionRepository. The
        // current-location one uses an object lambda with no DataModule.
        val definition33 = BeanDefinition(qualifier33, LocationSuggestionCloudRepository::class, null, definitionLambda29, kind2, list28)
        module.register(InstanceResolver.keyFor(definition33.a(), null, qualifier33), FactoryBridge(definition33))
        val definitionLambda30 = DataModuleDefaultImpls1Lambda30(dataModule)
        val qualifier34 = ScopeRegistry.getRootQualifier()
        val list29 = CollectionUtils.emptyList()
        val definition34 = BeanDefinition(qualifier34, SearchLocationSuggestionsCloudRepository::class, null, definitionLambda30, kind2, list29)
        module.register(InstanceResolver.keyFor(definition34.a(), null, qualifier34), FactoryBridge(definition34))
        val definitionLambda31 = DataModuleDefaultImpls1Lambda31(dataModule)
        val qualifier35 = ScopeRegistry.getRootQualifier()
        val list30 = CollectionUtils.emptyList()
        val definition35 = BeanDefinition(qualifier35, LocationSuggestionRepository::class, null, definitionLambda31, kind2, list30)
        // LocationSuggestionRepository is one of the domain interfaces routed through
        // DefinitionRegistrar.bind rather than a FactoryBridge.
        DefinitionRegistrar.bind(definition35, module, InstanceResolver.keyFor(definition35.a(), null, qualifier35))
        val definitionLambda32 = DataModuleDefaultImpls1Lambda32
        val qualifier36 = ScopeRegistry.getRootQualifier()
        val list31 = CollectionUtils.emptyList()
        val definition36 = BeanDefinition(qualifier36, CurrentLocationSuggestionRepository::class, null, definitionLambda32, kind2, list31)
        module.register(InstanceResolver.keyFor(definition36.a(), null, qualifier36), FactoryBridge(definition36))
        val definitionLambda33 = DataModuleDefaultImpls1Lambda33(dataModule)
        val qualifier37 = ScopeRegistry.getRootQualifier()
        val list32 = CollectionUtils.emptyList()
        // This is the first set of location-suggestion interactors.
        // GetLocationSuggestionsInteractor, ClearLocationSuggestionsInteractor and
        // GetLocationSuggestionSavedHistoryInteractor use register. The two Save interactors and
        // GetCurrentLocationSuggestionItemInteractor use bind.
        val definition37 = BeanDefinition(qualifier37, GetLocationSuggestionsInteractor::class, null, definitionLambda33, kind2, list32)
        module.register(InstanceResolver.keyFor(definition37.a(), null, qualifier37), FactoryBridge(definition37))
        val definitionLambda34 = DataModuleDefaultImpls1Lambda34(dataModule)
        val qualifier38 = ScopeRegistry.getRootQualifier()
        val list33 = CollectionUtils.emptyList()
        val definition38 = BeanDefinition(qualifier38, SaveSuggestedLocationInteractor::class, null, definitionLambda34, kind2, list33)
        DefinitionRegistrar.bind(definition38, module, InstanceResolver.keyFor(definition38.a(), null, qualifier38))
        val definitionLambda35 = DataModuleDefaultImpls1Lambda35
        val qualifier39 = ScopeRegistry.getRootQualifier()
        val list34 = CollectionUtils.emptyList()
        val definition39 = BeanDefinition(qualifier39, SaveCurrentLocationSuggestionItemInteractor::class, null, definitionLambda35, kind2, list34)
        DefinitionRegistrar.bind(definition39, module, InstanceResolver.keyFor(definition39.a(), null, qualifier39))
        val definitionLambda36 = DataModuleDefaultImpls1Lambda36
        val qualifier40 = ScopeRegistry.getRootQualifier()
        val list35 = CollectionUtils.emptyList()
        val definition40 = BeanDefinition(qualifier40, GetCurrentLocationSuggestionItemInteractor::class, null, definitionLambda36, kind2, list35)
        DefinitionRegistrar.bind(definition40, module, InstanceResolver.keyFor(definition40.a(), null, qualifier40))
        val definitionLambda37 = DataModuleDefaultImpls1Lambda37
        val qualifier41 = ScopeRegistry.getRootQualifier()
        val list36 = CollectionUtils.emptyList()
        // ClearCurrentLocationSuggestionItemInteractor uses an object lambda yet still goes
        // through register. The lambda style and the storage path vary independently across this
        // method.
        val definition41 = BeanDefinition(qualifier41, ClearCurrentLocationSuggestionItemInteractor::class, null, definitionLambda37, kind2, list36)
        module.register(InstanceResolver.keyFor(definition41.a(), null, qualifier41), FactoryBridge(definition41))
        val definitionLambda38 = DataModuleDefaultImpls1Lambda38(dataModule)
        val qualifier42 = ScopeRegistry.getRootQualifier()
        val list37 = CollectionUtils.emptyList()
        val definition42 = BeanDefinition(qualifier42, ClearLocationSuggestionsInteractor::class, null, definitionLambda38, kind2, list37)
        module.register(InstanceResolver.keyFor(definition42.a(), null, qualifier42), FactoryBridge(definition42))
        val definitionLambda39 = DataModuleDefaultImpls1Lambda39(dataModule)
        val qualifier43 = ScopeRegistry.getRootQualifier()
        val list38 = CollectionUtils.emptyList()
        val definition43 = BeanDefinition(qualifier43, GetLocationSuggestionSavedHistoryInteractor::class, null, definitionLambda39, kind2, list38)
        module.register(InstanceResolver.keyFor(definition43.a(), null, qualifier43), FactoryBridge(definition43))
        // Glossary storage consists of a named LocalStoreRepository factory
        // (glossaryLocalRepository) and a Singleton Store named glossaryStore. Each resolution of
        // the glossary local repository gets a fresh definition run, while the glossaryStore
        // instance is shared.
        val qualifier44 = CoroutineScopes2.stringValue("glossaryLocalRepository")
        val definitionLambda40 = DataModuleDefaultImpls1Lambda40(dataModule)
        val qualifier45 = ScopeRegistry.getRootQualifier()
        val list39 = CollectionUtils.emptyList()
        // The kind here is the original kind variable rather than kind2, and it is the same
        // Kind.Factory value.
        val definition44 = BeanDefinition(qualifier45, LocalStoreRepository::class, qualifier44, definitionLambda40, kind, list39)
        val definition45 = definition44
        module.register(InstanceResolver.keyFor(definition45.a(), qualifier44, qualifier45), FactoryBridge(definition45))
        val qualifier46 = CoroutineScopes2.stringValue("glossaryStore")
        val definitionLambda41 = DataModuleDefaultImpls1Lambda41(dataModule)
        val qualifier47 = ScopeRegistry.getRootQualifier()
        val list40 = CollectionUtils.emptyList()
        // kind1 is the Kind.Singleton value first set for localStoreFavoriteResponse. Reusing it
        // makes glossaryStore the second singleton in this method.
        val definition46 = BeanDefinition(qualifier47, Store::class, qualifier46, definitionLambda41, kind1, list40)
        val key1 = InstanceResolver.keyFor(definition46.a(), qualifier46, ScopeRegistry.getRootQualifier())
        val factory1 = SingleInstanceFactory(definition46)
        module.register(key1, factory1)
        // The same createdAtStart rule as for localStoreFavoriteResponse applies: glossaryStore is
        // queued in singleInstances only when the flag is set.
        if (module.createdAtStart) {
            module.singleInstances.add(factory1)
        }
        val definitionLambda42 = DataModuleDefaultImpls1Lambda42(dataModule)
        val qualifier48 = ScopeRegistry.getRootQualifier()
        val list41 = CollectionUtils.emptyList()
        // GlossaryRepository is an unnamed factory. Whatever named glossary store or local
        // repository it uses is chosen inside DataModuleDefaultImpls1Lambda42 at resolution time.
        val definition47 = BeanDefinition(qualifier48, GlossaryRepository::class, null, definitionLambda42, kind, list41)
        module.register(InstanceResolver.keyFor(definition47.a(), null, qualifier48), FactoryBridge(definition47))
        val definitionLambda43 = DataModuleDefaultImpls1Lambda43(dataModule)
        val qualifier49 = ScopeRegistry.getRootQualifier()
        val list42 = CollectionUtils.emptyList()
        // Filter rules are served by FilterRulesService and FilterRulesRepository, both unnamed
        // factories built with the DataModule.
        val definition48 = BeanDefinition(qualifier49, FilterRulesService::class, null, definitionLambda43, kind, list42)
        module.register(InstanceResolver.keyFor(definition48.a(), null, qualifier49), FactoryBridge(definition48))
        val definitionLambda44 = DataModuleDefaultImpls1Lambda44(dataModule)
        val qualifier50 = ScopeRegistry.getRootQualifier()
        val list43 = CollectionUtils.emptyList()
        val definition49 = BeanDefinition(qualifier50, FilterRulesRepository::class, null, definitionLambda44, kind, list43)
        module.register(InstanceResolver.keyFor(definition49.a(), null, qualifier50), FactoryBridge(definition49))
        // localStoreFilterParams is a named LocalStoreRepository factory whose lambda is an
        // object.
        val qualifier51 = CoroutineScopes2.stringValue("localStoreFilterParams")
        val definitionLambda45 = DataModuleDefaultImpls1Lambda45
        val qualifier52 = ScopeRegistry.getRootQualifier()
        val list44 = CollectionUtils.emptyList()
        val definition50 = BeanDefinition(qualifier52, LocalStoreRepository::class, qualifier51, definitionLambda45, kind, list44)
        val definition51 = definition50
        module.register(InstanceResolver.keyFor(definition51.a(), qualifier51, qualifier52), FactoryBridge(definition51))
        // filterRuleStore is the third Singleton, a Store shared by everything that resolves it in
        // this registry, and it is paired below with the filterRuleLocalRepository factory.
        val qualifier53 = CoroutineScopes2.stringValue("filterRuleStore")
        val definitionLambda46 = DataModuleDefaultImpls1Lambda46(dataModule)
        val qualifier54 = ScopeRegistry.getRootQualifier()
        val list45 = CollectionUtils.emptyList()
        // The Singleton kind here has to go with the SingleInstanceFactory wrapper and the
        // createdAtStart check that follow. Switching only the kind would leave it stored through
        // the singleton path.
        val definition52 = BeanDefinition(qualifier54, Store::class, qualifier53, definitionLambda46, kind1, list45)
        val key2 = InstanceResolver.keyFor(definition52.a(), qualifier53, ScopeRegistry.getRootQualifier())
        val factory2 = SingleInstanceFactory(definition52)
        module.register(key2, factory2)
        if (module.createdAtStart) {
            module.singleInstances.add(factory2)
        }
        // kind3 aliases kind, so filterRuleLocalRepository and the filter-param interactors after
        // it are Factory definitions.
        val qualifier55 = CoroutineScopes2.stringValue("filterRuleLocalRepository")
        val definitionLambda47 = DataModuleDefaultImpls1Lambda47(dataModule)
        val qualifier56 = ScopeRegistry.getRootQualifier()
        val list46 = CollectionUtils.emptyList()
        val kind3 = kind
        val definition53 = BeanDefinition(qualifier56, LocalStoreRepository::class, qualifier55, definitionLambda47, kind3, list46)
        val definition54 = definition53
        module.register(InstanceResolver.keyFor(definition54.a(), qualifier55, qualifier56), FactoryBridge(definition54))
        val definitionLambda48 = DataModuleDefaultImpls1Lambda48(dataModule)
        val qualifier57 = ScopeRegistry.getRootQualifier()
        val list47 = CollectionUtils.emptyList()
        // FilterParamsRepository goes through bind. GetFilterAppliedCountInteractor (object
        // lambda) and GetFilterParamsFromUrlInteractor (DataModule lambda) go through register.
        val definition55 = BeanDefinition(qualifier57, FilterParamsRepository::class, null, definitionLambda48, kind3, list47)
        DefinitionRegistrar.bind(definition55, module, InstanceResolver.keyFor(definition55.a(), null, qualifier57))
        val definitionLambda49 = DataModuleDefaultImpls1Lambda49
        val qualifier58 = ScopeRegistry.getRootQualifier()
        val list48 = CollectionUtils.emptyList()
        val definition56 = BeanDefinition(qualifier58, GetFilterAppliedCountInteractor::class, null, definitionLambda49, kind3, list48)
        module.register(InstanceResolver.keyFor(definition56.a(), null, qualifier58), FactoryBridge(definition56))
        val definitionLambda50 = DataModuleDefaultImpls1Lambda50(dataModule)
        val qualifier59 = ScopeRegistry.getRootQualifier()
        val list49 = CollectionUtils.emptyList()
        val definition57 = BeanDefinition(qualifier59, GetFilterParamsFromUrlInteractor::class, null, definitionLambda50, kind3, list49)
        module.register(InstanceResolver.keyFor(definition57.a(), null, qualifier59), FactoryBridge(definition57))
        // Recent-search storage uses storeRecentSearch, a Store factory, and
        // localStoreRecentSearch, a LocalStoreRepository factory, both named and both built with
        // the DataModule.
        val qualifier60 = CoroutineScopes2.stringValue("storeRecentSearch")
        val definitionLambda51 = DataModuleDefaultImpls1Lambda51(dataModule)
        val qualifier61 = ScopeRegistry.getRootQualifier()
        val list50 = CollectionUtils.emptyList()
        val definition58 = BeanDefinition(qualifier61, Store::class, qualifier60, definitionLambda51, kind, list50)
        val definition59 = definition58
        module.register(InstanceResolver.keyFor(definition59.a(), qualifier60, qualifier61), FactoryBridge(definition59))
        val qualifier62 = CoroutineScopes2.stringValue("localStoreRecentSearch")
        val definitionLambda52 = DataModuleDefaultImpls1Lambda52(dataModule)
        val qualifier63 = ScopeRegistry.getRootQualifier()
        val list51 = CollectionUtils.emptyList()
        // kind4 is another alias of kind and covers the recent-search repository and interactors
        // below.
        val kind4 = kind
        val definition60 = BeanDefinition(qualifier63, LocalStoreRepository::class, qualifier62, definitionLambda52, kind4, list51)
        val definition61 = definition60
        module.register(InstanceResolver.keyFor(definition61.a(), qualifier62, qualifier63), FactoryBridge(definition61))
        val definitionLambda53 = DataModuleDefaultImpls1Lambda53(dataModule)
        val qualifier64 = ScopeRegistry.getRootQualifier()
        val list52 = CollectionUtils.emptyList()
        // RecentSearchRepository goes through bind. Of the three recent-search interactors after
        // it, the Clear and Save interactors use register and GetRecentSearchInteractor uses bind.
        val definition62 = BeanDefinition(qualifier64, RecentSearchRepository::class, null, definitionLambda53, kind4, list52)
        DefinitionRegistrar.bind(definition62, module, InstanceResolver.keyFor(definition62.a(), null, qualifier64))
        val definitionLambda54 = DataModuleDefaultImpls1Lambda54
        val qualifier65 = ScopeRegistry.getRootQualifier()
        val list53 = CollectionUtils.emptyList()
        val definition63 = BeanDefinition(qualifier65, ClearRecentSearchesInteractor::class, null, definitionLambda54, kind4, list53)
        module.register(InstanceResolver.keyFor(definition63.a(), null, qualifier65), FactoryBridge(definition63))
        val definitionLambda55 = DataModuleDefaultImpls1Lambda55(dataModule)
        val qualifier66 = ScopeRegistry.getRootQualifier()
        val list54 = CollectionUtils.emptyList()
        val definition64 = BeanDefinition(qualifier66, SaveRecentSearchItemInteractor::class, null, definitionLambda55, kind4, list54)
        module.register(InstanceResolver.keyFor(definition64.a(), null, qualifier66), FactoryBridge(definition64))
        val definitionLambda56 = DataModuleDefaultImpls1Lambda56(dataModule)
        val qualifier67 = ScopeRegistry.getRootQualifier()
        val list55 = CollectionUtils.emptyList()
        val definition65 = BeanDefinition(qualifier67, GetRecentSearchInteractor::class, null, definitionLambda56, kind4, list55)
        DefinitionRegistrar.bind(definition65, module, InstanceResolver.keyFor(definition65.a(), null, qualifier67))
        val definitionLambda57 = DataModuleDefaultImpls1Lambda57
        val qualifier68 = ScopeRegistry.getRootQualifier()
        val list56 = CollectionUtils.emptyList()
        // SearchLocationSuggestionsRepository is registered well after
        // SearchLocationSuggestionsCloudRepository. Their relative position is irrelevant because
        // neither lambda runs during invoke.
        val definition66 = BeanDefinition(qualifier68, SearchLocationSuggestionsRepository::class, null, definitionLambda57, kind4, list56)
        module.register(InstanceResolver.keyFor(definition66.a(), null, qualifier68), FactoryBridge(definition66))
        // Contacted-listing storage consists of a named Store (contactedListingStore), a named
        // LocalStoreRepository (localStoreContactedListing) and an unnamed
        // ContactedListingRepository, all Factory kind with object lambdas.
        val qualifier69 = CoroutineScopes2.stringValue("contactedListingStore")
        val definitionLambda58 = DataModuleDefaultImpls1Lambda58
        val qualifier70 = ScopeRegistry.getRootQualifier()
        val list57 = CollectionUtils.emptyList()
        val definition67 = BeanDefinition(qualifier70, Store::class, qualifier69, definitionLambda58, kind, list57)
        val definition68 = definition67
        module.register(InstanceResolver.keyFor(definition68.a(), qualifier69, qualifier70), FactoryBridge(definition68))
        val qualifier71 = CoroutineScopes2.stringValue("localStoreContactedListing")
        val definitionLambda59 = DataModuleDefaultImpls1Lambda59
        val qualifier72 = ScopeRegistry.getRootQualifier()
        val list58 = CollectionUtils.emptyList()
        val kind5 = kind
        val definition69 = BeanDefinition(qualifier72, LocalStoreRepository::class, qualifier71, definitionLambda59, kind5, list58)
        val definition70 = definition69
        // This is the first named binding passed to bind. The name qualifier71 still goes into
        // keyFor's middle input before the key reaches DefinitionRegistrar.
        DefinitionRegistrar.bind(definition70, module, InstanceResolver.keyFor(definition70.a(), qualifier71, qualifier72))
        val definitionLambda60 = DataModuleDefaultImpls1Lambda60
        val qualifier73 = ScopeRegistry.getRootQualifier()
        val list59 = CollectionUtils.emptyList()
        val definition71 = BeanDefinition(qualifier73, ContactedListingRepository::class, null, definitionLambda60, kind5, list59)
        module.register(InstanceResolver.keyFor(definition71.a(), null, qualifier73), FactoryBridge(definition71))
        val definitionLambda61 = DataModuleDefaultImpls1Lambda61(dataModule)
        val qualifier74 = ScopeRegistry.getRootQualifier()
        val list60 = CollectionUtils.emptyList()
        // FirebasePublicStorageServices is the last definition in this method built with the
        // DataModule until the amenitiesCategories Store.
        val definition72 = BeanDefinition(qualifier74, FirebasePublicStorageServices::class, null, definitionLambda61, kind5, list60)
        module.register(InstanceResolver.keyFor(definition72.a(), null, qualifier74), FactoryBridge(definition72))
        // recentSuggestion is the fourth Singleton Store. Its companion LocalStoreRepository,
        // localStoreRecentSuggestionSearch, is a Factory.
        val qualifier75 = CoroutineScopes2.stringValue("recentSuggestion")
        val definitionLambda62 = DataModuleDefaultImpls1Lambda62
        val qualifier76 = ScopeRegistry.getRootQualifier()
        val list61 = CollectionUtils.emptyList()
        val definition73 = BeanDefinition(qualifier76, Store::class, qualifier75, definitionLambda62, kind1, list61)
        val key3 = InstanceResolver.keyFor(definition73.a(), qualifier75, ScopeRegistry.getRootQualifier())
        val factory3 = SingleInstanceFactory(definition73)
        module.register(key3, factory3)
        // The same createdAtStart check queues recentSuggestion in singleInstances.
        if (module.createdAtStart) {
            module.singleInstances.add(factory3)
        }
        val qualifier77 = CoroutineScopes2.stringValue("localStoreRecentSuggestionSearch")
        val definitionLambda63 = DataModuleDefaultImpls1Lambda63
        val qualifier78 = ScopeRegistry.getRootQualifier()
        val list62 = CollectionUtils.emptyList()
        val definition74 = BeanDefinition(qualifier78, LocalStoreRepository::class, qualifier77, definitionLambda63, kind, list62)
        val definition75 = definition74
        module.register(InstanceResolver.keyFor(definition75.a(), qualifier77, qualifier78), FactoryBridge(definition75))
        // storeSuggestion is the fifth and last Singleton in this method. It is paired with
        // localStoreSuggestionSearch, a Factory LocalStoreRepository.
        val qualifier79 = CoroutineScopes2.stringValue("storeSuggestion")
        val definitionLambda64 = DataModuleDefaultImpls1Lambda64
        val qualifier80 = ScopeRegistry.getRootQualifier()
        val list63 = CollectionUtils.emptyList()
        val definition76 = BeanDefinition(qualifier80, Store::class, qualifier79, definitionLambda64, kind1, list63)
        val key4 = InstanceResolver.keyFor(definition76.a(), qualifier79, ScopeRegistry.getRootQualifier())
        val factory4 = SingleInstanceFactory(definition76)
        module.register(key4, factory4)
        // The last createdAtStart check. From here to the end, every binding is Factory kind.
        if (module.createdAtStart) {
            module.singleInstances.add(factory4)
        }
        val qualifier81 = CoroutineScopes2.stringValue("localStoreSuggestionSearch")
        val definitionLambda65 = DataModuleDefaultImpls1Lambda65
        val qualifier82 = ScopeRegistry.getRootQualifier()
        val list64 = CollectionUtils.emptyList()
        val definition77 = BeanDefinition(qualifier82, LocalStoreRepository::class, qualifier81, definitionLambda65, kind, list64)
        module.register(InstanceResolver.keyFor(definition77.a(), qualifier81, qualifier82), FactoryBridge(definition77))
        // localStoreAmenitiesCategories is the named LocalStoreRepository used with the
        // AmenitiesCategoriesRepository registered earlier, and it goes through bind.
        val qualifier83 = CoroutineScopes2.stringValue("localStoreAmenitiesCategories")
        val definitionLambda66 = DataModuleDefaultImpls1Lambda66
        val qualifier84 = ScopeRegistry.getRootQualifier()
        val list65 = CollectionUtils.emptyList()
        val definition78 = BeanDefinition(qualifier84, LocalStoreRepository::class, qualifier83, definitionLambda66, kind, list65)
        DefinitionRegistrar.bind(definition78, module, InstanceResolver.keyFor(definition78.a(), qualifier83, qualifier84))
        val definitionLambda67 = DataModuleDefaultImpls1Lambda67
        val qualifier85 = ScopeRegistry.getRootQualifier()
        val list66 = CollectionUtils.emptyList()
        // SuggestionRepository, DeleteAccountCloudRepository and DeleteAccountRepository use
        // object lambdas. Only DeleteAccountRepository among them is stored through register.
        val definition79 = BeanDefinition(qualifier85, SuggestionRepository::class, null, definitionLambda67, kind, list66)
        DefinitionRegistrar.bind(definition79, module, InstanceResolver.keyFor(definition79.a(), null, qualifier85))
        val definitionLambda68 = DataModuleDefaultImpls1Lambda68
        val qualifier86 = ScopeRegistry.getRootQualifier()
        val list67 = CollectionUtils.emptyList()
        val definition80 = BeanDefinition(qualifier86, DeleteAccountCloudRepository::class, null, definitionLambda68, kind, list67)
        DefinitionRegistrar.bind(definition80, module, InstanceResolver.keyFor(definition80.a(), null, qualifier86))
        val definitionLambda69 = DataModuleDefaultImpls1Lambda69
        val qualifier87 = ScopeRegistry.getRootQualifier()
        val list68 = CollectionUtils.emptyList()
        val definition81 = BeanDefinition(qualifier87, DeleteAccountRepository::class, null, definitionLambda69, kind, list68)
        module.register(InstanceResolver.keyFor(definition81.a(), null, qualifier87), FactoryBridge(definition81))
        // amenitiesCategories is the last named Store and the last lambda in this method that
        // takes the DataModule. Its name must not clash with localStoreAmenitiesCategories only
        // within the same type, so the two names can differ freely.
        val qualifier88 = CoroutineScopes2.stringValue("amenitiesCategories")
        val definitionLambda70 = DataModuleDefaultImpls1Lambda70(dataModule)
        val qualifier89 = ScopeRegistry.getRootQualifier()
        val list69 = CollectionUtils.emptyList()
        val definition82 = BeanDefinition(qualifier89, Store::class, qualifier88, definitionLambda70, kind, list69)
        // From here to the end, every binding goes through DefinitionRegistrar.bind and every
        // lambda is an object.
        DefinitionRegistrar.bind(definition82, module, InstanceResolver.keyFor(definition82.a(), qualifier88, qualifier89))
        val definitionLambda71 = DataModuleDefaultImpls1Lambda71
        val qualifier90 = ScopeRegistry.getRootQualifier()
        val list70 = CollectionUtils.emptyList()
        // SchedulerCloudRepository and SchedulerRepository, then NegotiationCloudRepository and
        // NegotiationRepository, are registered as unnamed cloud-and-repository pairs.
        val definition83 = BeanDefinition(qualifier90, SchedulerCloudRepository::class, null, definitionLambda71, kind, list70)
        DefinitionRegistrar.bind(definition83, module, InstanceResolver.keyFor(definition83.a(), null, qualifier90))
        val definitionLambda72 = DataModuleDefaultImpls1Lambda72
        val qualifier91 = ScopeRegistry.getRootQualifier()
        val list71 = CollectionUtils.emptyList()
        val definition84 = BeanDefinition(qualifier91, SchedulerRepository::class, null, definitionLambda72, kind, list71)
        DefinitionRegistrar.bind(definition84, module, InstanceResolver.keyFor(definition84.a(), null, qualifier91))
        val definitionLambda73 = DataModuleDefaultImpls1Lambda73
        val qualifier92 = ScopeRegistry.getRootQualifier()
        val list72 = CollectionUtils.emptyList()
        val definition85 = BeanDefinition(qualifier92, NegotiationCloudRepository::class, null, definitionLambda73, kind, list72)
        DefinitionRegistrar.bind(definition85, module, InstanceResolver.keyFor(definition85.a(), null, qualifier92))
        val definitionLambda74 = DataModuleDefaultImpls1Lambda74
        val qualifier93 = ScopeRegistry.getRootQualifier()
        val list73 = CollectionUtils.emptyList()
        val definition86 = BeanDefinition(qualifier93, NegotiationRepository::class, null, definitionLambda74, kind, list73)
        DefinitionRegistrar.bind(definition86, module, InstanceResolver.keyFor(definition86.a(), null, qualifier93))
        val definitionLambda75 = DataModuleDefaultImpls1Lambda75
        val qualifier94 = ScopeRegistry.getRootQualifier()
        val list74 = CollectionUtils.emptyList()
        // ClearRecentSearchInteractor is a separate class from the ClearRecentSearchesInteractor
        // registered with the recent-search group. Each has its own key, so a caller has to pick
        // the exact type.
        val definition87 = BeanDefinition(qualifier94, ClearRecentSearchInteractor::class, null, definitionLambda75, kind, list74)
        DefinitionRegistrar.bind(definition87, module, InstanceResolver.keyFor(definition87.a(), null, qualifier94))
        val definitionLambda76 = DataModuleDefaultImpls1Lambda76
        val qualifier95 = ScopeRegistry.getRootQualifier()
        val list75 = CollectionUtils.emptyList()
        val definition88 = BeanDefinition(qualifier95, DeleteSuggestionInteractor::class, null, definitionLambda76, kind, list75)
        DefinitionRegistrar.bind(definition88, module, InstanceResolver.keyFor(definition88.a(), null, qualifier95))
        val definitionLambda77 = DataModuleDefaultImpls1Lambda77
        val qualifier96 = ScopeRegistry.getRootQualifier()
        val list76 = CollectionUtils.emptyList()
        // The suggestion interactors from this point on cover recent searches, saved suggestions,
        // search, saving remote and local suggestions, and migrating stored locations. All are
        // unnamed Factory bindings.
        val definition89 = BeanDefinition(qualifier96, GetRecentSearchedSuggestionsInteractor::class, null, definitionLambda77, kind, list76)
        DefinitionRegistrar.bind(definition89, module, InstanceResolver.keyFor(definition89.a(), null, qualifier96))
        val definitionLambda78 = DataModuleDefaultImpls1Lambda78
        val qualifier97 = ScopeRegistry.getRootQualifier()
        val list77 = CollectionUtils.emptyList()
        val definition90 = BeanDefinition(qualifier97, GetSavedSuggestionsInteractor::class, null, definitionLambda78, kind, list77)
        DefinitionRegistrar.bind(definition90, module, InstanceResolver.keyFor(definition90.a(), null, qualifier97))
        val definitionLambda79 = DataModuleDefaultImpls1Lambda79
        val qualifier98 = ScopeRegistry.getRootQualifier()
        val list78 = CollectionUtils.emptyList()
        val definition91 = BeanDefinition(qualifier98, GetSearchLocationSuggestionsInteractor::class, null, definitionLambda79, kind, list78)
        DefinitionRegistrar.bind(definition91, module, InstanceResolver.keyFor(definition91.a(), null, qualifier98))
        val definitionLambda80 = DataModuleDefaultImpls1Lambda80
        val qualifier99 = ScopeRegistry.getRootQualifier()
        val list79 = CollectionUtils.emptyList()
        val definition92 = BeanDefinition(qualifier99, SaveSuggestionInteractor::class, null, definitionLambda80, kind, list79)
        DefinitionRegistrar.bind(definition92, module, InstanceResolver.keyFor(definition92.a(), null, qualifier99))
        val definitionLambda81 = DataModuleDefaultImpls1Lambda81
        val qualifier100 = ScopeRegistry.getRootQualifier()
        val list80 = CollectionUtils.emptyList()
        val definition93 = BeanDefinition(qualifier100, SaveLocalSuggestionInteractor::class, null, definitionLambda81, kind, list80)
        DefinitionRegistrar.bind(definition93, module, InstanceResolver.keyFor(definition93.a(), null, qualifier100))
        val definitionLambda82 = DataModuleDefaultImpls1Lambda82
        val qualifier101 = ScopeRegistry.getRootQualifier()
        val list81 = CollectionUtils.emptyList()
        // MigrateLocationsToSuggestionsInteractor has the same key form as the other unnamed
        // bindings: its type, a null name and the scope qualifier.
        val definition94 = BeanDefinition(qualifier101, MigrateLocationsToSuggestionsInteractor::class, null, definitionLambda82, kind, list81)
        DefinitionRegistrar.bind(definition94, module, InstanceResolver.keyFor(definition94.a(), null, qualifier101))
        val definitionLambda83 = DataModuleDefaultImpls1Lambda83
        val qualifier102 = ScopeRegistry.getRootQualifier()
        val list82 = CollectionUtils.emptyList()
        // AlfredContextProvider is the last binding. Like the others, it is only described here
        // and is first built when a caller resolves it from the registry.
        val definition95 = BeanDefinition(qualifier102, AlfredContextProvider::class, null, definitionLambda83, kind, list82)
        DefinitionRegistrar.bind(definition95, module, InstanceResolver.keyFor(definition95.a(), null, qualifier102))
    }
}
