/*
 * Builds the ordered list of filter selector fragments and, on track, turns the map of selected
 * values back into FilterParams and saves them. Each fragment gets its data source from the
 * constructor. track splits out the unit-type and suggestion lists, maps them to rules and
 * suggestions, and passes every other entry through as a raw filter value.
 */
package app.filter2

import androidx.core.os.bundleOf
import app.filter.CheckableRepositoryPair
import app.filter.ValueSliderFactory
import app.filter.mapping.SuggestionMapper
import app.json.CollectionUtils
import configprovider.RemoteConfigProvider
import app.selection.provider.InitialSelectionProvider
import filters.FilterSelector
import br.com.jalrelix.imoveis.remoteconfig.common.RemoteConfigKeys
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.filters.FilterRule
import com.jalderex.core.domain.interactor.filters.SaveFilterParamsInteractor
import com.jalderex.filter.amenities.selector.view.AmenitiesSelectorFragment
import com.jalderex.filter.autocomplete.view.main.AutoCompleteFragment
import com.jalderex.filter.autocomplete.view.suggestions.SuggestionItem
import com.jalderex.filter.businesstype.view.BusinessTypeSelectorFragment
import com.jalderex.filter.checkableitem.CheckableItemSelectorFragment
import com.jalderex.filter.ralvirex.selector.LivingSpaceSelectorFragment
import com.jalderex.filter.unittype.domain.UnitTypeItem
import com.jalderex.filter.unittype.view.selector.UnitTypeSelectorFragment
import data.SuspendDataSource
import search.SearchRepository
import tracking2.EventTracker
import unittype.UnitTypeRepository

class FilterFragmentFactory(
    private val suggestionRepository: SearchRepository,
    private val businessTypeRepository: InitialSelectionProvider,
    private val unitTypeRepository: UnitTypeRepository,
    private val amenitiesRepository: SuspendDataSource,
    private val checkableItemComponentFactory: CheckableRepositoryPair,
    private val saveFilterParamsInteractor: SaveFilterParamsInteractor,
    private val valueSliderComponentCreator: ValueSliderFactory,
    private val remoteConfig: RemoteConfigProvider
) : EventTracker {

    @Suppress("UNCHECKED_CAST")
    override fun track(map: Map<String, Any>) {
        // The safe casts leave a list null when its key is absent or holds a non-list value.
        // Element types are not checked, so a wrong element type fails only when the list is
        // mapped.
        val unitTypeItems = map["selectedUnitTypes"] as? List<UnitTypeItem>
        val suggestionItems = map["autoCompleteSuggestionList"] as? List<SuggestionItem>

        // An empty or missing unit-type list yields an empty rule list; each selected item becomes
        // one FilterRule, with its usage type stored by enum name.
        val rules = unitTypeItems?.takeIf { it.isNotEmpty() }
            ?.map {
                FilterRule(
                    name = it.title,
                    unitType = it.unitTypes,
                    usageType = it.usageType.name,
                    unitSubTypes = it.unitSubTypes,
                    unitTypeV3 = it.unitTypesV3,
                    businessTypes = it.businessTypes,
                    listingTypes = it.listingTypes
                )
            }.orEmpty()

        // Removing both list keys keeps them out of the raw values, which would otherwise hold
        // them alongside the mapped rules and suggestions.
        val filterValues = map.filterKeys {
            it != "selectedUnitTypes"
        }.filterKeys {
            it != "autoCompleteSuggestionList"
        }

        val filterParams: FilterParams = FilterParams.Builder()
            .withFilterValues(filterValues)
            .withFilterRules(rules)
            .withSuggestions(
                suggestionItems?.takeIf { it.isNotEmpty() }
                    ?.map { SuggestionMapper.toSuggestion(it) } ?: emptyList()
            )
            .build()

        saveFilterParamsInteractor.execute(filterParams)
    }

    /**
     * The list keeps the order of these arguments: autocomplete, business type, unit type,
     * warranty checkbox, price, area, living space, amenities, and then the video-tour checkbox.
     */
    @SuppressWarnings("LongMethod")
    override fun getEvents() = CollectionUtils.listOfNotEmpty<FilterSelector>(
        AutoCompleteFragment.newInstance(
            false,
            suggestionRepository
        ),
        BusinessTypeSelectorFragment.newInstance(businessTypeRepository),
        UnitTypeSelectorFragment.newInstance(unitTypeRepository),
        CheckableItemSelectorFragment.newInstance(checkableItemComponentFactory.zapWayCheckableRepository),
        valueSliderComponentCreator.createFragment(valueSliderComponentCreator.priceSliderRepository),
        valueSliderComponentCreator.createFragment(valueSliderComponentCreator.areaSliderRepository),
        LivingSpaceSelectorFragment().apply {
            // The suffix is an empty string when the remote flag FILTER_LIVING_SPACES_PLUS_HIDDEN
            // is on, and + otherwise; the flag is read once, when the list is built.
            arguments = bundleOf(
                "LIVING_SPACE_SUFFIX" to if (
                    remoteConfig.currentValues().isEnabled(
                        RemoteConfigKeys.FILTER_LIVING_SPACES_PLUS_HIDDEN
                    )
                ) "" else "+"
            )
        },
        AmenitiesSelectorFragment.newInstance(amenitiesRepository),
        CheckableItemSelectorFragment.newInstance(checkableItemComponentFactory.checkableVideoTourRepository)
    )
}
