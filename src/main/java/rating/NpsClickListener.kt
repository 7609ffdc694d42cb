/*
 * One listener class serves every NPS button and chooses its action by the type fixed at
 * construction.
 */
package rating

import android.view.View
import br.com.jalrelix.imoveis.mvvmlive.nps.NpsActivity
import br.com.jalrelix.imoveis.util.Util

/**
 * The buttons of [NpsActivity]: 0 cancel, 1 send, 2 close, 3 no, 4 rate on Google Play.
 */
class NpsClickListener(private val activity: NpsActivity, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Types 0, 2 and 3, and any other value, just finish the activity without recording an
        // answer here.
        when (type) {
            // Sending goes through back, which tracks the rating with the comment and closes.
            1 -> activity.onBackPressed()
            4 -> {
                // Util.irParaLoja runs with the activity before finish ends it.
                Util.irParaLoja(activity)
                activity.finish()
            }
            else -> activity.finish()
        }
    }
}
