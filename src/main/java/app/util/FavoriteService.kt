package app.util

object FavoriteService {
    /**
     * The listing's link as the logs show it: trimmed, empty when there is none.
     */
    @JvmStatic
    fun normalizeUrl(url: String?): String = url?.trim().orEmpty()
}
