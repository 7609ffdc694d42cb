/*
 * Runs the amenities filter card, with two chip groups. One group holds unselected top amenities
 * plus a trailing "Others" chip, the other holds selected amenities and collapses past four chips
 * into a "+N" overflow chip. Chip clicks go through ChipClickListener back into
 * selectChip/restoreItem, which change selectedAmenities and move chips between the groups; each
 * change ends with card?.refreshContainer() and updateSummary(). Both groups are rebuilt by
 * refreshLayout(), clear() resets everything, and values() turns the selection into query
 * parameters. newInstance must load the Koin module before the view model is first used.
 */
package com.jalderex.filter.amenities.selector.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.jalderex.filter.amenities.list.view.adapters.AmenityItem
import com.jalderex.filter.amenities.list.view.adapters.AmenityType
import com.jalderex.filter.amenities.selector.AmenitiesViewModel
import data.SuspendDataSource
import filters.FilterSelector
import helpers.quantityText
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.inject
import resources.R
import resources.R.drawable.amenities_chip_icon
import resources.R.drawable.ic_round_arrow_forward
import resources.R.plurals.filter_selected_items
import resources.R.string.filter_none_selected_items
import resources.R.string.filter_others
import resources.R.string.filter_property_characteristics
import resources.R.style.Filter_Amenities_Chip
import resources.R.style.Filter_Amenities_Chip_Checked
import resources.R.style.Filter_Amenities_Chip_Others
import resources.R.style.Filter_Amenities_Chip_Others_Text
import resources.R.style.Filter_Amenities_Chip_Text
import app.amenities.ui.AmenitiesFilterViewModel
import app.amenities.ui.ChipClickListener
import app.amenities.ui.SelectorObserver
import app.amenities.ui.SelectorClickListener
import app.util.ScriptUtils.joinWithLimit

class AmenitiesSelectorFragment : Fragment(), FilterSelector {
    /**
     * Set in onCreateView; null until then, so every use is null-safe.
     */
    var card: FilterCard? = null

    /**
     * Built on first access with the card as it is then, so it must not be touched before
     * onCreateView has set card.
     */
    val resourceProvider by lazy { SelectorViewResourceProvider(card) }

    /**
     * Full amenity list; only items with isTopAmenity get chips in the unselected group.
     */
    val amenityItems = mutableListOf<AmenityItem>()

    /**
     * Keyed by item id, so selecting the same id twice keeps one entry; the map keeps insertion
     * order, which the overflow chip relies on.
     */
    var selectedAmenities = mutableMapOf<String, AmenityItem>()

    /**
     * Resolved lazily on first use, which needs the module loaded by newInstance.
     */
    val viewModel: AmenitiesViewModel by inject(AmenitiesViewModel::class.java)

    private val sharedViewModel: AmenitiesFilterViewModel by sharedViewModel()

    /**
     * After the map is emptied, refreshChips rebuilds every top amenity as an unselected chip.
     */
    override fun clear() {
        selectedAmenities.clear()

        resourceProvider.cgSelectedAmenities?.removeAllViewsInLayout()
        resourceProvider.cgSelectedAmenities?.removeAllViews()

        refreshChips()

        card?.refreshContainer()

        updateSummary()
    }

    fun addOverflowChip() {
        val container = resourceProvider.cgSelectedAmenities
        // The label counts selections beyond the four shown, e.g. 7 selected gives "+3".
        val formattedOverflow = "+${selectedAmenities.size - 4}"
        if (container != null) {
            createChip(formattedOverflow, isSelected = true).apply {
                tag = ChipType.HIDDEN
                setOnClickListener {
                    // At most 4 selected amenities are kept; the others go back to the
                    // unselected chips.
                    val firstItems = selectedAmenities.values.take(minOf(selectedAmenities.size, 4))
                    // Items after the first four in insertion order go back to the unselected
                    // group; with 7 selected, items 5 to 7 are restored and dropped from the map.
                    selectedAmenities.values.toList().takeLast(selectedAmenities.size - firstItems.size)
                        .forEach { item -> restoreItem(item) }
                    selectedAmenities = firstItems.associateBy { item -> item.id }.toMutableMap()
                    container.removeView(this)
                    card?.refreshContainer()
                    updateSummary()
                }
                container.addView(this)
            }
        }
    }

    /**
     * Rebuilds the unselected group from scratch, skipping ids already in selectedAmenities, and
     * always appends the "Others" chip last.
     */
    fun refreshChips() {
        resourceProvider.cgAmenities?.apply {
            removeAllViews()
            amenityItems.filter { it.isTopAmenity }
                .map { item ->
                    if (!selectedAmenities.containsKey(item.id)) {
                        val chip = createChip(item.name, isSelected = false).apply {
                            setOnClickListener(
                                ChipClickListener(
                                    this@AmenitiesSelectorFragment,
                                    this, item, 0
                                )
                            )
                        }
                        addView(chip)
                    }
                }
            val buildChip = buildChip(
                this@AmenitiesSelectorFragment.context?.getString(filter_others).orEmpty(),
                selected = true,
                chipType = Filter_Amenities_Chip_Others,
                chipTextType = Filter_Amenities_Chip_Others_Text
            )
            // "Others" opens the full amenities list (AmenitiesListFragment).
            buildChip.setOnClickListener(SelectorClickListener(this@AmenitiesSelectorFragment, 0))
            buildChip.closeIcon =
                AppCompatResources.getDrawable(buildChip.context, ic_round_arrow_forward)
            // The "Others" chip has a fixed checked style and does not toggle on click.
            buildChip.isCheckable = false
            this.addView(buildChip)
        }
    }

    /**
     * Builds a chip with the given style and text appearance. The drawable is created with default
     * style attribute 0.
     */
    fun buildChip(
        chipText: String,
        selected: Boolean,
        chipType: Int,
        chipTextType: Int
    ): Chip {
        return Chip(context).apply {
            setChipDrawable(ChipDrawable.createFromAttributes(context, null, DEFAULT_VALUE, chipType))
            setTextAppearanceResource(chipTextType)
            closeIcon = AppCompatResources.getDrawable(context, amenities_chip_icon)
            text = chipText
            isChecked = selected
            // Tapping the close icon acts like tapping the chip, so both paths reach the same
            // listener.
            setOnCloseIconClickListener { performClick() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both layouts are inflated without a parent; the selector view is placed in the card, and
        // the card becomes the fragment's root view.
        card = inflater.inflate(R.layout.fragment_amenities_selector, null, false) as FilterCard
        val view = inflater.inflate(R.layout.selector_view, null, false)

        card?.setView(view)
        card?.refreshContainer()
        return card
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Retry reloads the amenities; clear selection (below, in refreshLayout) clears them.
        resourceProvider.tvRetry?.setOnClickListener { viewModel.getAmenities() }

        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed.
        sharedViewModel.selectedAmenities.observe(viewLifecycleOwner, SelectorObserver(this, 0))
        viewModel.state.observe(viewLifecycleOwner, SelectorObserver(this, 1))

        card?.setCardTitle(getString(filter_property_characteristics))

        viewModel.getAmenities()
    }

    /**
     * The item enters the map before addSelectedChip runs, so the overflow count already includes
     * it.
     */
    fun selectChip(chip: Chip, item: AmenityItem) {
        selectedAmenities[item.id] = item
        resourceProvider.cgAmenities?.removeView(chip)
        addSelectedChip(item)
    }

    fun addSelectedChip(item: AmenityItem) {
        val container = resourceProvider.cgSelectedAmenities

        val containerSize = container?.childCount ?: 0

        // Past four chips the last one gives way to a "+N" overflow chip
        if (containerSize > 4) {
            // Trace: selections 1 to 5 each add a normal chip, giving 5 children. The 6th removes
            // the 5th chip and adds "+2". The 7th removes that overflow chip and adds "+3". The
            // group stays at five children.
            container?.removeViewAt(containerSize - 1)
            addOverflowChip()
        } else if (container != null) {
            val chip = createChip(item.name, true).apply {
                setOnClickListener(
                    ChipClickListener(
                        this@AmenitiesSelectorFragment,
                        this, item, 1
                    )
                )
            }
            container.addView(chip)
        }

        card?.refreshContainer()

        updateSummary()
    }

    fun restoreItem(item: AmenityItem) {
        // Non-top amenities have no chip to restore, so nothing changes, not even the summary.
        val amenity = amenityItems.filter { it.isTopAmenity }.find { it.id == item.id }
        if (amenity != null) {
            resourceProvider.cgAmenities?.let {
                val chip = createChip(item.name, false).apply {
                    setOnClickListener(
                        ChipClickListener(
                            this@AmenitiesSelectorFragment, this,
                            item, 2
                        )
                    )
                }
                // Index 0 places the restored chip first, ahead of the trailing "Others" chip.
                it.addView(chip, DEFAULT_VALUE)
            }
            card?.refreshContainer()
            updateSummary()
        }
    }

    /**
     * Selected chips are re-added only if the selected group exists; the clear action is wired
     * here rather than in onViewCreated.
     */
    fun refreshLayout() {
        refreshChips()
        resourceProvider.cgSelectedAmenities?.let {
            selectedAmenities.values.forEach { item -> addSelectedChip(item) }
        }
        resourceProvider.tvClearSelection?.setOnClickListener { clear() }
        updateSummary()
    }

    /**
     * When empty, only the error text and retry show; otherwise the divider, clear action, count
     * text and progress view show and the error views hide.
     */
    fun setEmptyState(empty: Boolean) {
        resourceProvider.viewDivider.value?.isVisible = !empty
        resourceProvider.tvClearSelection?.isVisible = !empty
        resourceProvider.tvSelectedItems?.isVisible = !empty
        resourceProvider.progress.value?.isVisible = !empty
        resourceProvider.tvError.value?.isVisible = empty
        resourceProvider.tvRetry?.isVisible = empty
    }

    /**
     * The progress view shows only while loading; error and retry stay hidden in both cases.
     */
    fun setLoadingState(loading: Boolean) {
        resourceProvider.viewDivider.value?.isVisible = !loading
        resourceProvider.tvClearSelection?.isVisible = !loading
        resourceProvider.tvSelectedItems?.isVisible = !loading
        resourceProvider.progress.value?.isVisible = loading
        resourceProvider.tvError.value?.isVisible = false
        resourceProvider.tvRetry?.isVisible = false
    }

    /**
     * The count text uses the plural resource, with a separate string for zero. With no selection
     * the card title goes back to the default; otherwise the card shows the selected names joined
     * by joinWithLimit.
     */
    fun updateSummary() {
        resourceProvider.tvSelectedItems?.text = context?.quantityText(
            selectedAmenities.size,
            filter_selected_items,
            filter_none_selected_items
        )
        if (selectedAmenities.isEmpty())
            card?.setCardTitle(getString(filter_property_characteristics))
        else {
            val items = selectedAmenities.values.map { it.name }.toList().joinWithLimit()
            card?.showItems(items)
        }
    }

    /**
     * Ids are joined per type, e.g. pool and wifi as AMENITY plus garden as QUERY give
     * {"amenities": "pool,wifi", "q": "garden"}. A type with no selection has no key, and an empty
     * selection gives an empty map.
     */
    override fun values(): Map<String, Any?> {
        val itemsByType = selectedAmenities.values.groupBy(AmenityItem::type)
        val result = mutableMapOf<String, Any?>()
        itemsByType[AmenityType.AMENITY]?.let { items ->
            result["amenities"] = items.map { it.id }.joinToString(",")
        }
        itemsByType[AmenityType.QUERY]?.let { items ->
            result["q"] = items.map { it.id }.joinToString(",")
        }
        return result
    }

    companion object {
        private const val DEFAULT_VALUE = 0
        /**
         * Registers the repository as a factory and the view model, built from two resolved
         * dependencies, before the fragment exists.
         */
        fun newInstance(repository: SuspendDataSource): AmenitiesSelectorFragment {
            loadKoinModules(
                module {
                    factory { repository }
                    viewModel<AmenitiesViewModel> {
                        AmenitiesViewModel(
                            get(), get()
                        )
                    }
                }
            )
            return AmenitiesSelectorFragment()
        }

        /**
         * When no style is given, the chip's style follows isSelected: checked or plain chip
         * style, with the same text appearance for both.
         */
        fun AmenitiesSelectorFragment.createChip(
            chipLabel: String,
            isSelected: Boolean,
            style: Int = if (isSelected) Filter_Amenities_Chip_Checked else Filter_Amenities_Chip,
            textStyle: Int = Filter_Amenities_Chip_Text,
        ): Chip {
            return buildChip(chipLabel, isSelected, style, textStyle)
        }
    }
}
