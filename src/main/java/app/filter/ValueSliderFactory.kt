/*
 * Creates ValueSliderFragment instances bound to one SuggestionDataSource. It derives a qualifier
 * from the source's current suggestion state and loads a Koin module built from that qualifier and
 * source. It then gives the same qualifier to the fragment under the "valueSliderQualifier"
 * argument, so the module and the fragment meet on that string.
 */
package app.filter

import android.os.Bundle
import app.filter.source.SuggestionDataSource
import com.jalderex.filter.valueslider.view.ValueSliderFragment
import com.jalderex.filter.valueslider.view.NewInstanceModule
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

class ValueSliderFactory(
    val areaSliderRepository: SuggestionDataSource,
    val priceSliderRepository: SuggestionDataSource
) {

    fun createFragment(repository: SuggestionDataSource): ValueSliderFragment {
        // The qualifier is read from the state at call time, so two sources whose states share a
        // slider type yield the same qualifier.
        val sliderQualifier = repository.getSuggestionState().valueSliderType.name
        // The module is loaded first, so its definitions are registered before the fragment
        // carrying the qualifier exists.
        loadKoinModules(
            module(
                false,
                NewInstanceModule(sliderQualifier, repository)
            )
        )
        return ValueSliderFragment().apply {
            arguments = Bundle().apply {
                putString("valueSliderQualifier", sliderQualifier)
            }
            // Each fragment gets its own handler, which only logs slider errors.
            errorListener = ValueSliderErrorHandler()
        }
    }
}
