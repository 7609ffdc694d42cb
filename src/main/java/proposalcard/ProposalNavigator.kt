/*
 * Implements ReminderScheduler as navigation: init starts the login flow through the result
 * launcher, and schedule opens the main navigation screen.
 */
package proposalcard

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import br.com.jalrelix.imoveis.navigation.MainNavActivity
import proposal.ReminderScheduler

/**
 * The proposal's ways out of the listing page: login through [resultLauncher], tagged so that the
 * page resumes the proposal when it comes back (ActivityResultHandler kind 0), and following a sent
 * proposal in the account area.
 */
class ProposalNavigator(private val resultLauncher: ActivityResultLauncher<Intent>) : ReminderScheduler {

    override fun init(context: Context) {
        // The LOGIN_TAG extra, set to PROPOSAL_TAG, marks the login result as one that belongs to
        // a proposal.
        resultLauncher.launch(Intent(context, MainNavActivity::class.java).putExtra("LOGIN_TAG", "PROPOSAL_TAG"))
    }

    override fun schedule(id: Long, context: Context) {
        // The id is not used. The activity is started directly, so no result comes back.
        context.startActivity(Intent(context, MainNavActivity::class.java))
    }
}
