package com.jalderex.rentalsscheduler

import android.content.Context
import androidx.compose.material.lightColors
import backend.BackendServer
import com.google.gson.JsonParser
import com.jalderex.rentalsscheduler.models.ScheduleInfo
import com.jalderex.rentalsscheduler.models.UserInfo
import com.jalderex.rentalsscheduler.models.ValidationError
import com.jalderex.rentalsscheduler.ui.RentalsCardViewModel
import com.jalderex.rentalsscheduler.ui.RentalsSchedulerViewModel
import com.jalderex.scheduler.SchedulerModule
import com.jalrelix.imoveis.ldp.repository.RentalsSchedulerRepositoryImpl
import integration.AnalyticsRepository
import integration.NavigationProvider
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
import org.robolectric.RobolectricTestRunner
import scheduler.ui.ScheduleState
import scheduler.ui.SchedulerAction
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class RentalsSchedulerTest {

    private lateinit var backend: BackendServer
    private var port = 0
    private val events = Collections.synchronizedList(mutableListOf<Pair<String, List<ValidationError>?>>())
    private val saved = mutableListOf<UserInfo>()

    // The host's side of the scheduler SDK: a logged-in user and analytics that records.
    private val user = object : UserPreferencesRepository {
        override fun isLogged() = true
        override fun getUserInfo() = UserInfo("11987654321", "52998224725", "ana@example.com", true)
        override fun saveUserInfo(userInfo: UserInfo) { saved += userInfo }
    }
    private val analytics = object : AnalyticsRepository {
        override suspend fun sendEvent(accountId: String, propertyId: String, action: String, errors: List<ValidationError>?) {
            events += action to errors
        }
    }
    private val navigation = object : NavigationProvider {
        override fun openLoginForResult(context: Context) {}
        override fun openTerms(context: Context) {}
        override fun openPolicy(context: Context) {}
    }

    @Before
    fun setUp() {
        newBackend().let { backend = it.first; port = it.second }
        startAlfredAgainst(port)
        // The LDP registers the scheduler with its own repository, as the app's start does.
        val koin = GlobalContext.get()
        val repository = RentalsSchedulerRepositoryImpl(koin.get(), koin.get(), koin.get(), koin.get())
        loadKoinModules(module { SchedulerModule(lightColors(), repository, user, navigation, analytics).invoke(this) })
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    private fun info(date: String? = null) = ScheduleInfo(
        "acc-1", "a1", "Ana", "ana@example.com", "ext-1", LISTING, "ZAP", "APP", "RENTAL",
        "Rua A, 10", date, null, false
    )

    private fun RentalsSchedulerViewModel.states(): MutableList<SchedulerAction> {
        val seen = Collections.synchronizedList(mutableListOf<SchedulerAction>())
        state.observeForever { seen += it }
        return seen
    }

    @Test
    fun listsTheFreeDatesAndConfirmingCreatesTheSchedule() {
        val viewModel = GlobalContext.get().get<RentalsSchedulerViewModel>()
        val seen = viewModel.states()

        viewModel.getDates(info())
        awaitMain("dates") { seen.lastOrNull() is SchedulerAction.GoToSelectDateScreen }
        val shown = seen.last() as SchedulerAction.GoToSelectDateScreen
        val free = JsonParser.parseString(httpGet(port, "/public/v1/schedule/dates?listingId=$LISTING&advertiserId=a1"))
            .asJsonObject.getAsJsonArray("dates").map { it.asString }
        assertEquals(free, shown.schedulerDate.flatMap { it.times })
        assertEquals(user.getUserInfo(), shown.userInfo)

        val picked = shown.schedulerDate.first().times.first()
        viewModel.onSendSchedulerClicked(true, true, info(picked), user.getUserInfo())
        awaitMain("schedule info") { seen.lastOrNull() is SchedulerAction.GoToSchedulerInfo }
        val created = (seen.last() as SchedulerAction.GoToSchedulerInfo).info
        assertEquals(picked, created.date)
        val stored = JsonParser.parseString(httpGet(port, "/public/v1/schedule?listingId=$LISTING")).asJsonObject
            .getAsJsonArray("results").single().asJsonObject
        assertEquals(created.id, stored.get("id").asString)
        assertEquals("52998224725", stored.getAsJsonObject("contact").get("document").asString)
        assertTrue(saved.isNotEmpty())

        // The listing's card now sees the visit in progress; the taken slot is no longer offered.
        val card = GlobalContext.get().get<RentalsCardViewModel>()
        card.loadSchedules(LISTING)
        awaitMain("card") { card.state.value is ScheduleState.UserScheduleState }
        assertEquals(ScheduleState.UserScheduleState(true), card.state.value)
        assertTrue(picked !in httpGet(port, "/public/v1/schedule/dates?listingId=$LISTING"))
    }

    @Test
    fun invalidDocumentIsOnlyReportedAndNothingIsSent() {
        val viewModel = GlobalContext.get().get<RentalsSchedulerViewModel>()
        viewModel.onSendSchedulerClicked(false, true, info("2030-01-01T09:00:00-03:00"), user.getUserInfo())
        awaitMain("analytics") { events.isNotEmpty() }
        assertEquals("SEND_VISIT_SCHEDULE" to listOf(ValidationError.CPF_VALIDATION), events.single())
        Thread.sleep(200)
        assertEquals(0, JsonParser.parseString(httpGet(port, "/public/v1/schedule")).asJsonObject.get("total").asInt)
    }

    @Test
    fun serverErrorGivesTheErrorStateAndRetryWorks() {
        val viewModel = GlobalContext.get().get<RentalsSchedulerViewModel>()
        val seen = viewModel.states()
        backend.stop()

        viewModel.getDates(info())
        awaitMain("error") { seen.lastOrNull() == SchedulerAction.ShowDatesError }

        backend = BackendServer(port).also { it.start() }
        viewModel.getDates(info())
        awaitMain("dates after retry") { seen.lastOrNull() is SchedulerAction.GoToSelectDateScreen }
        assertTrue((seen.last() as SchedulerAction.GoToSelectDateScreen).schedulerDate.isNotEmpty())
    }

    private companion object {
        const val LISTING = "2500000001"
    }
}
