/*
 * Puts three unrelated transformations into one RxJava Function, chosen by kind. Kind 0 takes
 * remote config values, sets the recommendation source on the captured builder and returns an
 * Observable that zips recommendations with favorite interests. Kinds 1 and 2 pass a thrown error,
 * with the captured fallback value, to the filter-rule or glossary repository's recovery function.
 * The constructor used decides kind, so the casts in apply only hold for that pairing.
 */
package app.search

import br.com.jalrelix.imoveis.remoteconfig.RemoteConfig
import com.jalderex.core.data.repository.filter.FilterRulesRepositoryImpl
import com.jalderex.core.data.repository.glossary.GlossaryRepositoryImpl
import com.jalderex.core.domain.entity.filters.response.FilterRuleResponse
import com.jalderex.core.domain.entity.glossary.Glossary
import com.jalderex.core.domain.entity.recommendations.RecommendationOptions
import remoteconfig.RemoteConfigValues
import app.adapters.ListingsMappingAdapter
import app.rx.applySchedulers


/**
 * One io.reactivex.functions.Function that switches on kind; each constructor fixes kind, and the casts in apply rely on
 * that pairing.
 */
class ResultMapper : io.reactivex.functions.Function<Any?, Any?> {
    // Selects the operation: 0 loads recommendations, 1 handles filter rule errors, 2 handles glossary errors.
    val kind: Int
    /**
     * Holds the constructor's first argument: the options builder, filter rule response or
     * glossary.
     */
    val captured: Any?
    val owner: Any?

    constructor(response: FilterRuleResponse?, repository: FilterRulesRepositoryImpl?) {
        kind = 1
        captured = response
        owner = repository
    }

    constructor(glossary: Glossary?, repository: GlossaryRepositoryImpl?) {
        kind = 2
        captured = glossary
        owner = repository
    }

    constructor(options: RecommendationOptions.Builder?, viewModel: DiscoverViewModel?) {
        kind = 0
        captured = options
        owner = viewModel
    }

    override fun apply(value: Any?): Any? {
        // Any kind other than 0 or 1 falls into the glossary branch.
        return when (kind) {
            0 -> {
                val options = captured as RecommendationOptions.Builder
                val viewModel = owner as DiscoverViewModel
                val configs = value as RemoteConfigValues
                // Falls back to "DISCOVER" when the config has no value for the discover tab
                // source key.
                val source = configs.values[RemoteConfig.Key.HOME_DISCOVER_TAB_SOURCE.actualKey] ?: "DISCOVER"
                options.withSource(source)
                // zipWith pairs each recommendations emission with a favorites emission, and the
                // adapter combines the two.
                viewModel.recommendationsInteractor.execute(options.build())
                    .toObservable().applySchedulers()
                    .zipWith(
                        viewModel.favoriteInterestInteractor.legacyExecute().applySchedulers(),
                        ListingsMappingAdapter.WITH_FAVORITES
                    )
            }
            1 -> FilterRulesRepositoryImpl.recoverFilterRules(
                captured as FilterRuleResponse?,
                owner as FilterRulesRepositoryImpl?,
                value as Throwable?
            )
            else -> GlossaryRepositoryImpl.recoverGlossary(
                captured as Glossary?,
                owner as GlossaryRepositoryImpl?,
                value as Throwable?
            )
        }
    }
}
