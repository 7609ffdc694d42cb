/*
 * Wraps a fragment and its loaded unit type list as a no-argument callback that a tag click runs
 * to show the unit type dialog.
 */
package com.jalderex.filter.unittype.view.selector

import com.jalderex.filter.unittype.domain.UnitTypeItem

/**
 * Tag click action; opens the dialog with the list captured when it loaded.
 */
class ShowUnitTypeDialogOnTagClick(
    private val fragment: UnitTypeSelectorFragment,
    private val listItems: List<UnitTypeItem>
) : () -> Unit {
    override fun invoke() {
        UnitTypeSelectorFragment.showUnitTypeDialog(fragment, listItems)
    }
}
