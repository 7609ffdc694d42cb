/*
 * Each test reaches a filter screen: the new one through MainActivity's button, or the legacy one
 * built directly after the main screen has started. It works the selectors by tapping views, then
 * reads back the params saved through LoadFilterParamsInteractor. Two tests also follow the list
 * that MainActivity reloads from the result. Selector fragments are found among the child
 * fragments of the filter's fragments, and most views are found by their shown text. Waits use a
 * polling loop that idles the main looper, and debounced text fields are handled by moving the
 * looper clock past the delay.
 */
package com.jalderex.filter

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.listing.state.ListingRefreshEvent
import app.listings.ResultListing
import br.com.jalrelix.imoveis.AppTest
import br.com.jalrelix.imoveis.dto.ParamsSERP
import br.com.jalrelix.imoveis.filter.view.FilterActivity
import br.com.jalrelix.imoveis.ui.activities.LegacyFiltersActivity
import br.com.jalrelix.imoveis.ui.activities.MainActivity
import br.com.jalrelix.imoveis.ui.view.LegacyRalviRexRadioGroup
import br.com.jalrelix.imoveis.util.FiltrosUtil
import com.google.android.material.slider.RangeSlider
import com.google.android.material.tabs.TabLayout
import com.jalderex.core.domain.entity.filters.extensions.bedrooms
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.filter.amenities.list.AmenitiesListFragment
import com.jalderex.filter.amenities.list.AmenitiesSearchAdapter
import com.jalderex.filter.amenities.selector.view.AmenitiesSelectorFragment
import com.jalderex.filter.autocomplete.legacyview.suggestions.SuggestionsActivity
import com.jalderex.filter.autocomplete.view.main.AutoCompleteFragment
import com.jalderex.filter.autocomplete.view.suggestions.SuggestionItem
import com.jalderex.filter.autocomplete.view.suggestions.SuggestionType
import com.jalderex.filter.ralvirex.selector.LivingSpaceSelectorFragment
import com.jalderex.filter.unittype.view.selector.UnitTypeSelectorFragment
import com.jalderex.filter.valueslider.view.ValueSliderFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import resources.R
import search.SearchRepository
import java.time.Duration

/**
 * The filter as the user reaches it: from MainActivity's filter button to FilterActivity (the
 * orchestrator's selectors), against the backend stand-in; Apply hands the result back to
 * MainActivity, which reloads the result list. The legacy filter screen is started directly
 * (nothing in the app opens it).
 */
class FilterTest : AppTest() {

    /** Runs the main looper until [done] holds (network answers come on other threads). */
    private fun awaitUntil(what: String, done: () -> Boolean) {
        // The deadline is 20 seconds of wall-clock time, and the message names what was awaited.
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            // Each pass runs the queued main-looper work, then sleeps 10 ms so network threads can
            // answer.
            idle()
            Thread.sleep(10)
        }
    }

    /** MainActivity with its filter opened by the filter button; the recent searches start empty. */
    private fun openFilter(): Pair<MainActivity, FilterActivity> {
        val main = startMain()
        // Cleared after the main screen starts, so recent searches left by other tests do not
        // show.
        inject<SearchRepository>().clear()
        main.findViewById<View>(R.id.floating_filter_button).performClick()
        return main to startNext(FilterActivity::class.java)
    }

    /** Hands [filter]'s result back to MainActivity and waits for the result list to show only listings of [expected]. */
    private fun MainActivity.listedAfter(filter: Activity, expected: Set<String>) {
        // Passes the filter's result code and intent to MainActivity, as the system would when the
        // filter finishes.
        shadowOf(this).receiveResult(
            Intent(this, FilterActivity::class.java), shadowOf(filter).resultCode, shadowOf(filter).resultIntent
        )
        try {
            // Passes only when the latest event is a refresh with a non-empty list whose ids all
            // belong to expected. An empty list or any other event keeps it waiting.
            awaitUntil("the result list $expected") {
                (sharedListingsViewModel.listingsState.value as? ListingRefreshEvent.OnListingRefreshed)
                    ?.resultListings?.listings?.map { (it as ResultListing).id }?.let { it.isNotEmpty() && expected.containsAll(it) } == true
            }
        } catch (e: AssertionError) {
            // The failure message adds the current list state and the saved query.
            throw AssertionError("${e.message}: ${sharedListingsViewModel.listingsState.value} for ${saved().toQueryMap()}")
        }
    }

    private fun saved() = inject<LoadFilterParamsInteractor>().execute()!!

    /**
     * Looks only one level down: the child fragments of each top-level fragment.
     */
    private inline fun <reified T : Fragment> FragmentActivity.selectors(): List<T> =
        supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<T>()

    /**
     * Depth-first, with the view itself first.
     */
    private fun View.descendants(): Sequence<View> = sequence {
        yield(this@descendants)
        if (this@descendants is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).descendants())
    }

    /**
     * Matches the first TextView whose whole text is equal; Button, CheckBox and RadioButton
     * count, being TextViews too.
     */
    private fun View.withText(text: String): View =
        descendants().firstOrNull { it is TextView && it.text.toString() == text }
            ?: throw AssertionError("no \"$text\" in ${texts(this)}")

    /**
     * Only rows that are shown count.
     */
    private fun Activity.suggestionRows(): List<String> =
        findViewById<RecyclerView>(R.id.autocomplete_result_list).descendants()
            .filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()

    /** Opens the place search from the location selector and types [text]. */
    private fun FilterActivity.searchPlace(text: String) {
        selectors<AutoCompleteFragment>().single().requireView()
            .findViewById<View>(R.id.autocomplete_btn_add_location).performClick()
        idle()
        findViewById<EditText>(R.id.edittext_suggestions).setText(text)
        // The search waits for 500 ms of no typing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    /** Opens the unit-type dialog once the unit types have loaded, lets [tick] click its boxes, and concludes. */
    private fun FilterActivity.inUnitTypeDialog(tick: (View) -> Unit) {
        val unitTypeCard = selectors<UnitTypeSelectorFragment>().single().requireView()
        // The header is clicked only once the loading bar is no longer visible.
        awaitUntil("the unit types") { unitTypeCard.findViewById<View>(R.id.pb_loading).visibility != View.VISIBLE }
        unitTypeCard.findViewById<View>(R.id.header_layout).performClick()
        idle()
        // The unit-type dialog is the fragment tagged "TAG".
        val dialogView = supportFragmentManager.findFragmentByTag("TAG")!!.requireView()
        tick(dialogView)
        dialogView.findViewById<View>(R.id.btn_unit_type_conclude).performClick()
        idle()
    }

    /** Ticks [name] in the unit-type dialog. */
    private fun FilterActivity.chooseUnitType(name: String) =
        inUnitTypeDialog { (it.withText(name) as CheckBox).performClick() }

    @Test
    fun rentAnApartmentBedroomsAPriceRangeAndAPlaceAppliedAreSavedAndTheResultListReloads() {
        val (main, filter) = openFilter()

        // Tab index 1 is the rental tab; the saved RENTAL below confirms it.
        filter.findViewById<TabLayout>(R.id.tl_business_type).getTabAt(1)!!.select()
        idle()
        filter.chooseUnitType("Apartamento")
        // Three bedrooms (the stand-in's rental apartments have one or three)
        filter.selectors<LivingSpaceSelectorFragment>().single()
            .radioGroups.getValue("bedrooms").findViewById<RadioButton>(R.id.radio3).performClick()
        // From 6,000 to 7,000 on the rent steps (0, 200, …, 4,500, 5,000, 6,000, 7,000, …)
        filter.selectors<ValueSliderFragment>()
            .single { it.arguments?.getString("valueSliderQualifier") == "PRICE" }
            .requireView().findViewById<RangeSlider>(R.id.slider_value).values = listOf(16f, 17f)

        // Typing shows the stand-in's matching places; the chosen one becomes a recent search.
        filter.searchPlace("Moem")
        awaitUntil("the suggestions") { "Moema" in filter.suggestionRows() }
        // Only places matching the query are listed.
        assertFalse("Pinheiros" in filter.suggestionRows())
        filter.findViewById<RecyclerView>(R.id.autocomplete_result_list).withText("Moema").let {
            // Climbs from the matched text to the nearest parent with a click listener, which is
            // the row.
            generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() }.performClick()
        }
        idle()
        // Picking a place saves it as the only recent search.
        assertEquals(listOf("Moema"), inject<SearchRepository>().getRecentSearch().map { it.title })

        filter.findViewById<View>(R.id.btn_apply).performClick()

        // Apply finishes the filter and saves its params.
        assertTrue(filter.isFinishing)
        val saved = saved()
        val query = saved.toQueryMap()
        assertEquals("RENTAL", saved.businessType)
        assertEquals("APARTMENT", query["unitTypes"])
        assertEquals(3, saved.bedrooms())
        assertEquals("6000", query["priceMin"])
        assertEquals("7000", query["priceMax"])
        assertEquals(listOf("Moema"), saved.suggestions.map { it.title })
        // The one rental apartment with three bedrooms in Moema between 6,000 and 7,000.
        main.listedAfter(filter, setOf("2500000004"))
    }

    @Test
    fun anEmptySearchTextShowsTheRecentSearchesOnly() {
        val (_, filter) = openFilter()
        inject<SearchRepository>().save(
            SuggestionItem(title = "Moema", subtitle = "São Paulo - SP", type = SuggestionType.NEIGHBORHOOD, refId = "moema")
        )

        // An empty query skips the search, so only recent searches can show.
        filter.searchPlace("")

        val rows = filter.suggestionRows()
        assertTrue(rows.toString(), "Buscas recentes" in rows)
        assertTrue(rows.toString(), "Moema" in rows)
        // No section headers means no search ran.
        assertFalse(rows.toString(), rows.any { it == "Bairros" || it == "Cidades" })
        // Fewer than three letters do not search either.
        filter.findViewById<EditText>(R.id.edittext_suggestions).setText("Mo")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // Two letters change nothing: the rows are the same as before.
        assertEquals(rows, filter.suggestionRows())
    }

    @Test
    fun clearResetsTheSelectorsAndApplyThenSavesTheDefaultFilter() {
        val (_, filter) = openFilter()
        filter.findViewById<TabLayout>(R.id.tl_business_type).getTabAt(1)!!.select()
        filter.chooseUnitType("Casa")
        filter.selectors<LivingSpaceSelectorFragment>().single()
            .radioGroups.getValue("bedrooms").findViewById<RadioButton>(R.id.radio3).performClick()

        // Clear resets the selectors; only the Apply that follows saves the default filter.
        filter.findViewById<View>(R.id.btn_clear).performClick()
        idle()
        filter.findViewById<View>(R.id.btn_apply).performClick()

        val saved = saved()
        assertEquals("SALE", saved.businessType)
        assertEquals(0, saved.bedrooms())
        assertTrue(saved.filterRules.isNullOrEmpty())
        assertTrue(saved.suggestions.isNullOrEmpty())
    }

    @Test
    fun untickingEveryUnitTypeInTheDialogRemovesTheirTags() {
        val (_, filter) = openFilter()
        val selector = filter.selectors<UnitTypeSelectorFragment>().single()
        fun tags() = selector.requireView().findViewById<TextView>(R.id.textview_title).text.toString()
        filter.chooseUnitType("Casa")
        assertTrue(tags(), "Casa" in tags())

        filter.inUnitTypeDialog { dialog ->
            dialog.descendants().filterIsInstance<CheckBox>().filter { it.isChecked }.toList().forEach { it.performClick() }
        }

        // With every type unticked, the card's title is empty and the selector holds no values.
        assertEquals("", tags())
        assertTrue(selector.values().isEmpty())
    }

    @Test
    fun seeAllAmenitiesListsThemAndTheChosenOneIsApplied() {
        val (main, filter) = openFilter()
        val selector = filter.selectors<AmenitiesSelectorFragment>().single()
        // The amenities must load before Clear is pressed.
        awaitUntil("the amenities") { selector.amenityItems.isNotEmpty() }
        // From the default filter (the saved one outlives a test).
        filter.findViewById<View>(R.id.btn_clear).performClick()
        idle()

        // "Outros" opens the whole list over the screen.
        selector.requireView().withText("Outros").performClick()
        idle()
        val list = filter.supportFragmentManager.fragments.filterIsInstance<AmenitiesListFragment>().single()
        val names = (list.resourceProvider.rvAmenities!!.adapter as AmenitiesSearchAdapter)
            .items.map { it.item!!.name }
        // The full list holds 12 amenities.
        assertEquals(12, names.size)
        assertTrue(names.toString(), "Salão de festas" in names && "Piscina" in names)

        // Searching narrows the list, and a changed query shows its own matches only; ticking a
        // row counts it.
        fun shownRows() = list.resourceProvider.rvAmenities!!.descendants()
            .filterIsInstance<CheckBox>().filter { it.isShown }.map { it.text.toString() }.toList()
        // Each query change runs after a 100 ms advance of the looper clock.
        list.resourceProvider.etAmenities!!.setText("ar")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // "ar" matches anywhere in a name, and rows keep the order the list gives them.
        assertEquals(listOf("Jardim", "Varanda", "Ar-condicionado"), shownRows())
        list.resourceProvider.etAmenities!!.setText("festas")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(listOf("Salão de festas"), shownRows())
        (list.requireView().withText("Salão de festas") as CheckBox).performClick()
        // Ticking the row updates the count shown above the list.
        assertEquals("1 item selecionado", list.resourceProvider.tvSelectedItems!!.text.toString())
        list.requireView().findViewById<Button>(R.id.btn_conclude).performClick()
        idle()

        // Conclude closes the list and shows the chosen amenity on the selector card.
        assertTrue(filter.supportFragmentManager.fragments.none { it is AmenitiesListFragment })
        assertTrue(texts(selector.requireView()).toString(), "Salão de festas" in texts(selector.requireView()))
        filter.findViewById<View>(R.id.btn_apply).performClick()
        // The amenity is saved under its code, not its label.
        assertEquals("PARTY_HALL", saved().toQueryMap()["amenities"])
        // The used listings for sale with a party hall.
        main.listedAfter(filter, setOf("2500000004", "2500000011"))
    }

    @Test
    fun theLegacyFilterScreenSavesItsParams() {
        startMain()
        val legacy = Robolectric.buildActivity(LegacyFiltersActivity::class.java).setup().get()
        idle()

        legacy.findViewById<View>(R.id.btn_transaction_rent).performClick()
        // The rent button, then radio2, which is saved as two bedrooms.
        legacy.findViewById<LegacyRalviRexRadioGroup>(R.id.radio_group_bedrooms)
            .findViewById<RadioButton>(R.id.radio2).performClick()
        legacy.findViewById<View>(R.id.btn_apply_filter).performClick()

        assertTrue(legacy.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(legacy).resultCode)
        // The legacy screen also writes the transaction into the static ParamsSERP.Transacao.
        assertEquals("Locacao", ParamsSERP.Transacao)
        val saved = saved()
        assertEquals("RENTAL", saved.businessType)
        assertEquals(2, saved.bedrooms())
    }

    @Test
    fun theLegacyPriceLabelShowsTheRentAmountAfterASaleMinimumAtTheSameIndex() {
        startMain()
        val legacy = Robolectric.buildActivity(LegacyFiltersActivity::class.java).setup().get()
        idle()
        fun minimum() = legacy.findViewById<TextView>(R.id.tvMinValue).text.toString()

        // The sale minimum is set to index 4 before switching, so the label first shows 4 × 30000
        // with grouping.
        legacy.priceSeekBar.selectedMinValue = 4
        legacy.findViewById<View>(R.id.btn_transaction_sale).performClick()
        // String.format with %,d uses the default locale's grouping, as the label does.
        assertEquals(String.format("%,d", 4 * 30000), minimum())
        legacy.rentPriceSeekBar.selectedMinValue = 4
        legacy.findViewById<View>(R.id.btn_transaction_rent).performClick()
        // The rent minimum at the same index shows the rent table's amount.
        assertEquals(String.format("%,d", FiltrosUtil.getValorFiltroAlugar(4)), minimum())
    }

    @Test
    fun theLegacyLocationSearchListsThePlacesAndThePickedOneReachesTheLegacyFilter() {
        startMain()
        val legacy = Robolectric.buildActivity(LegacyFiltersActivity::class.java).setup().get()
        idle()
        legacy.findViewById<View>(R.id.autocomplete_btn_add_location).performClick()
        val started = shadowOf(legacy).nextStartedActivityForResult
        // The search activity is built from the intent the legacy screen started for a result.
        val search = Robolectric.buildActivity(SuggestionsActivity::class.java, started.intent).setup().get()
        search.findViewById<EditText>(R.id.edittext_suggestions).setText("Moem")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // The neighbourhoods' header and Moema's row, titled with the place and the query in bold
        // (recent searches, which may show first, have no query to highlight).
        val list = search.findViewById<RecyclerView>(R.id.autocomplete_result_list)
        fun title() = list.getChildAt(1)?.findViewById<TextView>(R.id.textview_result_title)?.text
        // Two children means the neighbourhoods header and Moema's row. The title becomes Spanned
        // once the query is highlighted.
        awaitUntil("the suggestions") { list.childCount == 2 && title() is Spanned }
        val title = title() as Spanned
        assertEquals("Moema", title.toString())
        // One bold span covers characters 0 to 4, which is the query "Moem".
        assertEquals(0 to 4, title.getSpans(0, title.length, StyleSpan::class.java).single().let { title.getSpanStart(it) to title.getSpanEnd(it) })

        list.getChildAt(1).performClick()
        assertTrue(search.isFinishing)
        // Passes the search's result back to the legacy screen, which then lists the place.
        shadowOf(legacy).receiveResult(started.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        awaitUntil("the place on the legacy filter") { "Moema" in texts(legacy.findViewById(R.id.recycler_locations)) }
    }
}
