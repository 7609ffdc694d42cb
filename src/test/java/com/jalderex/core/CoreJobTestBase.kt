package com.jalderex.core

import android.provider.Settings
import backend.BackendServer
import com.jalderex.core.di.NetworkModuleImpl
import io.paperdb.Paper
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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
        val application = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        Paper.init(application)
        System.setProperty(NetworkModuleImpl.BASE_URL_PROPERTY, backend.baseUrl())
        startKoin { androidContext(application) }
        loadKoinModules(module {
            listOf(
                AlfredUrl.Glossary, AlfredUrl.Aldo, AlfredUrl.UserInterest, AlfredUrl.Account,
                AlfredUrl.FirebasePublicStorage, AlfredUrl.Glue, AlfredUrl.DeleteAccount,
                AlfredUrl.FilterRules, AlfredUrl.Casio
            ).forEach { name -> single(named(name)) { backend.baseUrl() } }
            single(named(AlfredUrl.FilterRulesFileName)) { "glossary/v2/glossary_ZAP.json" }
        })
        Alfred.init(Client("secret", Portal.ZAP, "1.0"))
    }

    @After
    fun stopCore() {
        stopKoin()
        System.clearProperty(NetworkModuleImpl.BASE_URL_PROPERTY)
    }

    inline fun <reified T : Any> get(): T = GlobalContext.get().get()
}
