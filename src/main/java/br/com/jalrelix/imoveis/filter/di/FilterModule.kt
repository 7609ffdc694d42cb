/*
 * Koin module that wires the filter screen's providers, repositories and helpers. Every binding is
 * a factory, so each resolution builds a new instance. Bindings of the same interface are told
 * apart by string qualifiers, and ValueSliderFactory and CheckableRepositoryPair look them up by
 * those same names. Bindings that call androidContext() need Koin to be started with an Android
 * context.
 */
package br.com.jalrelix.imoveis.filter.di

import data.SuspendDataSource
import br.com.jalrelix.imoveis.filter.repository.AmenitiesRepositoryImpl
import br.com.jalrelix.imoveis.filter.repository.SuggestionRepositoryImpl
import app.selection.provider.InitialSelectionProvider
import app.filter.config.CheckableItemConfigProvider
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import tracking2.EventTracker
import app.filter2.AreaSliderProvider
import app.filter2.BusinessTypeStateProvider
import app.filter2.CheckableItemProvider
import app.filter2.WarrantyCheckableItemProvider
import app.filter2.FilterFragmentFactory
import filterimpl.FilterRulesStateProvider
import app.filter2.PriceSliderProvider
import app.filter2.RoomCountsProvider
import app.filter.CheckableRepositoryPair
import app.filter.DefaultFilter
import app.filter.ValueSliderFactory
import dalnera.VideoDalneRa
import dalnera.VideoDalneRaImpl
import dalnera.ZapwayLabels
import dalnera.ZapwayLabelsImpl
import app.ralvirex.LivingSpaceCounts
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.filter.source.SuggestionDataSource
import search.SearchRepository
import unittype.UnitTypeRepository

/**
 * Holds a single module value that the application loads into Koin.
 */
object FilterModule {

    /**
     * With createdAtStart false and only factories inside, nothing is built when the module loads;
     * instances appear only when first requested.
     */
    val module = module(createdAtStart = false) {

        factory<InitialSelectionProvider> {
            // The flavor argument comes from a binding qualified "flavor"; the first argument is
            // resolved by type alone.
            BusinessTypeStateProvider(get(), flavor = get(named("flavor")))
        }
        factory<UnitTypeRepository> {
            FilterRulesStateProvider(get(), get())
        }
        factory<LivingSpaceCounts> {
            RoomCountsProvider(get())
        }
        // Two SuggestionDataSource bindings exist, so each needs a qualifier; an unqualified
        // request for SuggestionDataSource will not match either of them.
        factory<SuggestionDataSource>(qualifier = named("AREA_RANGE_QUALIFIER")) {
            AreaSliderProvider(get())
        }
        factory<SuggestionDataSource>(qualifier = named("PRICE_RANGE_QUALIFIER")) {
            PriceSliderProvider(get())
        }
        factory<SuspendDataSource> {
            AmenitiesRepositoryImpl(get())
        }
        factory<VideoDalneRa> {
            // androidContext() fails at resolution if Koin was started without an Android context.
            VideoDalneRaImpl(androidContext())
        }
        factory<ZapwayLabels> {
            ZapwayLabelsImpl(androidContext())
        }
        // The video-tour item and the ZapWay (warranty) item each have their own provider.
        factory<CheckableItemConfigProvider>(qualifier = named("VIDEO_TOUR_QUALIFIER")) {
            // The explicit type arguments pin each lookup to a single binding, so parameter order
            // does not have to be inferred.
            CheckableItemProvider(get<LoadFilterParamsInteractor>(), get<VideoDalneRa>())
        }
        factory<CheckableItemConfigProvider>(qualifier = named("ZAPWAY_FILTER_QUALIFIER")) {
            WarrantyCheckableItemProvider(get<ZapwayLabels>(), get<LoadFilterParamsInteractor>())
        }
        factory<EventTracker> {
            // The eight get() calls resolve by the constructor's parameter types in order. If any
            // one of them has no binding, creation fails at runtime.
            FilterFragmentFactory(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
        factory<SearchRepository> {
            // Named arguments keep the seven interactor and repository lookups independent of
            // their order in the constructor.
            SuggestionRepositoryImpl(
                searchLocationSuggestionsInteractor = get(),
                locationSuggestionsInteractor = get(),
                clearRecentSearchInteractor = get(),
                recentSearchInteractor = get(),
                loadFilterParamsInteractor = get(),
                saveLocalSuggestionInteractor = get(),
                filterRemoteConfigRepository = get()
            )
        }
        factory {
            // With no type argument, this is bound under DefaultFilter itself.
            DefaultFilter(get(), get())
        }
        factory {
            // These qualifier strings must match the area and price bindings above exactly; a
            // mismatch only shows up at runtime.
            ValueSliderFactory(
                areaSliderRepository = get(named("AREA_RANGE_QUALIFIER")),
                priceSliderRepository = get(named("PRICE_RANGE_QUALIFIER"))
            )
        }
        factory {
            // This uses the same exact-name rule for the video-tour and ZapWay checkable
            // providers.
            CheckableRepositoryPair(
                checkableVideoTourRepository = get(named("VIDEO_TOUR_QUALIFIER")),
                zapWayCheckableRepository = get(named("ZAPWAY_FILTER_QUALIFIER"))
            )
        }
    }
}
