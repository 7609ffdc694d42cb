package search.model

/**
 * The list a listing was shown in (its name and the kind of list), as the showcase events send it.
 */
data class Showcase(
    val name: String,
    val type: String? = null
) {
    fun toMap(): Map<String, Any?> {
        return mapOf(
            "name" to name,
            "type" to type
        )
    }
}
