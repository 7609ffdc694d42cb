/*
 * Implements NavigationHandler by starting screens. Login opens a route taken from a string
 * resource, the detail screen opens with listing extras, and the filter screen is started for a
 * result. Login state comes from the injected User.
 */
package app.navigation2

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.navigation.NavigationHandler
import br.com.jalrelix.aluguel.R
import app.ui.adapters.IntentLauncherKt.launch
import br.com.jalrelix.imoveis.filter.view.FilterActivity
import br.com.jalrelix.imoveis.mvvmlive.pdp.PdpActivity
import br.com.jalrelix.imoveis.util.User

class NavigationActions(
    private val user: User
): NavigationHandler {
    override fun openLogin(context: Context) {
        val route = context.getString(R.string.route_login)
        val intent = Intent()
        launch(route, intent, Intent.ACTION_VIEW, context, intent)
    }

    override fun openPdp(context: Context, listingId: String?, isLaunch: Boolean, isFavorite: Boolean) {
        // These extra keys must match the ones PdpActivity reads. listingId may be null and is
        // stored as given.
        val intent = Intent(context, PdpActivity::class.java).apply {
            putExtra("LANCAMENTO", isLaunch)
            putExtra("ID_LISTING_V4", listingId)
            putExtra("EXTRA_IS_FAVORITE", isFavorite)
            putExtra("screenSource", "listScreen")
        }
        context.startActivity(intent)
    }

    override fun openFilter(activity: Activity) {
        // Request code 3 is how the calling activity recognizes the filter result in
        // onActivityResult.
        activity.startActivityForResult(FilterActivity.createIntent(activity), 3)
    }

    override fun isUserLoggedIn() = user.isLogged()
}
