package com.jalderex.core

import com.jalderex.core.domain.interactor.common.GetCUIDInteractor
import com.jalderex.core.domain.interactor.listing.GetListingsInteractor
import android.provider.Settings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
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

@RunWith(RobolectricTestRunner::class)
class AlfredInitTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun initLoadsTheModulesAndInteractorsResolveFromKoin() {
        val application = RuntimeEnvironment.getApplication()
        // A device always has an Android id; Robolectric's settings start without one.
        Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        startKoin { androidContext(application) }
        // The app binds the base URLs (and the filter-rules file name) under AlfredUrl's names.
        loadKoinModules(module {
            listOf(
                AlfredUrl.Glossary, AlfredUrl.Aldo, AlfredUrl.UserInterest, AlfredUrl.Account,
                AlfredUrl.FirebasePublicStorage, AlfredUrl.Glue, AlfredUrl.DeleteAccount,
                AlfredUrl.FilterRules, AlfredUrl.Casio
            ).forEach { name -> single(named(name)) { "http://127.0.0.1/" } }
            single(named(AlfredUrl.FilterRulesFileName)) { "filter_rules.json" }
        })

        Alfred.init(Client("secret", Portal.ZAP, "1.0"))

        val koin = GlobalContext.get()
        val cuid = koin.get<GetCUIDInteractor>().execute()
        assertTrue(cuid.startsWith("c"))
        // The CUID is stored on first use and read back afterwards.
        assertEquals(cuid, koin.get<GetCUIDInteractor>().execute())
        assertNotNull(koin.get<GetListingsInteractor>())
    }
}
