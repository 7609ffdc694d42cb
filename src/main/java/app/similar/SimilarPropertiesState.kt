/*
 * States of the similar-properties screen. The loaded state carries the mapped properties, and the
 * error state carries the throwable from the recommendation stream.
 */
package app.similar

import br.com.jalrelix.imoveis.domain.ImovelBase

sealed class SimilarPropertiesState {
    object Idle : SimilarPropertiesState()
    object Loading : SimilarPropertiesState()
    data class OnSimilarPropertiesLoaded(val properties: List<ImovelBase>) : SimilarPropertiesState()
    data class OnSimilarPropertiesError(val error: Throwable) : SimilarPropertiesState()
}
