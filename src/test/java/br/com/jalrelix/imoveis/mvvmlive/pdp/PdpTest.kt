/*
 * Opens listing pages the way the result list does, through NavigationHandler.openPdp from a
 * started main screen, and follows each page action into the activity it starts. Those actions are
 * favoriting, sharing, similar listings after a lead, the photo gallery and its grid, the region
 * map and its share intents, the video player and the rental proposal. Compose content is reached
 * through semantics nodes gathered from every window, because drop-down items are drawn in a
 * window of their own. The proposal tests set a remote flag and save a RENTAL filter before the
 * page opens. They then read the recorded negotiation straight from the backend's JSON endpoint.
 */
package br.com.jalrelix.imoveis.mvvmlive.pdp

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.navigation.NavigationHandler
import br.com.jalrelix.aluguel.R
import br.com.jalrelix.imoveis.AppTest
import br.com.jalrelix.imoveis.MapRenderer
import br.com.jalrelix.imoveis.mvvmlive.similarProperties.SimilarPropertiesActivity
import br.com.jalrelix.imoveis.mvvmlive.similarProperties.SimilarPropertiesFragment
import br.com.jalrelix.imoveis.navigation.MainNavActivity
import br.com.jalrelix.imoveis.ui.activities.Galeria
import br.com.jalrelix.imoveis.ui.activities.GalleryFullScreen
import br.com.jalrelix.imoveis.ui.activities.PontosInteresseActivity
import br.com.jalrelix.imoveis.waitUntil
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.interactor.account.LoginInteractor
import com.jalderex.core.domain.interactor.favorite.GetFavoriteListingsInteractor
import com.jalderex.core.domain.interactor.filters.SaveFilterParamsInteractor
import com.jalderex.proposal.ProposalActivity
import com.jalderex.videoplayer.YoutubePlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The listing page and its rental proposal card, opened from the main screen. */
class PdpTest : AppTest() {

    /** Opens [listingId] as the result list does and returns the page once the listing is shown. */
    private fun openListing(listingId: String, beforeOpening: () -> Unit = {}): PdpActivity {
        val main = startMain()
        // Runs after the main screen starts but before the page opens, so anything it saves is
        // already in place when the page loads.
        beforeOpening()
        inject<NavigationHandler>().openPdp(main, listingId, false, false)
        val pdp = startNext(PdpActivity::class.java)
        // Waits until the listing object is set and the window shows more than one text.
        waitUntil { pdp.imovelBase != null && texts(pdp.window.decorView).size > 1 }
        return pdp
    }

    private fun login() {
        inject<LoginInteractor>().execute("ana@example.com", "senha123").blockingFirst()
    }

    /** Every window's views (a drop-down's items show in a window of their own). */
    private fun windows(): List<View> {
        // WindowManagerGlobal is a hidden platform class whose private mViews list holds the root
        // view of each added window. It is read by reflection, so isAccessible must be set first.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>).map { it as View }
    }

    /**
     * lastOrNull picks the last match across all windows, so a pop-up opened later wins over the
     * same text on the page below it. When nothing matches, the page's texts go into the failure
     * message.
     */
    private fun click(activity: Activity, text: String) = click(
        windows().flatMap { composeNodes(it) }.lastOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            ?: throw AssertionError("no $text in " + texts(activity.window.decorView))
    )

    @Test
    fun aListingOpenedFromTheListShowsItsPriceAndAddress() {
        val pdp = openListing("2500000002")
        val texts = texts(pdp.window.decorView).joinToString("\n")
        // All texts are joined into the assertion message, so a failure shows what was rendered;
        // the price uses a dot as the thousands separator.
        assertTrue(texts, texts.contains("3.200"))
        assertTrue(texts, texts.contains("Rua Cardeal Arcoverde, 1200"))
    }

    @Test
    fun favoritingFromThePageReachesTheServer() {
        login()
        val pdp = openListing("2500000002")
        // The login above lets the favorite reach the server, which is then polled through the
        // favorites interactor.
        shadowOf(pdp).clickMenuItem(R.id.menu_favorite)
        idle()
        waitUntil { inject<GetFavoriteListingsInteractor>().legacyExecute().blockingGet().any { it.id == "2500000002" } }
        assertTrue(pdp.imovelBase!!.isFavorite)
    }

    @Test
    fun shareBuildsTheChooserWithTheListingsLink() {
        val pdp = openListing("2500000001")
        shadowOf(pdp).clickMenuItem(R.id.menu_share)
        val chooser = shadowOf(application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual send intent in EXTRA_INTENT, and its text must carry the
        // listing id.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!, send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("2500000001"))
    }

    @Test
    fun similarListingsShowOnThePageAndOpenAfterALead() {
        val errors = mutableListOf<Throwable>()
        // Collects the errors Rx hands to its global handler during the test, so they fail the
        // test at the end instead of being lost.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler { errors += it }
        val pdp = openListing("2500000001")
        // They show as cards.
        val list = pdp.binding.pdpDetail.recyclerView
        waitUntil { list.childCount > 0 }
        // The number of similar cards on the page, compared later with the pager's count.
        val onPage = list.adapter!!.itemCount

        // A lead sent from the page's contact button opens the similar listings.
        pdp.binding.secondaryButton.performClick()
        val form = shadowOf(pdp).nextStartedActivityForResult
        // The contact button starts its form for a result with request code 27. Feeding back
        // RESULT_OK plays the part of a sent lead.
        assertEquals(27, form.requestCode)
        shadowOf(pdp).receiveResult(form.intent, Activity.RESULT_OK, null)
        idle()
        val similar = startNext(SimilarPropertiesActivity::class.java)
        val pager = similar.findViewById<androidx.viewpager.widget.ViewPager>(R.id.similar_pager)
        waitUntil { (pager.adapter?.count ?: 0) > 0 }
        assertEquals(onPage, pager.adapter!!.count)

        // A logged-in user's heart on one of them adds it to the favorites, and a second tap removes it.
        login()
        // The pager's first fragment holds the heart that is tapped twice below.
        val page = similar.supportFragmentManager.fragments.filterIsInstance<SimilarPropertiesFragment>().first()
        fun favorites() = inject<GetFavoriteListingsInteractor>().legacyExecute().blockingGet().map { it.id }
        val heart = page.requireView().findViewById<View>(R.id.imv_favorite)
        heart.performClick()
        // Each tap is checked against the server's favorites list, not against the heart's state
        // on screen.
        waitUntil { page.imovelBase!!.listingId in favorites() }
        heart.performClick()
        waitUntil { page.imovelBase!!.listingId !in favorites() }
        // The handler is reset before the assertion, so a failure does not leave it in place for
        // later tests. Each stack trace is cut to 3000 characters.
        io.reactivex.plugins.RxJavaPlugins.reset()
        assertTrue(errors.joinToString { it.stackTraceToString().take(3000) }, errors.isEmpty())
    }

    @Test
    fun tappingThePhotoOpensTheGalleryAtItAndItsGridShowsThePhotos() {
        val pdp = openListing("2500000001")
        // The description string is looked up by name at run time.
        val description = pdp.getString(pdp.resources.getIdentifier("gallery_description", "string", pdp.packageName))
        click(composeNodes(pdp.window.decorView).first { n ->
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(description)
        })
        val intent = shadowOf(application).nextStartedActivity
        // Index 0 means the gallery opens at the tapped first photo.
        assertEquals(0, intent.getIntExtra("REFERENCE_INDEX", -1))
        // The intent is resolved through the package manager, which names GalleryFullScreen as the
        // activity that handles it.
        val resolved = application.packageManager.resolveActivity(intent, 0)!!
        assertEquals(GalleryFullScreen::class.java.name, resolved.activityInfo.name)
        val gallery = Robolectric.buildActivity(GalleryFullScreen::class.java, intent).setup().get()
        // This listing has two photos.
        assertEquals(2, gallery.binding!!.viewPager.adapter!!.count)

        // Its grid action shows the photos in a grid, where a tap opens the pager at that photo.
        shadowOf(gallery).clickMenuItem(R.id.menu_gallery)
        val grid = startNext(Galeria::class.java).binding.gridView
        waitUntil { grid.childCount == 2 }
        // Position 1 in the grid must open the pager on its second page.
        grid.performItemClick(grid.getChildAt(1), 1, 1)
        assertEquals(1, startNext(GalleryFullScreen::class.java).binding!!.viewPager.currentItem)
    }

    @Test
    fun exploringTheRegionOpensTheMapOnTheListingsPointAndItsShareStartsTheMapApps() {
        val pdp = openListing("2500000001")
        click(pdp, "Explorar região")
        val intent = shadowOf(application).nextStartedActivity
        assertEquals(PontosInteresseActivity::class.java.name, application.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        val map = Robolectric.buildActivity(PontosInteresseActivity::class.java, intent).setup().get()
        val renderer = MapRenderer()
        // onMapReady is called by hand with MapRenderer's map, which records the markers and
        // camera the activity sets.
        map.onMapReady(renderer.map)
        // One marker, and the camera centres on the same point.
        assertEquals(LatLng(-23.5664, -46.689), renderer.markers.single().position)
        assertEquals(LatLng(-23.5664, -46.689), renderer.camera.target)

        // Each share click starts a chooser; this reads the intent inside it.
        fun shared() = shadowOf(application).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        map.binding.shareButton.performClick()
        // With no maps app registered, the share intent uses the geo scheme.
        assertEquals("geo", shared().data!!.scheme)
        // With Google Maps on the device, the point goes to its street view.
        shadowOf(application.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.google.android.apps.maps"),
            ResolveInfo().apply {
                // Registering a launcher activity for this package makes the package manager
                // report the app as installed.
                activityInfo = ActivityInfo().apply { packageName = "com.google.android.apps.maps"; name = "Maps" }
            }
        )
        map.binding.shareButton.performClick()
        shared().let {
            assertEquals("google.streetview", it.data!!.scheme)
            assertEquals("com.google.android.apps.maps", it.`package`)
        }
    }

    @Test
    fun theVideoButtonOpensThePlayerWithTheListingsVideo() {
        val pdp = openListing("2500000003")
        click(pdp, "Vídeos")
        val player = shadowOf(application).nextStartedActivity
        assertEquals(YoutubePlayerActivity::class.java.name, player.component!!.className)
        // The url comes from the listing's video, and the API key from the string resource.
        assertEquals("https://www.youtube.com/watch?v=Lst25000003", player.getStringExtra("videoUrl"))
        assertEquals(application.getString(R.string.youtube_api_key), player.getStringExtra("googleYoutubeApiKey"))
    }

    /** A rental of an advertiser with concierge, searched as a rental, with the proposal on. */
    private fun openRentalWithProposal(): PdpActivity {
        val pdp = openListing("2500000006") {
            // The flag and the RENTAL filter are set through beforeOpening, so the page reads both
            // when it loads.
            FirebaseRemoteConfig.getInstance().g(mapOf<String, Any>("ldp_proposal_enabled" to true))
            inject<SaveFilterParamsInteractor>().execute(FilterParams.Builder("RENTAL").build())
        }
        // The card loads asynchronously, so the test waits until it is visible and holds text.
        waitUntil { pdp.findViewById<View>(R.id.fl_proposal).visibility == View.VISIBLE && texts(pdp.findViewById(R.id.fl_proposal)).isNotEmpty() }
        return pdp
    }

    /**
     * A blocking HTTP read of the backend's negotiations for one listing, returned as the objects
     * of its results array.
     */
    private fun negotiations(listingId: String) = com.google.gson.JsonParser.parseString(
        java.net.URL(backend.baseUrl() + "public/v1/negotiation?listingId=$listingId").readText()
    ).asJsonObject.getAsJsonArray("results").map { it.asJsonObject }

    @Test
    fun loggedOutTheProposalCardAsksToLogIn() {
        val pdp = openRentalWithProposal()
        // first throws if the card has no such text, so the test fails here before clicking.
        click(pdp, texts(pdp.findViewById(R.id.fl_proposal)).first { it == "Fazer proposta" })
        val login = shadowOf(pdp).nextStartedActivityForResult.intent
        assertEquals(MainNavActivity::class.java.name, login.component!!.className)
        // Logged out, the card starts MainNavActivity for a result, tagged with PROPOSAL_TAG.
        assertEquals("PROPOSAL_TAG", login.getStringExtra("LOGIN_TAG"))
    }

    @Test
    fun loggedInTheCardOpensTheProposalThatTheServerRecords() {
        login()
        val pdp = openRentalWithProposal()
        click(pdp, "Fazer proposta")
        val started = shadowOf(pdp).nextStartedActivityForResult.intent
        val proposal = Robolectric.buildActivity(ProposalActivity::class.java, started).setup().get()
        idle()
        fun type(label: String, text: String) {
            // A field is the node with a SetText action that has the label somewhere in its
            // subtree.
            val field = composeNodes(proposal.window.decorView).first { f ->
                f.config.getOrNull(SemanticsActions.SetText) != null &&
                    allNodes(f).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
            }
            // Invokes the field's SetText action directly with the new text, then idles so the
            // screen recomposes.
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            idle()
        }
        type("Nome", "Ana Souza")
        type("CPF", "52998224725")
        type("Telefone", "11987654321")
        // The household drop-down: the outermost clickable box that holds "Selecione".
        val boxes = windows().flatMap { composeNodes(it) }.filter { f ->
            f.config.getOrNull(SemanticsActions.OnClick) != null &&
                allNodes(f).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Selecione" } }
        }
        // Keeps the box with no ancestor in the matches, which is the outermost one.
        click(boxes.first { b -> generateSequence(b.parent) { it.parent }.none { it.id in boxes.map { x -> x.id } } })
        // The option is drawn in the drop-down's own window; click(activity, text) searches every
        // window for it.
        click(proposal, "Sozinho(a)")
        click(proposal, proposal.getString(resources2.R.string.transaction_send_proposal))
        // The proposal is sent asynchronously, so the test polls the server until it records a
        // negotiation for this listing.
        waitUntil { negotiations("2500000006").isNotEmpty() }
        assertEquals("Ana Souza", negotiations("2500000006").single().getAsJsonObject("contact").get("name").asString)
    }
}
