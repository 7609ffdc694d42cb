/*
 * Shows one radio group per living-space item and reports the non-zero choices as filter values.
 * Items come from the injected data source, and their stored counts are applied by id. Each item
 * then becomes a group that is titled, preselected, given the argument suffix and added to the
 * layout container. The groups kept in radioGroups, keyed by item id, are what values and clear
 * work on.
 */
package com.jalderex.filter.ralvirex.selector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jalderex.filter.ralvirex.radiogroup.RalviRexRadioGroup
import viewmodels.LivingSpaceDataSource
import org.koin.java.KoinJavaComponent
import resources.R
import filters.FilterSelector

class LivingSpaceSelectorFragment : Fragment(), FilterSelector {

    private val dependencies: Lazy<LivingSpaceDataSource> = KoinJavaComponent.inject(LivingSpaceDataSource::class.java)

    private val resourceProvider = lazy { RalviRexViewResourceProvider(view) }

    val radioGroups = mutableMapOf<String, RalviRexRadioGroup>()

    var suffix: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.filter_living_spaces_view, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        suffix = arguments?.getString("LIVING_SPACE_SUFFIX")

        // Items that share an id collapse to the last one; counts whose key matches no item are
        // ignored.
        val allItems = dependencies.value.livingSpaceSource.getItems().associateBy { it.id }
        val allSelection = dependencies.value.livingSpaceCounts.getCounts()

        // Restore the stored selection onto the matching items
        allSelection.forEach { selection ->
            allItems[selection.key]?.selection = selection.value
        }

        // Without a context no group is built, so values stays empty.
        context?.let { context ->
            allItems.values.forEach { item ->

                val radioGroupItem = RalviRexRadioGroup(context)
                radioGroupItem.setRadioGroupTitle(item.name)
                radioGroupItem.selectedValue = item.selection

                // Only 1 to 4 map to a radio button: a selection of 3 checks radio3 and keeps 3,
                // while 0 or 7 clears the group and resets it to 0.
                when (item.selection) {
                    1 -> {
                        radioGroupItem.radioGroup?.check(R.id.radio1)
                    }
                    2 -> {
                        radioGroupItem.radioGroup?.check(R.id.radio2)
                    }
                    3 -> {
                        radioGroupItem.radioGroup?.check(R.id.radio3)
                    }
                    4 -> {
                        radioGroupItem.radioGroup?.check(R.id.radio4)
                    }
                    else -> {
                        radioGroupItem.radioGroup?.clearCheck()
                        radioGroupItem.selectedValue = 0
                    }
                }
                radioGroupItem.setSuffix(suffix.orEmpty())
                radioGroups[item.id] = radioGroupItem

                // The provider keeps the view it saw on first access; if the container is missing,
                // the add is skipped.
                resourceProvider.value.container.value?.addView(radioGroupItem)
            }
        }
    }

    override fun values(): Map<String, Any>? {
        // A value of 0 means no choice, so {a=0, b=2} yields {b=2}; the result is never null.
        val list = radioGroups.filter { it.value.selectedValue != 0 }
        val selectedValues = mutableMapOf<String, Any>()
        list.forEach { selectedValues[it.key] = it.value.selectedValue }
        return selectedValues
    }

    override fun clear() {
        radioGroups.forEach {
            it.value.radioGroup?.clearCheck()
            it.value.selectedValue = 0
        }
    }
}
