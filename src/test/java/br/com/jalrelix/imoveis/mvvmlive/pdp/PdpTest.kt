package br.com.jalrelix.imoveis.mvvmlive.pdp

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.navigation.NavigationHandler
import br.com.jalrelix.aluguel.R
import br.com.jalrelix.imoveis.AppTest
import br.com.jalrelix.imoveis.mvvmlive.similarProperties.SimilarPropertiesActivity
import br.com.jalrelix.imoveis.navigation.MainNavActivity
import br.com.jalrelix.imoveis.ui.activities.GalleryFullScreen
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.interactor.account.LoginInteractor
import com.jalderex.core.domain.interactor.favorite.GetFavoriteListingsInteractor
import com.jalderex.core.domain.interactor.filters.SaveFilterParamsInteractor
import com.jalderex.proposal.ProposalActivity
import databinding.ActivityPdpBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The listing page (issue 11) and its rental proposal card (issue 17), opened from the main screen. */
class PdpTest : AppTest() {

    /** Opens [listingId] as the result list does and returns the page once the listing is shown. */
    private fun openListing(listingId: String): PdpActivity {
        val main = startMain()
        inject<NavigationHandler>().openPdp(main, listingId, false, false)
        val pdp = startNext(PdpActivity::class.java)
        await { pdp.imovelBase != null && texts(pdp.window.decorView).isNotEmpty() }
        return pdp
    }

    private fun login() {
        inject<LoginInteractor>().execute("ana@example.com", "senha123").blockingFirst()
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            require(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            idle()
        }
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun clickNode(node: SemanticsNode) {
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun click(activity: Activity, text: String) = clickNode(
        nodes(activity.window.decorView).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    )

    @Test
    fun aListingOpenedFromTheListShowsItsPriceAndAddress() {
        val pdp = openListing("2500000001")
        val texts = texts(pdp.window.decorView).joinToString("\n")
        assertTrue(texts, texts.contains("950.000"))
        assertTrue(texts, texts.contains("Rua dos Pinheiros"))
    }

    @Test
    fun favoritingFromThePageReachesTheServer() {
        login()
        val pdp = openListing("2500000002")
        shadowOf(pdp).clickMenuItem(R.id.menu_favorite)
        await { inject<GetFavoriteListingsInteractor>().legacyExecute().blockingGet().any { it.id == "2500000002" } }
        assertTrue(pdp.imovelBase!!.isFavorite)
    }

    @Test
    fun shareBuildsTheChooserWithTheListingsLink() {
        val pdp = openListing("2500000001")
        shadowOf(pdp).clickMenuItem(R.id.menu_share)
        val chooser = shadowOf(application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!, send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("2500000001"))
    }

    @Test
    fun similarListingsShowOnThePageAndOpenAfterALead() {
        val pdp = openListing("2500000001")
        val binding = pdp.binding as ActivityPdpBinding
        await { (binding.includeSimilar.recyclerSimilar.adapter?.itemCount ?: 0) > 0 }
        val onPage = binding.includeSimilar.recyclerSimilar.adapter!!.itemCount

        // A lead sent from the page opens the similar listings.
        shadowOf(pdp).receiveResult(Intent(pdp, br.com.jalrelix.imoveis.ui.activities.FormLead::class.java), Activity.RESULT_OK, null)
        idle()
        val similar = startNext(SimilarPropertiesActivity::class.java)
        val pager = similar.findViewById<androidx.viewpager.widget.ViewPager>(R.id.similar_pager)
        await { (pager.adapter?.count ?: 0) > 0 }
        assertEquals(onPage, pager.adapter!!.count)
    }

    @Test
    fun tappingThePhotoOpensTheGalleryAtIt() {
        val pdp = openListing("2500000001")
        val description = pdp.getString(pdp.resources.getIdentifier("gallery_description", "string", pdp.packageName))
        clickNode(nodes(pdp.window.decorView).first { n ->
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(description)
        })
        val intent = shadowOf(application).nextStartedActivity
        assertEquals(0, intent.getIntExtra("REFERENCE_INDEX", -1))
        val resolved = application.packageManager.resolveActivity(intent, 0)!!
        assertEquals(GalleryFullScreen::class.java.name, resolved.activityInfo.name)
        Robolectric.buildActivity(GalleryFullScreen::class.java, Intent(intent).setClass(application, GalleryFullScreen::class.java)).setup()
        idle()
    }

    /** A rental of an advertiser with concierge, searched as a rental, with the proposal on. */
    private fun openRentalWithProposal(): PdpActivity {
        FirebaseRemoteConfig.getInstance().g(mapOf<String, Any>("ldp_proposal_enabled" to true))
        inject<SaveFilterParamsInteractor>().execute(FilterParams.Builder("RENTAL").build())
        val pdp = openListing("2500000006")
        await { pdp.findViewById<View>(R.id.fl_proposal).visibility == View.VISIBLE && texts(pdp.findViewById(R.id.fl_proposal)).isNotEmpty() }
        return pdp
    }

    private fun negotiations(listingId: String) = com.google.gson.JsonParser.parseString(
        java.net.URL(backend.baseUrl() + "public/v1/negotiation?listingId=$listingId").readText()
    ).asJsonObject.getAsJsonArray("results").map { it.asJsonObject }

    @Test
    fun loggedOutTheProposalCardAsksToLogIn() {
        val pdp = openRentalWithProposal()
        click(pdp, texts(pdp.findViewById(R.id.fl_proposal)).first { it == "Fazer proposta" })
        val login = shadowOf(pdp).nextStartedActivityForResult.intent
        assertEquals(MainNavActivity::class.java.name, login.component!!.className)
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
            val field = nodes(proposal.window.decorView).first { f ->
                f.config.getOrNull(SemanticsActions.SetText) != null &&
                    all(f).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
            }
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            idle()
        }
        type("Nome", "Ana Souza")
        type("CPF", "52998224725")
        type("Telefone", "11987654321")
        click(proposal, "Selecione")
        click(proposal, "Sozinho(a)")
        click(proposal, proposal.getString(resources2.R.string.transaction_send_proposal))
        await { negotiations("2500000006").isNotEmpty() }
        assertEquals("Ana Souza", negotiations("2500000006").single().getAsJsonObject("contact").get("name").asString)
    }
}
