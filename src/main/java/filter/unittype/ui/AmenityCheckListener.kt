/*
 * A check box listener for the unit type list that either tracks one item or drives them all.
 */
package filter.unittype.ui

import android.widget.CompoundButton
import com.jalderex.filter.unittype.domain.UnitTypeItem

/**
 * Keeps a unit type's selection flag in step with its check box. The "all" row (built with the
 * item first) sets every row of the list at once.
 */
class AmenityCheckListener private constructor(
    private val adapter: UnitTypeAdapter,
    private val item: UnitTypeItem,
    private val selectsAll: Boolean
) : CompoundButton.OnCheckedChangeListener {

    /**
     * With the adapter first, this builds the listener of a single row.
     */
    constructor(adapter: UnitTypeAdapter, item: UnitTypeItem) : this(adapter, item, false)

    /**
     * The swapped argument order is the only thing that picks the select-all behaviour.
     */
    constructor(item: UnitTypeItem, adapter: UnitTypeAdapter) : this(adapter, item, true)

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (selectsAll) {
            // Only the flags change here; the check boxes catch up when the adapter rebinds.
            adapter.items.forEach { it.isSelected = isChecked }
            // Posting defers the refresh until this callback has returned. The item field is not
            // read in this branch.
            buttonView.post { adapter.notifyDataSetChanged() }
        } else {
            item.isSelected = isChecked
        }
    }
}
