/*
 * Shows property listings on a Google map and ties each camera move to a new search. onCreateView
 * inflates the map view and makes the ListingSearchViewModel, and onActivityCreated starts
 * observing its states. When the map reports ready, onMapReady stores the GoogleMap, registers
 * this fragment for camera idle and marker clicks, sets up DrawSearch and places the camera. Each
 * time the camera settles, onCameraIdle writes the visible area into the shared ParamsSERP object
 * and saves it as a map-type location suggestion. Unless a marker click has set searchBlocked, it
 * then asks the view model for more listings. Marker clicks open the mini detail card, which
 * reports the marker map and the searchBlocked flag back through a listener.
 */
package br.com.jalrelix.imoveis.mvvmlive.map

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import br.com.jalrelix.aluguel.R
import br.com.jalrelix.imoveis.domain.ImovelBase
import br.com.jalrelix.imoveis.dto.ParamsSERP
import br.com.jalrelix.imoveis.enums.AnalyticsEnum
import br.com.jalrelix.imoveis.mvvmlive.map.drawsearch.DrawSearch
import br.com.jalrelix.imoveis.remoteconfig.RemoteConfig
import configprovider.RemoteConfigProvider
import br.com.jalrelix.imoveis.ui.activities.MainActivity
import br.com.jalrelix.imoveis.util.LocationUtil
import br.com.jalrelix.imoveis.util.User
import br.com.jalrelix.imoveis.util.events.AnalyticsTracking
import br.com.jalrelix.imoveis.util.events.EventosUtil

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.CancelableCallback
import com.google.android.gms.maps.GoogleMap.OnCameraIdleListener
import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.gson.Gson
import com.jalderex.core.domain.entity.LocationSuggestionType
import com.jalderex.core.domain.entity.Viewport
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.filters.Suggestion
import com.jalderex.core.domain.entity.listing.Point
import com.jalderex.core.domain.entity.suggestion.MapOption

import app.map.ErrorObserver
import app.map.ListingClickListener
import app.map.ListingSearchViewModel
import app.map.MapActionsHandler
import app.map.MapClickHandler
import app.map.MapStateObserver

import minidetail.MiniDetailListener
import minidetail.MiniDetailListing

import app.holders.MapState
import app.binding.SuggestionsViewModel
import app.viewmodel4.AppViewModelFactory
import app.callbacks.LocationSelectListener
import app.databinding.MapFragmentBindingBase
import app.databinding.ShapeFabBinding
import app.nps.ZapFragment
import app.logging3.AppLog
import app.ui.callbacks.LayoutListener
import extensions.orZero

import org.koin.android.ext.android.inject

import java.util.UUID

/**
 * The fragment is itself the map-ready, location-select, marker-click and camera-idle callback, so
 * the map and the location picker call back into this one instance and share its fields.
 */
class MapFragment : ZapFragment(),
    OnMapReadyCallback, LocationSelectListener,
    OnMarkerClickListener, OnCameraIdleListener {

    companion object {
        /**
         * Used as the first-list index, the first snackbar child index and the zero side margins.
         */
        private const val DEFAULT_INT: Int = 0
        private const val GEOLOCATION_ZOOM_VALUE = 15f
        /**
         * A marker's single listing shows the merged-listings snackbar only when its listingsCount
         * is greater than this.
         */
        private const val DEFAULT_MERGED_PROPERTY_FIRST_VALUE = 0
        /**
         * The two reference module strings are passed to the analytics calls for map marker taps
         * and list switches.
         */
        private const val REFERENCE_MODULE_MAP_SCREEN = "mapScreen"
        private const val REFERENCE_MODULE_LIST_SCREEN = "listScreen"
        /**
         * Bundle keys under which the two selo flags survive recreation.
         */
        private const val SELOSELECIONADO_KEY = "seloSelecionado"
        private const val SELOFINALIZADO_KEY = "seloFinalizado"
    }

    /**
     * Null until onCreateView runs; most lifecycle methods below dereference it with !!, so they
     * rely on the view having been created.
     */
    @JvmField
    var binding: MapFragmentBindingBase? = null
    /**
     * Null until onMapReady; moveTo silently does nothing before then, while onLocationSelected
     * and onCameraIdle dereference it with !!.
     */
    @JvmField
    var googleMap: GoogleMap? = null
    /**
     * Points at the mapOverlays binding. onCreateOptionsMenu dereferences it when seloSelected is
     * true, so that path needs the view to exist.
     */
    @JvmField
    var searchBinding: ShapeFabBinding? = null

    /**
     * Set only through the mini detail listener. onCameraIdle skips the listing load while it is
     * true and then clears it, so one block covers a single camera idle.
     */
    private var searchBlocked: Boolean = false
    private var wasSearchRequested: Boolean = false
    private var wasLoaded: Boolean = false
    /**
     * When true, onCreateOptionsMenu hides both fabs and the first menu item. It is kept across
     * recreation through the saved state bundle.
     */
    private var seloSelected: Boolean = false
    private var seloFinalized: Boolean = false
    private var menu: Menu? = null
    @JvmField
    var listingSearchViewModel: ListingSearchViewModel? = null
    /**
     * Set to true after every camera idle, handed to MainActivity.showList when the list item is
     * chosen, and cleared right after.
     */
    private var listMode: Boolean = false
    private lateinit var selectedMarker: Marker
    @JvmField
    var miniDetailListing: MiniDetailListing? = null
    @JvmField
    var drawSearch: DrawSearch? = null
    @JvmField
    var snackbar: Snackbar? = null
    /**
     * Maps a marker id to the listings shown under that marker; reset replaces it with an empty
     * map and the mini detail listener swaps in its own map.
     */
    @JvmField
    var markers: Map<String, List<ImovelBase>> = HashMap()
    @JvmField
    var polygonActive: Boolean = false
    @JvmField
    var markersPaused: Boolean = false
    @JvmField
    var markersLocked: Boolean = false
    @JvmField
    var canSearch: Boolean = true
    @JvmField
    var cooldownActive: Boolean = false
    /**
     * Only cleared here, in reset, together with the markers.
     */
    @JvmField
    var referencePointMarker: Marker? = null
    private var firstAccess: Boolean = true

    /**
     * Koin resolves these injected members lazily, on first access rather than at construction.
     */
    private val suggestionsViewModel: SuggestionsViewModel by inject()
    private val user: User by inject()
    val analyticsTracking: AnalyticsTracking by inject()
    private val appViewModelFactory: AppViewModelFactory by inject()
    val remoteConfig: RemoteConfigProvider by inject()

    /**
     * The camera always goes to GEOLOCATION_ZOOM_VALUE (15); the zoom argument is only stored, and
     * only when persist is true.
     */
    override fun onLocationSelected(
        location: LatLng,
        zoom: Float,
        persist: Boolean
    ) {
        AppLog.forest.warn("MapFragment:onLocalizacaoObtida")
        // Needs onMapReady to have run first, because the map is dereferenced with !!.
        googleMap!!.animateCamera(
            CameraUpdateFactory.newLatLngZoom(location, GEOLOCATION_ZOOM_VALUE),
            object : CancelableCallback {
                override fun onCancel() {
                    DEFAULT_INT.let { }
                }

                override fun onFinish() {
                    DEFAULT_INT.let { }
                }
            }
        )

        if (persist) {
            // A persisted location goes into the shared MapState, stored as its southWest point
            // along with the caller's zoom.
            MapState.southWest = location
            MapState.zoom = zoom
        }
    }

    @JvmField
    var latLngList: List<LatLng> = ArrayList()

    /**
     * Loads ParamsSERP, picks a center and zoom, moves the camera without animation and saves
     * ParamsSERP again.
     */
    private fun moveToInitialLocation() {
        ParamsSERP.load()
        // The zoom comes from the last suggestion that has a point. For example, a mapOption zoom
        // of 12.0 gives 12f, while a missing suggestion or mapOption gives 15f.
        val zoom = suggestionsViewModel.lastSuggestionWithPoint()
            ?.mapOption?.zoom
            ?.run { toFloat() } ?: 15f
        var pontoCentral =
            suggestionsViewModel.lastSuggestionWithPoint()
                ?.point?.run { LatLng(lat, lon) }

        // If no suggestion has a point, the user's location is used. That can still be null, and
        // moveTo handles that case.
        if (pontoCentral == null) {
            pontoCentral = LocationUtil.getUserLatLng()
        }

        // The chosen center is stored even when it is still null, before moveTo falls back to a
        // generic point.
        ParamsSERP.pontoCentral = pontoCentral
        moveTo(pontoCentral, false, zoom)
        ParamsSERP.Save()
    }

    /**
     * With no map, nothing happens. With a point, the camera jumps or animates to it at the given
     * zoom. With a null point, the camera always animates to LocationUtil's generic point at zoom
     * 10, ignoring both animate and zoom.
     */
    fun moveTo(lng: LatLng?, animate: Boolean, zoom: Float) {
        AppLog.forest.warn("MapFragment:onFirstAccess")
        googleMap?.let { gm ->
            lng?.let {
                if (animate) gm.animateCamera(CameraUpdateFactory.newLatLngZoom(it, zoom))
                else gm.moveCamera(CameraUpdateFactory.newLatLngZoom(it, zoom))
            } ?: kotlin.run {
                gm.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LocationUtil.getGenericLatLng(),
                        10f
                    )
                )
            }
        }
    }

    /**
     * Clears the map, its markers and the mini detail card before the camera is placed again.
     */
    fun reset() {
        // The map is cleared first and the marker map emptied, so stale marker ids cannot resolve
        // to listings from the previous search.
        googleMap?.clear()
        markers = HashMap()
        referencePointMarker = null
        miniDetailListing?.reset()
    }

    /**
     * listingSearchViewModel is created in onCreateView, which runs before this, so the observers
     * can attach. If it were still null, the safe calls would skip observing entirely.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val logger = AppLog.forest
        logger.warn("MapFragment:onActivityCreated")
        super.onActivityCreated(savedInstanceState)

        logger.warn("MapFragment:setupNotifyFinishLoading")
        // Each state LiveData gets its own MapStateObserver, told apart by its integer argument.
        // Passing the fragment as lifecycle owner lets LiveData stop delivering once the fragment
        // is destroyed.
        listingSearchViewModel?.searchState?.observe(
            this,
            MapStateObserver(
                this, 3
            )
        )

        logger.warn("MapFragment:setupNotifyFinishLoading")
        listingSearchViewModel?.filterState?.observe(
            this,
            MapStateObserver(
                this, 1
            )
        )

        logger.warn("MapFragment:setupNotifyDataNotAvaible")
        listingSearchViewModel?.locationState?.observe(
            this,
            MapStateObserver(
                this, 0
            )
        )

        logger.warn("MapFragment:setupNotifyFinishLoadingCustomPinLogo")
        listingSearchViewModel?.viewState?.observe(
            this,
            MapStateObserver(
                this, 2
            )
        )

        // ErrorState
        listingSearchViewModel?.error?.observe(this, ErrorObserver.INSTANCE)
    }

    /**
     * Only request code 3 with RESULT_OK, and only once the map exists, re-runs the initial
     * placement.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        AppLog.forest.warn("MapFragment:onActivityResult")
        // Check which request we're responding to
        if (requestCode == 3) {

            if (resultCode == Activity.RESULT_OK) {

                googleMap?.let { gm ->
                    moveToInitialLocation()
                    // The camera is moved a second time to the center that moveToInitialLocation
                    // just stored, at zoom 15, overriding the zoom taken from the suggestion.
                    gm.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            ParamsSERP.pontoCentral,
                            GEOLOCATION_ZOOM_VALUE
                        )
                    )
                }
            }
        }
    }

    /**
     * Runs after each camera movement ends, including moves started by moveTo, onLocationSelected
     * or a marker tap.
     */
    override fun onCameraIdle() {
        AppLog.forest.warn("MapFragment:onCameraIdle")

        // The bounds may be null, in which case the suggestion below carries no mapOption.
        val latLngBounds: LatLngBounds? = googleMap?.projection?.visibleRegion?.latLngBounds

        val cameraPosition = googleMap!!.cameraPosition

        ParamsSERP.pontoCentral = cameraPosition.target
        ParamsSERP.mapViewport = latLngBounds
        // The location now comes from the camera, so the near-me flag is cleared.
        ParamsSERP.pertoDeMim = false

        // The visible map area becomes the current location suggestion
        val suggestion = Suggestion(
            type = LocationSuggestionType.MAP,
            metadata = emptyMap(),
            refId = UUID.randomUUID().toString(),
            subTitle = "",
            title = getString(R.string.lbl_current_map_location),
            point = with(cameraPosition.target) {
                Point(lat = latitude, lon = longitude)
            },
            mapOption = with(latLngBounds) {
                this?.let {
                    MapOption(
                        bounds = Viewport(
                            southWest = with(it.southwest) {
                                Point(
                                    lat = latitude,
                                    lon = longitude
                                )
                            },
                            northEast = with(it.northeast) {
                                Point(
                                    lat = latitude,
                                    lon = longitude
                                )
                            }
                        ),
                        zoom = cameraPosition.zoom.toDouble()
                    )
                }
            }
        )

        suggestionsViewModel.run {
            // With the filter refactor flag on, the stored FilterParams are rebuilt with this
            // suggestion as the only one; if nothing is loaded, nothing is saved. With the flag
            // off, the suggestion goes through the older save interactor.
            if (this@MapFragment.remoteConfig.currentValues().isEnabled(RemoteConfig.Key.FILTER_REFACTOR_ENABLED)) {
                loadFilterParamsInteractor.execute()?.let {
                    saveFilterParamsInteractor.execute(
                        FilterParams.Builder(it)
                            .withSuggestions(listOf(suggestion))
                            .build()
                    )
                }
            } else {
                saveSuggestedLocationInteractor.execute(suggestion)
            }
        }

        // The analytics payload is the camera target serialized by Gson as JSON.
        if (!searchBlocked) {
            val latLng =
                LatLng(googleMap!!.cameraPosition.target.latitude, googleMap!!.cameraPosition.target.longitude)
            EventosUtil.instance.enviarEvento(
                AnalyticsEnum.BUSCA_ANDROID.categoria,
                AnalyticsEnum.BUSCA_ANDROID.acao,
                Gson().toJson(latLng)
            )

            if (miniDetailListing != null) {
                miniDetailListing!!.reset()
            }
            // The mini detail card is reset before new listings are requested.
            listingSearchViewModel!!.loadMoreListings()
        } else {
            AppLog.forest.debug("Busca bloqueada")
        }

        // Clearing the block here, on every idle, limits a block to one search. listMode is set
        // true here, and the next list switch passes it on.
        searchBlocked = false
        listMode = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppLog.forest.warn("MapFragment:onCreate")
        super.onCreate(savedInstanceState)
        // Without this call, the menu callbacks below are never invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        val logger = AppLog.forest
        logger.warn("MapFragment:onCreateOptionsMenu")
        // Clearing first keeps items from being added twice when the menu is rebuilt.
        menu.clear()

        inflater.inflate(R.menu.menu_mapa, menu)
        this.menu = menu
        super.onCreateOptionsMenu(menu, inflater)

        if (seloSelected) {
            searchBinding!!.primaryFab.visibility = View.GONE
            searchBinding!!.secondaryFab.visibility = View.GONE
            logger.warn("MapaFragment:exibirToolbar")
            if (this.menu != null) {
                // Checking the size guards getItem(0) against an empty menu.
                if (this.menu!!.size() > 0) {
                    this.menu!!.getItem(0).isVisible = false
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        AppLog.forest.warn("MapFragment:onCreateView")
        // The layout is inflated through data binding; searchBinding is taken from its mapOverlays
        // child so both fields refer to one overlay.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.frag_map,
            container, false
        )
        searchBinding = binding!!.mapOverlays
        // getMapAsync only queues the request; onMapReady is called back later, after this method
        // has returned.
        binding!!.mapView.getMapAsync(this)
        binding!!.mapView.onCreate(savedInstanceState)

        val mainActivity = activity as MainActivity?
        if (mainActivity != null) {
            mainActivity.toolbar.visibility = View.VISIBLE
        }
        // The MapView is resumed here and again in onResume.
        binding!!.mapView.onResume()

        // The view model is scoped to this fragment and built by the injected factory; both the
        // main binding and the overlay binding get the same instance.
        listingSearchViewModel = ViewModelProviders.of(this, appViewModelFactory)
            .get(ListingSearchViewModel::class.java)

        binding?.let {
            it.mapViewModel = listingSearchViewModel
            it.mapOverlays.secondViewModel = listingSearchViewModel
        }

        MapsInitializer.initialize(activity!!)
        // Resets paging to the first page whenever the view is created.
        ParamsSERP.Pagina = 1

        // Applies the view model bindings now instead of waiting for the next frame.
        binding!!.executePendingBindings()

        return binding!!.root
    }

    override fun onMapReady(googleMap: GoogleMap) {
        val logger = AppLog.forest
        logger.warn("MapFragment:onMapReady")
        this.googleMap = googleMap
        // This local overlay binding shadows the field, but both come from binding.mapOverlays.
        val searchBinding = this.binding!!.mapOverlays

        logger.warn("MapFragment:setupMapUserActionsListener")
        searchBinding.firstViewModel = MapActionsHandler(this)
        // Padding in pixels: left 25, top 100, right 25, bottom 50. It shifts the map's controls
        // and its camera center.
        this.googleMap!!.setPadding(25, 100, 25, 50)

        this.googleMap!!.setOnCameraIdleListener(this)
        // Map taps and DrawSearch each get their own MapClickHandler, distinguished only by the
        // integer argument.
        this.googleMap!!.setOnMapClickListener(MapClickHandler(this, 0))
        this.googleMap!!.setOnMarkerClickListener(this)

        logger.warn("MapFragment:setupDrawSearch")

        drawSearch = DrawSearch(
            binding,
            this.searchBinding,
            activity,
            this.googleMap, MapClickHandler(this, 1)
        )
        // DrawSearch is started directly and also hooked to the secondary fab's global layout pass
        // through LayoutListener.
        val initDrawRunnable = LayoutListener(drawSearch!!)
        this.searchBinding!!.secondaryFab.viewTreeObserver.addOnGlobalLayoutListener(initDrawRunnable)
        drawSearch!!.initDraw()

        // This must run last, after googleMap is set and the listeners exist, because moveTo
        // does nothing while googleMap is null.
        moveToInitialLocation()
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        AppLog.forest.warn("MapFragment:onMarkerClick")

        // The lookup yields null for a marker absent from the marker map; analytics then receives
        // null instead of a listing.
        val markerListings = markers[marker.id]
        analyticsTracking.userVisitPropertySelectedInMap(
            REFERENCE_MODULE_MAP_SCREEN,
            markerListings?.let { markersList ->
                markersList[DEFAULT_INT]
            }
        )

        // The snackbar shows only for a marker holding exactly one listing whose listingsCount
        // exceeds 0. A count of 3 shows the plural message for 3, and a null count becomes 0
        // through orZero, so no snackbar appears.
        if (markerListings != null && markerListings.size == 1) {

            val numberOfMergedListings =
                markerListings.firstOrNull()?.metadata?.listingsCount.orZero()

            if (numberOfMergedListings > DEFAULT_MERGED_PROPERTY_FIRST_VALUE) {
                val sourceId = markerListings.firstOrNull()?.metadata?.sourceId.orEmpty()
                val refListingId = markerListings.firstOrNull()?.metadata?.refListingId.orEmpty()

                binding?.let { binding ->
                    val snackbar: Snackbar = Snackbar.make(
                        binding.mapView,
                        resources
                            .getQuantityString(
                                R.plurals.map_deduplication_message,
                                numberOfMergedListings, numberOfMergedListings
                            ),
                        Snackbar.LENGTH_INDEFINITE
                    )

                    // Styling, the action and showing all need a context; without one, the
                    // snackbar is still built and kept, but never shown.
                    context?.let { context ->

                        val backgroundColor = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.white
                            )
                        )

                        snackbar.view.backgroundTintList = backgroundColor

                        val textColor =
                            ContextCompat.getColor(context, R.color.black)

                        (snackbar.view as ViewGroup).getChildAt(DEFAULT_INT).let {
                            (it as SnackbarContentLayout).messageView
                                .setTextColor(textColor)
                        }
                        val snackbarAction: TextView = snackbar.view
                            .findViewById(R.id.snackbar_action) as TextView

                        val snackbarText: TextView = snackbar.view
                            .findViewById(R.id.snackbar_text) as TextView

                        snackbarText.setTypeface(Typeface.DEFAULT_BOLD)

                        snackbarAction.isAllCaps = false

                        snackbarAction.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.primary
                            )
                        )

                        // The open action hands the source id, reference listing id and merged
                        // count to ListingClickListener; ids missing from metadata become empty
                        // strings.
                        snackbar.setAction(
                            resources.getString(R.string.open),
                            ListingClickListener(
                                context,
                                sourceId,
                                refListingId,
                                numberOfMergedListings
                            )
                        )
                        this.searchBinding?.let {
                            val params = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )

                            // The top margin is the toolbar height plus the small margin plus the
                            // overlay title's current height. For example, 56 + 8 + 40 pixels
                            // gives a 104 pixel margin.
                            val margin = resources
                                .getDimension(R.dimen.mtrl_toolbar_default_height)
                                .toInt() +
                                    resources
                                        .getDimension(R.dimen.margin_padding_size_small)
                                        .toInt() +
                                    it.titleText.height

                            params.setMargins(
                                DEFAULT_INT,
                                margin,
                                DEFAULT_INT,
                                DEFAULT_INT
                            )
                            snackbar.view.layoutParams = params
                        }
                        snackbar.show()

                    }
                    // The latest snackbar is kept in the field, replacing any earlier one.
                    this.snackbar = snackbar
                }
            }
        }

        miniDetailListing = MiniDetailListing.getInstance()

        // The listener lets the card replace the marker map and set searchBlocked, which the next
        // onCameraIdle reads.
        miniDetailListing!!.showMiniDetailListing(
            binding, markers, activity, marker,
            object : MiniDetailListener {
                override fun onMarkersUpdated(allMarkersMaps: Map<String, List<ImovelBase>>) {
                    this@MapFragment.markers = allMarkersMaps
                }

                override fun onSearchBlockedChanged(blocked: Boolean) {
                    this@MapFragment.searchBlocked = blocked
                }

            },
            googleMap,
            analyticsTracking
        )

        // Returning false keeps the map's default marker handling, which centers the camera on the
        // marker and shows its info window. The resulting camera idle then honours searchBlocked.
        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        AppLog.forest.warn("MapFragment:onOptionsItemSelected")
        // The current listMode is handed to the activity and then cleared; the cast assumes the
        // host is MainActivity.
        if (item.itemId == R.id.menu_list) {
            analyticsTracking.userVisitSwitchResultsVisualizationMode(REFERENCE_MODULE_LIST_SCREEN)
            (activity as MainActivity).showList(listMode)
            listMode = false
        }

        return super.onOptionsItemSelected(item)
    }


    override fun onResume() {
        AppLog.forest.warn("MapFragment:onResume")
        super.onResume()
        // MapView needs its lifecycle forwarded by hand; resume, pause and destroy are relayed
        // here and in the next two methods.
        binding!!.mapView.onResume()
    }

    override fun onPause() {
        // The map is paused before the fragment's own pause, and destroyed with the view rather
        // than with the fragment.
        binding?.mapView?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        binding?.mapView?.onDestroy()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the two selo flags are saved; all other fields start from their defaults after
        // recreation.
        outState.putBoolean(SELOSELECIONADO_KEY, seloSelected)
        outState.putBoolean(SELOFINALIZADO_KEY, seloFinalized)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The bundle is null on first creation, so both flags keep their false defaults.
        savedInstanceState?.let {
            seloSelected = it.getBoolean(SELOSELECIONADO_KEY)
            seloFinalized = it.getBoolean(SELOFINALIZADO_KEY)
        }
    }
}
