/*
 * Looks up the title and icon views of a contact item inside the given view, each only on its
 * first access, then reuses it.
 */
package br.com.jalrelix.imoveis.mvvmlive.pdp

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import br.com.jalrelix.aluguel.R

class ViewProviderContactLeadItem(view: View) {
    val tvTitle: AppCompatTextView by lazy { view.findViewById<AppCompatTextView>(R.id.tv_title) }
    val ivIcon: AppCompatImageView by lazy { view.findViewById<AppCompatImageView>(R.id.iv_icon) }
}
