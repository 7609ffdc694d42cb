/*
 * A click listener tied to one fragment and an int flag. Each click records an analytics event
 * through the fragment and then opens a URL taken from the fragment's string resources.
 */
package viewmodel4

import android.content.Context
import android.view.View
import app.util.ScriptUtils
import br.com.jalrelix.aluguel.R
import br.com.jalrelix.imoveis.mvvmlive.AdvertiseFragment

/**
 * The two buttons of [AdvertiseFragment]: 0 advertise, 1 manage ads. Each tracks its page and
 * opens its web page.
 */
class AdvertiseClickListener(
    private val fragment: AdvertiseFragment,
    private val context: Context?,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Every value other than 0 takes the manage-ads branch, not only 1.
        if (type == 0) {
            fragment.trackEvent("Advertise")
            // The event is tracked before the URL opens, and the nullable context is handed to
            // ScriptUtils unchanged.
            ScriptUtils.openUrl(fragment.getString(R.string.advertise_url), context)
        } else {
            fragment.trackEvent("Manage Advertises")
            ScriptUtils.openUrl(fragment.getString(R.string.manage_advertises_url), context)
        }
    }
}
