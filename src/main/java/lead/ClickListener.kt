/*
 * Any index other than 0 sends refusal, not only index 1, because the consent flag is just index
 * == 0.
 */
package lead

import android.view.View
import br.com.jalrelix.imoveis.lgpd.ui.LGPDConsentDialog

/**
 * Buttons of the consent dialog: index 0 (agree) sends acceptance, index 1 (cancel) sends refusal.
 */
class ClickListener(private val dialog: LGPDConsentDialog, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.viewModel.sendConsent(index == 0)
    }
}
