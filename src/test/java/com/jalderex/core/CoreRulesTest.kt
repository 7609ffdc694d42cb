/*
 * Checks the core domain rules on their own, without the app's start: the e-mail, password and
 * name validators, how FilterParams becomes a query map, and how a map suggestion is dropped among
 * place suggestions. Each test builds its objects directly.
 */
package com.jalderex.core

import com.jalderex.core.domain.entity.LocationSuggestionType
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.filters.Suggestion
import com.jalderex.core.domain.interactor.common.ValidateEmailInteractor
import com.jalderex.core.domain.interactor.common.ValidateNameInteractor
import com.jalderex.core.domain.interactor.common.ValidatePasswordInteractor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the jobs rest on: the account validators and the filter params sent as query. */
@RunWith(RobolectricTestRunner::class)
class CoreRulesTest {

    @Test
    fun emailValidator() {
        val validate = ValidateEmailInteractor()
        assertTrue(validate.execute("ana@example.com"))
        // Rejects an empty address, one with no domain, and one with a space instead of @.
        assertFalse(validate.execute(""))
        assertFalse(validate.execute("ana@"))
        assertFalse(validate.execute("ana example.com"))
    }

    @Test
    fun passwordValidatorUsesEightByDefaultAndTheGivenMinimumAtLogin() {
        val validate = ValidatePasswordInteractor()
        // With no minimum given the minimum is eight: seven characters fail and eight pass.
        assertFalse(validate.execute("senha12"))
        assertTrue(validate.execute("senha123"))
        assertTrue(validate.execute("abc123", 6))
        // An empty password fails even when the minimum is 0.
        assertFalse(validate.execute("", 0))
    }

    @Test
    fun nameValidatorWantsTwoCharacters() {
        val validate = ValidateNameInteractor()
        // One character fails and two pass.
        assertFalse(validate.execute("A"))
        assertTrue(validate.execute("Al"))
    }

    @Test
    fun filterParamsToQueryMap() {
        val params = FilterParams.Builder("SALE")
            .withPriceMin(0)
            .withPriceMax(800000)
            .withBedrooms(2)
            .withAddressCity(null)
            .orderBy(FilterParams.OrderType.PRICE, FilterParams.OrderMethod.ASC)
            .withPage(3)
            .build<FilterParams>()

        // priceMin 0 and the null city are left out of the map, and every value is a string. The
        // sort value joins the field, the direction and the business type.
        assertEquals(mapOf(
            "business" to "SALE",
            "priceMax" to "800000",
            "bedrooms" to "2",
            "sort" to "pricingInfos.price+ASC+sortFilter:pricingInfos.businessType='SALE'",
            "page" to "3"
        ), params.toQueryMap())
        // RELEVANCE takes the sort away again.
        val relevance = FilterParams.Builder(params).orderBy(FilterParams.OrderType.RELEVANCE, FilterParams.OrderMethod.ASC)
            .build<FilterParams>()
        // The copying Builder keeps all other params and changes only the order.
        assertFalse(relevance.toQueryMap().containsKey("sort"))
    }

    @Test
    fun aMapSuggestionAmongPlacesGivesWayToThem() {
        fun place(type: LocationSuggestionType, id: String) = Suggestion(type, emptyMap(), id, "", id)
        val params = FilterParams.Builder("SALE")
            .withSuggestions(listOf(place(LocationSuggestionType.NEIGHBORHOOD, "a"), place(LocationSuggestionType.MAP, "m"),
                place(LocationSuggestionType.NEIGHBORHOOD, "b")))
            .build<FilterParams>()
        // The MAP suggestion between two neighbourhoods is dropped, and the places keep their
        // order.
        assertEquals(listOf("a", "b"), params.suggestions.map { it.refId })
    }
}
