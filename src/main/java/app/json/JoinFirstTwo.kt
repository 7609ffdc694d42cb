/*
 * Turns the first two values of a list into one string, and ignores any later elements.
 */
package app.json

/**
 * The first value alone, or the first two joined by concat when they differ (a "from-to" range);
 * empty when there is none.
 */
fun <T> List<T>.joinFirstTwo(concat: (String, String) -> String): String {
    val first = firstOrNull() ?: return ""
    val second = getOrNull(1)
    // For example, [3, 3] gives "3", and [3, 5] gives concat("3", "5"). A null second value counts
    // as absent.
    return if (second == null || second == first) first.toString() else concat(first.toString(), second.toString())
}
