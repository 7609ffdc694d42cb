/*
 * Shows one listing's detail page. onCreate reads the listing id either from a campaign deep link
 * or from intent extras, asks the injected view model to load the listing and its recommendations,
 * and then subscribes to the view model's LiveData streams. Those streams fill the Compose areas,
 * the Google Map and the favorite menu icon, or open the lead form, dialer, map screen or another
 * listing page. imovelBase is the state they share: it is null until selectedImovel first emits,
 * so the menu, map, lead form and bottom sheet all handle it being absent. Request code 27 ties
 * openLeadForm to the matching branch in onActivityResult.
 */
package br.com.jalrelix.imoveis.mvvmlive.pdp

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.animation.AnimationUtils
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import br.com.jalrelix.aluguel.R
import app.listeners.ActivityResultHandler
import app.listeners.ContactItem
import app.listeners.ListingDetailViewModel
import app.listeners.PdpActivityObserver
import app.logging3.AppLog
import app.helpers.openInstantAppOrFallback
import app.helpers.setInstantAppCookie
import app.json.LocalDateGson
import app.mapping.toListingDto
import app.ui.adapters.PropertyClickListener
import app.ui.adapters.SimilarPropertiesAdapter
import app.util.FavoriteService
import analytics3.AnalyticsTracker
import br.com.jalrelix.imoveis.commons.enums.LeadIntent
import br.com.jalrelix.imoveis.commons.enums.ScreenSource
import br.com.jalrelix.imoveis.domain.Campanha
import br.com.jalrelix.imoveis.domain.HomePhoto
import br.com.jalrelix.imoveis.domain.ImovelBase
import br.com.jalrelix.imoveis.enums.AnalyticsEnum
import br.com.jalrelix.imoveis.lgpd.LGPDActionRunner
import br.com.jalrelix.imoveis.lgpd.ui.LGPDConsentDialog
import br.com.jalrelix.imoveis.mvvmlive.similarProperties.SimilarPropertiesActivity
import br.com.jalrelix.imoveis.npv.analytics.mappers.LeadClickedMapper
import br.com.jalrelix.imoveis.remoteconfig.common.RemoteConfigKeys
import br.com.jalrelix.imoveis.ui.activities.FormLead
import br.com.jalrelix.imoveis.ui.activities.PontosInteresseActivity
import br.com.jalrelix.imoveis.util.AnimationUtil
import br.com.jalrelix.imoveis.util.HomeDetailUtil
import br.com.jalrelix.imoveis.util.Toaster
import br.com.jalrelix.imoveis.util.User
import br.com.jalrelix.imoveis.util.Util
import br.com.jalrelix.imoveis.util.events.AnalyticsTracking
import br.com.jalrelix.imoveis.util.events.EventosUtil
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.jalderex.core.domain.entity.listing.Listing
import com.jalderex.madmetrics.model.consumers.LeadSubject
import com.jalderex.videoplayer.domain.ErrorReason
import com.jalderex.videoplayer.domain.PlayerInitializationResult
import com.jalrelix.imoveis.ldp.ui.LDPScreenContentBottom
import com.jalrelix.imoveis.ldp.ui.LDPScreenContentTop
import com.jalrelix.imoveis.ldp.ui.MortgageBanner
import com.jalrelix.imoveis.ldp.ui.RentalsSchedulerButton
import consent.LeadState
import logging.ErrorLogger
import app.databinding.LeadDetailsBinding
import extensions.openExternalUrl
import extensions.orZero
import ldp.AmenityRepository
import listing2.ListingUtils
import navigation.IntentNavigator
import favorites.FavoritesManager
import org.koin.android.ext.android.inject
import provider.ComposableResourceProvider
import proposalcard.ProposalCardLoader
import provider.ResourceProvider
import snackbar.IconifiedSnackbar
import storage.SharedPreferencesStore
import videoplayer.VideoPlayerListener

class PdpActivity : AppCompatActivity(), PropertyClickListener, VideoPlayerListener, OnMapReadyCallback {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Koin's inject resolves each of these dependencies lazily on first access, so they are usable
     * from onCreate onwards but not while the activity is being constructed.
     */
    val user: User by inject()

    val viewModel: ListingDetailViewModel by inject()

    private val preferences: SharedPreferencesStore by inject()

    val trackingService: AnalyticsTracking by inject()

    val eventTracker: AnalyticsTracker by inject()

    val lgpdRunner: LGPDActionRunner by inject()

    private val favoritesManager: FavoritesManager by inject()
    /**
     * ldpNavigator and ldpLauncher go into both Compose areas, while ldpConfig and ldpTracker go
     * only into the top one; ldpLauncher also gets an activity result launcher registered in
     * onCreate.
     */
    private val ldpConfig: ComposableResourceProvider by inject()
    private val ldpTracker: ResourceProvider by inject()
    private val ldpLauncher: IntentNavigator by inject()
    private val ldpNavigator: AmenityRepository by inject()

    /**
     * Kept so that onPause can dismiss the sheet; each configBottomSheetLead call replaces it with
     * a new instance.
     */
    private var leadBottomSheet: LeadBottomSheet? = null
    lateinit var binding: LeadDetailsBinding
    /**
     * Within this class it is assigned only by the selectedImovel observer, and onActivityResult
     * and the favorite menu mutate its isFavorite flag in place.
     */
    @JvmField
    var imovelBase: ImovelBase? = null
    /**
     * Set in onCreate by both branches. The campaign branch can leave it uninitialized, but then
     * the activity finishes before loadListing reads it.
     */
    lateinit var idListingV4: String
    private var favoriteMenuItem: MenuItem? = null
    /**
     * A MapView must receive onCreate before any other lifecycle call, so this flag gates every
     * onResume, onPause and onDestroy forwarded to it.
     */
    private var mapViewCreated = false
    private var homePhotos: List<HomePhoto> = arrayListOf()
    /**
     * True when the campaign URL path contains "lancamento" or the LANCAMENTO extra is set; it is
     * forwarded to SimilarPropertiesActivity after a successful lead.
     */
    var isLaunch = false
    /**
     * Depth of the chain of similar-listing pages: a page opened directly has 0, the similar
     * listing opened from it gets 1, the next 2, and so on.
     */
    private var similarLevel = 0
    /**
     * Taken from the Extra_businessType extra when present, otherwise from the view model;
     * showListingContent falls back to the view model again if it is still null.
     */
    private var businessType: String? = null
    @JvmField
    var bannerVisible: MutableState<Boolean> = mutableStateOf(true)
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>

    /** The rental proposal card of this listing, when it is shown (PdpActivityObserver). */
    @JvmField
    var proposalCardLoader: ProposalCardLoader? = null
    /**
     * lateinit, so it must not be launched before onCreate has registered it.
     */
    lateinit var proposalResultLauncher: ActivityResultLauncher<Intent>

    /**
     * All VideoPlayerListener callbacks are empty, so player events have no effect on this screen.
     */
    override fun onPlaybackFinished(success: Boolean) {
    }

    override fun onPlayerError(errorReason: ErrorReason?) {
    }

    override fun onVideoPaused() {
    }

    override fun onVideoStarted() {
    }

    override fun onVideoEnded() {
    }

    override fun onVideoBuffering() {
    }

    override fun onPlayerErrorMessage(error: String?) {
    }

    override fun onPlayerInitialized(playerInitializationResult: PlayerInitializationResult?) {
    }

    override fun onPlayerReady() {
    }

    /**
     * Opens FormLead for a result under request code 27, which onActivityResult handles. The
     * screen source is DEVELOPMENT_DETAIL_PAGE for a Campanha and LISTING_DETAIL_PAGE otherwise;
     * the listing info extra is null while no listing has loaded.
     */
    fun openLeadForm(intent: LeadIntent, leadSubject: LeadSubject?) {
        val openProposal = Intent(this, FormLead::class.java)
        openProposal.putExtra(
            "screenSource",
            if (imovelBase is Campanha) ScreenSource.DEVELOPMENT_DETAIL_PAGE
            else ScreenSource.LISTING_DETAIL_PAGE
        )
        openProposal.putExtra("FORM_LEAD_INTENT_FLAG", intent)
        openProposal.putExtra(
            "FORM_LEAD_SUBJECT_FLAG",
            LeadClickedMapper.getFormLeadSubjectByLeadSubject(leadSubject)
        )
        openProposal.putExtra(
            "FORM_LEAD_LISTING_INFO_KEY",
            imovelBase?.let { ListingUtils.toListingInfo(it, null) }
        )
        startActivityForResult(openProposal, 27)
    }

    /**
     * The menu item exists only after onCreateOptionsMenu and the listing only after
     * selectedImovel emits. Either may come first, so both paths call this, and whichever arrives
     * last actually sets the icon.
     */
    fun updateFavoriteIcon() {
        if (imovelBase != null && favoriteMenuItem != null) {
            favoriteMenuItem?.setIcon(
                if (imovelBase!!.isFavorite) R.drawable.ic_favorite_filled else R.drawable.ic_favorite_white
            )
        }
    }

    // Runs the action in the installed app; in an instant app the install prompt is shown instead
    fun runDefaultInstantApps(action: () -> Unit) {
        // The first lambda serialises the view model's instant-app data with LocalDateGson and
        // stores it as the instant-app cookie; the second runs the caller's action.
        openInstantAppOrFallback(
            { setInstantAppCookie(LocalDateGson.toJsonString(viewModel.getInstantAppData())) },
            { action() }
        )
    }

    /**
     * Does nothing until a listing has loaded. It is called on every resume and after a lead is
     * sent successfully.
     */
    fun trackRecentView() {
        imovelBase?.let {
            favoritesManager.onListingViewed(it)
        }
    }

    /** The listing's two Compose areas (PdpActivityObserver kind 8). */
    fun showListingContent(listing: Listing) {
        // Each call replaces the previous content of the top area with composables built from the
        // new listing's DTO.
        binding.topComposeView.setContent {
            LDPScreenContentTop(
                listing.toListingDto(),
                businessType ?: viewModel.getBusinessType(),
                ldpNavigator,
                ldpLauncher,
                ldpConfig,
                ldpTracker
            )
        }
        // The bottom area may be missing from the layout; then only the top one gets content.
        findViewById<ComposeView>(R.id.cv_ldp_bottom)?.setContent {
            LDPScreenContentBottom(listing.toListingDto(), ldpNavigator, ldpLauncher, bannerVisible)
        }
        // The callback is bound to this activity's lifecycle, so it is removed on destroy; a back
        // press simply finishes the page.
        onBackPressedDispatcher.addCallback(this) {
            val finishActivity = { finish() }
            finishActivity()
        }
    }

    /** The LGPD consent's answer before dialling the advertiser of [imovelBase]. */
    fun onPhoneConsent(imovelBase: ImovelBase, dialog: LGPDConsentDialog, result: LeadState) {
        // Success sends the phone lead, logs the call, opens the dialer and closes the dialog.
        // Warning only shows a snackbar and leaves the dialog open, so the user can still give
        // consent.
        when (result) {
            is LeadState.LGPDLeadStateSuccess -> {
                AppLog.forest.info("PdpActivity:verTelefone")
                viewModel.sendPhoneLead(imovelBase, null)
                val numero = imovelBase.client.telefone.numero
                AppLog.forest.info("PdpActivity:iniciarLigacao")
                // This is the activity's field; the parameter with the same name shadows it here.
                HomeDetailUtil.sendLeadCall(this@PdpActivity.imovelBase)
                // ACTION_DIAL with a tel: URI only pre-fills the system dialer, so no call
                // permission is needed.
                val phoneUri = "tel:" + Util.getNumbersForCall(numero)
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(phoneUri)))
                dialog.dismiss()
            }
            is LeadState.LGPDLeadStateWarning -> {
                val root = binding.root
                // The lowercased "contact the adviser" label is inserted into the terms warning
                // template.
                val message = String.format(
                    getString(R.string.terms_and_policy_warning),
                    getString(R.string.contact_the_adviser).lowercase()
                )
                IconifiedSnackbar.show(root, message, getDrawable(R.drawable.ic_warning))
            }
        }
    }

    fun setupRentalsScheduler(listing: Listing) {
        // Each call replaces the scheduler button with one built from the latest listing.
        binding.schedulerComposeView.setContent {
            RentalsSchedulerButton(listing)
        }
    }

    /**
     * Request 27 is the lead form: result 2 shows the generic error, RESULT_OK confirms the lead,
     * records the recent view and opens similar properties, and any other result (such as a
     * cancel) does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 27) {
            when (resultCode) {
                2 -> Util.exibeSnackBar(R.string.err_generico, binding.root)
                RESULT_OK -> {
                    Util.exibeSnackBar(R.string.message_sent_success, binding.root)
                    trackRecentView()
                    val openProposal = Intent(this, SimilarPropertiesActivity::class.java)
                    openProposal.putExtra("ID_LISTING_V4", idListingV4)
                    openProposal.putExtra("LANCAMENTO", isLaunch)
                    startActivity(openProposal)
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 2 && data != null) {
            imovelBase?.isFavorite = data.getBooleanExtra(
                "EXTRA_IS_FAVORITE",
                false
            )
            updateFavoriteIcon()
            // The activity's own launch intent is reused as the result, so the caller receives the
            // updated listing under EXTRA_LISTING.
            intent.putExtra("EXTRA_LISTING", imovelBase)
            setResult(RESULT_OK, intent)
        }
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        // The binding must be inflated and set as the content view before any listener or Compose
        // area below touches its views.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_pdp,
            null,
            false
        )
        setContentView(binding.root)
        binding.setViewModel(viewModel)

        binding.secondaryButton.setOnClickListener {
            openLeadForm(LeadIntent.DEFAULT, null)
        }
        setSupportActionBar(binding.toolbar)

        supportActionBar?.title = getString(R.string.listing_detail_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val screenSource = intent.getStringExtra("screenSource")
        // Only the extra's presence is checked. An extra stored as null therefore gives a null
        // businessType here, and the fallback happens later in showListingContent.
        businessType = if (intent.hasExtra("Extra_businessType")) {
            intent.getStringExtra("Extra_businessType")
        } else {
            viewModel.getBusinessType()
        }

        // Campaign deep link. For a last path segment "casa-3-quartos-id-987", splitting on "-id-"
        // and taking the last part yields "987". A segment without "-id-" yields the whole segment
        // as the id.
        if (intent.getBooleanExtra("OrigemGoogle", false)) {
            AppLog.forest.info("PdpActivity:trataCampanhaAnuncio")
            // The listing id comes from the last path segment of the campaign URL
            var url: String? = null
            val success = try {
                url = intent.getStringExtra("data") ?: ""
                val uri = Uri.parse(url)
                isLaunch = uri.path?.contains("lancamento") ?: false
                uri.lastPathSegment?.replace("/ID-", "-id-")?.split("-id-")?.last()?.let {
                    idListingV4 = it
                }
                ::idListingV4.isInitialized
            } catch (e: Exception) {
                // The URL is attached to the error report before the exception is logged; a null
                // url is recorded as the text "null".
                ErrorLogger.setCustomKey("URL", url.toString())
                AppLog.forest.errorThrowable(e)
                false
            }

            // Returning here keeps loadListing from reading the uninitialized lateinit id, which
            // would throw.
            if (!success) {
                Toaster.show(R.string.erro_obter_imovel)
                finish()
                return
            }
        } else {
            val extras = intent.extras
            // Missing extras give false, level 0 and an empty id, and that empty id is still
            // passed to loadListing.
            isLaunch = extras?.getBoolean("LANCAMENTO") ?: false

            val isFromSimilar = extras?.getBoolean("FICHA_SIMILARES")
            similarLevel = extras?.getInt("NVL_FICHA_SIMILARES") ?: 0
            idListingV4 = extras?.getString("ID_LISTING_V4") ?: ""
        }

        proposalCardLoader = ProposalCardLoader(supportFragmentManager)
        // The Activity Result API requires launchers to be registered before the activity reaches
        // STARTED, which is why this and the registrations below happen in onCreate.
        proposalResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0)
        )

        AnimationUtils.loadAnimation(this, R.anim.fab_abrir)
        AnimationUtils.loadAnimation(this, R.anim.fab_fechar)

        ldpLauncher.registerLauncher(
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

            }
        )

        // Loading before observing is fine, because LiveData delivers its latest value when an
        // observer is attached.
        viewModel.loadListing(idListingV4)
        // Every emission rebuilds both Compose areas, the proposal card and the rentals scheduler
        // from the new listing.
        viewModel.listing.observe(this, PdpActivityObserver(this, 8))

        // The first emission creates the MapView with the saved state. If the activity is already
        // resumed, the MapView is resumed at once, since the earlier onResume skipped it while
        // mapViewCreated was false. getMapAsync later calls onMapReady on this activity.
        viewModel.selectedImovel.observe(this) { imovel ->
            imovelBase = imovel
            updateFavoriteIcon()
            if (!mapViewCreated) {
                mapViewCreated = true
                binding.pdpDetail.mapView.onCreate(savedInstance)
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    binding.pdpDetail.mapView.onResume()
                }
                binding.pdpDetail.mapView.getMapAsync(this)
            }
        }

        // Recommendations
        viewModel.loadRecommendation(idListingV4)
        // Each email event tracks the contact click and then opens the default lead form.
        viewModel.openEmailEvent.observe(this) {
            runDefaultInstantApps {
                trackingService.buttonContactAdvertiser("propertyDetailScreen")
                openLeadForm(LeadIntent.DEFAULT, null)
            }
        }

        viewModel.openChatEvent.observe(this) {
            runDefaultInstantApps {
                openLeadForm(LeadIntent.WHATSAPP, null)
            }
        }

        // Builds a fresh contact bottom sheet each time the view model asks for it.
        viewModel.showDialogEvent.observe(this) {
            configBottomSheetLead()
        }
        // The similar list gets its adapter with the first non-empty list.
        viewModel.similarListings.observe(this, PdpActivityObserver(this, 12))

        viewModel.isFavorite.observe(this) {
            updateFavoriteIcon()
        }

        // These event streams are nullable on the view model, so they are observed only when they
        // exist.
        viewModel.favoriteRemovedEvent?.observe(this) {
            updateFavoriteIcon()
        }

        // A listing without coordinates becomes (0, 0) through orZero before it is sent to the
        // points-of-interest screen.
        viewModel.openMapEvent?.observe(this) { imovel ->
            runDefaultInstantApps {
                val latitude = imovel?.coordinates?.latitude.orZero()
                val longitude = imovel?.coordinates?.longitude.orZero()
                val location = LatLng(latitude, longitude)
                val mapIntent = Intent(this, PontosInteresseActivity::class.java)
                mapIntent.putExtra("LAT_LOCALIZACAO", location.latitude)
                mapIntent.putExtra("LNG_LOCALIZACAO", location.longitude)
                startActivity(mapIntent)
                trackingService.userVisitOpenPropertyLocationMap(imovel, "propertyDetailScreen")
            }
        }

        // A new consent dialog is created for every phone event, and its answer is handled with
        // the listing carried by the event rather than the field.
        viewModel.openPhoneEvent.observe(this) { imovelBase ->
            val dialog = LGPDConsentDialog()
            dialog.dialogStatusEvent.observe(this) { result -> onPhoneConsent(imovelBase, dialog, result) }
            dialog.show(supportFragmentManager, null)
        }

        viewModel.openDetailEvent.observe(this) {
            onPropertyClick(it)
        }

        viewModel.favoriteChangedEvent?.observe(this) {
            updateFavoriteIcon()
        }

        viewModel.leadErrorEvent?.observe(this) {
            Util.exibeSnackBar(R.string.err_generico, binding.root)
        }

        viewModel.leadSentEvent?.observe(this) {
            Util.exibeSnackBar(R.string.message_sent_success, binding.root)
        }

        viewModel.reallyContactedEvent?.observe(this) {
            openLeadForm(LeadIntent.DEFAULT, null)
        }
        // Favorite changes made elsewhere are pushed to the view model so that its adapters can
        // refresh.
        favoritesManager.favoritesChanged.observe(this) {
            viewModel.adapterNotify(it)
        }

        // onCreate runs again when the activity is recreated, for example after a configuration
        // change, so the counter rises for those as well.
        preferences.incrementPdpSeenCount()

        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){

        }

        // The banner is composed only for SALE searches with the mortgage simulation flag on. The
        // listing id is read when the banner is tapped, so before any listing has loaded it is
        // inserted as null.
        if (viewModel.filterParamsUseCase.execute()?.businessType == "SALE" &&
            viewModel.remoteConfig.currentValues().isEnabled(RemoteConfigKeys.LDP_MVP_MORTGAGE_SIMULATION)) {
            findViewById<ComposeView>(R.id.mortgage_banner).setContent {
                MortgageBanner {
                    openExternalUrl(
                        "https://financing.portal.example/?source=APP&medium=POST_LEAD&platform=android&listingId=${viewModel.listing.value?.id}",
                        this@PdpActivity
                    )
                    viewModel.trackMortgageBannerClick()
                }
            }
        }
    }

    /**
     * Keeps the favorite item so that updateFavoriteIcon can change it later, and sets its icon in
     * case the listing has already loaded.
     */
    override fun onCreateOptionsMenu(menuL: Menu): Boolean {
        AppLog.forest.info("Pdp:onCreateOptionsMenu")
        menuInflater.inflate(R.menu.favorite_share, menuL)
        favoriteMenuItem = menuL.findItem(R.id.menu_favorite)
        updateFavoriteIcon()
        return super.onCreateOptionsMenu(menuL)
    }

    /**
     * Reads imovelBase at the moment the map is ready. A listing without coordinates places the
     * marker at (0, 0), and the camera zooms to street level 18.
     */
    override fun onMapReady(googleMap: GoogleMap) {

        val latitude = imovelBase?.coordinates?.latitude.orZero()
        val longitude = imovelBase?.coordinates?.longitude.orZero()
        val location = LatLng(latitude, longitude)

        googleMap?.apply {
            // A missing style resource is only logged, and the map keeps its default style.
            try {
                setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                        this@PdpActivity, R.raw.map_style
                    )
                )
            } catch (e: Resources.NotFoundException) {
                ErrorLogger.logException(e)
            }
            addMarker(
                MarkerOptions().position(location)
                    .icon(
                        BitmapDescriptorFactory.defaultMarker(
                            BitmapDescriptorFactory.HUE_RED
                        )
                    )
            )
            moveCamera(CameraUpdateFactory.newLatLngZoom(location, 18f))
            uiSettings?.apply {
                isMapToolbarEnabled = false
                isZoomControlsEnabled = false
            }
            setOnMapClickListener {

            }
            // Returning true consumes the marker click, which suppresses the default info window
            // and camera move.
            setOnMarkerClickListener {
                true
            }
        }
    }

    override fun onOptionsItemSelected(menuL: MenuItem): Boolean {
        AppLog.forest.info("Pdp:onOptionsItemSelected")
        when (menuL.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return super.onOptionsItemSelected(menuL)
            }
            // A logged-in user with a loaded listing gets an immediate toggle: the flag and icon
            // change first, then the event is tracked and the view model is called. A logged-out
            // user, or one whose listing has not loaded yet, is sent to the login route instead.
            R.id.menu_favorite -> {
                runDefaultInstantApps {
                    if (user.isLogged()) {
                        imovelBase?.let { property ->
                            if (property.isFavorite) {
                                imovelBase?.isFavorite = false
                                updateFavoriteIcon()
                                FavoriteService.trackFavorite(
                                    eventTracker,
                                    false,
                                    imovelBase?.listingId ?: "",
                                    imovelBase?.transactionType ?: "",
                                    "propertyDetailScreen"
                                )
                                viewModel.deleteFavorite(property)
                            } else {
                                imovelBase?.isFavorite = true
                                updateFavoriteIcon()
                                FavoriteService.trackFavorite(
                                    eventTracker,
                                    true,
                                    imovelBase?.listingId ?: "",
                                    imovelBase?.transactionType ?: "",
                                    "propertyDetailScreen"
                                )
                                viewModel.addFavorite(property)
                            }
                            // Leaving the lambda here skips the login fallback below.
                            return@runDefaultInstantApps
                        }
                    }
                    val context: Context = this
                    val route = context.getString(R.string.route_login)
                    val loginIntent = Intent()
                    loginIntent.data = Uri.parse(route)
                    loginIntent.action = Intent.ACTION_VIEW
                    context.startActivity(loginIntent)
                }
            }
            R.id.menu_share -> {
                // Sharing is ignored until a listing has loaded.
                imovelBase?.let { imovel ->
                    Util.shareImovel(this@PdpActivity, ListingUtils.toListingInfo(imovel, null), viewModel.getBusinessType())
                }
            }
        }
        return super.onOptionsItemSelected(menuL)
    }

    override fun onPause() {
        super.onPause()
        // The lead sheet is dismissed whenever the page leaves the foreground.
        leadBottomSheet?.dismiss()
        if (mapViewCreated) binding.pdpDetail.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (mapViewCreated) binding.pdpDetail.mapView.onResume()
        trackRecentView()
        // Consent is reloaded on each resume and cleared in onStop, so the runner holds data only
        // while the page is visible.
        lgpdRunner.loadUserConsented()
    }

    override fun onStop() {
        super.onStop()
        lgpdRunner.clear()
    }

    override fun onDestroy() {
        // The map is destroyed before super, while the binding's views are still valid.
        if (mapViewCreated) binding.pdpDetail.mapView.onDestroy()
        super.onDestroy()
    }

    /**
     * Opens another detail page for the clicked similar listing, one level deeper. From a level 1
     * page the new page gets level 2, and the event label is "Nivel 2". The clicked item's adapter
     * position is sent with the click tracking.
     */
    override fun onPropertyClick(imovel: ImovelBase) {
        imovel?.listingId?.let { listingId ->
            val nvlSimilares = similarLevel + 1
            val intent = Intent(this, PdpActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("ID_LISTING_V4", listingId)
            intent.putExtra("LANCAMENTO", imovel is Campanha)
            intent.putExtra("FICHA_SIMILARES", true)
            intent.putExtra("NVL_FICHA_SIMILARES", nvlSimilares)
            intent.putExtra("screenSource", "propertyDetailScreen")
            intent.putExtra("EXTRA_IS_FAVORITE", imovel.isFavorite)
            startActivity(intent)
            AnimationUtil.slideTransitionOpenLeftActivity(this)
            val adapter = binding.pdpDetail.recyclerView.adapter as SimilarPropertiesAdapter

            viewModel.trackClickSimilarProperty(idListingV4, imovel, adapter.getPosition(imovel))
            EventosUtil.instance.enviarEvento(
                AnalyticsEnum.CLIQUE_FICHA_SIMILAR.categoria,
                AnalyticsEnum.CLIQUE_FICHA_SIMILAR.acao,
                "Nivel $nvlSimilares"
            )
        }
    }

    /**
     * The WhatsApp and email items set the view model's open events to null. That still notifies
     * the observers registered in onCreate, which open the lead form. WhatsApp shows only when the
     * remote flag is on and the listing has a number; the call option follows the view model's
     * rule.
     */
    fun configBottomSheetLead() {
        val model: ListingDetailViewModel = viewModel
        leadBottomSheet = LeadBottomSheet(
            ContactItem(R.drawable.ic_whatsapp, R.string.bottom_sheet_lead_whatsapp) {
                model.openChatEvent.value = null
            },
            ContactItem(R.drawable.ic_email, R.string.bottom_sheet_lead_email) {
                model.openEmailEvent.value = null
            },
            ContactItem(R.drawable.ic_phone, R.string.lbl_btn_call) {
                model.showLeadOptionCall(imovelBase)
            },
            model.remoteConfig.currentValues().isEnabled(RemoteConfigKeys.LDP_WHATSAPP_LEAD_VISIBLE) &&
                !imovelBase?.whatsappNumber.isNullOrEmpty(),
            model.shouldShowCallOption(imovelBase),
            imovelBase != null
        )
        leadBottomSheet?.show(supportFragmentManager, "bottom-sheet-lead-tag")
    }
}
