/*
 * Lenient text-to-value parsing, where bad input becomes null instead of an exception.
 */
package conversions

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/** The number in this text, or null when there is no text or it is not a number. */
fun String?.nullableDouble(): Double? = this?.toDoubleOrNull()

/** An ISO date-time (an offset such as "Z" is allowed and ignored); null when it does not parse. */
fun String.parseLocalDateTime(): LocalDateTime? = try {
    // Only DateTimeParseException is caught. An offset is dropped rather than applied, so the
    // local fields stay exactly as written.
    LocalDateTime.parse(this, DateTimeFormatter.ISO_DATE_TIME)
} catch (e: DateTimeParseException) {
    null
}
