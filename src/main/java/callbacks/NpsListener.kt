/*
 * Two callbacks a host implements to learn how the sheet ended.
 */
package callbacks

/**
 * Host of the NPS sheet: told the chosen score, or that the sheet was closed without one.
 */
interface NpsListener {

    fun onNpsRated(rating: Int)

    fun onNpsDismissed()
}
