/*
 * Checks the scheduler view model with no screen: a send with a document it rejects must only
 * report an analytics event and store no visit on the backend. setUp builds the real repository
 * from Koin and registers the scheduler module with host callbacks; the analytics callback records
 * each action together with its validation errors.
 */
package com.jalderex.rentalsscheduler

import android.content.Context
import androidx.compose.material.lightColors
import backend.BackendServer
import com.google.gson.JsonParser
import com.jalderex.rentalsscheduler.models.ScheduleInfo
import com.jalderex.rentalsscheduler.models.UserInfo
import com.jalderex.rentalsscheduler.models.ValidationError
import com.jalderex.rentalsscheduler.ui.RentalsSchedulerViewModel
import com.jalderex.scheduler.SchedulerModule
import com.jalrelix.imoveis.ldp.repository.RentalsSchedulerRepositoryImpl
import integration.AnalyticsRepository
import integration.NavigationProvider
import integration.UserPreferencesRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class RentalsSchedulerTest {

    private lateinit var backend: BackendServer
    private var port = 0
    /**
     * sendEvent is a suspend function and may run off the main thread, so the list is synchronized
     * for the test thread's reads.
     */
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

    /**
     * Only the date varies; everything else in the request is fixed.
     */
    private fun info(date: String? = null) = ScheduleInfo(
        "acc-1", "a1", "Ana", "ana@example.com", "ext-1", LISTING, "ZAP", "APP", "RENTAL",
        "Rua A, 10", date, null, false
    )

    @Test
    fun invalidDocumentIsOnlyReportedAndNothingIsSent() {
        val viewModel = GlobalContext.get().get<RentalsSchedulerViewModel>()
        // The two flags and the user info are passed as they stand; the test expects this call to
        // yield a CPF validation error.
        viewModel.onSendSchedulerClicked(false, true, info("2030-01-01T09:00:00-03:00"), user.getUserInfo())
        awaitMain("analytics") { events.isNotEmpty() }
        // single() also asserts that no second event was sent.
        assertEquals("SEND_VISIT_SCHEDULE" to listOf(ValidationError.CPF_VALIDATION), events.single())
        // The pause gives a send that might still be under way time to reach the backend before
        // total is read.
        Thread.sleep(200)
        // The query has no listing filter, so total counts every visit the backend holds and must
        // still be zero.
        assertEquals(0, JsonParser.parseString(httpGet(port, "/public/v1/schedule")).asJsonObject.get("total").asInt)
    }

    private companion object {
        const val LISTING = "2500000001"
    }
}
