package integration

import android.content.Context

/**
 * The host's pages that the scheduler form links to.
 */
interface NavigationProvider {
    fun openTerms(context: Context)

    fun openPolicy(context: Context)
}
