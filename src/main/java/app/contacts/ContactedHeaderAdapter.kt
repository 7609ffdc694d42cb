/*
 * Supplies one fixed header row inflated from contacted_list_header; it has no data, so the item
 * count is always one and binding does nothing.
 */
package app.contacts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.jalrelix.aluguel.R

class ContactedHeaderAdapter : RecyclerView.Adapter<ContactedHeaderAdapter.HeaderViewHolder>() {

    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        return HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.contacted_list_header, parent, false))
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        // The header layout is static, so there is nothing to bind.
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
