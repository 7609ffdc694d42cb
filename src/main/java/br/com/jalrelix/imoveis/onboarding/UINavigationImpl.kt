/*
 * Drives onboarding navigation from an Activity context. goBack marks onboarding done and
 * redirects onward, passing the activity's own intent. openSuggestion overlays a
 * SuggestionsFragment and passes the user's selection back to the caller through setValueAction
 * under the suggestion key. Both methods do nothing unless the context is an AppCompatActivity.
 */
package br.com.jalrelix.imoveis.onboarding

import app.onboarding.OnboardingState
import app.onboarding.Redirector

import app.resources.R

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import br.com.jalrelix.imoveis.onboardinglib.enum_.FilterParamsKey

import com.jalderex.filter.autocomplete.view.main.AutoCompleteFragment
import com.jalderex.filter.autocomplete.view.suggestions.SuggestionItem
import com.jalderex.filter.autocomplete.view.suggestions.SuggestionsFragment

import br.com.jalrelix.imoveis.onboardinglib.OnboardingNavigation

import extensions.findActivity

class UINavigationImpl(
    private val onBoardingNavigation: Redirector,
    private val onBoardingFlow: OnboardingState
) : OnboardingNavigation {
    override fun goBack(context: Context) {
        if (context is AppCompatActivity) {
            // Called before the redirect, so onboarding is already marked done when the next
            // screen starts.
            onBoardingFlow.markOnboardingDone()
            val activity = context.findActivity() as AppCompatActivity
            onBoardingNavigation.redirect(
                from = activity,
                intent = activity.intent
            )
        }
    }

    override fun openSuggestion(
        context: Context,
        setValueAction: (FilterParamsKey, Any) -> Unit
    ) {
        if (context is AppCompatActivity) {
            val findActivity = context.findActivity() as AppCompatActivity
            findActivity.supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(
                    R.anim.enter_right,
                    R.anim.exit_right
                )
                val fragment = SuggestionsFragment().apply {
                    listener = object : AutoCompleteFragment.Listener {
                        override fun onItemSelected(item: SuggestionItem, query: String) {
                            // The query text is ignored; only the picked item is handed back.
                            setValueAction(FilterParamsKey.SUGGESTION_KEY, item)
                        }
                    }
                }
                // The fragment is added over the content view rather than replacing it, and it
                // goes on the back stack so Back removes the overlay.
                add(android.R.id.content, fragment)
                addToBackStack(null)
                commit()
            }
        }
    }
}
