/*
 * Finds the three contact item views of the lead sheet by id inside the given view, lazily on
 * first access, and keeps them.
 */
package br.com.jalrelix.imoveis.mvvmlive.pdp

import android.view.View
import br.com.jalrelix.aluguel.R

class ViewProviderLeadBottomSheet(view: View) {
    val contactItemWhatsapp: ContactLeadItem by lazy { view.findViewById<ContactLeadItem>(R.id.contact_lead_whatsapp) }
    val contactItemEmail: ContactLeadItem by lazy { view.findViewById<ContactLeadItem>(R.id.contact_lead_email) }
    val contactItemCall: ContactLeadItem by lazy { view.findViewById<ContactLeadItem>(R.id.contact_lead_call) }
}
