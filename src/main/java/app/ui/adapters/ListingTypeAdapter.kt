/*
 * Backs a list of filter descriptors in which header entries are disabled section separators and
 * the rest are selectable rows. Two view types keep recycled views matched to the separator or row
 * layout, and getView fills the divider label from the header name or the row text from the filter
 * rule.
 */
package app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import br.com.jalrelix.aluguel.R
import filters.FilterDescriptor
import labels.UsageLabels
import app.logging3.AppLog

class ListingTypeAdapter(val context: Context, val items: List<FilterDescriptor>, val usageLabels: UsageLabels) :
    BaseAdapter() {
    val rowType: Int = 1


    init {
        AppLog.forest.info("ListingTypeAdapter:ListingTypeAdapter")
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Headers cannot be clicked or selected.
     */
    override fun isEnabled(position: Int): Boolean {
        return !items[position].isHeader
    }

    override fun getViewTypeCount(): Int {
        return 2
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position].isHeader) 0 else rowType
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position) as FilterDescriptor
        val inflater = LayoutInflater.from(context)
        // A convertView is reused as is; ListView only passes one of the same view type, so its
        // layout already matches this item.
        val view = convertView ?:
            if (getItemViewType(position) == 0) inflater.inflate(R.layout.item_dialog_listingtype_separetor, parent, false)
                else inflater.inflate(R.layout.item_dialog_listingtype, parent, false)

        if(item.isHeader) {
            val txt = view.findViewById<TextView>(R.id.txtDivider)
            // A null header name leaves whatever text the view already had. RESIDENTIAL and
            // COMMERCIAL get their own labels, and any other name shows the all-filters label.
            item.name?.let {
                txt.text = when(it) {
                    "RESIDENTIAL" -> context.getString(R.string.lbl_residential)
                    "COMMERCIAL" -> context.getString(R.string.lbl_comercial)
                    else -> context.getString(R.string.filter_all)
                }
            }
        } else {
            val txt = view.findViewById<TextView>(R.id.txt)
            // A null filter rule sets null text, which a TextView shows as empty.
            txt.text = item.filterRule?.name
        }

        return view
    }
}
