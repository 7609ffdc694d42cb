/*
 * Draws the listing detail page's two Compose sections in a bare ComponentActivity for a listing
 * loaded from the in-process backend, then checks the texts and intents they produce. showListing
 * registers Colors in Koin, loads and maps the listing, builds the repository and navigator, sets
 * the content and returns every semantics node. The provider objects do nothing for analytics and
 * draw no gallery, while the stamp provider collects each value it is asked to draw, so a test can
 * read which stamps were chosen. click walks up from a text to its nearest clickable ancestor.
 */
package com.jalrelix.imoveis.ldp

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Colors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.koin2.KoinHolder
import app.mapping.toListingDto
import app.model.ldp.Listing2
import com.jalderex.core.CoreJobTestBase
import com.jalderex.core.domain.interactor.glossary.GetLocalGlossaryInteractor
import com.jalderex.core.domain.interactor.listing.GetListingByIdInteractor
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import com.jalrelix.imoveis.ldp.repository.LDPRepositoryImpl
import com.jalrelix.imoveis.ldp.ui.LDPScreenContentBottom
import com.jalrelix.imoveis.ldp.ui.LDPScreenContentTop
import app.listing.navigation.ListingNavigator
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.rentalsscheduler.models.ValidationError
import providers.AnalyticsProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import provider.ComposableResourceProvider
import resources.LdpResourceIds
import provider.ResourceProvider

/** The listing detail page's Compose sections, drawn from a listing of the stand-in. */
class LdpScreenTest : CoreJobTestBase() {

    private val analytics = object : AnalyticsProvider {
        override fun trackGallerySwipe(photoPosition: Int, listingId: String, photoCount: Int) {}
        override fun trackScheduleEvent(listingId: String, advertisingId: String, action: String, errors: List<ValidationError>?) {}
        override fun trackAdvertiserEvent(advertiserId: String, screen: String, subject: String) {}
    }

    /**
     * Each getCardStamp call appends here, and values add up across showListing calls within one
     * test.
     */
    private val stamps = mutableListOf<String>()

    private val composables = object : ComposableResourceProvider {
        @Composable
        override fun getGallery(listing: Listing2) {}

        @Composable
        override fun getCardStamp(stamp: String) { stamps += stamp }
    }

    private val texts = object : ResourceProvider {
        // The text the sections receive for a missing value.
        override fun provideDefaultValue() = "Sob consulta"
    }

    private lateinit var activity: ComponentActivity

    /** Draws the LDP sections of the stand-in's listing [id], priced for [businessType]. */
    private fun showListing(id: String, businessType: String): List<SemanticsNode> {
        // The colours AppLDP.init registers at the app's start.
        loadKoinModules(module { single<Colors> { lightColors() } })
        // Set to the running context, which now holds the Colors binding loaded just above.
        KoinHolder.koin = GlobalContext.get()
        // Loaded through the core, then mapped to the DTO the sections take.
        val listing = get<GetListingByIdInteractor>().execute(id).blockingGet().toListingDto()
        val repository = LDPRepositoryImpl(GetLocalGlossaryInteractor(get<GlossaryRepository>()))
        val navigator = ListingNavigator(analytics, get<LoadFilterParamsInteractor>())

        // setup() has the activity created, started and resumed before its content is set.
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            LDPScreenContentTop(listing, businessType, repository, navigator, composables, texts)
            LDPScreenContentBottom(listing, repository, navigator, mutableStateOf(false))
        }
        // Idles the main looper so composition has run before the tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The unmerged tree, so texts inside clickable parents appear as nodes of their own.
        return allNodes(composeRoot(activity.window.decorView).semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun click(nodes: List<SemanticsNode>, text: String) {
        // The text node itself may not be clickable, so the walk goes from it through its parents
        // to the first with an OnClick action and invokes that; first() throws if none is
        // clickable.
        val node = nodes.first { texts(it).contains(text) }
        generateSequence(node) { it.parent }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun screenShowsTheAmenitiesAndItsMapButtonOpensThePointsOfInterest() {
        val nodes = showListing("2500000001", "SALE")

        val shown = nodes.flatMap { texts(it) }
        val repository = LDPRepositoryImpl(GetLocalGlossaryInteractor(get<GlossaryRepository>()))
        // Every glossary name for BALCONY must appear among the drawn texts; the list of texts
        // serves as the failure message.
        assertTrue(shown.toString(), repository.getAmenityNames(listOf("BALCONY"))!!.all { it in shown })

        // The button is found by its localized string, read from the activity.
        click(nodes, activity.getString(LdpResourceIds.ldp_open_map))
        val mapIntent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, mapIntent.action)
        assertEquals("zapimoveis://pois", mapIntent.dataString)
        // A missing extra reads as the 0.0 default and fails the comparison, whose tolerance is
        // 1e-9.
        assertEquals(-23.5664, mapIntent.getDoubleExtra("LAT_LOCALIZACAO", 0.0), 1e-9)
        assertEquals(-46.689, mapIntent.getDoubleExtra("LNG_LOCALIZACAO", 0.0), 1e-9)
    }

    @Test
    fun aListingForSaleAndRentIsPricedForTheSearchedBusinessType() {
        // Drawn for RENTAL, so the rental price and the per-month text must show, and the sale
        // price must not.
        val shown = showListing("2500000004", "RENTAL").flatMap { texts(it) }

        assertTrue(shown.toString(), shown.contains("R$ 6.500"))
        assertTrue(shown.toString(), shown.contains(activity.getString(LdpResourceIds.ldp_per_month)))
        assertFalse(shown.toString(), shown.contains("R$ 1.350.000"))
    }

    @Test
    fun theStampAboveThePriceIsThePublicationTypeOrForDevelopmentsTheConstructionStatus() {
        // Both listings draw into the same stamps list; distinct removes any stamp drawn more than
        // once, leaving one per listing in draw order.
        showListing("2500000001", "SALE")
        showListing("2500000009", "SALE")

        assertEquals(listOf("STANDARD", "ConstructionStatus_NONE"), stamps.distinct())
    }

    /**
     * Depth-first; a child's search that throws counts as not found, so the call throws only when
     * no Compose root exists anywhere below view.
     */
    private fun composeRoot(view: View): RootForTest {
        if (view is RootForTest) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                runCatching { composeRoot(view.getChildAt(i)) }.getOrNull()?.let { return it }
            }
        }
        throw NoSuchElementException("no Compose root")
    }

    /**
     * Parent first, then each child's subtree in order.
     */
    private fun allNodes(node: SemanticsNode): List<SemanticsNode> =
        listOf(node) + node.children.flatMap { allNodes(it) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
}
