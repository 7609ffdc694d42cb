/*
 * Backs the listing detail page: it loads a listing and its similar listings, adds and removes
 * favorites, sends phone leads and tracks clicks. Each request subscribes on the io scheduler, and
 * most observe on the main thread. Results reach the LiveData, ObservableField and SingleEvent
 * fields through consumer objects that are handed this view model. Every subscription goes into
 * one CompositeDisposable, which onCleared disposes. sendPhoneLead clears that container first, so
 * it also drops any load still running.
 */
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
import app.metrics2.ListingMetrics
import br.com.jalrelix.imoveis.npv.ListingMapper
import br.com.jalrelix.imoveis.util.events.EventosUtil
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.recommendations.RecommendationOptions
import com.jalderex.madmetrics.model.common.PageCategory
import search.model.Pagination
import search.model.Showcase
import tracking.LeadTracking

class ListingDetailViewModel(application: Application, @JvmField val pdpInteractors: PdpInteractors, @JvmField val notificationProviders: NotificationProviders, private val user: User, @JvmField val analytics: AnalyticsTracker, private val leadTracker: LeadTracking, @JvmField val remoteConfig: RemoteConfigProvider, private val cookieCreator: FilterParamsHolder, @JvmField val filterParamsUseCase: LoadFilterParamsInteractor) :
    AndroidViewModel(application) {

    /**
     * Holds every subscription made here. clear() in sendPhoneLead cancels them and keeps the
     * container usable. dispose() in onCleared ends it for good, and after that RxJava disposes
     * anything added at once.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    val pageName = "LISTING DETAIL PAGE"

    @JvmField
    val similarListings: MutableLiveData<List<ImovelBase>> = MutableLiveData()

    @JvmField
    val subtitle: ObservableField<String> = ObservableField()

    @JvmField
    val listing: MutableLiveData<Listing> = MutableLiveData()

    @JvmField
    val selectedImovel = MutableLiveData<ImovelBase>()

    @JvmField
    val currentImovel: ObservableField<ImovelBase> = ObservableField()

    @JvmField
    val message: ObservableField<String> = ObservableField()

    @JvmField
    val selectedIndex: ObservableField<Int> = ObservableField(0)

    @JvmField
    val openContactEvent = SingleEvent<Void?>()
    @JvmField
    val showDialogEvent = SingleEvent<Void?>()

    @JvmField
    val closeEvent = SingleEvent<Void?>()

    /**
     * Set by showLeadOptionCall with the listing whose call option was picked.
     */
    @JvmField
    val openPhoneEvent = SingleEvent<ImovelBase>()

    @JvmField
    val openChatEvent = SingleEvent<ImovelBase?>()

    @JvmField
    val openEmailEvent = SingleEvent<ImovelBase?>()

    @JvmField
    val openDetailEvent = SingleEvent<ImovelBase>()

    @JvmField
    val openFavoriteEvent = SingleEvent<ImovelBase>()

    @JvmField
    val isFavorite = MutableLiveData<Boolean>()

    @JvmField
    val isLoading = MutableLiveData<Boolean>()

    @JvmField
    val errorMessage = MutableLiveData<String>()

    @JvmField
    val toastMessage = MutableLiveData<String>()

    @JvmField
    val dismissEvent = SingleEvent<Void?>()

    val openMapEvent = SingleEvent<ImovelBase>()

    val favoriteRemovedEvent = SingleEvent<Void?>()

    val favoriteChangedEvent = SingleEvent<Void?>()

    val leadErrorEvent = SingleEvent<Void?>()

    val leadSentEvent = SingleEvent<Void?>()

    val reallyContactedEvent = SingleEvent<Void?>()

    private val pageType = "DETAIL"

    /**
     * Assigned only when a recommendation load succeeds, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recommenders: List<Recommender>

    private lateinit var favoriteInterests: Map<String, FavoriteInterest>

    /**
     * Loads the listing by its id; PdpLoadConsumer kind 4 publishes it, and the default kind shows
     * the error.
     */
    fun loadListing(listingId: String) {
        // Callbacks run on the main thread, so the consumers may set LiveData.value directly. The
        // Disposable is kept so onCleared can cancel the load.
        disposables.add(pdpInteractors.listingInteractor.execute(listingId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PdpLoadConsumer(this, 4), PdpLoadConsumer(this, 5))
        )
    }

    /**
     * Similar listings: the recommender's first list for this listing, as ImovelBase; a failure
     * leaves an empty list (PdpLoadConsumer kind 3).
     */
    fun loadRecommendation(listingId: String) {
        // Recommendations are asked for this device's identifier from getCUIDInteractor together
        // with the listing id.
        val options = RecommendationOptions.Builder()
            .withIdentifier(pdpInteractors.getCUIDInteractor.execute())
            .withListing(listingId)
            .build()
        disposables.add(pdpInteractors.getRecommendationsInteractor.execute(options)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                recommenders = result
                // Only the first recommender's properties are shown, so an empty result list gives
                // an empty similar list.
                similarListings.value = ListingMapper.toImovelBaseList(result.firstOrNull()?.properties ?: emptyList())
            }, PdpLoadConsumer(this, 3))
        )
    }

    /**
     * Removes the favorite by listing id. Success goes to PdpLoadConsumer kind 0 and failure to
     * kind 1.
     */
    fun deleteFavorite(listing: ImovelBase) {
        disposables.add(pdpInteractors.deleteFavoriteInteractor.legacyExecute(listing.listingId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PdpLoadConsumer(this, 0), PdpLoadConsumer(this, 1))
        )
    }

    /**
     * TaskResultConsumer gets the listing as well as this view model, and a failure goes to
     * PdpLoadConsumer kind 2.
     */
    fun addFavorite(listing: ImovelBase) {
        disposables.add(pdpInteractors.favoriteInteractor.legacyExecute(listing.listingId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TaskResultConsumer(this, listing), PdpLoadConsumer(this, 2))
        )
    }

    /**
     * A null listing gives false. Otherwise the listing is contactable while isContacted is false.
     */
    fun isContactable(imovel: ImovelBase?): Boolean = imovel?.isContacted?.not() ?: false

    /**
     * Falls back to "SALE" when no filter is loaded or the filter has no business type.
     */
    fun getBusinessType(): String = filterParamsUseCase.execute()?.businessType ?: "SALE"

    fun sendPhoneLead(imovelBase: ImovelBase, channelType: LeadSubject?) {
        // Cancels every pending load and favorite request before the lead is sent.
        disposables.clear()
        // Success goes to EmailLoginConsumer with the listing, this view model and the channel,
        // and errors go to throwableLogger.
        val observer = ConsumerSingleObserver(EmailLoginConsumer(imovelBase, this, channelType), ThrowableHandler.throwableLogger)
        // The transaction is "RENT" for a RENTAL listing and "SELL" otherwise. A user with no
        // phone passes an empty string to toLeadPhone. toLong throws on a non-numeric listingId
        // before anything is sent.
        pdpInteractors.sendLeadInteractor.execute(
            Lead(imovelBase.listingId.toLong(), "Zap", "ANDROID", if (imovelBase.transactionType == "RENTAL") "RENT" else "SELL", leadType = "PHONE_VIEW", name = user.name, email = user.email, phone = toLeadPhone(user.phone?.number ?: ""), privacyTermsOptIn = PrivacyTermsOptIn(user.userConsent)),
            pdpInteractors.getCUIDInteractor.execute()
        ).subscribeOn(Schedulers.io()).subscribe(observer)
        // The observer is itself the Disposable, so adding it lets onCleared cancel a pending
        // lead.
        disposables.add(observer)
    }

    /**
     * The lead options offer the call only for a listing that has a phone number and was not
     * contacted yet.
     */
    fun shouldShowCallOption(imovel: ImovelBase?): Boolean =
        isContactable(imovel) && !imovel?.client?.telefone?.numero.isNullOrEmpty()

    /** The call option of the lead sheet: the page asks for consent, then dials. */
    fun showLeadOptionCall(imovel: ImovelBase?) {
        // A null listing fires no event.
        imovel?.let { openPhoneEvent.value = it }
    }

    /** The filter in use, which an instant app install carries over to the installed app. */
    fun getInstantAppData(): FilterParams? = filterParamsUseCase.execute()

    /** A favorite changed elsewhere: the similar listing with the same id takes its state. */
    fun adapterNotify(listing: ImovelBase) {
        // Nothing to update when no similar list has been loaded.
        val current = similarListings.value ?: return
        // Every item with the matching id takes the new state, duplicates included.
        current.filter { it.listingId == listing.listingId }.forEach { it.isFavorite = listing.isFavorite }
        // Setting the same list back makes observers see the changed items.
        similarListings.value = current
    }

    /** A tap on a similar listing, sent as a showcase click with its position in the list. */
    fun trackClickSimilarProperty(listingId: String, imovel: ImovelBase, position: Int) {
        // Pagination gets the list size as total and page size with page 1. For example, 6 similar
        // listings give Pagination(6, 1, 6), and no list gives Pagination(0, 1, 0).
        val listings = similarListings.value.orEmpty()
        analytics.trackEvent(
            ListingMetrics(
                PageCategory.LISTING_DETAIL_PAGE,
                Showcase(null, "SIMILAR", PageCategory.LISTING_DETAIL_PAGE.value, null),
                imovel.listingId,
                position,
                Pagination(listings.size, 1, listings.size)
            )
        )
    }

    fun trackMortgageBannerClick() {
        // Sends an empty string as the id when no listing is loaded.
        EventosUtil.instance.enviarEvento("LDP", "clique_banner_financiamento", listing.value?.id ?: "")
    }

    /**
     * Disposing before super stops load, favorite and lead callbacks from reaching a cleared view
     * model.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
