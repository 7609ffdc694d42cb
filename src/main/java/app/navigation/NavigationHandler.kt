/*
 * The calls the result list makes to move between screens. They take a Context, except the filter,
 * which needs an Activity.
 */
package app.navigation

import android.app.Activity
import android.content.Context

/**
 * The screens the result list opens: login, a listing's detail page and the filter, and whether
 * the user is logged in.
 */
interface NavigationHandler {
    fun openLogin(context: Context)

    /**
     * listingId may be null. isLaunch and isFavorite are required flags chosen by the caller.
     */
    fun openPdp(context: Context, listingId: String?, isLaunch: Boolean, isFavorite: Boolean)

    fun openFilter(activity: Activity)

    fun isUserLoggedIn(): Boolean
}
