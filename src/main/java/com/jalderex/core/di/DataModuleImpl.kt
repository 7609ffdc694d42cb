/*
 * Implements the DataModule contract by building the app's data layer out of three kinds of parts:
 * Retrofit service proxies made with retrofit.create, Store caches wrapped in
 * LocalStoreRepository, and repository and interactor implementations built from those plus the
 * shared Client. Dependencies move upward: a Retrofit instance or a Store goes in, cloud and local
 * sources come out, repositories combine them, and interactors take repositories. The class keeps
 * no fields, so every object comes only from the method's parameters or from constructors called
 * inside it. Whether an object is shared or rebuilt depends on how the caller scopes these
 * methods. A consumer can only be built after the providers for its parameters have run.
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
import com.jalderex.core.data.datasource.cloud.listing.RecommendationsCloudRepository
import com.jalderex.core.data.datasource.local.CommonLocalRepository
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.data.datasource.local.account.AccountLocalRepository
import com.jalderex.core.data.datasource.local.favorite.FavoriteStore
import com.jalderex.core.data.datasource.local.filter.FilterParamStore
import com.jalderex.core.data.datasource.local.filter.FilterRuleStore
import com.jalderex.core.data.datasource.local.filter.LocationSuggestionItemStore
import com.jalderex.core.data.datasource.local.filter.RecentSearchItemStore
import com.jalderex.core.data.datasource.local.glossary.AmenitiesCategoriesStore
import com.jalderex.core.data.datasource.local.glossary.GlossaryStore
import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.data.repository.AccountRepositoryImpl
import com.jalderex.core.data.repository.CommonRepositoryImpl
import com.jalderex.core.data.repository.FacebookGraphRepository
import com.jalderex.core.data.repository.FacebookGraphRepositoryImpl
import com.jalderex.core.data.repository.FacebookSocialRepositoryImpl
import com.jalderex.core.data.repository.ListingRepositoryImpl
import com.jalderex.core.data.repository.LocationSuggestionRepositoryImpl
import com.jalderex.core.data.repository.RecentSearchRepositoryImpl
import com.jalderex.core.data.repository.RecommendationRepositoryImpl
import com.jalderex.core.data.repository.SuggestionRepository
import com.jalderex.core.data.repository.favorite.GlueFavoriteRepositoryImpl
import com.jalderex.core.data.repository.favorite.UserInterestRepositoryImpl
import com.jalderex.core.data.repository.filter.FilterParamsRepositoryImpl
import com.jalderex.core.data.repository.filter.FilterRulesRepositoryImpl
import com.jalderex.core.data.repository.glossary.GlossaryRepositoryImpl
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
import retrofit2.Retrofit

/**
 * The class is stateless and every method is an override of DataModule, so callers normally reach
 * it through that interface.
 */
@Suppress("unused", "RemoveRedundantQualifierName", "ClassName")
class DataModuleImpl: DataModule {

	/**
	 * Takes the proxy produced by provideGlueFavoriteCloudRepository together with the Client,
	 * instead of creating the proxy itself.
	 */
	override fun provideGlueFavoriteRepository(cloud: GlueFavoriteCloudRepository,
			client: Client): GlueFavoriteRepository = GlueFavoriteRepositoryImpl(cloud,
			client)

	/**
	 * Unlike the other repositories, this one creates its Retrofit proxy inline. No method here
	 * returns a RecommendationsCloudRepository, and each call makes a new proxy.
	 */
	override fun provideRecommendationRepository(retrofit: Retrofit, client: Client): RecommendationRepository =
			run{
				// Retrofit's create builds a dynamic proxy for the annotated interface and throws
				// IllegalArgumentException if given something that is not an interface.
				val repository = retrofit.create(RecommendationsCloudRepository::class.java)
				RecommendationRepositoryImpl(repository, client)
			}

	override fun provideListingRepository(cloud: ListingCloudRepository, client: Client): ListingRepository =
			ListingRepositoryImpl(cloud, client)

	/**
	 * Shares the LocationSuggestionRepository with the save, clear and get suggestion interactors,
	 * so all of them read and write the same suggestion history source.
	 */
	override fun provideGetLocationSuggestionSavedHistoryInteractor(locationSuggestionRepository:
			LocationSuggestionRepository): GetLocationSuggestionSavedHistoryInteractor =
			GetLocationSuggestionSavedHistoryInteractor(locationSuggestionRepository)

	/**
	 * Wraps the list store from providesStoreRecentSearch. providesRecentSearchRepository then
	 * consumes this wrapper.
	 */
	override fun providesLocalRecentSearchRepository(store: Store<List<RecentSearchItem>>): LocalStoreRepository<List<RecentSearchItem>> =
			LocalStoreRepository(store)

	override fun provideSearchLocationSuggestionsCloudRepository(retrofit: Retrofit):
			SearchLocationSuggestionsCloudRepository =
			retrofit.create(SearchLocationSuggestionsCloudRepository::class.java)

	override fun provideAccountFacebookCloudRepository(retrofit: Retrofit):
			AccountFacebookCloudRepository = 
			retrofit.create(AccountFacebookCloudRepository::class.java)

	/**
	 * Builds both the FilterParamStore and its LocalStoreRepository wrapper inline, so each call
	 * gets new instances. Filter params are shared between repositories only if FilterParamStore
	 * keeps its own shared state.
	 */
	override fun provideFilterParamsRepository(): FilterParamsRepository =
			FilterParamsRepositoryImpl(LocalStoreRepository(FilterParamStore()))

	override fun provideLeadCloudRepository(retrofit: Retrofit): LeadCloudRepository =
			retrofit.create(LeadCloudRepository::class.java)

	/**
	 * The parameter named filterParamStore is the FilterParamsRepository, normally the result of
	 * provideFilterParamsRepository. No method in this class produces SuggestionRepository, so the
	 * graph must bind it from elsewhere.
	 */
	override fun provideGetFilterParamsFromUrlInteractor(listingRepository: ListingRepository,
			filterParamStore: FilterParamsRepository, filterRulesRepository: FilterRulesRepository,
			suggestionRepository: SuggestionRepository): GetFilterParamsFromUrlInteractor =
			GetFilterParamsFromUrlInteractor(listingRepository, filterParamStore, filterRulesRepository,
			suggestionRepository)

	override fun provideAccountCloudRepository(retrofit: Retrofit): AccountCloudRepository = 
			retrofit.create(AccountCloudRepository::class.java)

	override fun provideFirebasePublicStorageService(retrofit: Retrofit):
			FirebasePublicStorageServices = 
			retrofit.create(FirebasePublicStorageServices::class.java)

	/**
	 * Reading and saving recent searches use the same RecentSearchRepository type. Pass one
	 * instance to both so that saved items can be read back.
	 */
	override fun providesGetRecentSearchInteractor(recentSearchRepository: RecentSearchRepository):
			GetRecentSearchInteractor = GetRecentSearchInteractor(recentSearchRepository)

	override fun providesSaveRecentSearchItemInteractor(recentSearchRepository: RecentSearchRepository):
			SaveRecentSearchItemInteractor = SaveRecentSearchItemInteractor(recentSearchRepository)

	/**
	 * Middle link of the filter rule chain: provideFilterRuleCacheStore, then this wrapper, then
	 * provideFilterRulesRepository.
	 */
	override fun provideFilterRuleLocalRepository(store: Store<FilterRuleResponse>): LocalStoreRepository<FilterRuleResponse> =
			LocalStoreRepository(store)

	override fun provideFilterRuleCacheStore(): Store<FilterRuleResponse> = FilterRuleStore()

	/**
	 * This favorites cache is what provideUserInterestLocalRepository wraps for
	 * UserInterestRepositoryImpl.
	 */
	override fun provideFavoriteCacheStore(): Store<FavoriteResponse> = FavoriteStore()

	override fun provideAccountGoogleCloudRepository(retrofit: Retrofit):
			AccountGoogleCloudRepository = 
			retrofit.create(AccountGoogleCloudRepository::class.java)

	/**
	 * CommonLocalRepository comes from provideCommonLocalRepository, which reads the
	 * SharedPreferences produced below.
	 */
	override fun provideCommonRepository(commonLocalRepository: CommonLocalRepository):
			CommonRepository = CommonRepositoryImpl(commonLocalRepository)

	/**
	 * First link of the glossary chain: this store, then provideGlossaryLocalRepository, then
	 * provideGlossaryRepository.
	 */
	override fun provideGlossaryCacheStore(): Store<Glossary> = GlossaryStore()

	/**
	 * Location suggestions also depend on the glossary repository, so the glossary chain must be
	 * wired before this interactor.
	 */
	override fun provideGetLocationSuggestionsInteractor(repository: LocationSuggestionRepository,
			glossaryRepository: GlossaryRepository): GetLocationSuggestionsInteractor =
			GetLocationSuggestionsInteractor(repository, glossaryRepository)

	override fun provideSaveSuggestedLocationInteractor(locationSuggestionRepository:
			LocationSuggestionRepository): SaveSuggestedLocationInteractor =
			SaveSuggestedLocationInteractor(locationSuggestionRepository)

	/**
	 * The concrete store behind recent searches. Replacing it changes what every recent search
	 * consumer sees.
	 */
	override fun providesStoreRecentSearch(): Store<List<RecentSearchItem>> =
			RecentSearchItemStore()

	override fun provideAmenitiesCategoriesStore(): Store<AmenitiesCategoriesResponse> =
			AmenitiesCategoriesStore()

	/**
	 * Returns the concrete RecentSearchRepositoryImpl, not the RecentSearchRepository interface
	 * that the interactors above take.
	 */
	override fun providesRecentSearchRepository(localStore: LocalStoreRepository<List<RecentSearchItem>>):
			RecentSearchRepositoryImpl = RecentSearchRepositoryImpl(localStore)

	override fun provideGlueFavoriteCloudRepository(retrofit: Retrofit): GlueFavoriteCloudRepository =
			retrofit.create(GlueFavoriteCloudRepository::class.java)

	/**
	 * First link of the suggestion cache: this store, then
	 * providesLocationSuggestionLocalStoreRepository, then provideLocationSuggestionRepository.
	 */
	override fun provideLocationSuggestionItemStore(): Store<List<LocationSuggestionItem>> =
			LocationSuggestionItemStore()

	/**
	 * Depends on the concrete FacebookSocialRepositoryImpl, which no method in this class
	 * provides. The preferences normally come from provideSharedPreferences.
	 */
	override fun provideAccountLocalRepository(sharedPreferences: SharedPreferences,
			socialRepository: FacebookSocialRepositoryImpl): AccountLocalRepository =
			AccountLocalRepository(sharedPreferences, socialRepository)

	override fun providesLocationSuggestionLocalStoreRepository(store: Store<List<LocationSuggestionItem>>):
			LocalStoreRepository<List<LocationSuggestionItem>> = LocalStoreRepository(store)

	override fun provideCommonLocalRepository(sharedPreferences: SharedPreferences, context: Context):
			CommonLocalRepository = CommonLocalRepository(sharedPreferences, context)

	/**
	 * Needs no inputs, so it can be built at any point in the graph.
	 */
	override fun provideFacebookGraphRepository(): FacebookGraphRepository =
			FacebookGraphRepositoryImpl()

	/**
	 * Combines the plain, Google and Facebook account proxies with local storage and the Client.
	 * All three proxies come from the Retrofit providers in this class.
	 */
	override fun provideAccountRepository(cloudRepository: AccountCloudRepository,
			localRepository: AccountLocalRepository, googleCloudRepository:
			AccountGoogleCloudRepository, facebookCloudRepository: AccountFacebookCloudRepository,
			client: Client): AccountRepository = AccountRepositoryImpl(cloudRepository,
			localRepository, googleCloudRepository, facebookCloudRepository, client)

	/**
	 * Pairs the remote GlossaryService with the glossary cache wrapper from
	 * provideGlossaryLocalRepository.
	 */
	override fun provideGlossaryRepository(service: GlossaryService, localStore:
			LocalStoreRepository<Glossary>): GlossaryRepository = GlossaryRepositoryImpl(service, localStore)

	override fun provideListingCloudRepository(retrofit: Retrofit): ListingCloudRepository = 
			retrofit.create(ListingCloudRepository::class.java)

	override fun provideClearLocationSuggestionsInteractor(locationSuggestionRepository:
			LocationSuggestionRepository): ClearLocationSuggestionsInteractor =
			ClearLocationSuggestionsInteractor(locationSuggestionRepository)

	override fun provideLocationSuggestionCloudRepository(retrofit: Retrofit):
			LocationSuggestionCloudRepository = 
			retrofit.create(LocationSuggestionCloudRepository::class.java)

	/**
	 * The parameter order (dataSource, client, localStore) differs from the constructor order
	 * (dataSource, localStore, client). Keep the mapping by name when editing.
	 */
	override fun provideLocationSuggestionRepository(dataSource: LocationSuggestionCloudRepository,
			client: Client, localStore: LocalStoreRepository<List<LocationSuggestionItem>>):
			LocationSuggestionRepository = LocationSuggestionRepositoryImpl(dataSource, localStore, client)

	/**
	 * Android returns the same SharedPreferences object for the same name within a process, so
	 * every consumer fed from here shares one file. MODE_PRIVATE limits that file to this app.
	 * Changing the name would point at a new, empty file and leave previously saved values behind.
	 */
	override fun provideSharedPreferences(context: Context): SharedPreferences {
		return context.getSharedPreferences("ALFRED", Context.MODE_PRIVATE)
	}

	override fun provideUserInterestCloudRepository(retrofit: Retrofit):
			UserInterestCloudRepository = 
			retrofit.create(UserInterestCloudRepository::class.java)

	/**
	 * Wraps the FavoriteStore from provideFavoriteCacheStore as the local side of
	 * UserInterestRepositoryImpl.
	 */
	override fun provideUserInterestLocalRepository(store: Store<FavoriteResponse>):
			LocalStoreRepository<FavoriteResponse> = LocalStoreRepository(store)

	/**
	 * Cloud proxy, local favorites cache and Client are passed straight through. Any cache or
	 * network policy lives in UserInterestRepositoryImpl.
	 */
	override fun provideUserInterestRepository(cloudRepository: UserInterestCloudRepository,
			localRepository: LocalStoreRepository<FavoriteResponse>, client: Client):
			UserInterestRepository = UserInterestRepositoryImpl(cloudRepository, localRepository,
			client)

	override fun provideFilterRulesService(retrofit: Retrofit): FilterRulesService = 
			retrofit.create(FilterRulesService::class.java)

	/**
	 * Middle link of the glossary chain, taking the GlossaryStore from provideGlossaryCacheStore.
	 */
	override fun provideGlossaryLocalRepository(store: Store<Glossary>): LocalStoreRepository<Glossary> =
			LocalStoreRepository(store)

	/**
	 * fileName is passed unchanged to FilterRulesRepositoryImpl. This class never supplies it, so
	 * the caller or graph must bind a String for it.
	 */
	override fun provideFilterRulesRepository(service: FilterRulesService, localStore:
			LocalStoreRepository<FilterRuleResponse>, fileName: String): FilterRulesRepository =
			FilterRulesRepositoryImpl(service, localStore, fileName)

	/**
	 * GlossaryService is the remote source that provideGlossaryRepository pairs with the local
	 * glossary cache.
	 */
	override fun provideGlossaryService(retrofit: Retrofit): GlossaryService =
			retrofit.create(GlossaryService::class.java)
}
