package listing

/**
 * One cell of the LDP's detail row (bedrooms, bathrooms, parking spaces, area): its label, value
 * and icon.
 */
data class ListingDetailInfoData(
    val title: String,
    val value: String,
    val iconResId: Int,
    val iconDescription: String
)
