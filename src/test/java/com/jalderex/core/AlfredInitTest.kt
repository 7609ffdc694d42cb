/*
 * Checks that startAlfredAgainst leaves Koin able to build interactors. A CUID is produced, starts
 * with "c" and is the same on a second call, and the listings interactor resolves. No
 * BackendServer is started here, so the base URL has no port. tearDown stops Koin so the next test
 * can start it again.
 */
package com.jalderex.core

import com.jalderex.core.domain.interactor.common.GetCUIDInteractor
import com.jalderex.core.domain.interactor.listing.GetListingsInteractor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AlfredInitTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun initLoadsTheModulesAndInteractorsResolveFromKoin() {
        startAlfredAgainst("http://127.0.0.1/", "filter_rules.json")

        val koin = GlobalContext.get()
        val cuid = koin.get<GetCUIDInteractor>().execute()
        assertTrue(cuid.startsWith("c"))
        // The CUID is stored on first use and read back afterwards.
        assertEquals(cuid, koin.get<GetCUIDInteractor>().execute())
        assertNotNull(koin.get<GetListingsInteractor>())
    }
}
