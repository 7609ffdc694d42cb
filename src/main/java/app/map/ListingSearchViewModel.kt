package app.map

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.account.TaskResultConsumer
import app.callbacks2.DispatchConsumer
import analytics3.AnalyticsTracker
import br.com.jalrelix.aluguel.R
import br.com.jalrelix.imoveis.domain.ImovelBase
import br.com.jalrelix.imoveis.dto.ParamsSERP
import br.com.jalrelix.imoveis.remoteconfig.common.RemoteConfigKeys
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.core.domain.interactor.listing.GetListingsInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.GetSavedSuggestionsInteractor
import disposables.DisposableContainer
import mainthread.MainThreadSchedulers
import maplist.ListingActionHandler
import maplist.ListingItemHandler
import maplist.ListingPageHandler
import maplist.ListingStateHandler
import configprovider.RemoteConfigProvider
import schedulers.BackgroundSchedulers

class ListingSearchViewModel constructor(
    val context: Application,
    val getListingsInteractor: GetListingsInteractor,
    val analytics: AnalyticsTracker,
    val loadFilterParamsInteractor: LoadFilterParamsInteractor,
    val getSavedSuggestionsInteractor: GetSavedSuggestionsInteractor,
    val remoteConfig: RemoteConfigProvider
) : AndroidViewModel(context) {
    /**
     * Every subscription is added here so that onCleared can dispose all of them together.
     */
    val disposables = DisposableContainer()

    val listings: ObservableList<ImovelBase> = ObservableArrayList<ImovelBase>()

    val pagedListings = ObservableArrayList<ImovelBase>()

    val loading = ObservableBoolean()

    val message = ObservableField<String>()

    val error = MutableLiveData<Throwable>()

    val listingItemHandler = ListingItemHandler()

    val listingPageHandler = ListingPageHandler()

    val listingActionHandler = ListingActionHandler()

    val listingStateHandler = ListingStateHandler()

    fun loadMoreListings() {
        val messageSearchingMore =
            context.resources.getString(R.string.message_searching_more)
        // This is read up front and passed to TaskResultConsumer for the empty-result snackbar.
        val valueSnackBar = context.resources.getString(R.string.msg_busca_zero_snack)

        // message and loading are set before the request starts and are not reset in this method.
        message.set(messageSearchingMore)
        loading.set(true)

        disposables.add(
            getListingsInteractor.legacyExecute(
                ParamsSERP.toFilterParams(),
                true,
                remoteConfig.currentValues()
                    .isEnabled(RemoteConfigKeys.RP_LISTINGSGROUP_VISIBLE)
            ).observeOn(MainThreadSchedulers.mainThread()).subscribeOn(BackgroundSchedulers.io)
                .subscribe(
                    TaskResultConsumer(
                        this,
                        valueSnackBar
                    ),
                    DispatchConsumer(this)
                )
        )
    }

    override fun onCleared() {
        // Disposing before super stops pending results from reaching the view model once it is
        // cleared.
        disposables.dispose()
        super.onCleared()
    }
}
