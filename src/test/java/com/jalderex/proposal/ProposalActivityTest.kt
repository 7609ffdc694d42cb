/*
 * Drives the proposal activity and its card fragment end to end under Robolectric, against a
 * backend started per test on a local port, and checks both the view model's state and the
 * negotiations the backend stores. Each test starts a backend, lets Koin resolve the real
 * repository, registers the proposal module with no-op host callbacks, and logs in before any
 * screen opens. The screens are Compose, so the helpers find every window's Compose root, walk the
 * unmerged semantics tree and fire OnClick or SetText actions directly. They idle the main looper
 * after each action so recomposition settles. Koin and the backend are torn down after every test,
 * so tests share no state.
 */
package com.jalderex.proposal

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.lightColors
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.proposal.ProposalViewModel
import backend.BackendServer
import br.com.jalrelix.imoveis.mvvmlive.proposal.ProposalRepositoryImpl
import br.com.jalrelix.imoveis.mvvmlive.proposal.TransactionComposableResourceProviderImpl
import com.google.gson.JsonParser
import com.jalderex.core.domain.interactor.account.LoggedInteractor
import com.jalderex.core.domain.interactor.account.LoginInteractor
import com.jalderex.proposal.di.proposalModuleDefinitions
import com.jalderex.proposal.model.ListingDetail
import com.jalderex.proposal.model.PageSource
import com.jalderex.rentalsscheduler.awaitMain
import com.jalderex.rentalsscheduler.httpGet
import com.jalderex.rentalsscheduler.models.UserInfo
import com.jalderex.rentalsscheduler.newBackend
import com.jalderex.rentalsscheduler.startAlfredAgainst
import integration.UserPreferencesRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import proposal.ProposalScreen
import proposal.ReminderScheduler
import proposal2.ProposalState

/** ProposalActivity and its screens, with the real form fields, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ProposalActivityTest {

    private lateinit var backend: BackendServer
    private var port = 0
    private lateinit var activity: ProposalActivity

    /**
     * The host's user repository: login state comes from the core's LoggedInteractor, so it turns
     * true only after setUp logs in, while the stored user info carries an empty document.
     */
    private val user = object : UserPreferencesRepository {
        override fun isLogged() = GlobalContext.get().get<LoggedInteractor>().execute()
        override fun getUserInfo() = UserInfo("11987654321", "", "ana@example.com", true)
        override fun saveUserInfo(userInfo: UserInfo) {}
    }
    /**
     * Every screen callback is a no-op; these tests check state and stored data, not analytics.
     */
    private val analytics = object : ProposalScreen {
        override fun bindSource(source: PageSource) {}
        override fun show() {}
        override fun dismiss() {}
        override fun showError(message: String) {}
        override fun track(source: PageSource) {}
        override fun trackProposalSent(source: PageSource) {}
        override fun trackSendProposalResult(errorMessage: String?) {}
        override fun trackFollowProposal() {}
    }
    private val reminder = object : ReminderScheduler {
        override fun init(context: Context) {}
        override fun schedule(id: Long, context: Context) {}
    }

    @Before
    fun setUp() {
        // newBackend returns the server and its port as a pair; the port is kept for httpGet and
        // for startAlfredAgainst.
        newBackend().let { backend = it.first; port = it.second }
        startAlfredAgainst(port)
        // Koin must be running by here, since GlobalContext.get() throws otherwise; the repository
        // takes its two dependencies from it, and the proposal module is then loaded on top.
        val koin = GlobalContext.get()
        val repository = ProposalRepositoryImpl(koin.get(), koin.get())
        loadKoinModules(module(moduleDeclaration = proposalModuleDefinitions(
            lightColors(), repository, user, TransactionComposableResourceProviderImpl(), reminder, analytics)))
        // Logging in here makes isLogged true; blockingFirst waits for the first emission, so the
        // session exists before the test body runs.
        GlobalContext.get().get<LoginInteractor>().execute("ana@example.com", "senha123").blockingFirst()
    }

    @After
    fun tearDown() {
        // Stopping Koin discards every module loaded in setUp, so the next test's loadKoinModules
        // starts from a fresh context.
        stopKoin()
        backend.stop()
    }

    /**
     * Opens ProposalActivity with the listing and the given user in the extras the activity reads;
     * the user's document and phone decide which fields the form asks for.
     */
    private fun open(userInfo: UserInfo) {
        val listing = ListingDetail(LISTING, "", "a1", "ext-1", "ZAP", 2500.0, 120.0, 480.0, 0.0)
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), ProposalActivity::class.java)
            .putExtra("listing-detail-key", listing)
            .putExtra("user-info-key", userInfo)
        // setup() runs create, start and resume before returning the activity.
        activity = Robolectric.buildActivity(ProposalActivity::class.java, intent).setup().get()
        // Idling drains the work that resume posted to the main looper, so the first composition
        // is in place before the test reads nodes.
        idle()
    }

    /**
     * The activity holds its view model in a by lazy property, whose backing field Kotlin names
     * proposalViewModel$delegate; reading value returns the same instance the screen uses,
     * creating it first if the screen has not touched it yet.
     */
    private fun activityViewModel(): ProposalViewModel {
        val field = ProposalActivity::class.java.getDeclaredField("proposalViewModel\$delegate")
        field.isAccessible = true
        return (field.get(activity) as Lazy<*>).value as ProposalViewModel
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Reads the negotiations the backend stored for LISTING, as JSON objects from the results
     * array, so they can be compared with what the UI sent.
     */
    private fun negotiations() =
        JsonParser.parseString(httpGet(port, "/public/v1/negotiation?listingId=$LISTING")).asJsonObject
            .getAsJsonArray("results").map { it.asJsonObject }

    // ---- driving the Compose screens through their semantics ----

    private fun roots(): List<RootForTest> {
        // Dropdown menus open in their own popup windows, so the search covers every view
        // WindowManagerGlobal tracks rather than only the activity's decor view; mViews is a
        // hidden field reached by reflection.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
        // Windows without a Compose root make composeRoot throw, and runCatching drops them.
        return views.mapNotNull { runCatching { composeRoot(it as View) }.getOrNull() }
    }

    private fun composeRoot(view: View): RootForTest {
        // Depth-first search that returns the first RootForTest; a child whose subtree has none
        // throws, is caught, and the loop moves on to the next child.
        if (view is RootForTest) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                runCatching { composeRoot(view.getChildAt(i)) }.getOrNull()?.let { return it }
            }
        }
        throw NoSuchElementException("no Compose root")
    }

    /**
     * The unmerged tree keeps a text and the clickable that wraps it as separate nodes, which is
     * why click and type search parents and subtrees.
     */
    private fun nodes(): List<SemanticsNode> =
        roots().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Text holds a list of AnnotatedString; a node without it gives an empty list, and callers use
     * contains, which needs an exact match of one whole entry.
     */
    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun click(text: String) {
        // first throws NoSuchElementException when no node shows exactly this text. From the text
        // node the walk climbs parents to the nearest one with OnClick, for example from a
        // button's label up to the button.
        val node = nodes().first { texts(it).contains(text) }
        generateSequence(node) { it.parent }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Types into the text field labelled [label] (the n-th such field). */
    private fun type(label: String, text: String, n: Int = 0) {
        // A field counts when it accepts SetText and its own subtree shows the label; n then
        // counts matches in tree order, and an n past the end throws.
        val field = nodes().filter { f ->
            f.config.getOrNull(SemanticsActions.SetText) != null && all(f).any { texts(it).contains(label) }
        }[n]
        // SetText replaces the whole value at once rather than appending to it.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    /** Opens the n-th dropdown and picks [item]. */
    private fun pick(item: String, n: Int = 0) {
        // Dropdowns are found by the Selecione placeholder shown in them. A clickable ancestor of
        // a dropdown also has that text in its subtree, so it matches too.
        val boxes = nodes().filter { f ->
            f.config.getOrNull(SemanticsActions.OnClick) != null && all(f).any { texts(it).contains("Selecione") }
        }
        val ids = boxes.map { it.id }.toSet()
        // Keeping only boxes with no matching ancestor leaves the outermost clickable of each
        // dropdown, and n indexes those; with a household dropdown and a how-many dropdown both
        // showing the placeholder, n = 1 picks the second.
        val box = boxes.filter { b -> generateSequence(b.parent) { it.parent }.none { it.id in ids } }[n]
        box.config[SemanticsActions.OnClick].action!!.invoke()
        // The menu must be composed before its item can be found, so the looper is idled between
        // opening and clicking.
        idle()
        click(item)
    }

    private fun send() {
        // The button is found by its resource string, so the match follows the text the screen
        // itself renders.
        click(activity.getString(resources2.R.string.transaction_send_proposal))
        idle()
    }

    @Test
    fun aLoggedInUserCustomizesAndSendsAProposal() {
        // This user brings a document, so the form skips the CPF field; the view model is read
        // straight after opening, while the state is still Loading.
        open(UserInfo("11987654321", "52998224725", "ana@example.com", true))
        val viewModel = activityViewModel()
        assertEquals(ProposalState.Loading, viewModel.uiState.value)

        // Customize: a new rent and the changes asked for, then back to the proposal.
        click(activity.getString(resources2.R.string.transaction_proposal_form_button_customize_proposal))
        // The state names are the view model's own: the customize screen reports Sending, and
        // returning from it reports Cancelled.
        assertEquals(ProposalState.Sending, viewModel.uiState.value)
        type("Novo valor", "2300")
        type("Descreva as mudanças", "Pintar a sala")
        click("Enviar proposta")
        assertEquals(ProposalState.Cancelled, viewModel.uiState.value)

        // The CPF came with the user, so only name, phone and household are asked.
        type("Nome", "Ana Souza")
        pick("Sozinho(a)")
        send()
        // The state is polled with awaitMain rather than read once, since the send has to reach
        // the backend before SentProposalSuccess appears.
        awaitMain("sent") { viewModel.uiState.value is ProposalState.SentProposalSuccess }

        // single() also asserts that exactly one negotiation was stored. The typed 2300 becomes
        // the first offer's value, and the contact document is the one passed with the user, not
        // typed.
        val stored = negotiations().single()
        assertEquals(2300, stored.getAsJsonArray("offers")[0].asJsonObject.get("value").asLong)
        assertEquals("Ana Souza", stored.getAsJsonObject("contact").get("name").asString)
        assertEquals("52998224725", stored.getAsJsonObject("contact").get("document").asString)
        val sent = viewModel.uiState.value as ProposalState.SentProposalSuccess
        assertEquals("Pintar a sala", sent.proposalInfo.offer.requests)
        // The id the view model reports must be the id the backend gave the stored negotiation.
        assertEquals(stored.get("id").asLong, sent.negotiationId)
    }

    @Test
    fun theFormHoldsTheProposalBackWhileAFieldIsInvalid() {
        // A three-digit phone and an empty document: the form then asks for CPF and phone as well,
        // and each step below fixes one field, so only the last send goes through.
        open(UserInfo("123", "", "ana@example.com", true))
        val viewModel = activityViewModel()

        // Name blank.
        type("CPF", "52998224725")
        pick("Sozinho(a)")
        send()
        // A held-back send leaves the state at Loading, the value it had when the screen opened.
        assertEquals(ProposalState.Loading, viewModel.uiState.value)

        // A CPF whose check digits fail.
        type("Nome", "Ana Souza")
        type("CPF", "52998224700")
        send()
        assertEquals(ProposalState.Loading, viewModel.uiState.value)

        // The phone passed with the user is not a phone number.
        type("CPF", "52998224725")
        send()
        assertEquals(ProposalState.Loading, viewModel.uiState.value)

        // Living with friends needs how many.
        type("Telefone", "11987654321")
        pick("Amigos")
        send()
        assertEquals(ProposalState.Loading, viewModel.uiState.value)
        // None of the four refused sends stored anything.
        assertTrue(negotiations().isEmpty())

        // Choosing friends adds the how-many dropdown; as the second box still showing the
        // placeholder, it is index 1.
        pick("2", 1)
        send()
        awaitMain("sent") { viewModel.uiState.value is ProposalState.SentProposalSuccess }
        assertEquals(1, negotiations().size)
    }

    @Test
    fun theCardStartsTheProposalAndAfterItOpensItWithTheRecordedNegotiation() {
        // A bare FragmentActivity hosts the card, so any activity it starts is only recorded by
        // Robolectric, never launched.
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val listing = ListingDetail(LISTING, "", "a1", "ext-1", "ZAP", 2500.0, 120.0, 480.0, 0.0)
        val fragment = ProposalCardFragment().apply {
            arguments = android.os.Bundle().apply { putParcelable("listing-detail-key", listing) }
        }
        // commitNow attaches the fragment synchronously, but its Compose content may still need
        // looper turns, hence the wait.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // runCatching counts a failed search as not yet ready.
        awaitMain("card") { runCatching { nodes().any { texts(it).contains("Fazer proposta") } }.getOrDefault(false) }

        click("Fazer proposta")
        // nextStartedActivityForResult takes the recorded start off Robolectric's queue, so a
        // later read sees only newer starts.
        val first = shadowOf(host).nextStartedActivityForResult
        assertEquals(ProposalActivity::class.java.name, first.intent.component!!.className)
        assertEquals(listing, first.intent.getParcelableExtra<ListingDetail>("listing-detail-key"))
        // The phone in the extra matches the one the user repository returns.
        assertEquals("11987654321", first.intent.getParcelableExtra<UserInfo>("user-info-key")!!.phoneNumber)

        // The proposal is sent; the activity's result makes the card fetch again and open the flow
        // with the negotiation the stand-in recorded.
        val viewModel = GlobalContext.get().get<ProposalViewModel>()
        // The proposal is sent straight through the view model resolved from Koin, because the
        // activity's screens are not running here.
        viewModel.sendProposal(listing, proposal2.ProposalInfo(proposal2.OfferProposal(2400.0, ""),
            com.jalderex.proposal.model.TenantInfoData("Ana Souza", "11987654321", "52998224725", "ana@example.com", "ALONE")))
        awaitMain("sent") { viewModel.uiState.value is ProposalState.SentProposalSuccess }
        // Handing RESULT_OK back to the host delivers it to the card fragment, which fetches again
        // and starts the next screen.
        shadowOf(host).receiveResult(first.intent, android.app.Activity.RESULT_OK, null)
        var second: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // The second start is captured inside the wait, because reading the queue also empties it.
        awaitMain("reopened") { shadowOf(host).nextStartedActivityForResult?.also { second = it } != null }
        val negotiation = second!!.intent.getParcelableExtra<com.jalderex.proposal.model.Negotiation>("negotiation-key")!!
        assertEquals(negotiations().single().get("id").asLong, negotiation.id)

        // Closing the reopened screen only refetches: the screen is not opened again.
        shadowOf(host).receiveResult(second!!.intent, android.app.Activity.RESULT_CANCELED, null)
        awaitMain("refetched") { fragment.viewModel.state.value == com.jalderex.proposal.model.ProposalCardState.NoProposal }
        // The pause and idle give any start the refetch might post time to land before the queue
        // is checked for nothing.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(host).nextStartedActivityForResult)
    }

    private companion object {
        /**
         * Same id as the listing in the extras and in the negotiations query.
         */
        const val LISTING = "2500000001"
    }
}
