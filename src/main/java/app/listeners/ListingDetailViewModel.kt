package app.listeners

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.databinding.ObservableField

import analytics3.AnalyticsTracker
import app.account.TaskResultConsumer
import app.holders.ThrowableHandler
import app.login.EmailLoginConsumer
import app.viewmodel5.SingleEvent
import br.com.jalrelix.imoveis.commons.enums.LeadSubject
import br.com.jalrelix.imoveis.domain.ImovelBase
import br.com.jalrelix.imoveis.util.User
import com.jalderex.core.domain.entity.favorite.FavoriteInterest
import com.jalderex.core.domain.entity.lead.Lead
import com.jalderex.core.domain.entity.lead.PrivacyTermsOptIn
import com.jalderex.core.domain.entity.listing.Listing
import com.jalderex.core.domain.entity.recommendations.Recommender
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import instantapp.FilterParamsHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import mappers.toLeadPhone
import notifications.NotificationProviders
import configprovider.RemoteConfigProvider
import tracking.LeadTracking

/**
 * Holds the listing detail state. Every Rx subscription goes into one container that is disposed
 * when the model is cleared. The separately injected LoadFilterParamsInteractor, not the holder's,
 * backs getBusinessType.
 */
class ListingDetailViewModel(application: Application, private val pdpInteractorProvider: PdpInteractors, private val notificationProviders: NotificationProviders, private val user: User, private val analytics: AnalyticsTracker, private val leadTracker: LeadTracking, private val remoteConfig: RemoteConfigProvider, private val cookieCreator: FilterParamsHolder, private val loadFilterParamsInteractor: LoadFilterParamsInteractor) :
    AndroidViewModel(application) {

    private val disposables: CompositeDisposable = CompositeDisposable()

    val pageName = "LISTING DETAIL PAGE"

    val similarListings: MutableLiveData<List<ImovelBase>> = MutableLiveData()

    val subtitle: ObservableField<String> = ObservableField()

    val listing: MutableLiveData<Listing> = MutableLiveData()

    val selectedImovel = MutableLiveData<ImovelBase>()

    val currentImovel: ObservableField<ImovelBase> = ObservableField()

    val message: ObservableField<String> = ObservableField()

    /**
     * Starts at index 0.
     */
    val selectedIndex: ObservableField<Int> = ObservableField(0)

    val openContactEvent = SingleEvent<Void>()
    val showDialogEvent = SingleEvent<Void>()

    val closeEvent = SingleEvent<Void>()

    val openPhoneEvent = SingleEvent<ImovelBase>()

    val openChatEvent = SingleEvent<ImovelBase>()

    val openEmailEvent = SingleEvent<ImovelBase>()

    val openDetailEvent = SingleEvent<ImovelBase>()

    val openFavoriteEvent = SingleEvent<ImovelBase>()

    val isFavorite = MutableLiveData<Boolean>()

    val isLoading = MutableLiveData<Boolean>()

    val errorMessage = MutableLiveData<String>()

    val toastMessage = MutableLiveData<String>()

    val dismissEvent = SingleEvent<Void>()

    private val pageType = "DETAIL"

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var recommenders: List<Recommender>

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var favoriteInterests: Map<String, FavoriteInterest>

    fun loadListing(listingId: String) {
        // Success and error both go to PdpLoadConsumer, told apart only by the second argument.
        // Work runs on IO, and results arrive on the main thread.
        disposables.add(pdpInteractorProvider.deleteFavoriteInteractor.legacyExecute(listingId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PdpLoadConsumer(this, 0), PdpLoadConsumer(this, 1))
        )
    }

    fun addFavorite(listing: ImovelBase) {
        disposables.add(pdpInteractorProvider.favoriteInteractor.legacyExecute(listing.listingId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TaskResultConsumer(this, listing), PdpLoadConsumer(this, 2))
        )
    }

    /**
     * This is true only when isContacted is false; a null listing or a null flag gives false.
     */
    fun isContactable(imovel: ImovelBase?): Boolean = imovel?.isContacted?.not() ?: false

    /**
     * This falls back to "SALE" when there are no filter params or no businessType.
     */
    fun getBusinessType(): String = loadFilterParamsInteractor.execute()?.businessType ?: "SALE"

    fun sendPhoneLead(imovelBase: ImovelBase, channelType: LeadSubject) {
        // Clearing first disposes any pending load or favorite subscription before the lead goes
        // out, while keeping the container usable.
        disposables.clear()
        val observer = ConsumerSingleObserver(EmailLoginConsumer(imovelBase, this, channelType), ThrowableHandler)
        // Only "RENTAL" maps to "RENT"; any other transaction type, null included, maps to "SELL".
        pdpInteractorProvider.sendLeadInteractor.execute(
            Lead(imovelBase.listingId.toLong(), "Zap", "ANDROID", if (imovelBase.transactionType == "RENTAL") "RENT" else "SELL", type = "PHONE_VIEW", name = user.name, email = user.email, phone = toLeadPhone(user.phone?.number ?: ""), privacyTermsOptIn = PrivacyTermsOptIn(user.userConsent)),
            pdpInteractorProvider.getCUIDInteractor.execute()
        ).subscribeOn(Schedulers.io()).subscribe(observer)
        // The observer is added after subscribing, so the next clear or onCleared can cancel it.
        disposables.add(observer)
    }

    override fun onCleared() {
        // This uses dispose rather than clear, so anything added later is disposed at once.
        disposables.dispose()
        super.onCleared()
    }
}
