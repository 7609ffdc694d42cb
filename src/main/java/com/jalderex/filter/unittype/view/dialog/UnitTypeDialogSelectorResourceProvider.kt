/*
 * Finds the unit-type dialog's list and conclude button in the given view; both are null when the
 * view is null.
 */
package com.jalderex.filter.unittype.view.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import resources.R

class UnitTypeDialogSelectorResourceProvider(
        view: View?
) {
    /**
     * The lookup runs once on first access and is cached, even if it returned null.
     */
    val recyclerView: RecyclerView? by lazy { view?.findViewById(R.id.rv_unit_type) }
    val btnConclude: MaterialButton? by lazy { view?.findViewById(R.id.btn_unit_type_conclude) }
}
