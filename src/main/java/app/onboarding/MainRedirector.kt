/*
 * Implements Redirector by passing the source activity and optional intent unchanged to
 * AppNavigation.redirectToMain.
 */
package app.onboarding

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import br.com.jalrelix.imoveis.util.AppNavigation

class MainRedirector(private val appNavigation: AppNavigation) : Redirector {
    override fun redirect(from: AppCompatActivity, intent: Intent?) {
        appNavigation.redirectToMain(from, intent)
    }
}
