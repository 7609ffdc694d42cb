/*
 * Implements the auth navigator's link and navigation hooks. The two legal pages open URLs read
 * from string resources through ScriptUtils, and launchMainNavigation starts the main navigation
 * activity.
 */
package legal

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.util.ScriptUtils
import auth.AuthNavigatorImpl
import br.com.jalrelix.aluguel.R
import br.com.jalrelix.imoveis.navigation.MainNavActivity

class LegalLinkNavigator : AuthNavigatorImpl {

    override fun openPrivacyPolicy(context: Context) {
        val url = context.getString(R.string.privacy_policy_url)
        ScriptUtils.openUrl(url, context, null)
    }

    override fun openTerms(context: Context) {
        val url = context.getString(R.string.terms_url)
        ScriptUtils.openUrl(url, context, null)
    }

    override fun launchMainNavigation(
        launcher: ActivityResultLauncher<Intent>?,
        context: Context?,
    ) {
        // Nothing is launched when launcher is null. The intent carries the extra LOGIN_TAG with
        // the value SCHEDULE_TAG.
        launcher?.launch(
            Intent(context,
            MainNavActivity::class.java
        ).putExtra("LOGIN_TAG", "SCHEDULE_TAG"))
    }

}
