package com.jallelin.resultpage

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.listing.state.ListingRefreshEvent
import app.listings.ResultListing
import backend.BackendServer
import br.com.jalrelix.aluguel.R
import br.com.jalrelix.imoveis.AppTest
import br.com.jalrelix.imoveis.mvvmlive.pdp.PdpActivity
import br.com.jalrelix.imoveis.resultpage.deduplication.DeduplicationActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.interactor.account.LoginInteractor
import com.jalderex.core.domain.interactor.favorite.FavoriteInterestInteractor
import com.jalderex.core.domain.interactor.filters.SaveFilterParamsInteractor
import com.jallelin.resultpage.domain.BusinessType
import com.jallelin.resultpage.domain.ResultPageConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor

/**
 * The result list, MainActivity's list tab, from the app's start: the stand-in serves 60 listings
 * (more than one page of 24), all for rent, as the app searches; the saved filter is for rent.
 */
class ResultListTest : AppTest() {

    /**
     * Shared by every test in the class: the temp folder the backend serves from, and the one-time
     * swap of the backend to a server that reads it.
     */
    companion object {
        /**
         * Kept after setup so a test can start a fresh server on the same folder and get the same
         * catalog.
         */
        private lateinit var dataDir: Path

        /** The stand-in's catalog grown to 60 listings by copies of those that stand alone. */
        @BeforeClass
        @JvmStatic
        fun serveSixtyListings() {
            dataDir = Files.createTempDirectory("list")
            // The returned catalog already holds 60 entries, the copies' ids being "26000" plus
            // 100, 101 and so on; the temp folder also gets the accounts file and a link to the
            // static files.
            val catalog = sixtyListings(dataDir, "26000")
            // This is the catalog's own array, not a copy, so the edits below change what gets
            // written.
            val listings = catalog.getAsJsonArray("listings")
            // The app searches rental, used listings only: each listing is one here.
            val rental = listings.map { it.asJsonObject.getAsJsonObject("listing") }
                .first { it.getAsJsonArray("pricingInfos")[0].asJsonObject.get("businessType").asString == "RENTAL" }
                .getAsJsonArray("pricingInfos")[0].asJsonObject.get("rentalInfo")
            // Every listing, originals and copies alike, is made USED and RENTAL, and each pricing
            // gets the rental info found above. That info is read before this loop because the
            // loop sets every businessType to RENTAL. deepCopy gives each pricing its own tree
            // instead of one element shared by all.
            for (entry in listings) {
                val listing = entry.asJsonObject.getAsJsonObject("listing")
                listing.addProperty("listingType", "USED")
                for (pricing in listing.getAsJsonArray("pricingInfos")) {
                    pricing.asJsonObject.addProperty("businessType", "RENTAL")
                    pricing.asJsonObject.add("rentalInfo", rental.deepCopy())
                }
            }
            // The file is written only after the edits, so the server reads the changed catalog.
            Files.write(dataDir.resolve("listings.json"), catalog.toString().toByteArray())
            // The old server stops before its replacement starts. Port 0 is passed, and the value
            // start() returns becomes the port in the alfred.baseUrl property.
            backend.stop()
            backend = BackendServer(0, dataDir)
            System.setProperty("alfred.baseUrl", "http://127.0.0.1:${backend.start()}/")
        }
    }

    @Test
    fun listShowsTheSavedFiltersListingsAndLoadsTheNextPageAtItsEnd() {
        val (main, model) = startList()

        val firstPage = model.listings.map { it as ResultListing }
        // The first page holds 24 of the 60 served listings, so a second page exists.
        assertEquals(24, firstPage.size)
        assertTrue(firstPage.all { it.pricingInfo.businessType == BusinessType.RENTAL })
        val shown = nodes(main).flatMap { texts(it) }
        assertTrue(shown.toString(), shown.contains("59 imóveis para aluguel"))
        assertTrue(shown.toString(), shown.contains(firstPage.first().title!!))

        val list = nodes(main).first { it.config.getOrNull(SemanticsProperties.TestTag) == "main-list" }
        // To the list's last item (an index past it is refused).
        (100 downTo 0).first { runCatching { list.config[SemanticsActions.ScrollToIndex].action!!.invoke(it) }.isSuccess }
        // Waits until the scroll to the end has loaded page 2.
        await { model.currentPage == 2 && model.listings.size > firstPage.size }

        // 48 is two pages of 24.
        assertEquals(48, model.listings.size)
        // Page 2 is appended: the first 24 keep their ids and order.
        assertEquals(firstPage.map { it.id }, model.listings.take(24).map { (it as ResultListing).id })
    }

    @Test
    fun failedSearchShowsTheErrorLayoutAndRetryReloads() {
        val (main, model) = startList()
        val port = backend.baseUrl().substringAfterLast(':').trimEnd('/').toInt()
        // With the server down, the next search fails.
        backend.stop()

        // A new sort searches again.
        shadowOf(main).clickMenuItem(R.id.menu_sort)
        val sort = ShadowPopupMenu.getLatestPopupMenu()
        // Picking the popup's second item changes the sort, which starts the failing search.
        shadowOf(sort).onMenuItemClickListener.onMenuItemClick(sort.menu.getItem(1))
        await { model.listingsState.value is ListingRefreshEvent.OnListingRefreshedError }
        assertTrue(nodes(main).any { it.config.getOrNull(SemanticsProperties.TestTag) == "error-title" })

        // Same port and same folder, so the retry reaches an address the app already knows and
        // gets the same data.
        backend = BackendServer(port, dataDir)
        backend.start()
        // The retry button is found by its text.
        click(nodes(main).first { texts(it).contains("TENTAR NOVAMENTE") })
        await { model.listingsState.value is ListingRefreshEvent.OnListingRefreshed }

        assertTrue(nodes(main).any { it.config.getOrNull(SemanticsProperties.TestTag) == "main-list" })
        assertEquals(24, model.listings.size)
    }

    @Test
    fun theListsConfigIsKeptInTheStateThatTheSystemSaves() {
        val (main, _) = startList()
        // These are the fragment's arguments. They go through a Parcel and back, the way the
        // system saves them.
        val arguments = (main as FragmentActivity).supportFragmentManager.findFragmentByTag("TAG_LIST_FRAGMENT")!!.requireArguments()
        val parcel = Parcel.obtain()
        arguments.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // The class loader is set before the read so getParcelable can find ResultPageConfig.
        val restored = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = ResultPageConfig::class.java.classLoader }
        parcel.recycle()

        // Only these four fields of the config are compared.
        fun ResultPageConfig.fields() = listOf(errorScreenConfig, query, verticalListType, sectionTitle)
        val config = arguments.getParcelable<ResultPageConfig>("config_key")!!
        assertEquals(config.fields(), restored.getParcelable<ResultPageConfig>("config_key")!!.fields())
    }

    @Test
    fun favoriteOfALoggedInUserReachesTheServer() {
        // Logs in before the list starts; blockingFirst waits for the login to finish.
        inject<LoginInteractor>().execute("ana@example.com", "senha123").blockingFirst()
        val (main, model) = startList()
        val first = model.listings.first() as ResultListing

        click(favoriteButton(nodes(main).first { isListCard(it) }))
        val favorites = inject<FavoriteInterestInteractor>()
        // Polls the favorites until the tap has reached the server.
        await { favorites.legacyExecute(true).blockingFirst().items.isNotEmpty() }
        // single() also checks that the tap added exactly one favorite.
        assertTrue(favorites.legacyExecute(true).blockingFirst().items.single().toString().contains(first.id))
    }

    @Test
    fun tappingAListingOpensItsPage() {
        val (main, model) = startList()
        val first = model.listings.first() as ResultListing

        click(nodes(main).first { isListCard(it) })

        // Robolectric records the intent the tap started, so it can be read here without a real
        // launch.
        val opened = shadowOf(application).nextStartedActivity
        assertEquals(PdpActivity::class.java.name, opened.component!!.className)
        assertEquals(first.id, opened.getStringExtra("ID_LISTING_V4"))
    }

    @Test
    fun samePropertyLinkOpensTheGroupWithItsListings() {
        val (main, _) = startList()
        // The link sits further down the list, so the test scrolls until it appears.
        scrollUntil(main) { nodes(main).any { it.config.getOrNull(SemanticsProperties.TestTag) == "deduplication-link" } }
        click(nodes(main).first { it.config.getOrNull(SemanticsProperties.TestTag) == "deduplication-link" })

        val group = startNext(DeduplicationActivity::class.java)
        val model = group.getViewModel<SharedListingsViewModel>()
        await { model.listingsState.value is ListingRefreshEvent.OnListingRefreshed }

        // The ids are sorted, so the order they load in does not matter.
        assertEquals(listOf("2500000004", "2500000005"), model.listings.map { (it as ResultListing).id }.sorted())
        // The group's own screen shows no link to another group.
        assertTrue(nodes(group).none { it.config.getOrNull(SemanticsProperties.TestTag) == "deduplication-link" })
        assertTrue(nodes(group).any { isListCard(it) })
    }

    /** From the launcher to the list tab, the saved filter being for rent; waits for the first page. */
    private fun startList(): Pair<Activity, SharedListingsViewModel> {
        // The filter is saved before the app starts, so the app's first search uses it.
        inject<SaveFilterParamsInteractor>().execute(FilterParams.Builder("RENTAL").build<FilterParams>())
        val main = startMain()
        val model = main.sharedListingsViewModel
        // Returns only once the first page has arrived.
        await { model.listingsState.value is ListingRefreshEvent.OnListingRefreshed }
        return main to model
    }

    /** Scrolls the list down, a screen at a time, until [done]. */
    private fun scrollUntil(main: Activity, done: () -> Boolean) {
        // Stops after 60 scrolls at most; after that the final assert fails unless done.
        repeat(60) {
            if (done()) return
            val list = nodes(main).first { it.config.getOrNull(SemanticsProperties.TestTag) == "main-list" }
            // Scrolls down by 1500 px, as (x, y).
            list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 1500f)
            // Runs the main looper so the scroll is laid out before the next check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertTrue(done())
    }

    private fun await(done: () -> Boolean) {
        // Waits up to 20 s of real time. Each round runs 20 ms of the main looper's queued work
        // and then sleeps 10 ms, so work on other threads such as network calls can move forward.
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        // Compose draws the new state at the next frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // A timeout ends in a failed assert instead of passing quietly.
        assertTrue(done())
    }

    /** A card of the vertical list (the highlights' row scrolls sideways). */
    private fun isListCard(node: SemanticsNode) =
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Cartão do imóvel") == true &&
            generateSequence(node.parent) { it.parent }
                .none { it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null }

    /** The card's clickable child that is a button: the heart. */
    private fun favoriteButton(card: SemanticsNode): SemanticsNode =
        allNodes(card).drop(1).first {
            // drop(1) leaves out the first node allNodes returns. The heart is the first remaining
            // node that has a click action and the Button role.
            it.config.getOrNull(SemanticsActions.OnClick) != null &&
                it.config.getOrNull(SemanticsProperties.Role) == androidx.compose.ui.semantics.Role.Button
        }

    /**
     * A node without text gives an empty list.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(activity: Activity): List<SemanticsNode> {
        // Throws if the window has no Compose root.
        val root = composeRoot(activity.window.decorView)!!
        // Laying out first makes the semantics tree reflect the latest state.
        root.measureAndLayoutForTest()
        // The unmerged tree keeps a card's children as separate nodes, so buttons inside a card
        // can be found.
        return allNodes(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    /**
     * Depth-first search of the view tree; returns the first RootForTest found, or null.
     */
    private fun composeRoot(view: View): RootForTest? {
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoot(view.getChildAt(i))?.let { return it }
        return null
    }

}

/**
 * A backend data folder in [dataDir] with the stand-in's accounts and static files, whose catalog
 * (returned, not yet written) is grown to 60 listings by copies of those that stand alone, each
 * copy's id [idPrefix] followed by a number from 100.
 */
internal fun sixtyListings(dataDir: Path, idPrefix: String): JsonObject {
    // The path is relative, so it resolves against the test's working directory.
    val source = Paths.get("stubs/backend/data")
    // The static files are linked rather than copied.
    Files.createSymbolicLink(dataDir.resolve("static"), source.resolve("static").toAbsolutePath())
    Files.copy(source.resolve("accounts.json"), dataDir.resolve("accounts.json"))
    val catalog = JsonParser.parseString(String(Files.readAllBytes(source.resolve("listings.json")))).asJsonObject
    val listings = catalog.getAsJsonArray("listings")
    val copies = JsonArray()
    var n = 100
    // Passes over the originals repeat until 60 entries exist, and the inner break stops mid-pass
    // at 60. Listings with a non-null sourceId are never copied, and n only grows for kept copies.
    // For example, 20 originals with 5 such listings give 35 entries, then 50, then 60, with ids
    // 26000100 to 26000139.
    while (listings.size() + copies.size() < 60) {
        for (entry in listings) {
            if (listings.size() + copies.size() >= 60) break
            val copy = entry.deepCopy().asJsonObject
            val listing = copy.getAsJsonObject("listing")
            if (listing.has("sourceId") && !listing.get("sourceId").isJsonNull) continue
            listing.addProperty("id", "$idPrefix${n++}")
            copies.add(copy)
        }
    }
    // Copies are collected apart and added only after the loops, so each pass goes over the
    // originals alone.
    listings.addAll(copies)
    return catalog
}
