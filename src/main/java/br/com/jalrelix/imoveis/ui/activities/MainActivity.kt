/*
 * Runs the app's main screen: a bottom navigation bar and a single fragment container that
 * switches between a listings fragment, a map fragment and the tab fragments, plus a floating
 * filter button with a badge showing how many filters are applied. onCreate wires the views,
 * inflates the navigation menu from remote config, creates or restores the list and map fragments,
 * runs the connectivity, Play services and update checks, and finally sends the launch intent
 * through onNewIntent, which handles deep links and notifications. Screens started from here
 * report back through onActivityResult, matched by integer request codes, which refresh the badge,
 * reload listings through SharedListingsViewModel, reset the map camera or update favorite flags
 * in ResultCache. State is shared through the static ParamsSERP and ResultCache objects and the
 * companion zoom fields. RxJava subscriptions added from onResume and from deep-link handling go
 * into one CompositeDisposable that onStop clears.
 */
package br.com.jalrelix.imoveis.ui.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.PopupMenu
import android.widget.Toast
import androidx.core.content.edit
import androidx.core.content.pm.PackageInfoCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.appupdate.InAppUpdateListener
import br.com.jalrelix.aluguel.R
import br.com.jalrelix.imoveis.discover.DiscoverFragment
import br.com.jalrelix.imoveis.dto.ParamsSERP
import br.com.jalrelix.imoveis.enums.AnalyticsEnum
import br.com.jalrelix.imoveis.enums.Notificacoes
import br.com.jalrelix.imoveis.enums.UserState
import br.com.jalrelix.imoveis.filter.view.FilterActivity
import br.com.jalrelix.imoveis.mvvmlive.AdvertiseFragment
import br.com.jalrelix.imoveis.mvvmlive.favorite.FavoriteFragment
import br.com.jalrelix.imoveis.mvvmlive.map.MapFragment
import br.com.jalrelix.imoveis.mvvmlive.nps.NpsActivity
import br.com.jalrelix.imoveis.mvvmlive.profile.ProfileFragment
import br.com.jalrelix.imoveis.remoteconfig.RemoteConfig
import br.com.jalrelix.imoveis.util.AnalyticsUtil
import br.com.jalrelix.imoveis.util.ComScoreUtil
import br.com.jalrelix.imoveis.util.DeepLinkHandler
import br.com.jalrelix.imoveis.util.DeviceUtil
import br.com.jalrelix.imoveis.util.DialogUtil
import br.com.jalrelix.imoveis.util.GlobalUtil
import br.com.jalrelix.imoveis.util.InAppReview
import br.com.jalrelix.imoveis.util.LocalizacaoDispositivo
import br.com.jalrelix.imoveis.util.LocationUtil
import br.com.jalrelix.imoveis.util.NotificationUtil
import br.com.jalrelix.imoveis.util.PrefsUtil
import br.com.jalrelix.imoveis.util.RemoteConfigZap
import br.com.jalrelix.imoveis.util.TagsUtil
import br.com.jalrelix.imoveis.util.User
import br.com.jalrelix.imoveis.util.Util
import br.com.jalrelix.imoveis.util.events.AnalyticsTracking
import br.com.jalrelix.imoveis.util.events.EventosUtil
import cache.ResultCache
import callbacks.NpsListener
import app.callbacks.UserStateListener
import com.comscore.Analytics
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jalderex.core.domain.entity.LocationSuggestionType
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.interactor.filters.GetFilterParamsFromUrlInteractor
import com.jalderex.core.domain.interactor.filters.SaveFilterParamsInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.MigrateLocationsToSuggestionsInteractor
import com.jallelin.resultpage.ListingsFragment
import com.jallelin.resultpage.SharedListingsViewModel
import configprovider.RemoteConfigProvider
import instantapp.InstantAppCookie
import logging.ErrorLogger
import app.databinding.MainNavigationBinding
import app.filters.FilterState
import app.filters.FilterViewModel
import filters.LocationCallbacks
import app.filters.OrderMenuItemClickListener
import filters.UserLoadErrorHandler
import app.holders.MapState
import holders.UserLoadHandler
import app.helpers.openInstantAppOrFallback
import app.helpers.setInstantAppCookie
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.json.LocalDateGson
import listing.ListingNavigator
import app.logging3.AppLog
import app.nps.NpsBottomSheet
import app.observers.ObserverDispatcher
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.analytics.pageview.PageViewEvent
import resultpage.ListingsFragmentFactory
import review.ReviewEligibility
import storage.SharedPreferencesStore
import survey.QualtricsInitializer
import analytics3.AnalyticsTracker
import java.util.Calendar

@SuppressLint("RestrictedApi")
class MainActivity : ZapActivity(), UserStateListener, NpsListener {
    /**
     * Null until onCreate inflates it; every use goes through a safe call, so any call made before
     * inflation does nothing.
     */
    private var binding: MainNavigationBinding? = null
    /**
     * Holds the user-load subscription from onResume and the deep-link filter lookup; onStop
     * clears it, and the container stays usable for the next onResume.
     */
    private val disposables = CompositeDisposable()
    /**
     * Read back from the saved bundle under "SHOW_BANNER" in onCreate and written under the same
     * key in onSaveInstanceState.
     */
    private var showBanner: Boolean = false

    /**
     * Koin resolves each injected delegate lazily, on its first access.
     */
    val user: User by inject()
    private val onboardingAnalytics: AnalyticsTracker by inject()
    private val inAppReview: InAppReview by inject()
    private val remoteConfig: RemoteConfig by inject()
    private val deepLinkHandler: DeepLinkHandler by inject()
    private val sessionManager: RemoteConfigProvider by inject()
    val analyticsTracking: AnalyticsTracking by inject()
    val appPreferences: SharedPreferencesStore by inject()
    private val listingsFragmentFactory: ListingsFragmentFactory by inject()
    private val npsTrigger: QualtricsInitializer by inject()
    private val featureFlags: SaveFilterParamsInteractor by inject()
    private val filterParamsFromUrlInteractor: GetFilterParamsFromUrlInteractor by inject()
    private val migrateLocationsInteractor: MigrateLocationsToSuggestionsInteractor by inject()

    /**
     * onCreate looks this up by the tag "TAG_MAPA_FRAGMENT" so a recreated activity reuses the
     * fragment manager's instance; null before that, which makes showMap and the map result
     * branches no-ops.
     */
    private var mapFragment: MapFragment? = null
    private var filterButton: FloatingActionButton? = null
    /**
     * Set in onCreate through the factory; the field starts null on every new activity instance.
     */
    private var listingsFragment: ListingsFragment? = null
    /**
     * Scoped to this activity through Koin's viewModel delegate; its state LiveData is observed in
     * onCreate and gates the options menu.
     */
    val mainViewModel: FilterViewModel by viewModel()
    val sharedListingsViewModel: SharedListingsViewModel by viewModel()

    companion object {
        @JvmField
        var mapZoomLevel: Float = 0f
        @JvmField
        var lastZoomLevel: Float = 0f
    }

    /**
     * Replaces the container with the map under the tag onCreate uses to find it again; skipped
     * when the map is already visible, so repeated calls don't stack it on the back stack.
     * commitAllowingStateLoss lets it run after state has been saved, but then the change can be
     * lost on restore.
     */
    private fun showMap() {
        AppLog.forest.info("MainActivity:showMap")
        if (mapFragment?.isVisible != true) {
            mapFragment?.let {
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fragment_container, it, "TAG_MAPA_FRAGMENT")
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * A non-null value is saved through the view model's interactor first, so the reload below
     * reads it; a null value still reloads with whatever params are already saved.
     */
    fun applyFilters(filterParams: FilterParams?) {
        mainViewModel.apply {
            filterParams?.let {
                saveFilterParamsInteractor.execute(it)
            }
        }
        sharedListingsViewModel.initialLoad()
    }

    /**
     * The request code tells onActivityResult what to refresh: 33 when the map is visible (the
     * camera is reset), otherwise 3 (badge and listings reload).
     */
    fun openFilter() {
        val requestCode = if (mapFragment?.isVisible == true)
            33
        else
            3

        startActivityForResult(Intent(this, FilterActivity::class.java), requestCode)
    }

    /**
     * Setting selectedItemId fires the navigation's item-selected listener, so these callbacks
     * from ListingNavigator switch tabs exactly as a tap would.
     */
    private fun onOpenDiscover() {
        binding?.navigation?.selectedItemId = R.id.nav_item_discover
    }

    private fun onOpenFavorites() {
        binding?.navigation?.selectedItemId = R.id.nav_item_favorites
    }

    private fun onOpenAdvertise() {
        binding?.navigation?.selectedItemId = R.id.nav_item_advertise
    }

    /**
     * Returns true only when the intent has an extra named after Notificacoes.Favoritos; it then
     * shows favorites and cancels that notification's id. onCreate uses the result to skip adding
     * the list fragment.
     */
    private fun handleNotificationIntent(intent: Intent): Boolean {
        val dataNotification = intent.hasExtra(Notificacoes.Favoritos.name)

        if (dataNotification) {
            AppLog.forest.info("MainActivity:openNotification")
            showFragment(FavoriteFragment())
            NotificationUtil.cancel(Notificacoes.Favoritos.id)
            return true
        }
        return false
    }

    /**
     * The cast is nullable, so when no sheet with that tag is showing, nothing happens.
     */
    private fun dismissNpsBottomSheet() {
        val fragment =
            supportFragmentManager.findFragmentByTag("npsBottomSheetFragment") as NpsBottomSheet?
        fragment?.let {
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent and then set as the content view; findViewById below works
        // only after setContentView.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_main, null, false)
        setContentView(binding?.root)

        val toolbar = binding?.toolbar

        // Must be found before setupFilterBadge, which attaches its layout listener to this
        // button.
        filterButton = findViewById(R.id.floating_filter_button)

        filterButton?.setOnClickListener {
            openFilter()
        }

        setupFilterBadge()

        // A failure here is logged and onCreate continues without an action bar.
        try {
            setSupportActionBar(toolbar)
        } catch (ex: Exception) {
            ErrorLogger.logError(ex)
        }

        binding?.navigation?.apply {
            // The menu is inflated inside the fetch callbacks: an enabled key gives the full menu,
            // a disabled key gives the variant without the discover tab, and a fetch error falls
            // back to the full menu.
            remoteConfig.fetch(
                { remoteConfigValues ->
                    if (remoteConfigValues.isEnabled(RemoteConfig.Key.HOME_DISCOVER_TAB_VISIBLE)) {
                        inflateMenu(R.menu.menu_bottom_navigation)
                    } else {
                        inflateMenu(R.menu.menu_bottom_navigation_without_discover)
                    }
                },
                {
                    inflateMenu(R.menu.menu_bottom_navigation)
                }
            )

            // A null tint list keeps the icons' own colors.
            itemIconTintList = null
            // Each tab shows its fragment and pushes a different FilterState; onCreateOptionsMenu
            // inflates the list menu only in Idle, so none of these tabs get it. Returning true
            // keeps the tapped item selected.
            setOnItemSelectedListener { menuItem ->
                val menuItemId = menuItem.itemId
                menuItem.isChecked = true
                when (menuItemId) {
                    R.id.nav_item_account -> {
                        analyticsTracking.userVisitAccountScreen()
                        showFragment(ProfileFragment())
                        mainViewModel.updateState(FilterState.Reset)
                    }
                    R.id.nav_item_advertise -> {
                        analyticsTracking.userVisitAdvertiseScreen()
                        showFragment(AdvertiseFragment())
                        mainViewModel.updateState(FilterState.Failed)
                    }
                    R.id.nav_item_discover -> {
                        analyticsTracking.userVisitAccountScreen()
                        showFragment(DiscoverFragment())
                        mainViewModel.updateState(FilterState.Loading)
                    }
                    R.id.nav_item_favorites -> {
                        analyticsTracking.userVisitFavoritesScreen()
                        val fragment = FavoriteFragment()
                        // Observed with the activity as lifecycle owner before the fragment is
                        // shown, so no early empty-state event is missed.
                        fragment.emptyStateEvent.observe(this@MainActivity, ObserverDispatcher(this))
                        showFragment(fragment)
                        mainViewModel.updateState(FilterState.Done)
                    }
                }
                true
            }
        }

        // A no-op once the migration preference flag is set.
        migrateLocationSuggestions()

        setupToolbar()

        RemoteConfigZap(this).init()

        if (intent.hasExtra("VolteAoApp")) {
            EventosUtil.instance.enviarEvento(
                AnalyticsEnum.NOTIF_VOLTE_AO_APP_ABERTURA_CLICK.categoria,
                AnalyticsEnum.NOTIF_VOLTE_AO_APP_ABERTURA_CLICK.acao,
                AnalyticsEnum.NOTIF_VOLTE_AO_APP_ABERTURA_CLICK.label
            )
        }

        // A legacy session is ended and the login route from resources is opened as an ACTION_VIEW
        // intent; onCreate still continues afterwards.
        if (user.isLegacyLogged) {
            user.logout()
            val uri = Uri.parse(getString(R.string.route_login))
            Intent().run {
                data = uri
                action = Intent.ACTION_VIEW
                startActivity(this)
            }
        }

        AppLog.forest.info("MainActivity:createListAndMapFragments")

        // After recreation the fragment manager still holds the map under its tag; reusing it
        // avoids a second instance.
        mapFragment = (supportFragmentManager.findFragmentByTag("TAG_MAPA_FRAGMENT") as MapFragment?)
            ?: MapFragment()

        // Because the field is null on each new instance, this creates a fresh list fragment and
        // starts the initial load on every onCreate, recreation included.
        if (listingsFragment == null) {
            listingsFragment = listingsFragmentFactory.createFragment(false, "")

            sharedListingsViewModel.initialLoad()
        }

        AppLog.forest.info("MainActivity:openFirstFragment")

        listingsFragment?.run {
            val isNotification = handleNotificationIntent(intent)

            // The list is added only on a fresh start that is not a favorites notification; after
            // recreation the fragment manager restores the container contents itself.
            if (!isNotification && savedInstanceState == null) {
                supportFragmentManager
                    .beginTransaction()
                    .add(R.id.fragment_container, this, "TAG_LIST_FRAGMENT")
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
            }
        }

        // With no connection, a toast is shown and the rest of onCreate is skipped, including the
        // Play services check, the update check, the state observer and the onNewIntent call.
        if (!Util.isConnectionAvailable(this)) {
            Toast.makeText(this, R.string.error_no_internet_connection, Toast.LENGTH_LONG).show()
            return
        }

        val googleApi = GoogleApiAvailability.getInstance()
        val errorCode: Int = googleApi.isGooglePlayServicesAvailable(
            this,
            GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
        )

        // Any result other than SUCCESS shows Play services' own resolution dialog with request
        // code 0; getErrorDialog may return null, hence the safe call.
        if (errorCode != ConnectionResult.SUCCESS) {
            val dialog: Dialog? = googleApi.getErrorDialog(this, errorCode, 0)
            dialog?.show()
        }

        savedInstanceState?.run {
            showBanner = getBoolean("SHOW_BANNER")
        }

        mapZoomLevel = 0f
        lastZoomLevel = 0f

        // Sent only on a fresh start, so a configuration change does not count as another app
        // open.
        if (savedInstanceState == null) {
            analyticsTracking.userOpensApp(
                intent.getStringExtra("screenSource"),
                intent.getStringExtra("destination"),
                AnalyticsUtil.isDeepLink
            )
        }

        // The first-run timestamp is written only when isFirstRun reports true, so later launches
        // keep the original value.
        appPreferences.run {
            if (isFirstRun()) {
                preferences.edit {
                    putLong("first_run_date", Calendar.getInstance().timeInMillis)
                }
            }
        }

        // Any Throwable from the update setup is logged, so a failing update check does not abort
        // onCreate.
        try {
            InAppUpdateListener.getInstance(appUpdateManager).uiCallback = this
            // Falls back to the highest version code when the package info is unavailable
            val versionCode = try {
                PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0))
            } catch (ex: PackageManager.NameNotFoundException) {
                ErrorLogger.logError(ex)
                Long.MAX_VALUE
            }
            InAppUpdateListener.getInstance(appUpdateManager).checker?.checkForUpdate(this, versionCode, this)
        } catch (throwable: Throwable) {
            ErrorLogger.logError(throwable)
        }

        ParamsSERP.load()

        mainViewModel.run {
            // Bound to this activity's lifecycle, so updates stop when it is destroyed.
            state.observe(this@MainActivity, ObserverDispatcher(this@MainActivity))
        }

        // Sends the launch intent through the same deep-link and notification path that later
        // intents take.
        onNewIntent(intent)
    }

    /**
     * title is a string resource id; visibility takes View constants such as VISIBLE or GONE and
     * applies only to the filter button.
     */
    fun updateActionBar(title: Int, visibility: Int) {
        toolbar?.setTitle(title)
        filterButton?.visibility = visibility
    }

    /**
     * Waits for a layout pass so the button has its size and position, then attaches a new badge
     * showing the current applied-filter count inside R.id.layout and removes the listener, so
     * each call attaches once. It runs from onCreate and again after request code 3 returns OK.
     */
    fun setupFilterBadge() {
        filterButton?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val drawable = BadgeDrawable.create(this@MainActivity)

                val count = mainViewModel.filterAppliedCountInteractor.execute()
                drawable.number = count

                // BadgeDrawable offsets are in pixels, measured from the anchor's corner.
                drawable.horizontalOffset = 30
                drawable.verticalOffset = 15
                drawable.backgroundColor = resources.getColor(R.color.primaryCtaLightest)
                drawable.badgeTextColor = resources.getColor(R.color.secondary)

                filterButton?.let {
                    BadgeUtils.attachBadgeDrawable(
                        drawable,
                        it,
                        this@MainActivity.findViewById<FrameLayout>(R.id.layout)
                    )
                }

                filterButton?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Returns early when an active fragment of the same class, compared by class name, is already
     * visible, so reselecting the current tab doesn't replace it. Otherwise the fragment replaces
     * the container contents and goes on the back stack; exceptions are logged and swallowed.
     */
    fun showFragment(fragment: Fragment) {
        AppLog.forest.info("MainActivity:showFragment")

        try {
            activeFragments.forEach { f ->
                if (f?.javaClass?.name == fragment.javaClass.name && f?.isVisible == true) return
            }

            val fragmentTransaction = supportFragmentManager.beginTransaction()

            if (fragment.isAdded) {
                fragmentTransaction.show(fragment)
                return
            }

            fragmentTransaction
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss()
        } catch (ex: Exception) {
            AppLog.forest.errorThrowable(ex)
        }
    }

    /**
     * The state is set to Idle first because onCreateOptionsMenu inflates the list menu only in
     * that state; the back stack entry is named "lista".
     */
    fun showList(shouldLoad: Boolean) {
        AppLog.forest.info("MainActivity:showList")

        mainViewModel.updateState(FilterState.Idle)

        listingsFragment?.let {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, it, "TAG_LIST_FRAGMENT")
                .addToBackStack("lista")
                .commitAllowingStateLoss()
        }

        if (shouldLoad) {
            sharedListingsViewModel.initialLoad()
        }
    }

    /**
     * Forwards the new state to every visible fragment that implements UserStateListener; only
     * LOGGED_OUT goes further, popping the top entry and putting the map fragment in the
     * container.
     */
    override fun onUserStateChanged(state: UserState) {
        AppLog.forest.info("MainActivity:notifyUserStateChanged")

        try {
            activeFragments.forEach {
                if (it?.isVisible == true && it is UserStateListener) {
                    it.onUserStateChanged(state)
                }
            }

            if (UserState.LOGGED_OUT != state) return

            // With an empty back stack this call throws, and the catch below ends the method
            // before the map is shown.
            supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1)

            mapFragment?.let {
                supportFragmentManager.popBackStack()
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fragment_container, it, "TAG_MAPA_FRAGMENT")
                    .addToBackStack("mapa")
                    .commit()
            }
        } catch (ex: Exception) {
            AppLog.forest.errorThrowable(ex)
        }
    }

    /**
     * The location-settings code is checked for any result; the blocks that follow act only on
     * RESULT_OK and dispatch on the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        AppLog.forest.info("MainActivity:onActivityResult")

        when (requestCode) {
            // REQUEST_CHECK_SETTINGS only dismisses the open dialog on OK. A cancel is just logged.
            LocalizacaoDispositivo.REQUEST_CHECK_SETTINGS -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        AppLog.forest.debug("REQUEST_CHECK_SETTINGS RESULT_OK")
                        DialogUtil.dismiss()
                    }
                    Activity.RESULT_CANCELED -> {
                        AppLog.forest.debug("REQUEST_CHECK_SETTINGS RESULT_CANCELED")
                    }
                }
            }
        }

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Set by openFilter while the map was hidden: the badge is rebuilt with the new
                // count and listings reload from the saved params.
                3 -> {
                    setupFilterBadge()
                    sharedListingsViewModel.initialLoad(null)
                }
                // Set by openFilter while the map was visible; when the map is not ready yet
                // (googleMap null) nothing happens, otherwise it is reset and centered on
                // ParamsSERP.pontoCentral at zoom 15.
                33 -> {
                    mapFragment?.let { fragment ->
                        val googleMap = fragment.googleMap
                        if (googleMap != null) {
                            fragment.reset()
                            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(ParamsSERP.pontoCentral, 15f))
                        }
                    }
                }
                29 -> {
                    // The parameter intent shadows the activity's intent here, so the extra is
                    // read from the returned result.
                    if (intent?.hasExtra("DEEPLINK_FILTER_PARAMS") == true) {
                        applyFilters(intent.extras?.getParcelable("DEEPLINK_FILTER_PARAMS"))
                    }
                }
                // ParamsSERP is reloaded first, so toFilterParams converts the current values
                // before they are applied.
                30 -> {
                    ParamsSERP.load()
                    applyFilters(ParamsSERP.toFilterParams())
                }
            }

            when (requestCode) {
                2 -> {
                    intent?.run {
                        // getIntExtra defaults to 0, so a result without an id changes nothing.
                        // Example: id 42 with isHome true marks the first listing whose id is 42
                        // with the returned isFavorite value, then stops searching.
                        if (this.flags == 0 && this.getIntExtra("id", 0) != 0) {
                            if (this.getBooleanExtra("isHome", false)) {
                                val iterator = ResultCache.listingsData.imoveis.iterator()
                                while (iterator.hasNext()) {
                                    val imovel = iterator.next()

                                    if (imovel.id == this.getIntExtra("id", 0)) {
                                        imovel.isFavorite = this.getBooleanExtra("isFavorite", false)
                                        break
                                    }
                                }
                            } else {
                                // When isHome is false the id is matched against campaign codes
                                // instead, skipping campaigns whose code is null.
                                val iterator = ResultCache.campaignData.campanhas.iterator()
                                while (iterator.hasNext()) {
                                    val campanha = iterator.next()
                                    if (campanha.codCampanha != null &&
                                        campanha.codCampanha == this.getIntExtra("id", 0)
                                    ) {
                                        campanha.isFavorite = this.getBooleanExtra("isFavorite", false)
                                        break
                                    }
                                }
                            }
                        }
                    }
                    // The user state is pushed to visible fragments after the cache update, so a
                    // login made on the other screen is reflected.
                    onUserStateChanged(user.userState)
                }
                4 -> {
                    onUserStateChanged(user.userState)
                }
                28 -> {
                    // Onboarding completion is tracked, listings reload, and the list fragment
                    // gets the same code with RESULT_OK and no data.
                    onboardingAnalytics.trackEvent(PageViewEvent("Completed Onboarding", emptyMap()), null)
                    sharedListingsViewModel.initialLoad(null)
                    listingsFragment?.onActivityResult(28, Activity.RESULT_OK, null)
                }
                // 4444 is the code onNpsRated uses to start NpsActivity.
                4444 -> {
                    Util.exibeSnackBar(R.string.nps_thanks_for_rating_without_line_break, binding?.container)
                }
            }

            when (requestCode) {
                2 -> {
                    intent?.run {
                        if (this.flags == 0 && this.getIntExtra("id", 0) != 0) {
                            if (this.getBooleanExtra("isHome", false)) {
                                val iterator = ResultCache.listingsData.imoveis.iterator()
                                while (iterator.hasNext()) {
                                    val imovel = iterator.next()
                                    if (imovel.id == this.getIntExtra("id", 0)) {
                                        imovel.isFavorite = this.getBooleanExtra("isFavorite", false)
                                        break
                                    }
                                }
                            } else {
                                val iterator = ResultCache.campaignData.campanhas.iterator()
                                while (iterator.hasNext()) {
                                    val campanha = iterator.next()
                                    if (campanha.codCampanha != null &&
                                        campanha.codCampanha == this.getIntExtra("id", 0)
                                    ) {
                                        campanha.isFavorite = this.getBooleanExtra("isFavorite", false)
                                        break
                                    }
                                }
                            }
                        }
                    }
                    onUserStateChanged(user.userState)
                }
                4 -> {
                    onUserStateChanged(user.userState)
                }
            }
        }

        if (requestCode == 4444 && resultCode == Activity.RESULT_OK) {
            Util.exibeSnackBar(R.string.nps_thanks_for_rating_without_line_break, binding?.container)
        }
    }

    /**
     * Returns false, so no options menu, unless the state is Idle; a null state value also counts
     * as not Idle. The menu is cleared first so invalidation never inflates the items twice.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (mainViewModel.state.value !is FilterState.Idle) return false

        menuInflater.run {
            menu.clear()
            inflate(R.menu.menu_lista, menu)
        }

        return true
    }

    /**
     * An empty fragment list falls back to the default behavior. A visible map or list finishes
     * the activity, so those act as root screens; anything else pops one back stack entry.
     * Example: with favorites showing, back returns to the previous entry.
     */
    override fun onBackPressed() {
        AppLog.forest.info("MainActivity:onBackPressed")

        val fragments = supportFragmentManager.fragments

        if (fragments.isEmpty()) {
            super.onBackPressed()
            return
        }

        supportFragmentManager.run {
            fragments.any {
                (it is MapFragment && it.isVisible) || (it is ListingsFragment && it.isVisible)
            }.takeIf { it }?.run {
                finish()
                return
            }

            this.popBackStack()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        AppLog.forest.info("MainActivity:onNewIntent")

        var dataString: String? = null
        ParamsSERP.load()

        try {
            // Stored so later reads of intent, such as the ONBOARDING_COMPLETED check in onResume,
            // see the newest intent.
            setIntent(intent)
            val data = intent.data
            if (data != null) {
                dataString = data.toString()
                // Notification analytics fire only when the URI text contains both substrings.
                if (data.toString().contains("zap") &&
                    data.toString().contains("result")
                ) {
                    analyticsTracking.openNotification()
                }

                // A data URI without an action ends the method here, skipping reattribution
                // tracking, the ParamsSERP reload and notification handling.
                val action = intent.action ?: return

                if (action == Intent.ACTION_VIEW) {
                    // A static flag: it is set here and never reset in this class, so after one
                    // VIEW deep link, the reload below is skipped for every later intent.
                    AnalyticsUtil.isDeepLink = true
                    AppLog.forest.debug("DeepLink: %s", dataString)
                    if (Uri.parse(dataString) != null) {
                        // The handler gets callbacks for each destination; the last one resolves
                        // FilterParams from the URI path on the io scheduler and applies them on
                        // the main thread. Errors are ignored, and the subscription is tracked in
                        // disposables so onStop disposes it.
                        deepLinkHandler.parseDeepLink(
                            data,
                            ListingNavigator(
                                this,
                                ::onOpenDiscover,
                                ::onOpenFavorites,
                                ::onOpenAdvertise,
                                ::openFilter,
                                ::showMap,
                                { _ ->
                                    disposables.add(
                                        filterParamsFromUrlInteractor
                                            .execute(data.path.toString(), true)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(
                                                { res: FilterParams? ->
                                                    applyFilters(res)
                                                },
                                                { }
                                            )
                                    )
                                }
                            )
                        )
                    }
                }

                analyticsTracking.trackReattribution(data, this)
            }

            if (!AnalyticsUtil.isDeepLink) {
                ParamsSERP.load()
            }

            handleNotificationIntent(intent)
        } catch (ex: Exception) {
            // The URL is attached as a custom key before logging, with an empty string when the
            // intent had no data.
            ErrorLogger.setCustomKey("URL", dataString ?: "")
            AppLog.forest.errorThrowable(ex)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_sort -> {
                // Item ids equal their list indexes 0 to 3, so OrderMenuItemClickListener can map
                // a clicked id back to its pair. Example: id 2 is the price title with
                // OrderType.PRICE.
                fun execute() {
                    val view = this.findViewById<View>(R.id.menu_sort)
                    val menu = PopupMenu(this, view)
                    val menuItems = listOf(
                        R.string.menu_title_sort_relevant to FilterParams.OrderType.RELEVANCE,
                        R.string.menu_title_sort_recent to FilterParams.OrderType.UPDATE_DATE,
                        R.string.menu_title_sort_price to FilterParams.OrderType.PRICE,
                        R.string.menu_title_sort_proximity to FilterParams.OrderType.AREA,
                    )

                    menuItems.forEachIndexed { index, pair ->
                        menu.menu.add(Menu.NONE, index, index, getString(pair.first))
                    }
                    menu.setOnMenuItemClickListener(OrderMenuItemClickListener(menuItems, this))
                    menu.show()
                }

                // Set before the popup opens, so a search is flagged even if the popup is
                // dismissed without a choice.
                ParamsSERP.doSearch = true
                execute()
            }
            R.id.menu_map -> {
                fun execute() {
                    analyticsTracking.userVisitSwitchResultsVisualizationMode("mapScreen")
                    ParamsSERP.doSearch = true
                    showMap()
                }

                // The first lambda stores the saved filter params as a JSON cookie, or null when
                // none are saved; the second is the fallback that switches to the map inside this
                // app.
                openInstantAppOrFallback(
                    {
                        val filterParams = mainViewModel.cookieCreator.loadFilterParamsInteractor.execute()
                        val json = filterParams?.let { LocalDateGson.toJsonString(InstantAppCookie("", it)) }
                        setInstantAppCookie(json)
                    },
                    { execute() }
                )
            }
        }

        // Always returns the superclass result, even for the two items handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        AppLog.forest.info("MainActivity:onPause")
        // Paired with notifyEnterForeground in onResume.
        Analytics.notifyExitForeground()
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        AppLog.forest.info("MainActivity:onRequestPermissionsResult")

        // Request code 2 moves the map to a generic location at zoom 10 whatever the grant results
        // are.
        if (requestCode == 2) {
            mapFragment?.moveTo(LocationUtil.getGenericLatLng(), true, 10f)
        }
    }

    override fun onResume() {
        super.onResume()
        AppLog.forest.info("MainActivity:onResume")
        // The user reloads on every resume on the io scheduler, with results handled on the main
        // thread; onStop disposes it if it hasn't finished.
        disposables.add(
            user.load(false).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UserLoadHandler, UserLoadErrorHandler)
        )

        if (PrefsUtil.lerBoolean("incentiveFirstAccess")) {
            // migrateLocationSuggestions checks its own flag, so after the first run this call
            // does nothing.
            migrateLocationSuggestions()
        }

        if (intent.hasExtra("ONBOARDING_COMPLETED")) {
            onboardingAnalytics.trackEvent(PageViewEvent("Completed Onboarding", emptyMap()))
            ParamsSERP.doSearch = true
            ParamsSERP.load()
            listingsFragment?.onActivityResult(28, Activity.RESULT_OK, null)
            // The extra is removed once handled, so later resumes don't track onboarding again.
            intent.removeExtra("ONBOARDING_COMPLETED")
        }

        if (GlobalUtil.isPortrait(this)) {
            // Height is stored only in portrait, so the value keeps the portrait measurement.
            GlobalUtil.sDeviceHeigh = DeviceUtil.getHeight()
        }

        Analytics.notifyEnterForeground()
        ComScoreUtil.sendView(TagsUtil.Screen.MAIN_SCREEN)
        npsTrigger.initialize(this) { visible ->
            if (visible == false && !ReviewEligibility.isEligible(this)) {
                inAppReview.showNps(this)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.run {
            // Written before super so the bundle carries it; onCreate reads it back.
            putBoolean("SHOW_BANNER", showBanner)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        analyticsTracking.start()

        // The location fetch runs only with location permission and only while either stored map
        // bound is still null.
        if (MapState.southWest == null && Util.possuiPermissaoLocalizacao(this) ||
            MapState.northEast == null && Util.possuiPermissaoLocalizacao(this)
        ) {
            LocalizacaoDispositivo(this).obter(LocationCallbacks)
        }
    }

    override fun onStop() {
        // clear() disposes the current subscriptions but leaves the container usable, so the next
        // onResume can add to it.
        disposables.clear()
        super.onStop()
    }

    private fun migrateLocationSuggestions() {
        // The flag is set right after the interactor runs, so the localized labels are migrated
        // once per install.
        if (!appPreferences.preferences.getBoolean("LOCATION_SUGGESTION_MIGRATION", false)) {
            val locations = mapOf(
                LocationSuggestionType.MY_LOCATION to getString(R.string.minha_localizacao),
                LocationSuggestionType.MAP to getString(R.string.lbl_current_map_location)
            )
            migrateLocationsInteractor.execute(locations)
            appPreferences.preferences.edit {
                putBoolean("LOCATION_SUGGESTION_MIGRATION", true)
            }
        }
    }

    override fun onNpsDismissed() {
        // Dismissal is recorded as an NPS interaction before the sheet is removed.
        appPreferences.recordNpsInteraction()
        analyticsTracking.npsDismiss()
        dismissNpsBottomSheet()
    }

    override fun onNpsRated(rating: Int) {
        dismissNpsBottomSheet()

        // Only ratings above 8, meaning 9 or 10, record the interaction and send analytics, along
        // with whether lead_count is positive; every rating then opens NpsActivity.
        if (rating > 8) {
            appPreferences.recordNpsInteraction()
            analyticsTracking.npsRating(
                rating,
                appPreferences.preferences.getInt("lead_count", 0) > 0,
                null
            )
        }

        val intent = Intent(this, NpsActivity::class.java).apply {
            putExtra("EXTRA_NPS_RATING", rating)
        }
        // The result returns under 4444, which shows the thank-you snackbar in onActivityResult.
        startActivityForResult(intent, 4444)
    }
}
