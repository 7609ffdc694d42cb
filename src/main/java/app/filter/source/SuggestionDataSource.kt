/*
 * Declares a single call that returns a value-slider configuration.
 */
package app.filter.source

import app.filter.valueslider.ValueSliderConfig

interface SuggestionDataSource {
    fun getSuggestionState(): ValueSliderConfig
}
