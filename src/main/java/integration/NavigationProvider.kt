/*
 * Each page opens from a Context alone, and none of the three calls returns a value.
 */
package integration

import android.content.Context

/**
 * The host's pages that the scheduler links to: login, and the form's terms and policy.
 */
interface NavigationProvider {
    fun openLoginForResult(context: Context)

    fun openTerms(context: Context)

    fun openPolicy(context: Context)
}
