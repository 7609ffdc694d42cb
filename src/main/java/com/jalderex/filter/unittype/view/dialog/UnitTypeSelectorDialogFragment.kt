/*
 * Full-screen dialog that lists the unit-type items passed in its arguments. When the conclude
 * button is tapped, it publishes the items flagged selected to the shared
 * UnitTypeSelectionViewModel and closes. The items arrive as a parcelable list under
 * SELECTED_UNITY_KEY. The view-lookup helper is built lazily from the fragment's view, so it must
 * not be touched before onCreateView returns.
 */
package com.jalderex.filter.unittype.view.dialog

import filter.unittype.ui.UnitTypeAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.jalderex.filter.unittype.domain.UnitTypeItem
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import resources.R
import unittype.UnitTypeSelectionViewModel

class UnitTypeSelectorDialogFragment : DialogFragment() {

    /**
     * Scoped to the host activity, so other screens there see the same selectedItems.
     */
    val viewModel by sharedViewModel<UnitTypeSelectionViewModel>()

    private val selectedUnitTypes: List<UnitTypeItem>? by lazy {
        arguments?.getParcelableArrayList("SELECTED_UNITY_KEY")
    }

    /**
     * First used in onViewCreated, when view is already set; using it earlier would cache null
     * lookups.
     */
    private val resourceProviderDialog by lazy { UnitTypeDialogSelectorResourceProvider(view) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Hides the title bar before the dialog is shown.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            group: ViewGroup?,
            bundle: Bundle?
    ): View? {
        return inflater.inflate(
                R.layout.fragment_dialog_unit_type_selector,
                group,
                false
        )
    }

    override fun onStart() {
        super.onStart()
        // Done once the dialog's window exists, so the dialog fills the whole screen.
        dialog
                ?.window
                ?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // With no items argument, no adapter or click listener is set, and the button does
        // nothing.
        val preSelectedList = selectedUnitTypes ?: return
        val adapter = UnitTypeAdapter(preSelectedList)

        resourceProviderDialog.recyclerView?.adapter = adapter
        resourceProviderDialog.btnConclude?.setOnClickListener {
            // Only the rows flagged selected are sent; the dialog closes after the selection is set.
            viewModel.selectedItems.value = adapter.items.filter { item -> item.isSelected }
            dismiss()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
