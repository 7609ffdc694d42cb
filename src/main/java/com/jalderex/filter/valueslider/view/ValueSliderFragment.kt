/*
 * Shows a price or area range slider inside a filter card and turns its thumb positions into
 * filter values. The slider works in indices: each thumb position indexes sliderList, whose
 * entries are the actual values, so sliderList must be loaded before updateSlider, values or the
 * title code run. onViewCreated seeds the range from the view model's suggestion state. For price
 * sliders it also follows business type selections from the shared view model, restores the range
 * kept in priceRanges and shows the rent-type choice only for rentals. values() and clear() answer
 * the FilterSelector calls, and the card title is rebuilt after each slider update.
 */
package com.jalderex.filter.valueslider.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.filter3.BusinessTypeEvent
import app.filter3.BusinessTypeViewModel
import androidx.lifecycle.Observer
import com.jalderex.filter.R
import com.jalderex.filter.ValueSliderErrorException
import com.jalderex.filter.amenities.selector.view.FilterCard
import com.jalderex.filter.businesstype.domain.BusinessType
import com.jalderex.filter.valueslider.domain.ValueSliderRentType
import com.jalderex.filter.valueslider.domain.ValueSliderType
import app.filter.valueslider2.ValueSliderErrorListener
import app.util.ScriptUtils.indexOfOrDefault
import app.json.CollectionUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import filters.FilterSelector
import slider.SliderChangeListener
import app.businesstype.BusinessTypeViewModel as ValueSliderViewModel


class ValueSliderFragment : Fragment(), FilterSelector {

    /**
     * Set in onViewCreated and again on each business type event; values() reads it to pick the
     * rental max key.
     */
    lateinit var selectedBusinessType: BusinessType
    /**
     * Values the slider can take, by thumb index; reloading it on a business type change also
     * moves maxIndex and maxValue.
     */
    lateinit var sliderList: List<Int>
    /**
     * Shared with the hosting activity, so it receives business type events raised outside this
     * fragment.
     */
    private val sharedViewModel: BusinessTypeViewModel by sharedViewModel()

    // Resolved lazily because the qualifier is only known from the fragment arguments
    val viewModel: Lazy<ValueSliderViewModel> by lazy {
        KoinJavaComponent.inject<ValueSliderViewModel>(ValueSliderViewModel::class.java, named(qualifier))
    }
    /**
     * Read from the VALUE_SLIDER_QUALIFIER argument; it must match the qualifier used to register
     * the view model and its data source.
     */
    private val qualifier by lazy { arguments?.getString(VALUE_SLIDER_QUALIFIER).orEmpty() }
    /**
     * Read from the suggestion state once, on first access; later changes to that state do not
     * change the slider type or rent type held here.
     */
    private val sliderType by lazy { viewModel.value.repository.getSuggestionState().valueSliderType }
    private val rentType by lazy { viewModel.value.repository.getSuggestionState().valueSliderRentType }
    /**
     * Captures the fragment's view on first access, so it must not be touched before onCreateView
     * has returned; that view is the filter card, and the widgets are looked up inside it.
     */
    val resourceProvider by lazy { ValueSliderResourceProvider(view) }
    var errorListener: ValueSliderErrorListener? = null

    var filterCard: FilterCard? = null

    /**
     * Last known range per business type, held as actual values rather than indices; sale and
     * development are restored from the SALE entry.
     */
    var priceRanges: MutableMap<BusinessType, Pair<Int, Int>> = mutableMapOf()

    /**
     * Kept as one instance so updateSlider can remove and re-add the same listener.
     */
    private val sliderChangeListener =
        SliderChangeListener(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fragment's root view is the filter card, with the slider layout set as its content.
        filterCard = inflater.inflate(R.layout.fragment_amenities_selector, null, false) as FilterCard
        val view = inflater.inflate(R.layout.fragment_value_slider_selector, null, false)
        filterCard?.setView(view)
        filterCard?.refreshContainer()
        return filterCard
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectedBusinessType = viewModel.value.repository.getSuggestionState().businessType
        // Loaded before any slider update, since the indices and maxIndex come from this list.
        sliderList = viewModel.value.getResIdsFor(selectedBusinessType)

        // Events are followed only for price sliders; area sliders keep the business type they
        // started with.
        if (sliderType == ValueSliderType.PRICE) sharedViewModel.events.observe(viewLifecycleOwner, Observer { event ->
            // Only a selected business type is acted on.
            if (event is BusinessTypeEvent.OnBusinessTypeSelected) {
                selectedBusinessType = event.businessType
                sliderList = viewModel.value.getResIdsFor(selectedBusinessType)
                if (selectedBusinessType == BusinessType.SALE || selectedBusinessType == BusinessType.DEVELOPMENT) {
                    updateSlider(priceRanges[BusinessType.SALE]?.first, priceRanges[BusinessType.SALE]?.second)
                }
                // Only rentals show the rent-type section and use their own price range.
                if (selectedBusinessType == BusinessType.RENTAL) {
                    resourceProvider.rgRentType?.visibility = View.VISIBLE
                    updateRentTypeSelection()
                    updateSlider(priceRanges[selectedBusinessType]?.first, priceRanges[selectedBusinessType]?.second)
                } else {
                    resourceProvider.rgRentType?.visibility = View.GONE
                }
                filterCard?.refreshContainer()
            }
        })

        val selectedRange = Pair(
            viewModel.value.repository.getSuggestionState().rangeValues.first,
            viewModel.value.repository.getSuggestionState().rangeValues.second
        )
        // The condition below groups as (price and sale) or development. Price with SALE writes
        // both keys, and so does any slider with DEVELOPMENT, while area with SALE writes only
        // SALE.
        val businessType = viewModel.value.repository.getSuggestionState().businessType
        // Sale and development share the same range
        if ((sliderType == ValueSliderType.PRICE && businessType == BusinessType.SALE) ||
            businessType == BusinessType.DEVELOPMENT
        ) {
            priceRanges[BusinessType.SALE] = selectedRange
            priceRanges[BusinessType.DEVELOPMENT] = selectedRange
        } else {
            priceRanges[businessType] = selectedRange
        }

        // Follows the same rule as the event handler, so a rental price filter shows the rent-type
        // choice from the start.
        val showRentType = selectedBusinessType == BusinessType.RENTAL && sliderType == ValueSliderType.PRICE
        resourceProvider.rgRentType?.visibility = if (showRentType) View.VISIBLE else View.GONE

        updateSlider(selectedRange.first, selectedRange.second)
        updateRentTypeSelection()
    }

    /**
     * Checks the radio button matching the stored rent type; with no rent type in the state, the
     * buttons are left unchanged.
     */
    fun updateRentTypeSelection() {
        rentType?.let {
            resourceProvider.rbRent?.isChecked = it == ValueSliderRentType.RENT
            resourceProvider.rbRentAndCondoFee?.isChecked = it == ValueSliderRentType.RENT_AND_CONDO_FEE
        }
    }

    /**
     * The keys depend on the slider type; the when has no else, so each ValueSliderType needs its
     * own branch.
     */
    override fun values(): Map<String, Any> {
        return when (sliderType) {
            ValueSliderType.PRICE -> {
                // The condo-fee total applies only when that button is checked, its group is
                // visible and the type is rental. For example, a sale chosen after checking condo
                // fee still uses priceMax.
                val isRentAndCondoFeeField = resourceProvider.rbRentAndCondoFee?.isChecked == true &&
                    resourceProvider.rgRentType?.isVisible == true

                val field = when {
                    isRentAndCondoFeeField -> {
                        if (selectedBusinessType == BusinessType.RENTAL) {
                            "rentalTotalPriceMax"
                        } else {
                            "priceMax"
                        }
                    }
                    else -> "priceMax"
                }

                buildValuesMap("priceMin", field)
            }
            ValueSliderType.AREA -> buildValuesMap("usableAreasMin", "usableAreasMax")
        }
    }

    override fun clear() {
        // Forgets the stored ranges and moves the thumbs to both ends, which values() then reports
        // as an empty map.
        priceRanges.clear()
        resourceProvider.rangeSlider?.values = listOf(0f, maxIndex.toFloat())
    }

    /**
     * A thumb at an end leaves that bound out. With sliderList [0, 500, 1000, 2000] and maxIndex
     * 3: thumbs 0 and 3 give an empty map, 0 and 2 give maxKey 1000, 1 and 3 give minKey 500, and
     * 1 and 2 give both.
     */
    private fun buildValuesMap(minKey: String, maxKey: String): MutableMap<String, Any> {
        val minIndex: Int = resourceProvider.rangeSlider
            ?.values
            ?.map { value -> value.toInt() }
            .orEmpty()
            .first()

        val maxIndex: Int = resourceProvider.rangeSlider
            ?.values
            ?.map { value -> value.toInt() }
            .orEmpty()
            .last()

        // The thumb positions are indices, and the map carries the values found at them.
        val minValue = sliderList[minIndex]
        val maxValue = sliderList[maxIndex]
        val value = mutableMapOf<String, Any>()

        when {
            minIndex == DEFAULT_INDEX && maxIndex == this.maxIndex -> {
                value.clear()
            }
            minIndex == DEFAULT_INDEX && maxIndex != this.maxIndex -> {
                value[maxKey] = maxValue
            }
            minIndex != DEFAULT_INDEX && maxIndex == this.maxIndex -> {
                value[minKey] = minValue
            }
            else -> {
                value[minKey] = minValue
                value[maxKey] = maxValue
            }
        }

        return value
    }

    fun updateSlider(start: Int?, end: Int?) {
        filterCard?.refreshContainer()
        resourceProvider.rangeSlider?.apply {
            // Detached while values are set from code, so this setup does not reach the change
            // listener.
            removeOnChangeListener(sliderChangeListener)
            this.values = listOf(0f, 0f)
            // A step of 1 over the range 0 to maxIndex keeps every thumb on a whole index of
            // sliderList.
            this.stepSize = 1f
            // DEFAULT_INDEX and maxIndex are passed as the fallbacks for start and end.
            this.values = listOf(sliderList.indexOfOrDefault(start, DEFAULT_INDEX).toFloat(),
                sliderList.indexOfOrDefault(end, maxIndex).toFloat()
            )
            this.valueFrom = 0f
            this.valueTo = maxIndex.toFloat()
            addOnChangeListener(sliderChangeListener)
        }
        updateFilterTitle()
    }

    fun updateFilterTitle() {
        // A missing slider counts as index 0 at both ends.
        val startIndex = resourceProvider.rangeSlider?.values?.first()?.toInt() ?: 0
        val endIndex = resourceProvider.rangeSlider?.values?.last()?.toInt() ?: 0
        val currentType = if (sliderType == ValueSliderType.AREA) getString(R.string.filter_square_meter) else getString(R.string.filter_reals)
        // Index 0 always reads as no lower bound, whatever sliderList[0] holds.
        val start = if (startIndex > 0) sliderList[startIndex] else 0

        // A thumb past the list end is reported to errorListener and then clamped to maxIndex for
        // the lookup.
        if (endIndex > maxIndex)
            errorListener?.onValueSliderError(ValueSliderErrorException(sliderList.size, endIndex))

        val end = sliderList.get(minOf(endIndex, maxIndex))
        // Each bound is shown only when it is off its end, and the upper one is compared by value
        // with maxValue. With [0, 500, 1000, 2000]: thumbs 1 and 2 give filter_from_to with 500
        // and 1000, 0 and 2 give filter_until_max_price with 1000, 1 and 3 give filter_from with
        // 500, and 0 and 3 set the plain card title.
        when {
            start != 0 && end != maxValue -> {
                filterCard?.showItems(
                    getString(
                        R.string.filter_from_to,
                        CollectionUtils.formatCount(start),
                        CollectionUtils.formatCount(end),
                        currentType
                    )
                )
            }
            start == 0 && end != maxValue -> {
                filterCard?.showItems(
                    getString(
                        R.string.filter_until_max_price,
                        CollectionUtils.formatCount(end),
                        currentType
                    )
                )
            }
            start != 0 && end == maxValue -> {
                filterCard?.showItems(
                    getString(
                        R.string.filter_from,
                        CollectionUtils.formatCount(start),
                        currentType
                    )
                )
            }
            else -> {
                filterCard?.setCardTitle(
                    if (sliderType == ValueSliderType.PRICE) getString(R.string.filter_price_range) else getString(
                        R.string.filter_useful_area
                    )
                )
            }
        }
    }

    /**
     * Minus one when sliderList is empty; maxValue is then 0.
     */
    private val maxIndex: Int
        get() = sliderList.size - 1

    private val maxValue: Int
        get() = sliderList.lastOrNull() ?: 0

    companion object {
        private const val DEFAULT_INDEX = 0
        private const val VALUE_SLIDER_QUALIFIER = "valueSliderQualifier"
    }
}
