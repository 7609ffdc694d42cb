/*
 * Builds the app's ViewModels by hand for ViewModelProvider and gives each one its dependencies
 * from the constructor. create checks the requested class against three known types in a fixed
 * order and builds the first match. Any other class raises IllegalArgumentException with the class
 * name.
 */
package app.viewmodel4

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.lead.LeadViewModel
import app.map.ListingSearchViewModel
import app.viewmodel5.FavoriteViewModel
import notifications.NotificationProviders
import storage.SharedPreferencesStore
import configprovider.RemoteConfigProvider
import analytics3.AnalyticsTracker
import tracking.LeadTracking

import br.com.jalrelix.imoveis.internal.CoroutineContextProvider
import br.com.jalrelix.imoveis.remoteconfig.RemoteConfig
import br.com.jalrelix.imoveis.util.User

import com.jalderex.core.domain.interactor.account.SendLGPDConsentInteractor
import com.jalderex.core.domain.interactor.advertiser.SaveContactedListingInteractor
import com.jalderex.core.domain.interactor.common.GetCUIDInteractor
import com.jalderex.core.domain.interactor.events.SendLeadInteractor
import com.jalderex.core.domain.interactor.favorite.DeleteFavoriteInteractor
import com.jalderex.core.domain.interactor.favorite.FavoriteInterestInteractor
import com.jalderex.core.domain.interactor.favorite.GetFavoriteListingsInteractor
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.core.domain.interactor.listing.GetListingsInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.GetSavedSuggestionsInteractor

/**
 * Holds one instance of each dependency. Every ViewModel this factory creates receives those same
 * instances, not new ones.
 */
class AppViewModelFactory(
        val application: Application,
        val favoriteIdsInteractor: FavoriteInterestInteractor,
        val favoriteListingsRepository: GetFavoriteListingsInteractor,
        val deleteFavoriteInteractor: DeleteFavoriteInteractor,
        val sendLeadInteractor: SendLeadInteractor,
        val saveContactedListingsInteractor: SaveContactedListingInteractor,
        val getListingsInteractor: GetListingsInteractor,
        val notificationProviders: NotificationProviders,
        val analytics: AnalyticsTracker,
        val leadTracker: LeadTracking,
        val loadFilterParamsInteractor: LoadFilterParamsInteractor,
        val getCUIDInteractor: GetCUIDInteractor,
    val getSavedSuggestionsInteractor: GetSavedSuggestionsInteractor,
    val legacyRemoteConfig: RemoteConfig,
    coroutineContextProvider: CoroutineContextProvider,
    val remoteConfig: RemoteConfigProvider,
    val lgpdConsentInteractor: SendLGPDConsentInteractor,
    val user: User,
    val sharedPreferences: SharedPreferencesStore,
) : ViewModelProvider.Factory {

    /**
     * isAssignableFrom is true when the requested class is the ViewModel itself or one of its
     * supertypes, so branch order decides which one wins. For example, asking for
     * ViewModel::class.java matches the first branch and returns a FavoriteViewModel. The result
     * is cast to T unchecked.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when {
            // Needs only the application and the three favorite interactors.
            modelClass.isAssignableFrom(FavoriteViewModel::class.java) -> FavoriteViewModel(
                application,
                favoriteIdsInteractor,
                favoriteListingsRepository,
                deleteFavoriteInteractor
            )
            // Receives remoteConfig, the RemoteConfigProvider, whereas LeadViewModel below
            // receives legacyRemoteConfig.
            modelClass.isAssignableFrom(ListingSearchViewModel::class.java) -> ListingSearchViewModel(
                application,
                getListingsInteractor,
                analytics,
                loadFilterParamsInteractor,
                getSavedSuggestionsInteractor,
                remoteConfig
            )
            // Takes the most dependencies of the three. Its analytics and
            // loadFilterParamsInteractor are the same instances handed to ListingSearchViewModel,
            // so the two ViewModels share them.
            modelClass.isAssignableFrom(LeadViewModel::class.java) -> LeadViewModel(
                application,
                sendLeadInteractor,
                saveContactedListingsInteractor,
                notificationProviders,
                analytics,
                leadTracker,
                getCUIDInteractor,
                legacyRemoteConfig,
                loadFilterParamsInteractor,
                lgpdConsentInteractor,
                user,
                sharedPreferences
            )
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        } as T
}
