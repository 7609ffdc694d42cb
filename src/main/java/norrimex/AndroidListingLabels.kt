/*
 * Turns listing numbers and price strings into localized text from Android string and plural
 * resources. Count lists give null when empty, a single quantity or area for one element, or a
 * range built from the first and last elements for longer lists. The remaining methods either wrap
 * a given text in a format string or return a fixed label.
 */
package norrimex

import android.content.Context
import app.resources3.R

internal class AndroidListingLabels(val context: Context) :
    ListingLabels {

    /**
     * Example: [2] gives the bedrooms plural for 2, [2, 3, 4] fills 2 and 4 into the range string,
     * and [0] yields null through quantityText.
     */
    override fun bedroomsText(bedrooms: List<Int>) = when (bedrooms.size) {
        0 -> null
        1 -> bedrooms.quantityText(R.plurals.bedrooms)
        else -> context.getString(
            R.string.bedrooms_development,
            bedrooms.first(),
            bedrooms.last()
        )
    }

    override fun bathroomsText(bathrooms: List<Int>) = when (bathrooms.size) {
        0 -> null
        1 -> bathrooms.quantityText(R.plurals.bathrooms)
        else -> context.getString(
            R.string.bathrooms_development,
            bathrooms.first(),
            bathrooms.last()
        )
    }

    override fun parkingSpacesText(parkingSpaces: List<Int>) = when (parkingSpaces.size) {
        0 -> null
        1 -> parkingSpaces.quantityText(R.plurals.parking_spaces)
        else -> context.getString(
            R.string.parking_spaces_development,
            parkingSpaces.first(),
            parkingSpaces.last()
        )
    }

    override fun areasText(areas: List<Int>) = when (areas.size) {
        0 -> null
        // A single area shows only when positive, so [0] gives null, while longer lists are
        // formatted without that check.
        1 -> if (areas.first() > 0) context.getString(
            R.string.squaremeter,
            areas.first()
        ) else null
        else -> context.getString(
            R.string.area_development,
            areas.first(),
            areas.last()
        )
    }

    /**
     * The given text is inserted as-is into the resource format.
     */
    override fun iptu(text: String): String =
        context.getString(R.string.iptu, text)

    override fun condominium(text: String): String =
        context.getString(R.string.condominium, text)

    override fun dailyPrice(formattedPrice: String): String =
        context.getString(R.string.daily_price, formattedPrice)

    override fun weeklyPrice(formattedPrice: String): String =
        context.getString(R.string.weekly_price, formattedPrice)

    override fun monthlyPrice(formattedPrice: String): String =
        context.getString(R.string.monthly_price, formattedPrice)

    override fun day(): String = context.getString(R.string.day)

    override fun week(): String = context.getString(R.string.week)

    override fun month(): String = context.getString(R.string.month)

    override fun value(): String = context.getString(R.string.value)

    override fun startingFrom(): String = context.getString(R.string.starting_from)

    override fun rent(): String = context.getString(R.string.rent)

    override fun onRequest(): String = context.getString(R.string.on_request)

    override fun forSale(): String = context.getString(R.string.for_sale)

    // Plural text for the first value, or null when it is not positive
    fun List<Int>.quantityText(pluralsId: Int): String? {
        // first() throws on an empty list; the when branches call this only when the size is 1.
        val count = first()
        return if (count > 0) {
            // count is passed twice: once to pick the plural form and once as the format argument.
            context.resources.getQuantityString(pluralsId, count, count)
        } else {
            null
        }
    }
}
