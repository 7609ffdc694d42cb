/*
 * Both calls take a Context to start from; the callback's key-value shape matches
 * OnboardingViewModel.setFilterParam, so it can be passed directly.
 */
package br.com.jalrelix.imoveis.onboardinglib

import android.content.Context
import br.com.jalrelix.imoveis.onboardinglib.enum_.FilterParamsKey

/**
 * What onboarding asks of the app: leave onboarding, or open the location search, whose choice
 * comes back through setValueAction.
 */
interface OnboardingNavigation {
    fun goBack(context: Context)

    fun openSuggestion(context: Context, setValueAction: (FilterParamsKey, Any) -> Unit)
}
