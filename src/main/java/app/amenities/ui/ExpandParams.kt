package app.amenities.ui

/**
 * One height animation of a filter card: from and to heights in pixels, whether the card ends
 * expanded, and whether it animates at all.
 */
data class ExpandParams(
    val fromHeight: Int,
    val toHeight: Int,
    val expanded: Boolean,
    val animated: Boolean = true
)
