/*
 * Implements NavigationProvider. Three methods start activities from the given Context, and the
 * others hand control to the callbacks passed into the constructor. No state is kept beyond the
 * context and the callbacks.
 */
package listing

import android.content.Context
import android.content.Intent
import android.net.Uri

import br.com.jalrelix.imoveis.enums.TransactionTypeDeepLink
import br.com.jalrelix.imoveis.mvvmlive.pdp.PdpActivity
import br.com.jalrelix.imoveis.mvvmlive.similarProperties.SimilarPropertiesActivity

import navigation.NavigationProvider
import routing.R

internal class ListingNavigator(
    private val context: Context,
    private val onLoginClick: () -> Unit,
    private val onContactClick: () -> Unit,
    private val onCallClick: () -> Unit,
    private val onChatClick: () -> Unit,
    private val onFavoriteClick: () -> Unit,
    private val onMapClick: (Uri) -> Unit
) : NavigationProvider {
    override fun openId(deeplink: String) {
        // Example: a deeplink containing the ALUGUEL type string gives RENTAL, and any other
        // deeplink gives SALE.
        val businessType =
            if (deeplink.contains(TransactionTypeDeepLink.ALUGUEL.type)) "RENTAL" else "SALE"

        // The raw deeplink travels under data, and the fixed extras mark the screen as opened from
        // a deeplink.
        val intent = Intent(context, PdpActivity::class.java).apply {
            putExtra("data", deeplink)
            putExtra("Extra_businessType", businessType)
            putExtra("OrigemGoogle", true)
            putExtra("screenSource", "deeplink")
        }

        context.startActivity(intent)
    }

    override fun openRecommendations() {
        val intent = Intent(context, SimilarPropertiesActivity::class.java)
        context.startActivity(intent)
    }

    override fun openResetPassword() {
        val route = context.getString(R.string.route_login)
        // Opens the login route through a generic VIEW intent
        val intent = Intent()
        intent.data = Uri.parse(route)
        intent.action = Intent.ACTION_VIEW
        context.startActivity(intent)
    }

    /**
     * Of the callback-forwarding methods, only this one passes an argument on.
     */
    override fun openCampaign(uri: Uri) {
        onMapClick.invoke(uri)
    }

    override fun openDiscover() {
        onLoginClick.invoke()
    }

    override fun openFavorites() {
        onContactClick.invoke()
    }

    override fun openAdvertise() {
        onCallClick.invoke()
    }

    override fun openFilter() {
        onChatClick.invoke()
    }

    override fun openMap() {
        onFavoriteClick.invoke()
    }
}
