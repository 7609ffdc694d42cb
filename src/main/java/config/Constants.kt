package config

/**
 * Values shared by the listing searches.
 */
object Constants {
    /** Listings asked for per result page, the same page size the result page uses. */
    const val LISTINGS_PER_PAGE = 24
}
