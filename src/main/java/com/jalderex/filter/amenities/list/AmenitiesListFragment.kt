/*
 * Shows a searchable multi-select list of amenities read from the fragment arguments, filters it
 * as the user types, and asks for confirmation on back navigation when the selection may be lost.
 * onViewCreated builds an AmenitiesSearchAdapter from the argument list and wires the toolbar,
 * back dispatcher, keyboard listener, conclude and clear buttons and a TextWatcher. It then stores
 * the adapter's selection in viewModel.amenities, and confirmExit compares against that baseline.
 * shouldConfirmExit is shared state: exitFragment clears it so the next back press passes straight
 * through the registered callback.
 */
package com.jalderex.filter.amenities.list

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import com.jalderex.filter.amenities.list.AmenityListItem.AmenityItemType.HEADER
import amenity.diff.AmenitiesClickListener
import amenity.diff.AmenitiesSearchClickListener
import amenity.diff.AmenityDiffCallback
import amenity.diff.DismissDialogListener
import com.jalderex.filter.amenities.list.view.adapters.AmenityItem
import extensions.hideKeyboard
import helpers.quantityText
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.R
import app.amenities.ui.AmenitiesFilterViewModel
import utils.deepCopy
import viewmodel.AmenitiesListViewModel

class AmenitiesListFragment : Fragment() {

    /**
     * Read by the back callback; true routes back presses to confirmExit, false lets the callback
     * remove itself and continue the back press.
     */
    @JvmField var shouldConfirmExit = true

    val sharedViewModel by sharedViewModel<AmenitiesFilterViewModel>()
    private val viewModel by viewModel<AmenitiesListViewModel>()
    /**
     * Lazy caches whatever view exists at first access, so the first access must happen once
     * onCreateView has returned a view.
     */
    val resourceProvider by lazy { AmenitiesListResourceProvider(view) }
    private val searchAdapter by lazy {
        resourceProvider.rvAmenities?.adapter as? AmenitiesSearchAdapter
    }
    private val selectedAmenities by lazy { arguments?.getParcelableArrayList<AmenityItem>("EXTRA_SELECTED_AMENITIES") }
    private val amenities by lazy { arguments?.getParcelableArrayList<AmenityItem>("EXTRA_AMENITIES") }

    /**
     * The flag is cleared before onBackPressed so the dispatcher's callback takes its else branch,
     * removes itself and lets the default back handling finish the exit.
     */
    private fun exitFragment() {
        shouldConfirmExit = false
        activity?.onBackPressed()
    }

    /**
     * Exits directly when nothing is selected or the selection list equals the baseline, order
     * included; with baseline [A], [A] exits, while [A, B] or [B, A] shows the dialog.
     */
    fun confirmExit() {
        val adapter = resourceProvider.rvAmenities?.adapter
        if (adapter is AmenitiesSearchAdapter) {
            adapter
                .selectedItemsMap.values
                .toList()
                .let { selectedItems ->
                    if (selectedItems.isNullOrEmpty() || viewModel.amenities == selectedItems) {
                        exitFragment()
                    } else {
                        // With no context nothing happens, so the fragment stays open; the dialog
                        // only exits through the positive button.
                        context?.let { context ->
                            AlertDialog
                                .Builder(context)
                                .setTitle(context.getString(R.string.filter_selection_lost_title))
                                .setMessage(context.getString(R.string.filter_selection_lost_message))
                                .setNegativeButton(context.getString(R.string.filter_cancel), DismissDialogListener.AMENITIES)
                                .setPositiveButton(
                                    context.getString(R.string.filter_continue_action),
                                ) { _, _ -> exitFragment() }
                                .show()
                        }
                    }
                }
        } else {
            // Reached when the list has no search adapter, for example when no amenities argument
            // was given.
            exitFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_amenities, container, false)

    override fun onDestroy() {
        // Runs before super.onDestroy while the fragment is still attached.
        hideKeyboard()
        super.onDestroy()
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resourceProvider.toolbarAmenities?.setNavigationIcon(R.drawable.ic_back)
        resourceProvider.toolbarAmenities?.setNavigationOnClickListener { exitFragment() }
        // Registered without a lifecycle owner, so the callback stays on the dispatcher until
        // remove() runs.
        activity?.onBackPressedDispatcher?.addCallback {
            if (shouldConfirmExit) {
                confirmExit()
            } else {
                // Removing first keeps the repeated onBackPressed from landing in this callback
                // again.
                remove()
                activity?.onBackPressed()
            }
        }
        activity?.let { safeActivity ->
            KeyboardVisibilityEvent.setEventListener(
                safeActivity,
                viewLifecycleOwner,
                object : KeyboardVisibilityEventListener {
                    override fun onVisibilityChanged(isOpen: Boolean) {
                        // The conclude button is hidden while the keyboard is open and shown again
                        // when it closes.
                        resourceProvider.btnConclude?.isVisible = !isOpen
                    }
                },
            )
        }
        // All list, adapter and button setup depends on the amenities argument; without it the
        // fragment has no adapter.
        amenities?.also { amenities ->
            context?.let {
                resourceProvider.rvAmenities?.layoutManager = WrapContentLinearLayoutManager(it)
            }
            // The selection callback updates the count label, re-shows the conclude button and
            // hides the keyboard on each change.
            val adapter = AmenitiesSearchAdapter(
                items = amenities.deepCopy().toMutableList(),
                initialSelectedItems = selectedAmenities ?: emptyList(),
            ) { selectedCount ->
                resourceProvider.tvSelectedItems?.text = context?.quantityText(
                    selectedCount,
                    R.plurals.filter_selected_items,
                    R.string.filter_none_selected_items,
                )
                resourceProvider.btnConclude?.isVisible = true
                hideKeyboard()
            }
            // setText(null) fires onTextChanged with an empty query, which re-runs the filter
            // below.
            adapter.onQueryListener = {
                resourceProvider.etAmenities?.apply {
                    setText(null)
                    clearFocus()
                }
            }
            resourceProvider.rvAmenities?.adapter = adapter
            // Hands the selection to the amenities selector and leaves without the confirmation.
            resourceProvider.btnConclude?.setOnClickListener(AmenitiesSearchClickListener(this, adapter))
            // Clearing goes through AmenitiesSearchClickListener with its arguments in the reverse
            // order of the conclude button's.
            resourceProvider.tvClearSelection?.setOnClickListener {
                AmenitiesSearchClickListener(adapter, this).onClick(it)
                hideKeyboard()
            }
        }
        // Baseline for confirmExit, taken right after the adapter starts with its initial
        // selection; empty when there is no adapter.
        viewModel.amenities = (searchAdapter?.selectedItemsMap?.values?.toList() ?: emptyList())
        // Initial label uses the argument selection size, treating a missing list as 0.
        resourceProvider.tvSelectedItems?.text = context?.quantityText(
            selectedAmenities?.size ?: 0,
            R.plurals.filter_selected_items,
            R.string.filter_none_selected_items,
        )
        resourceProvider.etAmenities?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit
                override fun afterTextChanged(s: Editable?) = Unit

                // Updates the close icon, then replaces the adapter items with the matches for the
                // new text and animates the change.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    resourceProvider.apply {
                        val charSequence = s.toString()
                        // Filled close icon while the query is empty, plain one otherwise
                        this.ivAmenitiesToolbar?.let { closeIcon ->
                            val closeIconRes = if (charSequence.isEmpty()) {
                                R.drawable.ic_close_filled
                            } else {
                                R.drawable.ic_close
                            }
                            closeIcon.context?.let { iconContext ->
                                closeIcon.background = ContextCompat.getDrawable(iconContext, closeIconRes)
                                // The tag records which drawable is showing so its state can be
                                // read back from the view.
                                closeIcon.tag = closeIconRes
                                closeIcon.visibility = View.VISIBLE
                            }
                        }
                        this.rvAmenities?.let { rvAmenities ->
                            (rvAmenities.adapter as? AmenitiesSearchAdapter)?.also {
                                it.searchQuery = charSequence
                                // Keeps non-header entries whose name contains the query, ignoring
                                // case; "poo" matches "Pool". An empty query matches every entry
                                // with a non-null name.
                                val searchList = it.originalItems
                                    .filter { listItem ->
                                        listItem.type != HEADER && listItem.item?.name.let { amenityName ->
                                            (listItem.item != null &&
                                                amenityName != null &&
                                                amenityName.contains(
                                                    charSequence,
                                                    true,
                                                ))
                                        }
                                    }.toMutableList()
                                // Selected items are appended only when the query has matches, so
                                // a query with no matches leaves the list empty.
                                if (searchList.isNotEmpty()) {
                                    searchList.addAll(it.selectedItems.deepCopy())
                                }
                                // When both the shown items and the matches are empty there is
                                // nothing to diff, so position initialValue is refreshed with the
                                // query as payload instead.
                                if (it.items.isNotEmpty() || searchList.isNotEmpty()) {
                                    // toList snapshots the old items before clear() empties the
                                    // adapter's own list, so the diff still sees the previous
                                    // contents.
                                    val searchListDiffCallback = AmenityDiffCallback(it.items.toList(), searchList)
                                    it.items.apply {
                                        clear()
                                        // Only the non-null item payloads of the matches go into
                                        // the adapter items.
                                        addAll(
                                            searchList.mapNotNull { obj: AmenityListItem -> obj.item }.deepCopy(),
                                        )
                                    }
                                    // Dispatched after items are replaced so the notifications
                                    // describe the list the adapter now holds.
                                    DiffUtil.calculateDiff(searchListDiffCallback).dispatchUpdatesTo(it)
                                } else {
                                    it.notifyItemChanged(initialValue, charSequence)
                                }
                            }
                        }
                    }
                }
            },
        )
        // Clicks on the close icon go to AmenitiesClickListener with 0.
        resourceProvider.ivAmenitiesToolbar?.setOnClickListener(AmenitiesClickListener(this, 0))
        resourceProvider.etAmenities?.setHint(R.string.filter_search_characteristics)
    }

    companion object {

        /**
         * Position passed to notifyItemChanged when the filtered list is empty.
         */
        const val initialValue = 0
    }
}
