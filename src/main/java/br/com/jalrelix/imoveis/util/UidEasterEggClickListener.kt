/*
 * Counts taps on a view, and on the fifth tap shows a long snackbar with the user's two ids. The
 * snackbar's action shares that same text through Util.shareTextContent.
 */
package br.com.jalrelix.imoveis.util

import android.view.View
import app.user.UserInfo2
import br.com.jalrelix.aluguel.R
import com.google.android.material.snackbar.Snackbar

class UidEasterEggClickListener(val userInfo: UserInfo2) : View.OnClickListener {
    private val shareableText = "CUID: ${userInfo.userId}\n UserId: ${userInfo.uuid}"
    private var clicksCounter = 0

    val onShareContentClicked: (View?) -> Unit = { v: View? ->
        Util.shareTextContent(v?.context, shareableText)
    }

    // Every fifth click shows the ids with a share action
    override fun onClick(v: View) {
        // Clicks one to four only raise the counter to 4. The fifth click finds 4, resets the
        // counter to 0 and shows the snackbar, so the cycle repeats.
        if (clicksCounter == 4) {
            clicksCounter = 0

            val snackbar = Snackbar.make(v, shareableText, Snackbar.LENGTH_LONG)

            snackbar.setAction(
                snackbar.context.getText(R.string.menu_compartilhar),
                onShareContentClicked
            )

            snackbar.show()

        } else {
            clicksCounter++
        }
    }
}
