/*
 * Navigation contract where implementers supply the legal pages and launchMainNavigation, and the
 * login, for-result and sign-up entries are defaults built on top of them. openLogin starts
 * ACTION_VIEW on the route read from R.string.route_login, and openLoginForResult forwards to
 * launchMainNavigation.
 */
package auth

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import br.com.jalrelix.aluguel.R

/**
 * The account pages other modules open: the legal pages and the account flow (login, sign-up),
 * plain or for a result. legal.LegalLinkNavigator implements it.
 */
interface AuthNavigatorImpl {

    fun openPrivacyPolicy(context: Context)

    fun openTerms(context: Context)

    fun launchMainNavigation(launcher: ActivityResultLauncher<Intent>?, context: Context?)

    fun openLogin(context: Context) {
        // startActivity throws ActivityNotFoundException when no activity handles the route's URI.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.route_login))))
    }

    fun openLoginForResult(launcher: ActivityResultLauncher<Intent>?, context: Context?) {
        // Both the launcher and the context may be null here; how null is handled is left to
        // launchMainNavigation.
        launchMainNavigation(launcher, context)
    }

    // The account flow starts on the login choice, which leads to sign-up.
    fun openSignUp(context: Context) {
        openLogin(context)
    }
}
