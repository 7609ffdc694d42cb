package app.filter.source

import app.filter.valueslider.ValueSliderConfig

internal interface SuggestionDataSource {
    fun getSuggestionState(): ValueSliderConfig
}
