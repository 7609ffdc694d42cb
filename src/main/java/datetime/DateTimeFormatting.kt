package datetime

import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

// Hour of an ISO-8601 date with offset, in the date's own offset, e.g. 2030-01-01T09:00:00-03:00 gives 09:00.
fun formatHour(date: String): String = DateTimeFormatter.ofPattern("HH:mm").format(OffsetDateTime.parse(date))
