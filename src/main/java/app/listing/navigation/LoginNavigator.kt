/*
 * Forwards login, sign-up, terms and privacy-policy navigation to an AuthNavigatorImpl taken from
 * Koin, and sends login-for-result through the launcher given at construction.
 */
package app.listing.navigation

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import auth.AuthNavigatorImpl
import integration.NavigationProvider
import org.koin.java.KoinJavaComponent

class LoginNavigator(
    private val loginLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) : NavigationProvider {

    /**
     * Resolved lazily from Koin, so a missing binding only surfaces on the first navigation call.
     */
    private val authNavigator: AuthNavigatorImpl by KoinJavaComponent.inject(AuthNavigatorImpl::class.java)

    fun openLogin(context: Context) {
        authNavigator.openLogin(context)
    }

    override fun openLoginForResult(context: Context) {
        // Passes the constructor's launcher so the login result returns to its owner.
        authNavigator.openLoginForResult(loginLauncher, context)
    }

    fun openSignUp(context: Context) {
        authNavigator.openSignUp(context)
    }

    override fun openTerms(context: Context) {
        authNavigator.openTerms(context)
    }

    override fun openPolicy(context: Context) {
        authNavigator.openPrivacyPolicy(context)
    }
}
