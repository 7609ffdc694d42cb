/*
 * Declares the data layer's dependency graph for Koin: the module property registers definition
 * objects and classes as factory or single, and the abstract provide methods are construction
 * hooks an implementing class fills in. Definitions built with this@DataModule, such as
 * AccountRepositoryFactory, call back into those methods with arguments resolved from the scope,
 * so one lookup walks a chain like AccountRepository, AccountLocalRepository,
 * FacebookSocialRepositoryImpl, FacebookGraphRepository. Koin resolves at get time, so
 * registration order does not matter. Named qualifiers keep the generic Store and
 * LocalStoreRepository definitions apart.
 */
package com.jalderex.core.di

import android.content.Context
import android.content.SharedPreferences
import com.jalderex.core.Client
import com.jalderex.core.data.datasource.cloud.LocationSuggestionCloudRepository
import com.jalderex.core.data.datasource.cloud.SearchLocationSuggestionsCloudRepository
import com.jalderex.core.data.datasource.cloud.account.AccountCloudRepository
import com.jalderex.core.data.datasource.cloud.account.AccountFacebookCloudRepository
import com.jalderex.core.data.datasource.cloud.account.AccountGoogleCloudRepository
import com.jalderex.core.data.datasource.cloud.entity.AmenitiesCategoriesResponse
import com.jalderex.core.data.datasource.cloud.events.LeadCloudRepository
import com.jalderex.core.data.datasource.cloud.favorite.GlueFavoriteCloudRepository
import com.jalderex.core.data.datasource.cloud.favorite.UserInterestCloudRepository
import com.jalderex.core.data.datasource.cloud.filter.FilterRulesService
import com.jalderex.core.data.datasource.cloud.filter.FirebasePublicStorageServices
import com.jalderex.core.data.datasource.cloud.glossary.GlossaryService
import com.jalderex.core.data.datasource.cloud.listing.ListingCloudRepository
import com.jalderex.core.data.datasource.local.CommonLocalRepository
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.data.datasource.local.account.AccountLocalRepository
import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.data.repository.FacebookGraphRepository
import com.jalderex.core.data.repository.FacebookSocialRepositoryImpl
import com.jalderex.core.data.repository.SuggestionRepository
import com.jalderex.core.domain.entity.favorite.response.FavoriteResponse
import com.jalderex.core.domain.entity.filters.response.FilterRuleResponse
import com.jalderex.core.domain.entity.glossary.Glossary
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem
import com.jalderex.core.domain.entity.suggestion.RecentSearchItem
import com.jalderex.core.domain.interactor.filters.GetFilterParamsFromUrlInteractor
import com.jalderex.core.domain.interactor.filters.GetRecentSearchInteractor
import com.jalderex.core.domain.interactor.filters.SaveRecentSearchItemInteractor
import com.jalderex.core.domain.interactor.suggestions.ClearLocationSuggestionsInteractor
import com.jalderex.core.domain.interactor.suggestions.GetLocationSuggestionSavedHistoryInteractor
import com.jalderex.core.domain.interactor.suggestions.GetLocationSuggestionsInteractor
import com.jalderex.core.domain.interactor.suggestions.SaveSuggestedLocationInteractor
import com.jalderex.core.domain.repository.AccountRepository
import com.jalderex.core.domain.repository.CommonRepository
import com.jalderex.core.domain.repository.ListingRepository
import com.jalderex.core.domain.repository.LocationSuggestionRepository
import com.jalderex.core.domain.repository.RecommendationRepository
import com.jalderex.core.domain.repository.favorite.GlueFavoriteRepository
import com.jalderex.core.domain.repository.favorite.UserInterestRepository
import com.jalderex.core.domain.repository.filter.FilterParamsRepository
import com.jalderex.core.domain.repository.filter.FilterRulesRepository
import com.jalderex.core.domain.repository.filter.RecentSearchRepository
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Needs a concrete implementation: the module getter passes that instance as this@DataModule into
 * the definitions, so the graph can only be built from a class that supplies every provide method.
 */
interface DataModule {
    // Registers the data layer factory definitions
    val module
        get() = module {
            // The getter runs on each read, so every access builds a new Koin Module with new
            // definition instances. Each factory entry creates a new object per lookup; each
            // single entry creates one and reuses it. SharedPreferences here feeds both
            // AccountLocalRepositoryFactory and CommonLocalRepositoryFactory, which resolve it by
            // type.
            factory(definition = SharedPreferencesFactory(this@DataModule))
            // Unqualified registration; its factory asks for the default Retrofit, unlike
            // LeadCloudRepositoryFactory, which asks for the one named retrofit_aldo.
            factory(definition = AccountCloudRepositoryFactory(this@DataModule))
            // Every AccountRepository lookup also builds new cloud, local, Google and Facebook
            // account repositories, because all four are registered as factory in this module.
            factory(definition = AccountRepositoryFactory(this@DataModule))
            factory(definition = AccountLocalRepositoryFactory(this@DataModule))
            factory(definition = CommonRepositoryFactory(this@DataModule))
            factory(definition = CommonLocalRepositoryFactory(this@DataModule))
            factory(definition = FacebookGraphRepositoryFactory(this@DataModule))
            // Objects such as LeadRepositoryFactory receive no DataModule reference, so they
            // construct their type directly instead of going through a provide method.
            factory(definition = LeadRepositoryFactory)
            factory(definition = LeadCloudRepositoryFactory(this@DataModule))
            // FacebookGraphRepository, FacebookSocialRepositoryImpl and AccountLocalRepository
            // form one chain: FacebookSocialRepositoryFactory resolves the graph repository, and
            // AccountLocalRepositoryFactory resolves the social one by its concrete class.
            factory(definition = FacebookSocialRepositoryFactory)
            // Registered without a qualifier, so an unqualified Store lookup is matched here by
            // class alone, since Koin indexes definitions by the erased class.
            factory(definition = FavoriteCacheStoreFactory(this@DataModule))
            factory(definition = GoogleSocialRepositoryFactory)
            // Its local store argument is looked up under the same string as
            // LOCAL_STORE_AMENITIES_CATEGORIES, which is registered further down.
            factory(definition = AmenitiesCategoriesRepositoryFactory)

            factory(definition = UserInterestCloudRepositoryDefinition(this@DataModule))
            // single: one user interest local repository per Koin context, returned to every
            // lookup under LOCAL_STORE_FAV_RESPONSE, so whatever state it holds outlives each
            // factory-built UserInterestRepository.
            single(named(LOCAL_STORE_FAV_RESPONSE), definition = UserInterestLocalRepositoryDefinition(this@DataModule))
            factory(definition = UserInterestRepositoryDefinition(this@DataModule))
            factory(definition = GlueFavoriteCloudRepositoryDefinition(this@DataModule))
            factory(definition = GlueFavoriteRepositoryDefinition(this@DataModule))
            factory(definition = AccountGoogleCloudRepositoryDefinition(this@DataModule))
            factory(definition = AccountFacebookCloudRepositoryDefinition(this@DataModule))
            // Location suggestion items and the current location suggestion each get a store and a
            // local store repository, kept apart from each other and from other Store definitions
            // only by these four names.
            factory(named(STORE_LOCATION_SUGGESTION), definition = LocationSuggestionItemStoreDefinition(this@DataModule))
            factory(named(STORE_CURRENT_LOCATION_SUGGESTION), definition = CurrentLocationSuggestionItemStoreDefinition)
            factory(named(LOCAL_STORE_LOCATION_SUGGESTION_ITEM), definition = LocationSuggestionLocalStoreRepositoryDefinition(this@DataModule))
            factory(named(LOCAL_STORE_CURRENT_LOCATION_SUGGESTION_ITEM), definition = CurrentLocationSuggestionLocalStoreRepositoryDefinition)
            factory(definition = RecommendationRepositoryDefinition(this@DataModule))
            factory(definition = ListingCloudRepositoryDefinition(this@DataModule))
            factory(definition = ListingRepositoryDefinition(this@DataModule))
            factory(definition = GlossaryServiceDefinition(this@DataModule))
            factory(definition = LocationSuggestionCloudRepositoryDefinition(this@DataModule))
            factory(definition = SearchLocationSuggestionsCloudRepositoryDefinition(this@DataModule))
            factory(definition = LocationSuggestionRepositoryDefinition(this@DataModule))
            factory(definition = CurrentLocationSuggestionRepositoryDefinition)
            // Per provideGetLocationSuggestionsInteractor, this interactor needs both
            // LocationSuggestionRepository and GlossaryRepository, so resolving its inputs also
            // pulls in the glossary service, local repository and store.
            factory(definition = GetLocationSuggestionsInteractorDefinition(this@DataModule))
            factory(definition = SaveSuggestedLocationInteractorDefinition(this@DataModule))
            factory(definition = SaveCurrentLocationSuggestionItemInteractorDefinition)
            factory(definition = GetCurrentLocationSuggestionItemInteractorDefinition)
            factory(definition = ClearCurrentLocationSuggestionItemInteractorDefinition)
            factory(definition = ClearLocationSuggestionsInteractorDefinition(this@DataModule))
            factory(definition = GetLocationSuggestionSavedHistoryInteractorDefinition(this@DataModule))
            // The glossary store is single while its local repository and GlossaryRepository are
            // factories, so each new repository that resolves the store by name wraps the same
            // Store<Glossary> instance.
            factory(named(GLOSSARY_LOCAL_REPOSITORY_NAME), definition = GlossaryLocalRepositoryDefinition(this@DataModule))
            single(named(GLOSSARY_STORE_NAME), definition = GlossaryCacheStoreDefinition(this@DataModule))
            factory(definition = GlossaryRepositoryDefinition(this@DataModule))
            factory(definition = FilterRulesServiceDefinition(this@DataModule))
            factory(definition = FilterRulesRepositoryDefinition(this@DataModule))
            factory(named(LOCAL_FILTER_PARAMS_STORE), definition = FilterParamsLocalRepositoryDefinition)
            // As with the glossary, the filter rule store is single and the local repository over
            // it is a factory.
            single(named(FILTER_RULE_STORE_NAME), definition = FilterRuleCacheStoreDefinition(this@DataModule))
            factory(named(FILTER_RULE_LOCAL_REPOSITORY_NAME), definition = FilterRuleLocalRepositoryDefinition(this@DataModule))
            factory(definition = FilterParamsRepositoryDefinition(this@DataModule))
            factory(definition = GetFilterAppliedCountInteractorDefinition)
            // GetFilterParamsFromUrlInteractor pulls listing, filter params, filter rules and
            // suggestion repositories, so it sits at the top of the filter chain.
            factory(definition = GetFilterParamsFromUrlInteractorDefinition(this@DataModule))
            // Recent search store, local store repository and repository are all factories, so
            // unlike the filter rule and glossary stores, no store instance is shared between
            // lookups.
            factory(named(STORE_RECENT_SEARCH), definition = RecentSearchStoreDefinition(this@DataModule))
            factory(named(LOCAL_STORE_RECENT_SEARCH), definition = RecentSearchLocalStoreRepositoryDefinition(this@DataModule))
            factory(definition = RecentSearchRepositoryDefinition(this@DataModule))
            factory(definition = ClearRecentSearchesInteractorDefinition)
            factory(definition = SaveRecentSearchItemInteractorDefinition(this@DataModule))
            factory(definition = GetRecentSearchInteractorDefinition(this@DataModule))
            // Definitions written with parentheses are classes constructed with no arguments;
            // those without are Kotlin objects, one instance shared by every module the getter
            // builds.
            factory(definition = SearchLocationSuggestionsRepositoryDefinition())
            factory(named(CONTACTED_LISTING_STORE_NAME), definition = ContactedListingStoreDefinition())
            factory(named(LOCAL_STORE_CONTACTED_LISTING), definition = ContactedListingLocalStoreRepositoryDefinition())
            factory(definition = ContactedListingRepositoryDefinition())
            factory(definition = FirebasePublicStorageServicesDefinition(this@DataModule))
            // The recent suggestion and suggestion stores are single, so their local store
            // repositories, though factories, can share one store each.
            single(named(RECENT_SUGGESTION), definition = RecentSuggestionStoreDefinition())
            factory(named(LOCAL_STORE_RECENT_SUGGESTION_SEARCH), definition = RecentSuggestionLocalStoreRepositoryDefinition())
            single(named(STORE_SUGGESTION), definition = SuggestionStoreDefinition())
            factory(named(LOCAL_STORE_SUGGESTION_SEARCH), definition = SuggestionLocalStoreRepositoryDefinition())
            // Registered under the public LOCAL_STORE_AMENITIES_CATEGORIES name that
            // AmenitiesCategoriesRepositoryFactory repeats as a literal string.
            factory(named(LOCAL_STORE_AMENITIES_CATEGORIES), definition = AmenitiesCategoriesLocalStoreRepositoryDefinition())
            factory(definition = SuggestionRepositoryDefinition())
            factory(definition = DeleteAccountCloudRepositoryDefinition())
            factory(definition = DeleteAccountRepositoryDefinition())
            // The amenities categories store is a factory under AMENITIES_CATEGORIES, so each
            // lookup yields a new store instance.
            factory(named(AMENITIES_CATEGORIES), definition = AmenitiesCategoriesStoreDefinition(this@DataModule))
            factory(definition = SchedulerCloudRepositoryDefinition())
            factory(definition = SchedulerRepositoryDefinition())
            factory(definition = NegotiationCloudRepositoryDefinition)
            factory(definition = NegotiationRepositoryDefinition)
            factory(definition = ClearRecentSearchInteractorDefinition)
            factory(definition = DeleteSuggestionInteractorDefinition)
            factory(definition = GetRecentSearchedSuggestionsInteractorDefinition)
            factory(definition = GetSavedSuggestionsInteractorDefinition)
            factory(definition = GetSearchLocationSuggestionsInteractorDefinition)
            factory(definition = SaveSuggestionInteractorDefinition)
            factory(definition = SaveLocalSuggestionInteractorDefinition)
            factory(definition = MigrateLocationsToSuggestionsInteractorDefinition)
            factory(definition = AlfredContextProviderDefinition)
        }

    /**
     * Called by SharedPreferencesFactory with the Context it resolves; because that definition is
     * a factory, this runs on every SharedPreferences lookup.
     */
    fun provideSharedPreferences(context: Context): SharedPreferences

    /**
     * Receives the unqualified Retrofit that AccountCloudRepositoryFactory resolves from the
     * scope.
     */
    fun provideAccountCloudRepository(retrofit: Retrofit): AccountCloudRepository
    fun provideAccountGoogleCloudRepository(retrofit: Retrofit): AccountGoogleCloudRepository
    fun provideAccountFacebookCloudRepository(retrofit: Retrofit): AccountFacebookCloudRepository
    /**
     * Takes a store rather than creating one, so the caller decides which store instance backs the
     * returned repository.
     */
    fun providesLocationSuggestionLocalStoreRepository(
        locationSuggestionItemStore: Store<List<LocationSuggestionItem>>
    ): LocalStoreRepository<List<LocationSuggestionItem>>

    /**
     * Takes no arguments, so the FilterParamsRepository is built without any store or service from
     * the graph.
     */
    fun provideFilterParamsRepository(): FilterParamsRepository
    fun provideFirebasePublicStorageService(retrofit: Retrofit): FirebasePublicStorageServices

    fun provideFilterRulesService(retrofit: Retrofit): FilterRulesService

    /**
     * Filter rules are assembled in three steps: this store, provideFilterRuleLocalRepository
     * wrapping a store of the same type, and provideFilterRulesRepository combining that with
     * FilterRulesService and a storageKey string.
     */
    fun provideFilterRuleCacheStore(): Store<FilterRuleResponse>

    fun provideFilterRuleLocalRepository(
        store: Store<FilterRuleResponse>
    ): LocalStoreRepository<FilterRuleResponse>

    fun provideFilterRulesRepository(
        filterRulesService: FilterRulesService,
        filterRuleLocalRepository: LocalStoreRepository<FilterRuleResponse>,
        storageKey: String
    ): FilterRulesRepository

    /**
     * The second argument is the concrete FacebookSocialRepositoryImpl, matching
     * FacebookSocialRepositoryFactory's declared type; a lookup by some interface type would not
     * find that definition.
     */
    fun provideAccountLocalRepository(
        sharedPreferences: SharedPreferences,
        facebookSocialRepositoryImpl: FacebookSocialRepositoryImpl
    ): AccountLocalRepository

    fun provideAmenitiesCategoriesStore(): Store<AmenitiesCategoriesResponse>

    /**
     * AccountRepositoryFactory resolves all five arguments by type, so Koin must hold a definition
     * for each, Client included, or the lookup throws.
     */
    fun provideAccountRepository(
        accountCloudRepository: AccountCloudRepository,
        accountLocalRepository: AccountLocalRepository,
        accountGoogleCloudRepository: AccountGoogleCloudRepository,
        accountFacebookCloudRepository: AccountFacebookCloudRepository,
        client: Client
    ): AccountRepository

    /**
     * The SharedPreferences argument is itself built by SharedPreferencesFactory from a Context,
     * the same type passed as the second argument here.
     */
    fun provideCommonLocalRepository(
        sharedPreferences: SharedPreferences,
        context: Context
    ): CommonLocalRepository

    /**
     * Only CommonLocalRepository feeds this; CommonRepositoryFactory resolves it, and that
     * resolution in turn resolves SharedPreferences and Context.
     */
    fun provideCommonRepository(
        commonLocalRepository: CommonLocalRepository
    ): CommonRepository

    /**
     * No arguments; FacebookGraphRepositoryFactory calls it on each lookup, and
     * FacebookSocialRepositoryFactory consumes the result.
     */
    fun provideFacebookGraphRepository(): FacebookGraphRepository
    /**
     * Recent search chain: store, local store repository, repository, then the save and get
     * interactors, each step taking the previous step's product.
     */
    fun providesStoreRecentSearch(): Store<List<RecentSearchItem>>
    fun providesLocalRecentSearchRepository(
        recentSearchStore: Store<List<RecentSearchItem>>
    ): LocalStoreRepository<List<RecentSearchItem>>

    fun providesRecentSearchRepository(
        localRecentSearchRepository: LocalStoreRepository<List<RecentSearchItem>>
    ): RecentSearchRepository

    fun providesSaveRecentSearchItemInteractor(
        recentSearchRepository: RecentSearchRepository
    ): SaveRecentSearchItemInteractor

    fun providesGetRecentSearchInteractor(
        recentSearchRepository: RecentSearchRepository
    ): GetRecentSearchInteractor

    /**
     * Receives the Retrofit qualified as retrofit_aldo, not the unqualified one
     * AccountCloudRepositoryFactory passes to provideAccountCloudRepository.
     */
    fun provideLeadCloudRepository(retrofit: Retrofit): LeadCloudRepository
    /**
     * Supplies Store<FavoriteResponse>, the type provideUserInterestLocalRepository takes;
     * FavoriteCacheStoreFactory calls it on every lookup.
     */
    fun provideFavoriteCacheStore(): Store<FavoriteResponse>
    /**
     * The saved history, clear and save interactors each take only LocationSuggestionRepository,
     * so all three work through the same repository type.
     */
    fun provideGetLocationSuggestionSavedHistoryInteractor(
        locationSuggestionRepository: LocationSuggestionRepository
    ): GetLocationSuggestionSavedHistoryInteractor

    fun provideClearLocationSuggestionsInteractor(
        locationSuggestionRepository: LocationSuggestionRepository
    ): ClearLocationSuggestionsInteractor

    fun provideSaveSuggestedLocationInteractor(
        locationSuggestionRepository: LocationSuggestionRepository
    ): SaveSuggestedLocationInteractor

    /**
     * Two separate location suggestion cloud repositories are built from Retrofit; only
     * LocationSuggestionCloudRepository appears among provideLocationSuggestionRepository's
     * arguments.
     */
    fun provideLocationSuggestionCloudRepository(
        retrofit: Retrofit
    ): LocationSuggestionCloudRepository

    fun provideSearchLocationSuggestionsCloudRepository(
        retrofit: Retrofit
    ): SearchLocationSuggestionsCloudRepository

    fun provideGetLocationSuggestionsInteractor(
        locationSuggestionRepository: LocationSuggestionRepository,
        glossaryRepository: GlossaryRepository
    ): GetLocationSuggestionsInteractor

    /**
     * Draws on four repositories covering listings, filter params, filter rules and suggestions;
     * the first argument is typed ListingRepository although its parameter is called
     * locationRepository.
     */
    fun provideGetFilterParamsFromUrlInteractor(
        locationRepository: ListingRepository,
        filterParamsRepository: FilterParamsRepository,
        filterRulesRepository: FilterRulesRepository,
        suggestionRepository: SuggestionRepository
    ): GetFilterParamsFromUrlInteractor

    /**
     * Joins the cloud source, Client and a LocalStoreRepository of location suggestion items;
     * several LocalStoreRepository definitions exist under different names, so this last argument
     * depends on which named one is resolved.
     */
    fun provideLocationSuggestionRepository(
        locationSuggestionCloudRepository: LocationSuggestionCloudRepository,
        client: Client,
        locationSuggestionItemLocalStoreRepository:
        LocalStoreRepository<List<LocationSuggestionItem>>
    ): LocationSuggestionRepository

    fun provideListingCloudRepository(retrofit: Retrofit): ListingCloudRepository
    /**
     * ListingRepository pairs the listing cloud repository with Client; neither takes a local
     * store.
     */
    fun provideListingRepository(
        listingCloudRepository: ListingCloudRepository,
        client: Client
    ): ListingRepository

    fun provideLocationSuggestionItemStore(): Store<List<LocationSuggestionItem>>
    fun provideGlossaryService(retrofit: Retrofit): GlossaryService
    /**
     * Glossary chain: provideGlossaryCacheStore returns a Store<Glossary>, this method wraps such
     * a store, and provideGlossaryRepository combines the wrapper with GlossaryService.
     */
    fun provideGlossaryLocalRepository(
        store: Store<Glossary>
    ): LocalStoreRepository<Glossary>

    fun provideGlossaryRepository(
        glossaryService: GlossaryService,
        localStoreRepository: LocalStoreRepository<Glossary>
    ): GlossaryRepository

    fun provideGlossaryCacheStore(): Store<Glossary>
    fun provideGlueFavoriteCloudRepository(
        retrofit: Retrofit
    ): GlueFavoriteCloudRepository

    /**
     * Glue favorites pair the cloud repository with Client and take no local store, unlike user
     * interest.
     */
    fun provideGlueFavoriteRepository(
        glueFavoriteCloudRepository: GlueFavoriteCloudRepository,
        client: Client
    ): GlueFavoriteRepository

    fun provideRecommendationRepository(
        retrofit: Retrofit,
        client: Client
    ): RecommendationRepository

    /**
     * User interest is the favorite repository with a local side, typed
     * LocalStoreRepository<FavoriteResponse>, which provideUserInterestLocalRepository returns.
     */
    fun provideUserInterestRepository(
        userInterestCloudRepository: UserInterestCloudRepository,
        userInterestLocalRepository: LocalStoreRepository<FavoriteResponse>,
        client: Client
    ): UserInterestRepository

    fun provideUserInterestCloudRepository(
        retrofit: Retrofit
    ): UserInterestCloudRepository

    fun provideUserInterestLocalRepository(
        store: Store<FavoriteResponse>
    ): LocalStoreRepository<FavoriteResponse>
}

/**
 * Qualifier names. Koin keys definitions on the erased class plus qualifier, so these strings are
 * what keep the several Store and LocalStoreRepository definitions apart; two entries sharing a
 * name and class would collide. Being private, they are visible only inside this file, so code
 * elsewhere has to repeat the literal.
 */
private const val FILTER_RULE_LOCAL_REPOSITORY_NAME = "filterRuleLocalRepository"

private const val FILTER_RULE_STORE_NAME = "filterRuleStore"

private const val GLOSSARY_LOCAL_REPOSITORY_NAME = "glossaryLocalRepository"

private const val GLOSSARY_STORE_NAME = "glossaryStore"

private const val LOCAL_STORE_LOCATION_SUGGESTION_ITEM = "localStoreLocationSuggestionItem"

private const val STORE_LOCATION_SUGGESTION = "storeLocationSuggestion"

private const val LOCAL_STORE_SUGGESTION_SEARCH = "localStoreSuggestionSearch"

private const val STORE_SUGGESTION = "storeSuggestion"

private const val STORE_RECENT_SEARCH = "storeRecentSearch"

private const val LOCAL_STORE_RECENT_SEARCH = "localStoreRecentSearch"

private const val LOCAL_STORE_RECENT_SUGGESTION_SEARCH = "localStoreRecentSuggestionSearch"

private const val LOCAL_STORE_CURRENT_LOCATION_SUGGESTION_ITEM =
		"localStoreCurrentLocationSuggestionItem"

private const val STORE_CURRENT_LOCATION_SUGGESTION = "storeCurrentLocationSuggestion"

private const val RECENT_SUGGESTION = "recentSuggestion"

private const val CONTACTED_LISTING_STORE_NAME = "contactedListingStore"

private const val LOCAL_STORE_CONTACTED_LISTING = "localStoreContactedListing"

private const val LOCAL_FILTER_PARAMS_STORE = "localStoreFilterParams"

private const val LOCAL_STORE_FAV_RESPONSE = "localStoreFavoriteResponse"

private const val AMENITIES_CATEGORIES = "amenitiesCategories"

/**
 * Public, unlike the others, and equal to the literal AmenitiesCategoriesRepositoryFactory passes
 * to named; changing one without the other breaks that lookup.
 */
const val LOCAL_STORE_AMENITIES_CATEGORIES = "localStoreAmenitiesCategories"
