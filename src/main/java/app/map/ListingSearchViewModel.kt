/*
 * Holds a listing search screen's state as data-binding observables and LiveData, and loads more
 * listings. loadMoreListings sets a searching message and the loading flag, then runs the listings
 * interactor on an IO thread. The result and any error go to consumers that receive this view
 * model. Each subscription is kept in disposables, and onCleared disposes them when the view model
 * is discarded.
 */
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
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import configprovider.RemoteConfigProvider

class ListingSearchViewModel constructor(
    @JvmField val context: Application,
    @JvmField val getListingsInteractor: GetListingsInteractor,
    @JvmField val analytics: AnalyticsTracker,
    @JvmField val loadFilterParamsInteractor: LoadFilterParamsInteractor,
    @JvmField val savedSuggestionsInteractor: GetSavedSuggestionsInteractor,
    @JvmField val remoteConfig: RemoteConfigProvider
) : AndroidViewModel(context) {
    /**
     * Owns every subscription started here. Once it has been disposed in onCleared, RxJava
     * disposes anything added later at once, so a load started after clearing never delivers.
     */
    val disposables = CompositeDisposable()

    @JvmField
    val listings: ObservableList<ImovelBase> = ObservableArrayList<ImovelBase>()

    @JvmField
    val pagedListings = ObservableArrayList<ImovelBase>()

    @JvmField
    val loading = ObservableBoolean()

    @JvmField
    val message = ObservableField<String>()

    @JvmField
    val error = MutableLiveData<Throwable>()

    @JvmField
    val errorStackTrace = MutableLiveData<String>()

    @JvmField
    val searchState = MutableLiveData<Boolean>()

    @JvmField
    val filterState = MutableLiveData<String>()

    @JvmField
    val locationState = MutableLiveData<Boolean>()

    @JvmField
    val viewState = MutableLiveData<Any>()

    fun loadMoreListings() {
        // Both strings are read from resources before subscribing. The second is handed to the
        // result consumer and is not shown here.
        val messageSearchingMore =
            context.resources.getString(R.string.message_searching_more)
        val valueSnackBar = context.resources.getString(R.string.msg_busca_zero_snack)

        message.set(messageSearchingMore)
        // This method only sets the message and raises the flag; it does not reset either one.
        loading.set(true)

        // The listing-group flag is read from remote config on every call, so a changed value
        // takes effect on the next load. subscribeOn runs the query on the IO scheduler, and
        // observeOn delivers to both consumers on the main thread.
        disposables.add(
            getListingsInteractor.legacyExecute(
                ParamsSERP.toFilterParams(),
                true,
                remoteConfig.currentValues()
                    .isEnabled(RemoteConfigKeys.RP_LISTINGSGROUP_VISIBLE)
            ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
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
        disposables.dispose()
        super.onCleared()
    }
}
