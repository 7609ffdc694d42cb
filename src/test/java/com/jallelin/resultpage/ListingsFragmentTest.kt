package com.jallelin.resultpage

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.listing.DeduplicationHandler
import app.listing.ListingCardContent
import app.listing.state.ListingRefreshEvent
import app.listings.ResultListing
import app.listings.ResultListings
import backend.BackendServer
import br.com.jalrelix.imoveis.remoteconfig.RemoteConfig
import br.com.jalrelix.imoveis.resultpage.repository.ListingsRepositoryImpl
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.jalderex.core.di.NetworkModuleImpl
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.interactor.filters.SaveFilterParamsInteractor
import com.jalderex.core.startAlfredAgainst
import com.jallelin.resultpage.domain.ActionType
import com.jallelin.resultpage.domain.AnalyticsData
import com.jallelin.resultpage.domain.DeduplicationData
import com.jallelin.resultpage.domain.ListingCardType
import com.jallelin.resultpage.domain.ErrorScreenConfig
import com.jallelin.resultpage.domain.ResultPageConfig
import com.jallelin.resultpage.domain.VerticalListType
import com.jallelin.resultpage.module.MainModule
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import remoteconfig.RemoteConfigValues
import repository.AnalyticsListingsRepository
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor

/**
 * The result list as the app shows it: ListingsFragment in its activity, over the shared view model
 * and ListingsRepositoryImpl, with the core started against the backend stand-in (60 listings, more
 * than one page of 24).
 */
@RunWith(RobolectricTestRunner::class)
class ListingsFragmentTest {

    private lateinit var backend: BackendServer
    private lateinit var dataDir: Path
    private val opened = mutableListOf<DeduplicationData>()

    @Before
    fun start() {
        dataDir = Files.createTempDirectory("list")
        val source = Paths.get("stubs/backend/data")
        Files.createSymbolicLink(dataDir.resolve("static"), source.resolve("static").toAbsolutePath())
        Files.copy(source.resolve("accounts.json"), dataDir.resolve("accounts.json"))
        val catalog = JsonParser.parseString(String(Files.readAllBytes(source.resolve("listings.json")))).asJsonObject
        val listings = catalog.getAsJsonArray("listings")
        val copies = JsonArray()
        var n = 100
        while (listings.size() + copies.size() < 60) {
            for (entry in listings) {
                val copy = entry.deepCopy().asJsonObject
                val listing = copy.getAsJsonObject("listing")
                if (listings.size() + copies.size() >= 60 || !listing.get("sourceId").isJsonNull) continue
                listing.addProperty("id", "26000${n++}")
                copies.add(copy)
            }
        }
        listings.addAll(copies)
        Files.write(dataDir.resolve("listings.json"), catalog.toString().toByteArray())
        backend = BackendServer(0, dataDir)
        backend.start()

        composeOnThisTestsMainThread()
        startAlfredAgainst(backend.baseUrl(), "glossary/v2/glossary_ZAP.json")
        AppResultPage.init(lightColors())
        loadKoinModules(listOf(MainModule.module, module {
            single(named("flavor")) { "zap" }
            single<RemoteConfig> { NoRemoteConfig() }
        }))
        val koin = GlobalContext.get()
        // As ListingsFragmentFactory hands them over.
        ListingsFragment.injectDependencies(
            ListingsRepositoryImpl(koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), "zap", koin.get()),
            object : DeduplicationHandler {
                override fun handle(context: Context, deduplicationData: DeduplicationData) {
                    opened += deduplicationData
                }
            },
            NoAnalytics(),
            IdCards()
        )
        koin.get<SaveFilterParamsInteractor>().execute(FilterParams.Builder("SALE").build<FilterParams>())
    }

    @After
    fun stop() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        composeOnThisTestsMainThread()
        stopKoin()
        System.clearProperty(NetworkModuleImpl.BASE_URL_PROPERTY)
        backend.stop()
    }

    @Test
    fun listShowsTheFirstPageAndLoadsTheNextAtItsEnd() {
        val (activity, model) = showList()

        val nodes = allNodes(activity)
        val header = nodes.first { it.config.getOrNull(SemanticsProperties.TestTag) == "header" }
        assertEquals("35 imóveis para venda", texts(header).single())
        val firstPage = model.listings.map { (it as ResultListing).id }
        assertTrue(nodes.any { texts(it).contains(firstPage.first()) })

        val list = nodes.first { it.config.getOrNull(SemanticsProperties.TestTag) == "main-list" }
        // The header, the highlights' title, row and the listings' title come before the listings.
        list.config[SemanticsActions.ScrollToIndex].action!!.invoke(4 + firstPage.size - 1)
        awaitLoaded(model) { model.currentPage == 2 && model.listings.size > firstPage.size }

        assertEquals(firstPage, model.listings.take(firstPage.size).map { (it as ResultListing).id })
    }

    @Test
    fun failedRequestShowsTheErrorLayoutAndRetryReloads() {
        val port = backend.baseUrl().substringAfterLast(':').trimEnd('/').toInt()
        backend.stop()
        val (activity, model) = showList()

        assertTrue(model.listingsState.value is ListingRefreshEvent.OnListingRefreshedError)
        val nodes = allNodes(activity)
        assertTrue(nodes.any { it.config.getOrNull(SemanticsProperties.TestTag) == "error-title" })

        backend = BackendServer(port, dataDir)
        backend.start()
        val retry = nodes.first { texts(it).contains("TENTAR NOVAMENTE") }
        generateSequence(retry) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        awaitLoaded(model) { model.listingsState.value is ListingRefreshEvent.OnListingRefreshed }

        assertTrue(allNodes(activity).any { it.config.getOrNull(SemanticsProperties.TestTag) == "main-list" })
    }

    @Test
    fun samePropertyLinkOpensTheGroupWithItsListings() {
        val (activity, _) = showList()
        val link = allNodes(activity).first { it.config.getOrNull(SemanticsProperties.TestTag) == "deduplication-link" }
        link.config[SemanticsActions.OnClick].action!!.invoke()

        val group = opened.single()
        assertEquals(2, group.listingsCount)

        // As DeduplicationActivity shows the group: an expanded list loaded with its data.
        val (groupActivity, model) = showList(VerticalListType.EXPANDED, group)
        val ids = model.listings.map { (it as ResultListing).id }
        assertEquals(2, ids.size)
        assertTrue(ids.all { id -> allNodes(groupActivity).any { texts(it).contains(id) } })
        assertTrue(allNodes(groupActivity).none { it.config.getOrNull(SemanticsProperties.TestTag) == "deduplication-link" })
    }

    /** The list's fragment in an activity; the search starts as MainActivity starts it. */
    private fun showList(
        type: VerticalListType = VerticalListType.DEFAULT,
        group: DeduplicationData? = null
    ): Pair<Activity, SharedListingsViewModel> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val config = ResultPageConfig().apply {
            errorScreenConfig = ErrorScreenConfig("Tentar novamente", "Nova busca")
            verticalListType = type
        }
        val fragment = ListingsFragment().apply { arguments = bundleOf("config_key" to config) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val model = activity.getViewModel<SharedListingsViewModel>()
        model.initialLoad(group)
        awaitLoaded(model) { model.listingsState.value != ListingRefreshEvent.Idle }
        return activity to model
    }

    /**
     * Compose keeps one main-thread dispatcher for the JVM, made on the Choreographer of the first
     * Robolectric test, which later tests replace, and its "frame or task scheduled" marks stay set
     * when a test ends with its messages unrun: no frame would come again. Each test hands it the
     * current Choreographer with nothing scheduled, and leaves it so.
     */
    private fun composeOnThisTestsMainThread() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val type = AndroidUiDispatcher::class.java
        type.getDeclaredField("choreographer").apply { isAccessible = true }.set(main, Choreographer.getInstance())
        type.getDeclaredField("handler").apply { isAccessible = true }.set(main, Handler(Looper.getMainLooper()))
        for (mark in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            type.getDeclaredField(mark).apply { isAccessible = true }.setBoolean(main, false)
        }
    }

    private fun awaitLoaded(model: SharedListingsViewModel, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        // Compose draws the new state at the next frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(done())
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun allNodes(activity: Activity): List<SemanticsNode> {
        val root = composeRoot(activity.window.decorView)
        root.measureAndLayoutForTest()
        return allNodes(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun composeRoot(view: View): RootForTest {
        if (view is RootForTest) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                runCatching { composeRoot(view.getChildAt(i)) }.getOrNull()?.let { return it }
            }
        }
        throw NoSuchElementException("no Compose root")
    }

    private fun allNodes(node: SemanticsNode): List<SemanticsNode> =
        listOf(node) + node.children.flatMap { allNodes(it) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** Draws each listing as its id, and the error action as a button. */
    private class IdCards : ListingCardContent<ResultListing> {
        @Composable
        override fun RenderCard(item: ResultListing, cardProps: ListingCardType, modifier: Modifier, context: Context, analyticsData: AnalyticsData?) {
            Text(item.id, modifier)
        }

        @Composable
        override fun RenderAction(modifier: Modifier, context: Activity, screen: String, onClick: (() -> Unit)?) {
            Button(onClick = { onClick?.invoke() }, modifier = modifier) { Text(screen) }
        }
    }

    private class NoAnalytics : AnalyticsListingsRepository<ResultListing> {
        override fun trackListingsView(resultListings: ResultListings, currentPage: Int, totalCount: Int) = Unit
        override fun trackListingsAction(listings: List<ResultListing>, currentPage: Int, totalCount: Int, actionType: ActionType) = Unit
    }

    private class NoRemoteConfig : RemoteConfig() {
        override val config = RemoteConfigValues(emptyMap())
        override fun observeConfig(): Single<RemoteConfigValues> = Single.just(config)
        override fun fetch(onSuccess: (RemoteConfigValues) -> Unit, onError: (Exception) -> Unit) = Unit
        override fun activate() = Unit
    }
}
