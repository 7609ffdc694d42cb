/*
 * A filter selector fragment that keeps the chosen suggestions in `items` and reports them from
 * `values()` under one key. It opens a suggestions screen on top of the activity content. It
 * observes the shared selection view model and its own view model's state through
 * `AutoCompleteObserver`, bound to the view lifecycle. `newInstance` must be called first, because
 * it loads the Koin module that `viewModel` is injected from. `clear()` resets both the fragment's
 * list and the adapter's list.
 */
package com.jalderex.filter.autocomplete.view.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import autocomplete.AutoCompleteAdapter
import autocomplete.AutoCompleteObserver
import autocomplete.AutoCompleteViewModel
import filters.FilterSelector
import androidx.core.os.bundleOf
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import search.SearchRepository
import com.jalderex.filter.R
import com.jalderex.filter.autocomplete.view.suggestions.SuggestionItem
import com.jalderex.filter.autocomplete.view.suggestions.SuggestionSelectionViewModel
import com.jalderex.filter.autocomplete.view.suggestions.SuggestionsFragment
import java.io.Serializable
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.java.KoinJavaComponent

class AutoCompleteFragment : Fragment(), FilterSelector {

    /**
     * Resolved lazily from the global Koin context, so the first access fails unless the module
     * from `newInstance` is loaded.
     */
    val viewModel: AutoCompleteViewModel by KoinJavaComponent.inject<AutoCompleteViewModel>(AutoCompleteViewModel::class.java)
    private val sharedViewModel: SuggestionSelectionViewModel by sharedViewModel()

    /**
     * The view is captured on first access. If that happens before `onCreateView`, it stays null
     * and every lookup returns null.
     */
    val resourceProvider: ResourceProvider by lazy { ResourceProvider(view) }

    var items = mutableListOf<SuggestionItem>()

    var isLegacyMode = false

    /**
     * The adapter list is cleared only when the adapter is an `AutoCompleteAdapter`; otherwise
     * only `items` is emptied.
     */
    override fun clear() {
        items.clear()
        (resourceProvider.listLocation?.adapter as? AutoCompleteAdapter)?.apply {
            this.items.clear()
            notifyDataSetChanged()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_autocomplete, null, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument or missing bundle falls back to false.
        isLegacyMode = arguments?.getBoolean("isLegacyMode") ?: false

        // Bound to `viewLifecycleOwner`, so both observers are dropped when the view is destroyed,
        // not when the fragment is.
        sharedViewModel.selection.observe(viewLifecycleOwner, AutoCompleteObserver(this, 0))
        viewModel.state.observe(viewLifecycleOwner, AutoCompleteObserver(this, 1))

        viewModel.getSavedSuggestions()

        resourceProvider.btnAdd?.setOnClickListener { showSuggestions() }
    }

    fun showSuggestions() {
        // Not attached to an activity yet, so there is no fragment manager to add to.
        if (!isAdded) return
        activity?.supportFragmentManager?.apply {
            beginTransaction()?.apply {
                setCustomAnimations(
                    R.anim.enter_right,
                    R.anim.exit_right
                )
                // Added over `android.R.id.content` and put on the back stack, so Back removes it.
                // Only enter and exit animations are set, so popping has none.
                add(
                    android.R.id.content,
                    SuggestionsFragment()
                )
                    .addToBackStack(null)
                    .commit()
            }
        }
    }

    /**
     * The map holds the current `items` list itself, so later changes to that list show through
     * it.
     */
    override fun values(): Map<String, Any> =
        mapOf("autoCompleteSuggestionList" to items)

    companion object {

        /**
         * The selector's view model reads and keeps the places through the given repository.
         */
        fun newInstance(isLegacyMode: Boolean, repository: SearchRepository): AutoCompleteFragment {
            // Registers a module that hands out the given repository and builds the view model,
            // before the fragment exists to inject it.
            loadKoinModules(module { AutoCompleteModule(repository).invoke(this) })
            return AutoCompleteFragment().apply { arguments = bundleOf("isLegacyMode" to isLegacyMode) }
        }
    }

    /**
     * Serializable, so an implementation can be stored in a Bundle.
     */
    interface Listener : Serializable {
        fun onItemSelected(item: SuggestionItem, text: String)

        /**
         * The user's last known position, for the "my location" entry; none by default.
         */
        fun coordinates(): android.location.Location? = null
    }
}
