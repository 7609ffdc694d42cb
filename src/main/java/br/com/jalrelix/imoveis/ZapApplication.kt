/*
 * Starts the application. It deletes one stale file on first launch, starts Koin with no modules
 * and then adds definitions in several loadKoinModules batches, initialises SDK clients, wires
 * banner events into analytics and registers for push notifications. All of this happens before
 * the parent's onCreate, which runs as the final step.
 */
package br.com.jalrelix.imoveis

import android.content.Context
import analytics3.AnalyticsTracker
import banner.Banner
import app.banner.BannerEventTracker
import br.com.jalrelix.imoveis.base.account.di.AccountModule
import br.com.jalrelix.imoveis.di.LegacyModule
import br.com.jalrelix.imoveis.di.LegacyNetworkModule
import br.com.jalrelix.imoveis.di.LegacyPDPModule
import br.com.jalrelix.imoveis.filter.di.FilterModule
import br.com.jalrelix.imoveis.global.ZapApplicationLegacy
import br.com.jalrelix.imoveis.onboarding.OnBoardingImplementationModule
import br.com.jalrelix.imoveis.onboarding.di.OnBoardingModule
import br.com.jalrelix.imoveis.refactor.di.BaseModule
import br.com.jalrelix.imoveis.refactor.di.DataModule
import br.com.jalrelix.imoveis.refactor.di.ViewModelModule
import br.com.jalrelix.imoveis.resultpage.di.ResultPageModule
import br.com.jalrelix.imoveis.splash.SplashImplementationModule
import br.com.jalrelix.imoveis.splash.di.SplashModule
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jalderex.analytics.di.AnalyticsModule
import com.jalderex.core.Alfred
import com.jalderex.core.Client
import com.jalderex.core.Portal
import com.jalderex.core.domain.interactor.account.LocalUserProfileInteractor
import com.jalderex.core.domain.interactor.common.GetCUIDInteractor
import com.jalderex.filter.amenities.di.AmenitiesModule
import com.jalderex.filter.autocomplete.di.AutoCompleteModule
import com.jalderex.filter.ralvirex.RalviRexModule
import com.jalderex.filter.orchestrator.di.OrchestratorModule
import com.jalderex.filter.unittype.di.UnitTypeModule
import com.brimeria.ldp.AppLDP
import com.jallelin.resultpage.AppResultPage
import com.jalrelix.imoveis.ldp.di.LDPModule
import app.analytics.pageview.PageViewEvent
import app.fcm.TokenCompleteListener
import instantapps.InstantAppDetector
import io.paperdb.Paper
import java.io.File
import logging.ErrorLogger
import notifications.NotificationProviders
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import app.provider.DefaultContextProvider
import remoteconfig.di.RemoteConfigModule
import app.session.SessionState
import com.google.android.gms.tasks.TaskExecutors
import app.theme5.AppColors
import br.com.jalrelix.aluguel.R
import videoplayer.VideoPlayer

class ZapApplication : ZapApplicationLegacy() {
    /**
     * Injected fields are lazy Koin lookups resolved on first read; each is first read in onCreate
     * after startKoin, and notificationProviders only after the last module batch.
     */
    private val localUserProfileInteractor: LocalUserProfileInteractor by inject()
    private val getCUIDInteractor: GetCUIDInteractor by inject()
    private val analyticsTracker: AnalyticsTracker by inject()
    val notificationProviders: NotificationProviders by inject()

    override fun onCreate() {
        // Deletes ZoomTables.data once and records that in the preferences
        val preferences = this.getSharedPreferences("google_bug_154855417", Context.MODE_PRIVATE)
        // Only the key's presence is checked, so the deletion runs once per install or data clear.
        if (!preferences.contains("fixed")) {
            val zoom = File(this.filesDir, "ZoomTables.data")
            // delete() returns false without throwing when the file is absent, and that result is
            // ignored, so the flag is set either way.
            zoom.delete()
            preferences.edit().putBoolean("fixed", true).apply()
        }

        Paper.init(this)

        // Koin starts with no modules; every definition comes from the loadKoinModules calls that
        // follow.
        startKoin {
            androidContext(this@ZapApplication)
        }

        Alfred.init(Client("CLIENT_ID_PLACEHOLDER", Portal.ZAP, "6.334.1", false))

        // userUUID is null when execute() returns null or the profile has no uuid, and the
        // analytics module is built with it as is, alongside the anonymous id.
        val userUUID = localUserProfileInteractor.execute()?.uuid
        val anonymousId = getCUIDInteractor.execute()
        loadKoinModules(AnalyticsModule.createModule("6.334.1", anonymousId, userUUID))

        loadKoinModules(
            listOf(
                LegacyNetworkModule.module,
                LegacyModule().module,
                LegacyPDPModule.module
            )
        )

        loadKoinModules(SplashImplementationModule.module)

        loadKoinModules(OnBoardingImplementationModule.onboardingModule)

        loadKoinModules(
            listOf(
                BaseModule.module,
                AccountModule(DefaultContextProvider()).module,
                DataModule.module,
                ViewModelModule.module,
                FilterModule.module,
                SplashModule.module,
                ResultPageModule.module,
                LDPModule.module,
                OnBoardingModule.module
            )
        )

        // Remote config gets the Firebase singletons and the main-thread executor, so callbacks it
        // runs on that executor run on the main thread.
        loadKoinModules(
            RemoteConfigModule().createModule(
                FirebaseAuth.getInstance(),
                FirebaseRemoteConfig.getInstance(),
                TaskExecutors.MAIN_THREAD
            )
        )

        Banner.init()

        // Each banner event becomes a PageViewEvent named after its campaign; a missing campaign
        // name, type or display type is sent as an empty string, so the event is still tracked.
        BannerEventTracker {
            val campaignName = it.bannerEventProperties?.campaignName ?: ""
            val bannerType = it.bannerEventProperties?.campaignType ?: ""
            val pageCategory = it.bannerEventType?.displayType ?: ""
            val customSchemes = mapOf("type" to bannerType, "pageCategory" to pageCategory)
            analyticsTracker.trackEvent(PageViewEvent(campaignName, customSchemes))
        }.let {
            // The tracker is set as the analytics core's state only after Banner.init() above.
            Banner.getAnalyticsCore().coreState = it
        }

        // The session is marked logged in with a fixed token on every start, before the filter
        // modules load.
        SessionState.authToken = "API_KEY_PLACEHOLDER"
        SessionState.isLoggedIn = true
        VideoPlayer.init(getString(R.string.youtube_api_key))

        loadKoinModules(
            listOf(
                AutoCompleteModule.module,
                AmenitiesModule.amenitiesModule,
                UnitTypeModule.module,
                OrchestratorModule.module,
                RalviRexModule.module
            )
        )

        // Reading notificationProviders here triggers its lazy injection, so this call must come
        // after the last module batch.
        notificationProviders.register(this)

        try {
            // The token arrives later, asynchronously, in TokenCompleteListener; only exceptions
            // thrown while requesting it are caught and logged, so startup goes on.
            FirebaseMessaging.getInstance().token.addOnCompleteListener(TokenCompleteListener(this))
        } catch (ex: Exception) {
            ErrorLogger.log(ex)
        }

        // AppResultPage and AppLDP are initialised with the same color set.
        AppColors.colors.let {
            AppResultPage.init(it)

            AppLDP.init(it)
        }

        // When running as an instant app, the tracker drops its "instant_app" provider after all
        // the setup above.
        if (InstantAppDetector.isInstantApp(this)) analyticsTracker.removeProvider("instant_app")

        super.onCreate()
    }
}
