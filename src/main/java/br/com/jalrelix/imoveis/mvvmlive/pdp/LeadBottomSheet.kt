/*
 * Bottom sheet listing contact options: it inflates its layout, keeps the views in a provider, and
 * once the view exists sets up each option whose flag is on, so tapping that option also closes
 * the sheet.
 */
package br.com.jalrelix.imoveis.mvvmlive.pdp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.jalrelix.aluguel.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.listeners.ContactItem

/**
 * The three items go to the whatsapp, email and call slots in that order; each show flag decides
 * whether its slot is set up.
 */
class LeadBottomSheet(
    private val whatsappItem: ContactItem,
    private val emailItem: ContactItem,
    private val callItem: ContactItem,
    private val showWhatsapp: Boolean,
    private val showEmail: Boolean,
    private val showTelephone: Boolean
) : BottomSheetDialogFragment() {

    private var viewProvider: ViewProviderLeadBottomSheet? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_lead, container, false)
        viewProvider =
            ViewProviderLeadBottomSheet(
                view
            )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A slot whose flag is false is never set up, so it stays as inflated, with no click
        // listener.
        viewProvider?.run {
            if (showWhatsapp){
                contactItemWhatsapp.setup(whatsappItem) {
                    this@LeadBottomSheet.dismiss()
                }
            }
            if (showEmail){
                contactItemEmail.setup(emailItem, this@LeadBottomSheet::dismiss)
            }
            if (showTelephone){
                contactItemCall.setup(callItem, this@LeadBottomSheet::dismiss)
            }
        }
    }
}
