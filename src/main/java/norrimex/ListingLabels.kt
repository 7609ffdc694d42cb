/*
 * Supplies display text for a listing: count methods return nullable text, where null means
 * nothing to show, while price and fixed labels always return a string.
 */
package norrimex

interface ListingLabels {
    fun bedroomsText(bedrooms: List<Int>): String?

    fun bathroomsText(bathrooms: List<Int>): String?

    fun parkingSpacesText(parkingSpaces: List<Int>): String?

    fun areasText(areas: List<Int>): String?

    fun iptu(text: String): String

    fun condominium(text: String): String

    /**
     * Takes a price the caller has already formatted and wraps it in a per-period label.
     */
    fun dailyPrice(formattedPrice: String): String

    fun weeklyPrice(formattedPrice: String): String

    fun monthlyPrice(formattedPrice: String): String

    fun day(): String

    fun week(): String

    fun month(): String

    fun value(): String

    fun startingFrom(): String

    fun rent(): String

    fun onRequest(): String

    fun forSale(): String
}
