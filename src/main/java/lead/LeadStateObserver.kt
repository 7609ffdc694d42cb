/*
 * The index picks the role. Any index other than 0 treats the value as a Throwable, logs it and
 * dismisses the dialog. Index 0 casts it to LeadState, so each observer must be attached to the
 * matching kind of value.
 */
package lead

import androidx.lifecycle.Observer
import br.com.jalrelix.imoveis.lgpd.ui.LGPDConsentDialog
import consent.LeadState
import logging.ErrorLogger

/**
 * Observers of the consent dialog: index 0 hands the consent result on to dialogStatusEvent, index
 * 1 logs a failed consent request and closes the dialog.
 */
class LeadStateObserver(private val dialog: LGPDConsentDialog, private val index: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (index) {
            0 -> dialog.dialogStatusEvent.postValue(value as LeadState)
            else -> {
                ErrorLogger.log(value as Throwable)
                dialog.dismiss()
            }
        }
    }
}
