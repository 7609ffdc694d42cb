package br.com.jalrelix.imoveis.util

import android.net.Uri
import navigation.NavigationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.SharedPreferencesStore

@RunWith(RobolectricTestRunner::class)
class DeepLinkHandlerTest {

    private class Recorder : NavigationProvider {
        val calls = mutableListOf<String>()
        override fun openId(deepLink: String) { calls += "id:$deepLink" }
        override fun openCampaign(uri: Uri) { calls += "campaign:$uri" }
        override fun openResetPassword() { calls += "resetPassword" }
        override fun openRecommendations() { calls += "recommendations" }
        override fun openMap() { calls += "map" }
        override fun openFilter() { calls += "filter" }
        override fun openAdvertise() { calls += "advertise" }
        override fun openDiscover() { calls += "discover" }
        override fun openFavorites() { calls += "favorites" }
    }

    @Test
    fun firstMatchingBranchWinsAndOnlyListingLinksAreStored() {
        val store = SharedPreferencesStore(RuntimeEnvironment.getApplication())
        val handler = DeepLinkHandler(store)
        val nav = Recorder()

        // An id link that also holds "/venda/" goes to the listing, not the campaign, and is stored.
        val idLink = "https://www.example.com/imovel/venda/apartamento-2-quartos-centro-id-123/"
        handler.parseDeepLink(Uri.parse(idLink), nav)
        assertEquals(listOf("id:$idLink"), nav.calls)
        assertEquals(idLink, store.preferences.getString("DEEP_LINK", null))

        // A later non-listing link clears the stored one.
        handler.parseDeepLink(Uri.parse("https://www.example.com/email/confirmation/abc"), nav)
        assertEquals("resetPassword", nav.calls.last())
        assertNull(store.preferences.getString("DEEP_LINK", null))
    }
}
