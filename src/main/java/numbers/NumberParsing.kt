package numbers

/**
 * A price or amount as the API sends it ("850000", "1500.75"); missing or unreadable gives zero.
 */
fun String?.toDoubleValue(): Double = this?.toDoubleOrNull() ?: 0.0
