/*
 * Shows one checkbox, with an optional subtitle and highlighted text, inside a FilterCard and
 * reports its state as one filter value. newInstance saves the config in the arguments.
 * onCreateView wraps the layout in the card, onViewCreated fills it from the config, and values()
 * maps the config key to one of two preset values.
 */
package com.jalderex.filter.checkableitem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jalderex.filter.amenities.selector.view.FilterCard
import com.jalderex.filter.checkableitem.domain.models.CheckableItemConfig
import com.jalderex.filter.checkableitem.view.CheckableItemResourceProvider
import app.filter.config.CheckableItemConfigProvider
import observer.BusinessTypeObserver
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import res.R
import filters.FilterSelector
import span.highlightText
import app.filter3.BusinessTypeViewModel

class CheckableItemSelectorFragment : Fragment(), FilterSelector {

    private val businessTypeViewModel by sharedViewModel<BusinessTypeViewModel>()

    /**
     * Null when the arguments are missing or hold another type; then every config-driven step is
     * skipped and values() returns an empty map.
     */
    private val itemConfig by lazy {
        arguments?.getSerializable(ARG_ITEM_CONFIG) as? CheckableItemConfig
    }

    /**
     * Built on first use from the fragment's view, so it must not be touched before onCreateView
     * has returned the card.
     */
    private val resourceProvider by lazy { CheckableItemResourceProvider(view) }

    var filterCard: FilterCard? = null

    companion object {

        const val DEFAULT_ZERO = 0
        private const val ARG_ITEM_CONFIG = "itemConfig"

        @JvmStatic
        fun newInstance(repository: CheckableItemConfigProvider) = CheckableItemSelectorFragment().also {
            it.arguments = Bundle().apply {
                // The config is read once here; keeping it in the arguments lets a recreated
                // fragment rebuild the same item.
                putSerializable(ARG_ITEM_CONFIG, repository.getConfig())
            }
        }
    }

    override fun clear() {
        resourceProvider.checkBoxItem?.apply {
            isChecked = false
            requestLayout()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        filterCard = context?.let {
            // Built open and without a header: a card made in code has no layout params yet, so it
            // cannot collapse itself here. A card bound to a business type is collapsed by its
            // observer as soon as another business type is chosen.
            FilterCard(it, showHeader = false, expanded = true)
        }

        // Inflated without a parent, so the card becomes its holder.
        val view = inflater.inflate(R.layout.filter_fragment_checkable_item_selector, null, false)

        filterCard?.apply {
            setView(view)
            refreshContainer()
        }

        // The card is the fragment's root view; with no context this returns null and no view is
        // created.
        return filterCard
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        resourceProvider.checkBoxItem?.apply {
            text = itemConfig?.text
            isChecked = itemConfig?.isChecked ?: false
        }

        itemConfig?.subtitle?.let {
            resourceProvider.tvSubtitle?.apply {
                // 0 equals View.VISIBLE; with no subtitle in the config, the layout's own
                // visibility stays.
                visibility = DEFAULT_ZERO
                text = it
            }
        }

        itemConfig?.textBold?.let { string ->
            resourceProvider.checkBoxItem?.apply {
                // Runs after the plain label is set, because it highlights inside that label; a
                // blank result keeps the original.
                val spannable = text.toString().highlightText(string)
                if (!spannable.isBlank()) {
                    text = spannable
                }
            }
        }

        itemConfig?.shouldObserverBusinessType?.let {
            businessTypeViewModel.events.observe(viewLifecycleOwner, BusinessTypeObserver(this, it))
        }
    }

    override fun values(): Map<String, Any?> {
        return itemConfig?.let {
            it.checkedValues?.let { checkedValues ->
                it.orchestratorKey?.let { orchestratorKey ->
                    // The "checked" value applies only while the box is checked and the card is expanded
                    val selectedValue = checkedValues.valueFor(resourceProvider.checkBoxItem?.isChecked == true && filterCard?.expanded == true)

                    // Example: key "k" with the box checked but the card collapsed gives mapOf("k"
                    // to valueWhenFalse).
                    mapOf(orchestratorKey to selectedValue)
                }
            }
        } ?: mapOf()
    }
}
