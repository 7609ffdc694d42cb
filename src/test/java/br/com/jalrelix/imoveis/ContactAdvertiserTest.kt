/*
 * Tests run contact with an advertiser through the app's own screens and check the results against
 * the test backend's leads, events and contacted listings. openForm starts the main screen, sets
 * whether consent is asked, and builds the lead form with the listing's extras. fillAndSend types
 * every field, clicks send and waits until the backend lead count grows. Each test reads counts or
 * lists before acting and compares them afterwards, so only what the test itself caused is
 * checked. The rating test carries one lead from the form through the account tab and the rating
 * list to the rating screen.
 */
package br.com.jalrelix.imoveis

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.navigation.NavigationHandler
import br.com.jalrelix.aluguel.R
import br.com.jalrelix.imoveis.commons.entity.ListingInfo
import br.com.jalrelix.imoveis.commons.enums.LeadIntent
import br.com.jalrelix.imoveis.commons.enums.ScreenSource
import br.com.jalrelix.imoveis.mvvmlive.advertiser.EvaluateAdvertiserActivity
import br.com.jalrelix.imoveis.mvvmlive.advertiser.EvaluateAdvertiserFragment
import br.com.jalrelix.imoveis.mvvmlive.advertiser.EvaluateAdvertiserListActivity
import br.com.jalrelix.imoveis.ui.activities.FormLead
import br.com.jalrelix.imoveis.lgpd.ui.LGPDConsentDialog
import br.com.jalrelix.imoveis.mvvmlive.pdp.LeadBottomSheet
import br.com.jalrelix.imoveis.mvvmlive.pdp.PdpActivity
import br.com.jalrelix.imoveis.remoteconfig.RemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jalderex.core.domain.interactor.advertiser.GetContactedListingsInteractor
import storage.SharedPreferencesStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Contacting an advertiser from a listing, and rating the advertiser afterwards. */
class ContactAdvertiserTest : AppTest() {

    /** Listing 2500000001 of the stand-in, of advertiser a1, as the listing page hands it to the form. */
    private val listing = ListingInfo(
        "2500000001", listOf("https://images.listings.example/2500000001/1.jpg"),
        "https://www.listings.example/imovel/2500000001", false, "ext-2500000001", "11990001000", 950000.0,
        "a1", "Lar Imóveis", null, "Rua dos Pinheiros, 100", null, null, "APARTMENT"
    )

    /**
     * Polls [done], running the main looper and sleeping 20 ms between checks, until it holds or
     * [millis] of real time pass. It never throws on timeout, so callers assert on their own
     * afterwards; the default 10_000 ms allows roughly 500 rounds. The last idle() runs even after
     * success, so work posted by the step that made [done] true also runs.
     */
    private fun idleUntil(millis: Long = 10_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
        }
        idle()
    }

    /**
     * The remote value a server would give (the Remote Config stand-in brings none): whether the
     * server asks for the user's consent before a lead.
     */
    private fun remoteValues(askConsent: Boolean) {
        FirebaseRemoteConfig.getInstance().g(mapOf("lead_userConsent_active" to askConsent))
        inject<RemoteConfig>().activate()
    }

    /** The lead form as the listing page opens it (its extras). */
    private fun openForm(intent: LeadIntent, askConsent: Boolean = false): FormLead {
        // The main screen comes up before the remote values and the form, so the form opens on top
        // of a started app as it would from a listing page.
        startMain()
        remoteValues(askConsent)
        val extras = Intent(application, FormLead::class.java)
            .putExtra("screenSource", ScreenSource.LISTING_DETAIL_PAGE)
            .putExtra("FORM_LEAD_INTENT_FLAG", intent)
            .putExtra("FORM_LEAD_LISTING_INFO_KEY", listing)
        // setup() takes the form through create, start and resume; the idle() lets work it posted
        // run before a test touches its views.
        return Robolectric.buildActivity(FormLead::class.java, extras).setup().get().also { idle() }
    }

    /**
     * The phone is typed as area code "11" in one field and the number in another. When validation
     * stops the send, no lead arrives, so the wait spends its whole 10 s and returns quietly; the
     * empty-name test relies on that.
     */
    private fun FormLead.fillAndSend(name: String, email: String, message: String = "Quero visitar o imóvel") {
        binding.tertiaryInput.setText(name)
        binding.secondaryInput.setText(email)
        binding.primaryInput.setText("11")
        binding.quinaryInput.setText("987654321")
        binding.quaternaryInput.setText(message)
        // The count is read just before the click, so the wait ends only on a lead that this send
        // posted.
        val before = backend.leadCount()
        binding.searchButton.performClick()
        idleUntil { backend.leadCount() > before }
    }

    /**
     * orEmpty() turns a null result into an empty list, so before-and-after lists can be compared
     * with assertEquals.
     */
    private fun contactedListings() = inject<GetContactedListingsInteractor>().execute().orEmpty()

    @Test
    fun filledFormPostsTheLeadAndSavesTheContactedListing() {
        val form = openForm(LeadIntent.DEFAULT)
        val before = backend.leadCount()
        form.fillAndSend("Maria Silva", "maria@example.com")

        // drop(before) leaves only leads posted after the form opened, and single() fails on zero
        // or on more than one, so the send posted exactly one lead.
        val lead = backend.leads().drop(before).single()
        listOf("2500000001", "Maria Silva", "maria@example.com", "987654321", "Quero visitar o imóvel").forEach {
            assertTrue("$it in $lead", lead.contains(it))
        }
        // An exact list compare, so the send saved this listing and nothing else as contacted.
        assertEquals(listOf("2500000001"), contactedListings().map { it.listingId })
        // On success the form closes itself with RESULT_OK for the listing page.
        assertTrue(form.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
    }

    @Test
    fun emptyNameShowsOnlyTheFirstFailingFieldsErrorAndSendsNothing() {
        val form = openForm(LeadIntent.DEFAULT)
        val before = backend.leadCount()
        val contacted = contactedListings()
        // Both the name and the e-mail are invalid here, so the null e-mail error shows that
        // validation stops at the first failing field.
        form.fillAndSend("", "not-an-email")

        assertEquals(form.getString(R.string.error_validation_name), form.binding.tertiaryInput.error)
        assertNull(form.binding.secondaryInput.error)
        assertEquals(before, backend.leadCount())
        // The contacted list read before the send must be unchanged, so a failed validation saves
        // nothing locally either.
        assertEquals(contacted, contactedListings())
    }

    @Test
    fun withoutConsentTheFormShowsTheTermsAndTheLeadGoesOnlyOnceTheyAreAccepted() {
        val form = openForm(LeadIntent.DEFAULT, askConsent = true)
        val preferences = inject<SharedPreferencesStore>()
        // The terms start unaccepted and the header text must carry the terms string, so the form
        // shows them before the send.
        assertFalse(preferences.isTermsAccepted(10))
        assertTrue(form.binding.headerText.text.toString(), form.binding.headerText.text.contains(form.getString(R.string.terms)))
        val before = backend.leadCount()

        form.fillAndSend("Maria Silva", "maria@example.com")

        // After one send the terms are stored as accepted and exactly one lead reached the
        // backend.
        assertTrue(preferences.isTermsAccepted(10))
        assertEquals(before + 1, backend.leadCount())
    }

    @Test
    fun whatsAppOpensTheApiWhatsAppLinkWithTheAdvertisersPhone() {
        val form = openForm(LeadIntent.WHATSAPP)
        // With LeadIntent.WHATSAPP the form's button carries the WhatsApp label instead of the
        // default one.
        assertEquals(form.getString(R.string.start_whatsapp), form.contactButton.text)
        val before = backend.leadCount()
        form.fillAndSend("Maria Silva", "maria@example.com", "Olá")

        // The listing's phone 11990001000 goes into the link as +5511990001000, with the +55
        // prefix in front; the message follows in text=.
        val view = shadowOf(application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertTrue(view.dataString, view.dataString!!.startsWith("https://api.whatsapp.com/send?phone=+5511990001000&text="))
        // WhatsApp contact still posts a lead besides opening the link.
        assertEquals(before + 1, backend.leadCount())
    }

    @Test
    fun contactedListingIsInTheRatingListAndARatingMarksItEvaluated() {
        // One lead first, so the listing is in the contacted list before the account tab is
        // opened.
        openForm(LeadIntent.DEFAULT).fillAndSend("Maria Silva", "maria@example.com")
        val main = startMain()
        main.findViewById<View>(R.id.nav_item_account).performClick()
        idle()
        main.findViewById<View>(R.id.view_evaluate_advertiser).performClick()

        val list = startNext(EvaluateAdvertiserListActivity::class.java)
        val rows = list.findViewById<RecyclerView>(R.id.recycler_view_contacted)
        // A measure and layout pass makes the RecyclerView bind its rows; without it
        // findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        assertTrue(texts(rows).toString(), texts(rows).contains("Lar Imóveis"))
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val rating = startNext(EvaluateAdvertiserActivity::class.java)
        val fragment = rating.supportFragmentManager.fragments.single() as EvaluateAdvertiserFragment
        // A four-star rating plus the first chip, then send; the checks below look for rate 4
        // locally and in the clickstream.
        fragment.binding.rbEvaluate.rating = 4f
        fragment.chipCloud.getChildAt(0).performClick()
        fragment.binding.btnSendEvaluation.performClick()

        assertTrue(rating.isFinishing)
        // The contacted listing is now flagged evaluated and holds rate 4.
        assertTrue(contactedListings().toString(), contactedListings().any { it.listingId == "2500000001" && it.isEvaluated && it.rate == 4 })
        // The clickstream posts what it holds once per 15 s of real time (its timer waits on
        // Dispatchers.Default, not on the main looper's clock), counted from the app's start.
        val sent = { backend.events().any { it.contains("\"rate\":4") && it.contains("GOOD_RESPONDER") } }
        // 20 s is longer than the 15 s posting period, so at least one post falls inside the wait.
        idleUntil(20_000) { sent() }
        assertTrue(backend.events().toString(), sent())
    }

    @Test
    fun theRentalsContactSheetCallsOnlyOnceTheTermsAreAccepted() {
        // The flag is given after the main screen starts and before the listing page opens, so the
        // page reads it when it loads.
        val main = startMain()
        // A rental of an account with the concierge on (a3): with the remote flag its page shows
        // the scheduler, and its primary button opens the contact sheet.
        FirebaseRemoteConfig.getInstance().g(mapOf("ldp_schedule_rentals_enabled" to true))
        // The listing page opens through the app's navigation handler, the way a tap in the app
        // does.
        inject<NavigationHandler>().openPdp(main, "2500000006", false, false)
        val pdp = startNext(PdpActivity::class.java)
        // Waits for the listing to load and for the primary button to become visible; a click
        // before that would do nothing.
        idleUntil { pdp.imovelBase != null && pdp.binding.primaryButton.visibility == View.VISIBLE }
        pdp.binding.primaryButton.performClick()
        idle()
        val sheet = pdp.supportFragmentManager.findFragmentByTag("bottom-sheet-lead-tag") as LeadBottomSheet
        sheet.requireView().findViewById<View>(R.id.contact_lead_call).performClick()
        idle()
        // The call stays behind a consent dialog: single() fails unless exactly one is showing,
        // and neither a lead nor an activity exists yet.
        val consent = pdp.supportFragmentManager.fragments.filterIsInstance<LGPDConsentDialog>().single()
        assertEquals(0, backend.leadCount("2500000006"))
        assertNull(shadowOf(application).peekNextStartedActivity())

        // Agreeing lets the lead go, so the wait is on this listing's lead count.
        consent.requireView().findViewById<View>(R.id.btn_agree).performClick()
        idleUntil { backend.leadCount("2500000006") > 0 }
        // The last lead is a PHONE_VIEW, and a dial screen opens with the advertiser's number.
        assertTrue(backend.leads().last(), backend.leads().last().contains("PHONE_VIEW"))
        val dial = shadowOf(application).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+5519990003000", dial.dataString)
    }
}
