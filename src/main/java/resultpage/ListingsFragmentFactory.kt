/*
 * Builds a ListingsFragment for the result page. The three interactors and the provider bundle are
 * wrapped into a ComposableResourceProviderImpl. The stored filter params yield an optional
 * business type. A ResultPageConfig goes into the fragment's arguments. Dependencies reach the
 * fragment through the static ListingsFragment.injectDependencies call, not its constructor.
 */
package resultpage

import androidx.core.os.bundleOf
import app.listing.DeduplicationHandler
import app.listings.ResultListing
import app.resultpage.providers.ResultPageProviders
import br.com.jalrelix.imoveis.resultpage.ComposableResourceProviderImpl
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jallelin.resultpage.ListingsFragment
import com.jallelin.resultpage.domain.BusinessType
import com.jallelin.resultpage.domain.ErrorScreenConfig
import com.jallelin.resultpage.domain.ResultPageConfig
import com.jallelin.resultpage.domain.VerticalListType
import repository.AnalyticsListingsRepository
import repository.ListingsRepository

open class ListingsFragmentFactory(
    private val filterParamsInteractor: LoadFilterParamsInteractor,
    private val listingsRepository: ListingsRepository<ResultListing>,
    private val analyticsListingsRepository: AnalyticsListingsRepository<ResultListing>,
    private val resultPageInteractors: ResultPageInteractors,
    private val resultPageProviders: ResultPageProviders,
    private val navigationProvider: DeduplicationHandler
) {

    fun createFragment(isSearchEnabled: Boolean, deduplicationMessage: String): ListingsFragment {
        // Destructuring relies on the property order of ResultPageInteractors, so reordering its
        // fields changes which value lands in each name.
        val (favoriteInteractor,
            deleteFavoriteInteractor,
            glossaryInteractor) = resultPageInteractors

        val composableResourceProvider = ComposableResourceProviderImpl(
            favoriteInteractor,
            deleteFavoriteInteractor,
            resultPageProviders.navigationProvider,
            resultPageProviders.analyticsProvider,
            resultPageProviders.listingCardResourceProvider,
            resultPageProviders.messageProvider,
            glossaryInteractor,
            resultPageProviders.instantAppPromptProvider
        )

        // Unknown business type values are ignored
        val businessType = filterParamsInteractor.execute()?.businessType?.let {
            // valueOf throws IllegalArgumentException for a name matching no constant, which is
            // turned into null here; a null filter result or null businessType also ends as null.
            try {
                BusinessType.valueOf(it)
            } catch (exception: IllegalArgumentException) {
                null
            }
        }
        val errorScreenConfig = ErrorScreenConfig("Tentar novamente", "Nova busca")

        val resultPageConfig = ResultPageConfig().apply {
            this.errorScreenConfig = errorScreenConfig

            // Only with search enabled does the list use the expanded layout and show the message
            // as its section title; otherwise ResultPageConfig keeps its defaults.
            if (isSearchEnabled) {
                verticalListType = VerticalListType.EXPANDED
                sectionTitle = deduplicationMessage
            }
        }

        return ListingsFragment().apply {
            arguments = bundleOf(
                "config_key" to resultPageConfig
            )
            ListingsFragment.injectDependencies(
                listingsRepository,
                navigationProvider,
                analyticsListingsRepository,
                composableResourceProvider
            )
        }
    }
}
