package strings

/**
 * The names joined by ", ", the first [limit] of them, then "+N" for the rest: "Piscina,
 * Churrasqueira +3".
 */
fun List<String>.joinWithLimit(limit: Int = 2): String =
    if (size <= limit) joinToString(", ") else take(limit).joinToString(", ") + " +${size - limit}"
