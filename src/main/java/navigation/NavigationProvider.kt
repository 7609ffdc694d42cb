/*
 * Each method opens one screen. openId gets the raw deep link string and openCampaign gets a
 * parsed Uri, while the other seven take nothing.
 */
package navigation

import android.net.Uri

/**
 * The screens a deep link can open. DeepLinkHandler picks one per link; MainActivity hands in
 * listing.ListingNavigator with its callbacks.
 */
interface NavigationProvider {
    fun openId(deepLink: String)

    fun openCampaign(uri: Uri)

    fun openResetPassword()

    fun openRecommendations()

    fun openMap()

    fun openFilter()

    fun openAdvertise()

    fun openDiscover()

    fun openFavorites()
}
