package images

/**
 * The address of one image of a listing.
 */
data class ImageUrl(val url: String)
