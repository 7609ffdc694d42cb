/*
 * Shows the unit type filter as a card and keeps it in step with three view models. A business
 * type event clears the card's tags and asks UnitTypeSelectorViewModel to load unit types. The
 * loading, error and loaded states then drive the card. A loaded list is pushed into the shared
 * selection model and wired to click actions that open a selection dialog. The shared selection
 * list in turn drives the card's tags and what values() reports, and newInstance registers the
 * Koin definitions that unitTypeViewModel is injected from.
 */
package com.jalderex.filter.unittype.view.selector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.filter3.BusinessTypeViewModel
import com.jalderex.filter.businesstype.domain.BusinessType
import com.jalderex.filter.unittype.domain.UnitTypeItem
import com.jalderex.filter.unittype.domain.UsageType
import com.jalderex.filter.unittype.view.dialog.UnitTypeSelectorDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.java.KoinJavaComponent.inject
import app.resources.R
import unittype.UnitTypeSelectionViewModel
import filters.FilterSelector
import app.filter3.BusinessTypeEvent
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import unittype.UnitTypeRepository
import filter.unittype.ui.UnitTypeState

class UnitTypeSelectorFragment : Fragment(), FilterSelector {
    private val selectionViewModel: UnitTypeSelectionViewModel by sharedViewModel()

    private val businessTypeViewModel: BusinessTypeViewModel by sharedViewModel()

    /**
     * Resolved lazily from the global Koin context on first access, using the definitions that
     * newInstance loads, rather than through the activity-shared view model lookup used above.
     */
    internal val unitTypeViewModel: UnitTypeSelectorViewModel by inject(UnitTypeSelectorViewModel::class.java)

    /**
     * Holds the business type from the latest event, or null when that event was not a selection;
     * a null value stops loading both here and in the retry action.
     */
    internal var businessType: BusinessType? = null

    /**
     * Built on each access from the current view, so a recreated view is the one updated.
     */
    private val resourceProvider: UnitTypeSelectorResourceProvider
        get() = UnitTypeSelectorResourceProvider(view)

    override fun clear() {
        // postValue delivers later on the main thread; the empty selection removes the tags.
        selectionViewModel.selectedItems.postValue(emptyList())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with a null parent, so the layout params of the layout's root element are not
        // resolved against the container.
        return inflater.inflate(R.layout.fragment_unit_type_selector, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any other event type yields a null type, which still resets the card's tags but starts
        // no load.
        businessTypeViewModel.events.observe(viewLifecycleOwner) { event ->
            val type = (event as? BusinessTypeEvent.OnBusinessTypeSelected)?.businessType
            resourceProvider.filterCard?.shouldClearOnTagsLoaded = true
            resourceProvider.filterCard?.removeAllTags()

            businessType = type

            businessType?.let {
                unitTypeViewModel.getUnitTypes(it)
            }
        }
        // States are posted from the IO coroutine and observed on the main thread; because
        // postValue can merge rapid posts, Loading may be skipped before a result arrives.
        unitTypeViewModel.state.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is UnitTypeState.Loading -> {
                    resourceProvider.filterCard?.showLoading()
                }
                is UnitTypeState.OnLoadUnitTypesError -> {
                    resourceProvider.filterCard?.showErrorActionView()
                    // The retry handler is replaced on each error and reads the fragment's
                    // business type at click time.
                    resourceProvider.filterCard?.onErrorButtonClick = ToggleErrorVisibilityAction(
                            fragment = this
                    )
                }
                is UnitTypeState.OnUnitTypesLoaded -> {
                    val listItems = state.response
                    // The shared selection model gets the full list, including items whose usage
                    // type is ALL.
                    selectionViewModel.setUnitTypeItems(listItems)
                    resourceProvider.filterCard?.shouldClearOnTagsLoaded = true
                    // Both click actions are given this same loaded list, so the dialog shows the
                    // items from the most recent load.
                    resourceProvider.filterCard?.onTagClickAction = ShowUnitTypeDialogOnTagClick(
                            fragment = this,
                            listItems = listItems
                    )
                    resourceProvider.filterCard?.onCardClickAction = ShowUnitTypeDialogOnCardClick(
                            fragment = this,
                            listItems = listItems
                    )
                }
            }
        })
        // Tags come from selected items other than ALL; for example, when only the ALL item is
        // selected the any check passes, so addTags receives an empty list instead of
        // removeAllTags being called.
        selectionViewModel.selectedItems.observe(viewLifecycleOwner) { selectedItems ->
            if (selectedItems?.any { item -> item.isSelected } == true) {
                val listSelected = selectedItems.filter { item ->
                    item.isSelected && item.usageType != UsageType.ALL
                }
                resourceProvider.filterCard?.addTags(listSelected.map { item -> item.title })
            } else {
                resourceProvider.filterCard?.removeAllTags()
            }
        }
    }

    override fun values(): Map<String, Any> {
        // Uses the same filter as the tags; for example, two selected items where one is ALL give
        // a map with one item under selectedUnitTypes, while a null list or a list that filters to
        // empty gives an empty map.
        return selectionViewModel.selectedItems.value?.filter { item ->
            item.isSelected && item.usageType != UsageType.ALL
        }?.let { list ->
            if (list.isNotEmpty()) {
                mapOf("selectedUnitTypes" to list)
            } else {
                emptyMap()
            }
        } ?: emptyMap()
    }

    companion object {

        const val NO_SELECTION_INDEX = 0

        /**
         * The selector's view model loads the unit types from the given repository.
         */
        fun newInstance(repository: UnitTypeRepository): UnitTypeSelectorFragment {
            // Each call loads another module wrapping the given repository into the global Koin
            // context before the fragment is created.
            loadKoinModules(module { ModuleDefinitionLambda(repository).invoke(this) })
            return UnitTypeSelectorFragment()
        }

        @JvmStatic
        internal fun showUnitTypeDialog(
                fragment: UnitTypeSelectorFragment,
                listItems: List<UnitTypeItem>
        ) {
            // Does nothing when the fragment is not attached; the dialog goes to the activity's
            // fragment manager, not this fragment's child manager.
            fragment.activity?.let {
                UnitTypeSelectorDialogFragment().apply {
                    arguments = Bundle().apply {
                        // The list is copied into an ArrayList because putParcelableArrayList
                        // accepts only that type.
                        putParcelableArrayList("SELECTED_UNITY_KEY", ArrayList(listItems))
                    }
                }.show(
                        it.supportFragmentManager,
                        "TAG"
                )
            }
        }
    }
}
