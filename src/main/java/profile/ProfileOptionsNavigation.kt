/*
 * A URL option whose url is null does nothing. Otherwise its url and title are string resource ids
 * resolved on this activity before the page opens.
 */
package profile

import androidx.fragment.app.FragmentActivity
import app.util.ScriptUtils
import br.com.jalrelix.imoveis.mvvmlive.profile.ProfileFragment
import br.com.jalrelix.imoveis.util.Util

/**
 * Opens a profile option: its web page (URL) or the app's page on the store (STORE).
 */
fun FragmentActivity.redirecionarPerfilUsuario(option: ProfileFragment.UserOptions) {
    when (option.action) {
        ProfileFragment.ACTION.URL -> option.url?.let { ScriptUtils.openUrl(getString(it), this, getString(option.title)) }
        ProfileFragment.ACTION.STORE -> Util.irParaLoja(this)
    }
}
