/*
 * Shows a fixed list of unit-type items in a RecyclerView: header items appear as plain titles,
 * and every other item appears as a checkbox. getItemViewType turns each item's usage type into
 * code 0 or 1. onCreateViewHolder inflates the layout for that code, and onBindViewHolder casts
 * the holder back using the same code, so the three methods must stay in step. Checkbox changes go
 * to an AmenityCheckListener built from the item and this adapter. The ALL entry uses one
 * constructor argument order and all other items use the reverse order.
 */
package filter.unittype.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.resources.R
import com.jalderex.filter.unittype.domain.UnitTypeItem
import com.jalderex.filter.unittype.domain.UsageType

class UnitTypeAdapter(
    val items: List<UnitTypeItem>
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Example: an item whose usageType is HEADER gives 0, and any other usage type, ALL included,
     * gives 1.
     */
    override fun getItemViewType(position: Int): Int {
        val amenity = items[position]
        return when (amenity.usageType) {
            UsageType.HEADER -> 0
            else -> 1
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                (holder as HeaderViewHolder).apply {
                    val item = items[position]
                    titleView.text = item.title
                }
            }
            else -> {
                (holder as ItemViewHolder).apply {
                    val item = items[position]
                    checkBox.apply {
                        text = item.title
                        // The old listener is removed first so that setting isChecked on a
                        // recycled view does not fire the listener of the item it showed before.
                        setOnCheckedChangeListener(null)
                        isChecked = item.isSelected
                        if (item.usageType == UsageType.ALL) {
                            setOnCheckedChangeListener(AmenityCheckListener(item, this@UnitTypeAdapter))
                        } else {
                            setOnCheckedChangeListener(AmenityCheckListener(this@UnitTypeAdapter, item))
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_unit_type_header, parent, false)
            HeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_unit_type_item, parent, false)
            ItemViewHolder(view)
        }
    }

    inner class HeaderViewHolder(val view: View) : ViewHolder(view) {
        val titleView = itemView.findViewById<TextView>(R.id.tv_property_type_header)
    }

    inner class ItemViewHolder(val view: View) : ViewHolder(view) {
        val checkBox = itemView.findViewById<CheckBox>(R.id.cb_amenity)
    }

}
