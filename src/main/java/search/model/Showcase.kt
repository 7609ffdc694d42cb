/*
 * Immutable description of where a listing list appeared.
 */
package search.model

/**
 * The page a list of listings was shown on (A/B test, description, screen and tags), as the
 * showcase events send it.
 */
data class Showcase(
    val abTesting: String?,
    val description: String?,
    val screenName: String,
    val tags: List<String>?
) {
    /**
     * Keys are snake_case. Null fields stay in the map as null entries instead of being dropped.
     */
    fun toMap(): Map<String, Any?> {
        return mapOf(
            "ab_testing" to abTesting,
            "description" to description,
            "screen_name" to screenName,
            "tags" to tags
        )
    }
}
