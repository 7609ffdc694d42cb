/*
 * Acts only while the fragment has a context, since a null context ends the click. Any kind other
 * than 0 or 1 logs out. On success it writes the fragment's user to currentUser again so its
 * observers get the logged-out user, and a failure is only logged. The logout subscription is
 * added to the view model's disposables.
 */
package profile

import android.content.Intent
import android.view.View
import app.rx.addTo
import br.com.jalrelix.imoveis.mvvmlive.advertiser.EvaluateAdvertiserListActivity
import br.com.jalrelix.imoveis.mvvmlive.deleteaccount.DeleteAccountActivity
import br.com.jalrelix.imoveis.mvvmlive.profile.ProfileFragment
import logging.ErrorLogger

/**
 * The profile rows that act on the fragment: 0 evaluate an advertiser, 1 delete the account,
 * 2 log out (then the profile shows the user, now logged out; a logged-out user has no profile to load).
 */
class ProfileClickListener(private val fragment: ProfileFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        val context = fragment.context ?: return
        when (kind) {
            0 -> fragment.startActivity(Intent(context, EvaluateAdvertiserListActivity::class.java))
            1 -> fragment.startActivity(Intent(context, DeleteAccountActivity::class.java))
            else -> fragment.user.logout()
                .subscribe({ fragment.viewModel.currentUser.value = fragment.user }, { ErrorLogger.log(it) })
                .addTo(fragment.viewModel.disposables)
        }
    }
}
