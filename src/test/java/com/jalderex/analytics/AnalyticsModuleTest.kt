/*
 * Checks that the analytics and remote-config Koin modules, loaded on top of the core set up by
 * startAlfredAgainst, deliver a tracked event to the local BackendServer. The test starts the
 * server, points every base URL at it and loads the modules in order. It tracks one event, then
 * polls the server's event count while draining the main looper. tearDown stops Koin, clears the
 * base-URL system property and stops the server, so a later test can start all three again.
 */
package com.jalderex.analytics

import analytics3.AnalyticsTracker
import android.os.Looper
import app.metrics.events.ElementInteractionEvent
import backend.BackendServer
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jalderex.analytics.di.AnalyticsModule
import com.jalderex.core.di.NetworkModuleImpl
import com.jalderex.core.startAlfredAgainst
import com.jalderex.madmetrics.model.common.PageCategory
import com.jalderex.madmetrics.model.consumers.Subject
import configprovider.RemoteConfigProvider
import br.com.jalrelix.imoveis.remoteconfig.common.RemoteConfigKeys
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import remoteconfig.di.RemoteConfigModule

@RunWith(RobolectricTestRunner::class)
class AnalyticsModuleTest {

    /**
     * Port 0 lets start() pick a free port; start() returns that port, and the test builds it into
     * the base URL.
     */
    private val backend = BackendServer(0)

    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty(NetworkModuleImpl.BASE_URL_PROPERTY)
        backend.stop()
    }

    @Test
    fun theStartsAnalyticsAndRemoteConfigModulesTrackAnEventToTheClickstream() {
        startAlfredAgainst("http://127.0.0.1:${backend.start()}/", "filter_rules.json")
        // BaseModule binds it in the app.
        loadKoinModules(module { single(named("IS_DEBUG_MODE")) { false } })
        loadKoinModules(AnalyticsModule.createModule("6.334.1", "anon-1", null))
        loadKoinModules(
            RemoteConfigModule().createModule(
                FirebaseAuth.getInstance(), FirebaseRemoteConfig.getInstance(), TaskExecutors.MAIN_THREAD
            )
        )
        val koin = GlobalContext.get()
        // No remote value: Qualtrics stays off.
        assertFalse(koin.get<RemoteConfigProvider>().currentValues().isEnabled(RemoteConfigKeys.QUALTRICS_ENABLED))

        koin.get<AnalyticsTracker>()
            .trackEvent(ElementInteractionEvent("adv-9", PageCategory.LISTING_DETAIL_PAGE, Subject.EVALUATION_LIST, 1))

        // Delivery is asynchronous, so the test polls for up to 45 seconds. Each round idles the
        // Robolectric main looper so callbacks posted to the main thread can run. If the deadline
        // passes, or a second event arrives, the assert below reports a count other than 1.
        val deadline = System.currentTimeMillis() + 45_000
        while (backend.eventCount() < 1 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        assertEquals(1, backend.eventCount())
    }
}
