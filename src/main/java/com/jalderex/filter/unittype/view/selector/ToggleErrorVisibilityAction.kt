/*
 * Error-button action that reloads unit types and does nothing while the fragment holds no
 * business type.
 */
package com.jalderex.filter.unittype.view.selector

class ToggleErrorVisibilityAction(
    private val fragment: UnitTypeSelectorFragment
) : () -> Unit {
    override fun invoke() {
        fragment.businessType?.let { type ->
            fragment.unitTypeViewModel.getUnitTypes(type)
        }
    }
}
