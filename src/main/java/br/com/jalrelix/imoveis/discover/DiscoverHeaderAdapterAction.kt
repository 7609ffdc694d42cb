/*
 * Opens the login route by turning the route string resource into a URI and starting an
 * ACTION_VIEW intent; nothing happens once the fragment has no activity.
 */
package br.com.jalrelix.imoveis.discover

import android.content.Intent
import android.net.Uri
import br.com.jalrelix.aluguel.R

class DiscoverHeaderAdapterAction(private val fragment: DiscoverFragment) : () -> Unit {
    override fun invoke() {
        fragment.activity?.also { activity ->

            activity.getString(R.string.route_login).also {
                val intent = Intent().also { jt ->
                    jt.data = Uri.parse(it)
                    jt.action = Intent.ACTION_VIEW
                }
                activity.startActivity(intent)
            }
        }
    }


}
