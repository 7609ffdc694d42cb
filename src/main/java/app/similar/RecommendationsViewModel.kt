/*
 * Fetches recommendations for a listing and publishes the outcome as a SimilarPropertiesState
 * through the base view model's value. loadRecommendations builds request options from the CUID
 * interactor's result, the saved suggestions and a remote-config flag. It then runs the
 * interactor's stream with applySchedulers and maps the first emitted element to ImovelBase items.
 * Success and failure each end in one published state, and the subscription is kept in
 * disposables.
 */
package app.similar

import app.helpers.loadSuggestions
import app.mappers.RecommendationListingsMapper
import app.mappers.SimilarPropertiesMapper
import app.rx.addTo
import app.rx.applySchedulers
import br.com.jalrelix.imoveis.base.account.ui.BaseViewModel
import br.com.jalrelix.imoveis.domain.ImovelBase
import br.com.jalrelix.imoveis.dto.ParamsSERP
import br.com.jalrelix.imoveis.remoteconfig.RemoteConfig
import com.jalderex.core.domain.entity.recommendations.RecommendationOptions
import com.jalderex.core.domain.interactor.common.GetCUIDInteractor
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.core.domain.interactor.recommendations.GetRecommendationsInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.GetSavedSuggestionsInteractor

class RecommendationsViewModel(
    private val recommendationsInteractor: GetRecommendationsInteractor,
    private val cuidInteractor: GetCUIDInteractor,
    private val savedSuggestionsInteractor: GetSavedSuggestionsInteractor,
    private val remoteConfig: RemoteConfig,
    private val loadFilterParamsInteractor: LoadFilterParamsInteractor
) : BaseViewModel<SimilarPropertiesState>(SimilarPropertiesState.Idle) {
    /**
     * A null id is sent as an empty listing. A source of "PUSH" asks for 30 items, while any other
     * source, including null, asks for 10.
     */
    fun loadRecommendations(id: String?, source: String?) {
        val hasFilterRefactor = remoteConfig.provider().get(RemoteConfig.Key.FILTER_REFACTOR_ENABLED)
        // The suggestions feed the central point used as the request's location.
        val suggestions = loadSuggestions(hasFilterRefactor, savedSuggestionsInteractor, loadFilterParamsInteractor)

        // Push-originated requests ask for a larger batch
        val properties = RecommendationOptions.Builder()
            .withIdentifier(cuidInteractor.execute())
            .withSlots(1)
            .withQuantity(if (source == "PUSH") 30 else 10)
            .withSource(source)
            .withListing(id ?: "")
            .withLocation(
                ParamsSERP.getPontoCentralAsPoint(false, suggestions)
            ).build()

        // Only the first element of the emitted collection is mapped. If that collection is empty,
        // first() throws NoSuchElementException inside map, so the error callback publishes
        // OnSimilarPropertiesError.
        recommendationsInteractor.execute(properties)
            .applySchedulers()
            .map { it.first() }
            .map(RecommendationListingsMapper)
            .map(SimilarPropertiesMapper)
            .subscribe(
                { publishPropertiesValue(it) },
                { value = SimilarPropertiesState.OnSimilarPropertiesError(it) }
            )
            .addTo(disposables)
    }

    private fun publishPropertiesValue(properties: List<ImovelBase>) {
        value = SimilarPropertiesState.OnSimilarPropertiesLoaded(properties)
    }

}
