/*
 * Small conversions for listing values, each returning a fallback instead of throwing. Numeric
 * text becomes a Double with 0.0 as the fallback, prices are formatted in the Brazilian locale,
 * ISO date-times become an OffsetDateTime or null, and list fields are reduced to the text of
 * their first element.
 */
package app.util

import org.threeten.bp.OffsetDateTime
import java.text.NumberFormat
import java.util.Locale

/** The text as a number; text that is not one gives 0.0. */
fun String.parseDouble(): Double = toDoubleOrNull() ?: 0.0

/** A null or non-numeric text gives 0.0. */
fun String?.toDoubleOrZero(): Double = this?.toDoubleOrNull() ?: 0.0

/** In whole reais, as the detail page shows prices: 1500.0 gives "R$ 1.500". */
fun Double.formatPrice(): String? =
    NumberFormat.getCurrencyInstance(Locale("pt", "BR"))
        .apply { maximumFractionDigits = 0 }
        .format(this)
        .replace("\u00A0", " ")

/** An ISO date-time such as "2019-05-01T00:00:00Z"; null when the text is not one. */
fun String.parseDateTime(): OffsetDateTime? =
    try {
        // OffsetDateTime.parse needs an offset, so text without one, such as
        // "2019-05-01T00:00:00", fails and gives null.
        OffsetDateTime.parse(this)
    } catch (e: Exception) {
        null
    }

/** The first value of a listing's list field (areas, floors) as text; empty when there is none. */
fun List<Any>.toValueString(): String = firstOrNull()?.toString().orEmpty()
