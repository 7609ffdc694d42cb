/*
 * Reacts to status updates from the LGPD consent dialog. On success it runs the pending callback
 * and closes the dialog. On a warning it leaves the dialog open and shows a warning snackbar over
 * the fragment.
 */
package br.com.jalrelix.imoveis.mvvmlive.similarProperties

import androidx.appcompat.content.res.AppCompatResources
import br.com.jalrelix.aluguel.R
import br.com.jalrelix.imoveis.lgpd.ui.LGPDConsentDialog
import consent.LeadState
import snackbar.IconifiedSnackbar

class LGPDConsentStateHandler(
    private val callback: () -> Unit,
    private val lgpdDialog: LGPDConsentDialog,
    private val fragment: SimilarPropertiesFragment
) : (LeadState) -> Unit {

    override fun invoke(state: LeadState) {
        when (state) {
            is LeadState.LGPDLeadStateSuccess -> {
                // In SimilarPropertiesFragment this callback is the consent request itself, so the
                // gated action proceeds only after a success state.
                callback()
                lgpdDialog.dismiss()
            }

            is LeadState.LGPDLeadStateWarning -> {
                IconifiedSnackbar.show(
                    fragment.view,
                    fragment.getString(R.string.terms_and_policy_warning)
                        .format(fragment.getString(R.string.contact_the_adviser).lowercase()),
                    fragment.context?.let { AppCompatResources.getDrawable(it, R.drawable.ic_warning) }
                )
            }
        }

    }
}
