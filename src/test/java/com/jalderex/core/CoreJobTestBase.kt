/*
 * JUnit runs startBackend once before the class and stopBackend once after it, while startCore and
 * stopCore wrap each test. Subclasses therefore share one server but get a fresh Koin graph per
 * test. stopCore also clears the base-URL system property that startAlfredAgainst sets, so nothing
 * leaks into other test classes.
 */
package com.jalderex.core

import backend.BackendServer
import com.jalderex.core.di.NetworkModuleImpl
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * Starts the core as the app does (Koin, the base-URL names, Alfred.init) against the backend
 * stand-in, which runs in-process for the whole test class.
 */
@RunWith(RobolectricTestRunner::class)
abstract class CoreJobTestBase {

    companion object {
        lateinit var backend: BackendServer

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = BackendServer(0)
            backend.start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            backend.stop()
        }
    }

    @Before
    fun startCore() {
        startAlfredAgainst(backend.baseUrl(), "glossary/v2/glossary_ZAP.json")
    }

    @After
    fun stopCore() {
        stopKoin()
        System.clearProperty(NetworkModuleImpl.BASE_URL_PROPERTY)
    }

    /**
     * Reified, so subclasses can write get<LoginInteractor>(). It resolves from the global Koin
     * context, so it works only between startCore and stopCore.
     */
    inline fun <reified T : Any> get(): T = GlobalContext.get().get()
}
