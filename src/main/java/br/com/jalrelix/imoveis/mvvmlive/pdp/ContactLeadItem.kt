/*
 * A compound view that shows one contact option's icon and title and, when tapped, hands that
 * option and a close callback to DispatchingClickListener.
 */
package br.com.jalrelix.imoveis.mvvmlive.pdp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.jalrelix.aluguel.R
import app.listeners.ContactItem
import app.ui.adapters.DispatchingClickListener

class ContactLeadItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var viewProvider: ViewProviderContactLeadItem? = null

    init {
        // Attaching to this makes the inflated children part of this layout, so the provider finds
        // them here.
        val view = LayoutInflater.from(context).inflate(R.layout.view_contact_lead_item, this, true)
        viewProvider =
            ViewProviderContactLeadItem(view)
    }

    /**
     * Can be called again; each call replaces the click listener.
     */
    fun setup(contactItem: ContactItem, closeAction: () -> Unit) {
        viewProvider?.run {
            ivIcon.setImageResource(contactItem.icon)
            tvTitle.setText(contactItem.title)
        }
        setOnClickListener(
            DispatchingClickListener(
                contactItem,
                closeAction
            )
        )
    }
}
