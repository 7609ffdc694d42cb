/*
 * One listener class serves four rows, told apart by kind. The first three open a web page through
 * ScriptUtils.openUrl, with a URL string and a title string read from the resources. Any kind
 * other than 0 to 2 opens the delete account screen, and the clicked view is ignored.
 */
package profile

import android.content.Context
import android.content.Intent
import android.view.View
import app.util.ScriptUtils
import br.com.jalrelix.aluguel.R
import br.com.jalrelix.imoveis.mvvmlive.deleteaccount.DeleteAccountActivity

/**
 * The profile rows that need only a context: 0 terms of use, 1 privacy policy, 2 help center,
 * 3 delete account.
 */
class ContextClickListener(private val context: Context, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> ScriptUtils.openUrl(context.getString(R.string.terms_url), context, context.getString(R.string.terms))
            1 -> ScriptUtils.openUrl(context.getString(R.string.privacy_policy_url), context, context.getString(R.string.privacy_policy))
            2 -> ScriptUtils.openUrl(context.getString(R.string.call_center_url), context, context.getString(R.string.tv_lbl_central_ajuda))
            else -> context.startActivity(Intent(context, DeleteAccountActivity::class.java))
        }
    }
}
