/*
 * Runs the logged-in user's jobs end to end against the BackendServer from CoreJobTestBase. Each
 * test first logs in through LoginInteractor, then resolves interactors from Koin and calls them.
 * It blocks on RxJava streams with blockingFirst and runs suspend calls inside runBlocking. The
 * Koin graph is rebuilt for every test, but the server runs for the whole class, so data it stores
 * in one test can still be there in the next.
 */
package com.jalderex.core

import com.jalderex.core.domain.entity.ContactedListing
import com.jalderex.core.domain.entity.lead.Lead
import com.jalderex.core.domain.entity.lead.PrivacyTermsOptIn
import com.jalderex.core.domain.entity.negotiation.ContactCreate
import com.jalderex.core.domain.entity.negotiation.NegotiationBodyCancelation
import com.jalderex.core.domain.entity.negotiation.NegotiationBodyCreation
import com.jalderex.core.domain.entity.negotiation.Offer
import com.jalderex.core.domain.entity.negotiation.Phone
import com.jalderex.core.domain.entity.negotiation.TenantInfo
import com.jalderex.core.domain.entity.scheduler.Contact
import com.jalderex.core.domain.entity.scheduler.ScheduleBody
import com.jalderex.core.domain.exception.AccountException
import com.jalderex.core.domain.interactor.account.LoadProfileInteractor
import com.jalderex.core.domain.interactor.account.LoginInteractor
import com.jalderex.core.domain.interactor.account.SaveAccessTokenInteractor
import com.jalderex.core.domain.interactor.advertiser.GetContactedListingsInteractor
import com.jalderex.core.domain.interactor.advertiser.SaveContactedListingInteractor
import com.jalderex.core.domain.interactor.common.GetCUIDInteractor
import com.jalderex.core.domain.interactor.deleteaccount.DeleteAccountInteractor
import com.jalderex.core.domain.interactor.events.SendLeadInteractor
import com.jalderex.core.domain.interactor.negotiation.CancelNegotiationInteractor
import com.jalderex.core.domain.interactor.negotiation.CreateNegotiationInteractor
import com.jalderex.core.domain.interactor.scheduler.CancelScheduleInteractor
import com.jalderex.core.domain.interactor.scheduler.GetDatesScheduleInteractor
import com.jalderex.core.domain.interactor.scheduler.GetSchedulesInteractor
import com.jalderex.core.domain.interactor.scheduler.ScheduleInteractor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The jobs of a logged-in user: profile, lead, negotiation, visit, account deletion. */
class AccountJobsTest : CoreJobTestBase() {

    /**
     * Blocks until the login stream first emits, so the calls that follow run with the session it
     * leaves behind.
     */
    private fun logIn(email: String = "ana@example.com", password: String = "senha123") =
        get<LoginInteractor>().execute(email, password).blockingFirst()

    @Test
    fun expiredAccessTokenIsRefreshedOn401() {
        logIn()
        // Overwrites the stored token with one the server rejects. The forced profile load below
        // can then only return the profile if a 401 answer leads to a token refresh and a retried
        // request.
        get<SaveAccessTokenInteractor>().execute("expired")

        val profile = get<LoadProfileInteractor>().execute(force = true).blockingFirst()

        assertEquals("Ana Souza", profile.name)
    }

    @Test
    fun createAndCancelANegotiation() = runBlocking {
        logIn()
        val created = get<CreateNegotiationInteractor>().execute(NegotiationBodyCreation(
            advertiserId = "a2", contact = ContactCreate("12345678909", email = "ana@example.com",
                name = "Ana Souza", phoneNumber = "11987654321"),
            externalId = "EXT-0008", offer = Offer(requests = "", value = 2000), listingId = "2500000008",
            listingOrigin = "ZAP", origin = "ZAP", phone = Phone("11987654321"), targetValue = 2000,
            tenantInfo = TenantInfo(1, 0, "ALONE", 0, "", "")))

        // The cancel call takes the negotiation id as a string and returns the canceled
        // negotiation's id, which must equal the created one.
        val canceled = get<CancelNegotiationInteractor>().execute(created.id.toString(),
            NegotiationBodyCancelation("CANCELED_BY_TENANT", "desisti"))

        assertEquals(created.id, canceled)
    }

    @Test
    fun createListAndCancelAVisitSchedule() = runBlocking {
        logIn()
        // ScheduleBody needs the profile's uuid; the !! fails the test if the profile comes back
        // without one.
        val uuid = get<LoadProfileInteractor>().execute(force = true).blockingFirst().uuid!!
        // Takes the first date the server offers for this listing and advertiser, so the booking
        // uses a slot that exists.
        val date = get<GetDatesScheduleInteractor>().execute("2500000010", "a2").dates.first()
        val contact = Contact("12345678909", "CPF", "ana@example.com", "Ana Souza", "11987654321")

        val scheduled = get<ScheduleInteractor>().execute(ScheduleBody(uuid, "a2", "EXT-0010", contact, date,
            "2500000010", "ZAP", "ZAP", "RENTAL", false))
        // The list is read before cancelling, so it must hold exactly the new visit; after
        // cancelling, the same query must come back empty.
        val listed = get<GetSchedulesInteractor>().execute("2500000010").results
        get<CancelScheduleInteractor>().execute(scheduled.id)

        // The listed ids are turned into strings to compare them with scheduled.id.
        assertEquals(listOf(scheduled.id), listed.map { it.id.toString() })
        assertTrue(get<GetSchedulesInteractor>().execute("2500000010").results.isEmpty())
    }

}
