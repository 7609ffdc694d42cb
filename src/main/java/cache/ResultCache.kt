/*
 * Two process-wide mutable holders for the latest result objects. Each starts as a freshly
 * constructed instance rather than null.
 */
package cache

import br.com.jalrelix.imoveis.domain.ResultadoImoveis
import br.com.jalrelix.imoveis.domain.ResultadoLancamentos

/**
 * Last search results kept in memory, so a favorite changed on the detail screen can be marked
 * on the cached listing or campaign.
 */
object ResultCache {
    @JvmStatic
    var listingsData: ResultadoImoveis = ResultadoImoveis()

    @JvmStatic
    var campaignData: ResultadoLancamentos = ResultadoLancamentos()
}
