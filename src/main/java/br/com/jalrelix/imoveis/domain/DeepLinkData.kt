/*
 * Holds the location and filter values read from a deep link and moves them into stored search
 * state. clearSharedPrefFilters removes the stored filter keys and the current location
 * suggestion. saveSharedPrefFilters writes the deep link's transaction, type, street and counts,
 * builds a location suggestion from the address fields, stores it as both a recent search and the
 * current location, and only then calls ParamsSERP.load().
 */
package br.com.jalrelix.imoveis.domain

import br.com.jalrelix.imoveis.dto.ParamsSERP
import br.com.jalrelix.imoveis.npv.AutoSuggestMapper
import br.com.jalrelix.imoveis.util.PrefsUtil
import com.google.android.gms.maps.model.LatLng
import com.jalderex.core.domain.entity.suggestion.RecentSearchItem
import com.jalderex.core.domain.interactor.filters.SaveRecentSearchItemInteractor
import com.jalderex.core.domain.interactor.suggestions.ClearCurrentLocationSuggestionItemInteractor
import com.jalderex.core.domain.interactor.suggestions.SaveCurrentLocationSuggestionItemInteractor
import org.koin.java.KoinJavaComponent.inject
import timber.log.Timber

class DeepLinkData {
    var transactionType: String? = null
    var propertyType: String? = null
    /**
     * These three start as empty strings while the others start null; buildLocation treats both
     * alike when choosing the taxonomy, but not when building criteria.
     */
    var street: String? = ""
    var neighborhood: String? = ""
    var zone: String? = null
    var city: String? = null
    var state: String? = null
    var bedrooms: String? = null
    var parkinglots: String? = null
    var suites: String? = null
    var nearBy: String? = ""
    var latlng: LatLng? = null
    var isPoi: Boolean = false

    /**
     * Koin's inject resolves each interactor lazily, on its first use.
     */
    private val clearCurrentLocationSuggestionItemInteractor: ClearCurrentLocationSuggestionItemInteractor by inject(ClearCurrentLocationSuggestionItemInteractor::class.java)
    private val saveRecentSearchItemInteractor: SaveRecentSearchItemInteractor by inject(SaveRecentSearchItemInteractor::class.java)
    private val saveCurrentLocationSuggestionItemInteractor: SaveCurrentLocationSuggestionItemInteractor by inject(SaveCurrentLocationSuggestionItemInteractor::class.java)

    private fun buildLocation(): AutoSuggest {
        Timber.i("DeepLinkData:buildLocation")
        // The first non-empty field in the order state, city, neighborhood, street picks the
        // taxonomy, so state "SP" with city "Campinas" gives "estado". Zone is ignored here, and
        // all four empty gives "MAPA".
        val lastPlaceTaxonomyType = when {
            state.isNullOrEmpty().not() -> "estado"
            city.isNullOrEmpty().not() -> "cidade"
            neighborhood.isNullOrEmpty().not() -> "bairro"
            street.isNullOrEmpty().not() -> "rua"
            else -> "MAPA"
        }
        return AutoSuggest(lastPlaceTaxonomyType).apply {
            // Only latlng is skipped when null; the other setters receive the fields even when
            // null.
            this@DeepLinkData.latlng?.also { setLatLng(it) }
            setState(this@DeepLinkData.state)
            setCity(this@DeepLinkData.city)
            setNeighborhood(this@DeepLinkData.neighborhood)
            setStreet(this@DeepLinkData.street)
            // If criteria is null nothing is added; otherwise all five entries go in regardless of
            // value, so a null zone becomes "zona:null" while the default empty street becomes
            // "rua:".
            criteria?.apply {
                add("estado:" + this@DeepLinkData.state)
                add("cidade:" + this@DeepLinkData.city)
                add("zona:" + this@DeepLinkData.zone)
                add("bairro:" + this@DeepLinkData.neighborhood)
                add("rua:" + this@DeepLinkData.street)
            }
        }
    }


    fun clearSharedPrefFilters() {
        Timber.i("DeepLinkData:clearSharedPrefFilters")
        // Also removes the area and price keys, which saveSharedPrefFilters never writes.
        PrefsUtil.remover("logradouro");
        PrefsUtil.remover("lstVagas");
        PrefsUtil.remover("lstSuites");
        PrefsUtil.remover("lstQuartos");
        clearCurrentLocationSuggestionItemInteractor.execute()
        PrefsUtil.remover("SubtipoImovel");
        PrefsUtil.remover("Transacao");
        PrefsUtil.remover("AreaMin");
        PrefsUtil.remover("AreaMax");
        PrefsUtil.remover("PrecoMin");
        PrefsUtil.remover("PrecoMax");
        // The last location is stored as a LatLng, so it is removed through its own helper.
        PrefsUtil.removerLatLng("UltimaLocalizacao")
    }

    fun saveSharedPrefFilters() {
        Timber.i("DeepLinkData:saveSharedPrefFilters")
        PrefsUtil.gravar("Transacao", this.transactionType);
        PrefsUtil.gravar("SubtipoImovel", this.propertyType);
        PrefsUtil.gravar("logradouro", street);
        PrefsUtil.gravar("lstQuartos", bedrooms);
        PrefsUtil.gravar("lstSuites", suites);
        PrefsUtil.gravar("lstVagas", parkinglots);

        // The location is built from the current field values at this moment, so every field must
        // be set before saving.
        val locationSuggestionItem = AutoSuggestMapper.fromAutoSuggestToLocationSuggestion(
            buildLocation()
        )
        saveRecentSearchItemInteractor.execute(RecentSearchItem(locationSuggestionItem))
        // The same suggestion item is stored both as a recent search and as the current location.
        saveCurrentLocationSuggestionItemInteractor.execute(locationSuggestionItem)

        // Called after every write above.
        ParamsSERP.load()
    }
}
