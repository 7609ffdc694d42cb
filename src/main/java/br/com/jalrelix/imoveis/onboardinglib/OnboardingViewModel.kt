/*
 * Collects the user's answers into a map keyed by each FilterParamsKey's value. It drives the
 * screen through two Compose states: onBoardingState for paging and listingsState for the result.
 * The filter reaches the repository only through setFilterParam or the listener; skip clears the
 * repository, and finish only reports.
 */
package br.com.jalrelix.imoveis.onboardinglib

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.listings2.ListingsState
import app.listings2.ScreenEvent
import br.com.jalrelix.imoveis.onboardinglib.enum_.FilterParamsKey

/**
 * Holds the filter picked page by page. Stop moves the pager to the next page, Reset leaves
 * onboarding; listingsState feeds the result page.
 */
class OnboardingViewModel(
    private val onboardingRepository: FilterParamsRepository,
    val onboardingTracker: OnboardingTracker,
) : ViewModel() {

    val onBoardingState: MutableState<ScreenEvent> = mutableStateOf(ScreenEvent.Start)

    val listingsState: MutableState<ListingsState> = mutableStateOf(ListingsState.ListingsNone)

    /**
     * A repeated key overwrites its earlier value.
     */
    private val filters = mutableMapOf<String, Any>()

    /**
     * Saves the picked filter when the user asks for the listings.
     */
    val listener = object : Listener {
        override fun callListings() {
            onboardingRepository.saveFilters(filters)
        }
    }

    fun updateFilter(key: FilterParamsKey, value: Any) {
        filters[key.getValue()] = value
        // Answers are kept here only; nothing is saved until the location step or callListings.
        onBoardingState.value = ScreenEvent.Stop
    }

    /**
     * The location is the last step before the result: the filter picked so far is saved, then
     * the place and the number of listings it finds are shown.
     */
    fun setFilterParam(key: FilterParamsKey, value: Any) {
        filters[key.getValue()] = value
        onBoardingState.value = ScreenEvent.Stop
        onboardingRepository.saveFilters(filters)
        // Shown at once, then replaced by ListingsCount when the block given to launchWithCaching
        // sets it. The count is loaded after saveFilters, so it follows the filter just saved.
        listingsState.value = ListingsState.ListingsLocation(onboardingRepository.getLastSuggestionTitle())
        launchWithCaching({
            listingsState.value = ListingsState.ListingsCount(onboardingRepository.loadListingsCount())
        })
    }

    fun skip() {
        onboardingTracker.onboardingSkipped()
        onboardingRepository.resetFilters()
        onBoardingState.value = ScreenEvent.Reset
    }

    fun finish() {
        onboardingTracker.onboardingCompleted()
        onBoardingState.value = ScreenEvent.Reset
    }

    interface Listener {
        fun callListings()
    }
}
