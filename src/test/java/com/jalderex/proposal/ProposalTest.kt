/*
 * Checks the proposal view model alone, with no screen, against a backend started per test: a
 * proposal for a listing that is not LISTING, with an empty account id, must end in Dismissed and
 * report one error. Host callbacks record into thread-safe lists, because results arrive off the
 * main thread, and the user repository takes its login state from the core's session. Each test
 * starts its own backend and Koin modules, and both are stopped afterwards.
 */
package com.jalderex.proposal

import android.content.Context
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.proposal.ProposalViewModel
import backend.BackendServer
import br.com.jalrelix.imoveis.mvvmlive.proposal.ProposalRepositoryImpl
import com.google.gson.JsonParser
import com.jalderex.core.domain.interactor.account.LoggedInteractor
import com.jalderex.core.domain.interactor.account.LoginInteractor
import com.jalderex.proposal.di.proposalModuleDefinitions
import com.jalderex.proposal.model.ListingDetail
import com.jalderex.proposal.model.Negotiation
import com.jalderex.proposal.model.PageSource
import com.jalderex.proposal.model.ProposalCardState
import com.jalderex.proposal.model.TenantInfoData
import com.jalderex.rentalsscheduler.awaitMain
import com.jalderex.rentalsscheduler.httpGet
import com.jalderex.rentalsscheduler.models.UserInfo
import com.jalderex.rentalsscheduler.newBackend
import com.jalderex.rentalsscheduler.startAlfredAgainst
import integration.UserPreferencesRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import proposal.ProposalScreen
import proposal.ProposalUi
import proposal.ReminderScheduler
import proposal2.OfferProposal
import proposal2.OutlineValidatorConfig
import proposal2.ProposalInfo
import proposal2.ProposalState
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class ProposalTest {

    private lateinit var backend: BackendServer
    private var port = 0
    /**
     * Analytics calls land here as short strings; trackSendProposalResult(null) records "result
     * null", so counting result entries other than that one finds reported errors.
     */
    private val tracked = Collections.synchronizedList(mutableListOf<String>())
    /**
     * Every user info the proposal code saves; a failed send must leave it empty.
     */
    private val saved = Collections.synchronizedList(mutableListOf<UserInfo>())
    private var loginAsked = 0

    // The host's side of the proposal SDK: the core's session, and analytics that records.
    private val user = object : UserPreferencesRepository {
        override fun isLogged() = GlobalContext.get().get<LoggedInteractor>().execute()
        override fun getUserInfo() = UserInfo("11987654321", "52998224725", "ana@example.com", true)
        override fun saveUserInfo(userInfo: UserInfo) { saved += userInfo }
    }
    private val analytics = object : ProposalScreen {
        override fun bindSource(source: PageSource) {}
        override fun show() {}
        override fun dismiss() {}
        override fun showError(message: String) {}
        override fun track(source: PageSource) { tracked += "open $source" }
        override fun trackProposalSent(source: PageSource) { tracked += "sent $source" }
        override fun trackSendProposalResult(errorMessage: String?) { tracked += "result $errorMessage" }
        override fun trackFollowProposal() {}
    }
    private val reminder = object : ReminderScheduler {
        override fun init(context: Context) { loginAsked++ }
        override fun schedule(id: Long, context: Context) {}
    }
    /**
     * Empty composables, since no screen is composed in this class.
     */
    private val ui = object : ProposalUi {
        @Composable
        override fun NegotiationContent(modifier: Modifier, title: String, isEnabled: Boolean, onClick: () -> Unit) {}
        @Composable
        override fun ProposalSummary(config: OutlineValidatorConfig) {}
    }

    @Before
    fun setUp() {
        newBackend().let { backend = it.first; port = it.second }
        startAlfredAgainst(port)
        val koin = GlobalContext.get()
        val repository = ProposalRepositoryImpl(koin.get(), koin.get())
        // Unlike the activity test, setUp does not log in; each test does so itself.
        loadKoinModules(module(moduleDeclaration = proposalModuleDefinitions(lightColors(), repository, user, ui, reminder, analytics)))
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * Only the listing and account ids vary; the other listing fields are fixed.
     */
    private fun listing(listingId: String, accountId: String) =
        ListingDetail(listingId, accountId, "a1", "ext-1", "ZAP", 2500.0, 120.0, 480.0, 0.0)

    /**
     * The card view model takes its listing as a Koin injection parameter.
     */
    private fun card(detail: ListingDetail) = GlobalContext.get().get<ProposalCardViewModel> { parametersOf(detail) }

    private fun negotiations(): List<com.google.gson.JsonObject> =
        JsonParser.parseString(httpGet(port, "/public/v1/negotiation?listingId=$LISTING")).asJsonObject
            .getAsJsonArray("results").map { it.asJsonObject }

    /**
     * Every tenant field is filled and liveWith is ALONE, so no household count is needed.
     */
    private fun proposal() = ProposalInfo(
        OfferProposal(2300.0, "Pintar a sala"),
        TenantInfoData(
            name = "Ana Souza", phoneNumber = "11987654321", document = "52998224725",
            email = "ana@example.com", liveWith = "ALONE"
        )
    )

    @Test
    fun aRefusedProposalDismissesAndReportsTheError() {
        GlobalContext.get().get<LoginInteractor>().execute("ana@example.com", "senha123").blockingFirst()
        val viewModel = GlobalContext.get().get<ProposalViewModel>()
        // The id differs from LISTING and the account id is empty; the test expects the backend to
        // refuse this send.
        viewModel.sendProposal(listing("no-such-listing", ""), proposal())
        awaitMain("dismissed") { viewModel.uiState.value == ProposalState.Dismissed }
        // The handler reports the result after it dismisses, on the IO thread.
        awaitMain("reported") { tracked.any { it.startsWith("result ") } }
        // Exactly one result entry carries a message, so the error was reported once and not as
        // null.
        assertEquals(1, tracked.count { it.startsWith("result ") && it != "result null" })
        // Nothing is saved when the send fails.
        assertTrue(saved.isEmpty())
    }

    private companion object {
        const val LISTING = "2500000001"
    }
}
