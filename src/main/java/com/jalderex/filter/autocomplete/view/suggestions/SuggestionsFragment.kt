/*
 * Shows autocomplete suggestions for a typed search and turns a chosen entry into a selection for
 * the host. Text changes go into the debouncer, whose results drive SearchViewModel.search. The
 * view model's state LiveData then rebuilds the list as a ConcatAdapter made of per-type header
 * sections, recent searches, an empty-state row or the use-my-location row. Location requests pass
 * through the view model, the permission launcher and the listener's coordinates, and end in a
 * MY_LOCATION selection or an unavailable dialog. Every selection is saved in the shared
 * SuggestionSelectionViewModel, reported to the listener and followed by a back press.
 */
package com.jalderex.filter.autocomplete.view.suggestions

import amenity.diff.DismissDialogListener
import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputEditText
import com.jalderex.filter.autocomplete.view.main.AutoCompleteFragment
import com.jalderex.filter.autocomplete.view.suggestions.adapters.AutoCompleteHeaderFooterAdapter
import com.jalderex.filter.autocomplete.view.suggestions.adapters.AutoCompleteSuggestionsAdapter
import com.jalderex.filter.autocomplete.view.suggestions.adapters.viewHolders.HeaderViewHolder
import androidx.recyclerview.widget.ConcatAdapter
import search2.SearchDebouncer
import java.io.IOException
import extensions.hideKeyboard
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.suggestions2.EmptySuggestionsAdapter
import app.suggestions2.SearchLocationAdapter
import app.resources.R
import search.SearchState
import search.SearchViewModel

/**
 * Implements HeaderViewHolder.ActionListener so the recent-searches header can call back into this
 * fragment when its action is clicked.
 */
@VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
internal class SuggestionsFragment : Fragment(), HeaderViewHolder.ActionListener {

    private val viewModel: SearchViewModel by inject()

    private val selectionViewModel: SuggestionSelectionViewModel by sharedViewModel()

    private val state by lazy { viewModel.state }

    /**
     * Set by the host; selections and location coordinates go through it, and both are skipped
     * while it is null.
     */
    var listener: AutoCompleteFragment.Listener? = null

    /**
     * These view lookups are lazy, so the first read caches its result: reading one before the
     * view exists caches null, and a later view is never looked up again.
     */
    private val container: FrameLayout? by lazy {
        view?.findViewById<FrameLayout>(R.id.fragment_container)
    }

    private val progressBar: ProgressBar? by lazy {
        view?.findViewById<ProgressBar>(R.id.progressbar_state)
    }

    private val errorStateView: TextView? by lazy {
        view?.findViewById<TextView>(R.id.textview_error_state)
    }

    private val searchText: TextInputEditText? by lazy {
        view?.findViewById<TextInputEditText>(R.id.edittext_suggestions)
    }

    /**
     * Passed to SearchTextWatcher as the text-change callback in onViewCreated; its results
     * LiveData supplies the queries sent to the view model.
     */
    private val suggestionsTextWatcher: SearchDebouncer by lazy {
        SearchDebouncer()
    }

    private val rootConstraintLayout: ConstraintLayout? by lazy {
        view?.findViewById<ConstraintLayout>(R.id.root)
    }

    /**
     * Both location permissions are requested together, and the launcher treats a grant of either
     * one as enough.
     */
    private val permissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * Query of the latest result set. Click handlers read it when they fire instead of capturing a
     * query, and it stays empty until a result set arrives.
     */
    private var lastQuery: String = ""

    private val resources: SuggestionsResourceProvider by lazy {
        SuggestionsResourceProvider(view)
    }

    /**
     * Registered at construction because the Activity Result API requires registration before the
     * fragment is created. Granting at least one permission retries the location request; denying
     * both shows the unavailable dialog.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            if (result.values.any { it }) {
                activity?.let { viewModel.requestUserLocation(it) }
            } else {
                showLocationUnavailableDialog()
            }
        }

    /**
     * Builds the use-my-location row. Tapping it asks the view model for the user's location and
     * does nothing while the fragment is detached.
     */
    private fun createSuggestionSearchLocationAdapter(): SearchLocationAdapter = SearchLocationAdapter {
        activity?.let {
            viewModel.requestUserLocation(it)
        }
    }

    /**
     * Rebuilds the whole list for one result set, with one header section per suggestion type in
     * the order each type first appears. For example, [STREET, POIS, STREET] yields a STREET
     * section holding two items, followed by a POIS section.
     */
    fun onNewMatchesFounded(results: List<SuggestionItem>, query: String?) {
        val mergeAdapter = ConcatAdapter()
        lastQuery = query ?: ""
        results.groupBy(SuggestionItem::type).forEach { type ->
            val adapter = AutoCompleteHeaderFooterAdapter(
                when (type.key) {
                    // Types not listed here, such as MY_LOCATION, fall through to Header.NONE.
                    SuggestionType.POIS -> AutoCompleteHeaderFooterAdapter.Header.POIS
                    SuggestionType.STREET -> AutoCompleteHeaderFooterAdapter.Header.STREET
                    SuggestionType.NEIGHBORHOOD -> AutoCompleteHeaderFooterAdapter.Header.NEIGHBORHOOD
                    SuggestionType.CITY -> AutoCompleteHeaderFooterAdapter.Header.CITY
                    SuggestionType.STATE -> AutoCompleteHeaderFooterAdapter.Header.STATE
                    SuggestionType.CONDOMINIUM -> AutoCompleteHeaderFooterAdapter.Header.CONDOMINIUM
                    SuggestionType.ACCOUNT -> AutoCompleteHeaderFooterAdapter.Header.ACCOUNT
                    SuggestionType.MAP -> AutoCompleteHeaderFooterAdapter.Header.MAP
                    else -> AutoCompleteHeaderFooterAdapter.Header.NONE
                }
            ).apply {
                // Clicks pass the tapped item together with lastQuery as it stands at click time.
                setContentAdapter(
                    AutoCompleteSuggestionsAdapter(
                        type.value, query
                    ) { suggest ->
                        selectSuggestion(suggest, lastQuery)
                    }
                )
            }
            mergeAdapter.addAdapter(adapter)
        }
        // The grouping is empty exactly when results is empty. With no query yet the location row
        // is shown; a non-empty query with no matches shows the empty-state adapter.
        if (results.groupBy(SuggestionItem::type).isEmpty()) {
            if (query.isNullOrEmpty())
                mergeAdapter.addAdapter(createSuggestionSearchLocationAdapter())
            else
                mergeAdapter.addAdapter(EmptySuggestionsAdapter())
        }
        resources.recyclerView?.adapter = mergeAdapter

        // The background turns gray for an empty result set and white otherwise; this step is
        // skipped while detached.
        context?.let {
            if (results.isEmpty())
                rootConstraintLayout?.setBackgroundColor(ContextCompat.getColor(it, R.color.filter_gray_fa))
            else
                rootConstraintLayout?.setBackgroundColor(ContextCompat.getColor(it, R.color.filter_white))
        }
    }

    /**
     * Called by the recent-searches header action; the resulting RecentSearchesCleared state swaps
     * the list back to the location row alone.
     */
    override fun onActionClick() {
        viewModel.clearRecentSearches()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent and left unattached; the framework adds the returned view
        // itself.
        return inflater.inflate(R.layout.fragment_autocomplete_suggestion, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each query emitted by the debouncer starts a search, provided the fragment still has a
        // context.
        suggestionsTextWatcher.results.observe(viewLifecycleOwner, Observer {
            it.let {
                context?.let { context ->
                    viewModel.search(context, it)
                }
            }
        })

        // Location search by default
        val mergeAdapter = ConcatAdapter()
        // The location row is shown until recent searches or results replace the adapter.
        mergeAdapter.addAdapter(createSuggestionSearchLocationAdapter())
        resources.recyclerView?.adapter = mergeAdapter

        searchText?.let { editText ->
            editText.requestFocus()
            val imm: InputMethodManager =
                editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }

        // Maps each view model state to the screen. SearchReset goes through requestLocation, a
        // missing location permission launches the permission request, and unlisted states only
        // clear loading.
        viewModel.state.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is SearchState.SearchIdle -> showLoading(false)
                is SearchState.OnSearchResult -> onNewMatchesFounded(state.results, state.query)
                is SearchState.OnSearchResultError -> showError(state.ex)
                is SearchState.SearchReset -> requestLocation()
                is SearchState.OnUserLocationPermissionNotGranted -> permissionLauncher.launch(permissions)
                is SearchState.OnRecentSearchFetched -> {
                    // Adapters are swapped on the UI thread. With recent searches the list shows
                    // their header section above the location row; otherwise it shows the location
                    // row alone.
                    activity?.runOnUiThread {
                        if (state.recentSearch.isNotEmpty()) {
                            val mergeAdapter = ConcatAdapter()
                            // Only this header gets the fragment as its action listener, so only
                            // it can trigger onActionClick.
                            val recentHeaderAdapter = AutoCompleteHeaderFooterAdapter(
                                AutoCompleteHeaderFooterAdapter.Header.RECENT_SEARCH,
                                this@SuggestionsFragment
                            ).apply {
                                setContentAdapter(
                                    AutoCompleteSuggestionsAdapter(state.recentSearch) {
                                        // Recent items also select with lastQuery, which is still
                                        // empty if no result set has arrived.
                                        selectSuggestion(it, lastQuery)
                                    }
                                )
                            }
                            mergeAdapter.addAdapter(recentHeaderAdapter)
                            mergeAdapter.addAdapter(createSuggestionSearchLocationAdapter())
                            resources.recyclerView?.adapter = mergeAdapter
                        } else {
                            val mergeAdapter = ConcatAdapter()
                            mergeAdapter.addAdapter(createSuggestionSearchLocationAdapter())
                            resources.recyclerView?.adapter = mergeAdapter
                        }
                    }
                }
                is SearchState.RecentSearchesCleared -> {
                    activity?.runOnUiThread {
                        val mergeAdapter = ConcatAdapter()
                        mergeAdapter.addAdapter(createSuggestionSearchLocationAdapter())
                        resources.recyclerView?.adapter = mergeAdapter
                    }
                }
                else -> showLoading(false)
            }
        })

        // The answer arrives as OnRecentSearchFetched in the state observer above.
        viewModel.fetchRecentSearches()

        // Every edit of the search field is forwarded to the debouncer.
        searchText?.addTextChangedListener(SearchTextWatcher(suggestionsTextWatcher))
    }

    /**
     * Adapts TextWatcher to a four-argument function. Only onTextChanged is forwarded, with its
     * text, start, before and count values; the other two callbacks do nothing.
     */
    class SearchTextWatcher(private val onChanged: Function4<CharSequence?, Int, Int, Int, Unit>) : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {}

        override fun beforeTextChanged(
            p0: CharSequence?,
            p1: Int,
            p2: Int,
            p3: Int
        ) {
        }

        override fun onTextChanged(
            p0: CharSequence?,
            p1: Int,
            p2: Int,
            p3: Int
        ) {
            onChanged.invoke(p0, p1, p2, p3)
        }
    }

    /**
     * Ends the screen with a selection. It hides the keyboard, stores the query and item as a pair
     * in the shared view model before telling the listener, and then leaves through a back press.
     */
    private fun selectSuggestion(
        suggestion: SuggestionItem,
        query: String
    ) {
        hideKeyboard()
        selectionViewModel.saveSelection(Pair(query, suggestion))
        listener?.onItemSelected(suggestion, query)
        activity?.onBackPressed()
    }

    /**
     * Error text is hidden in both cases. true swaps the suggestions container for the progress
     * bar, and false does the reverse.
     */
    private fun showLoading(visible: Boolean) {
        errorStateView?.visibility = View.GONE
        if (visible) {
            progressBar?.visibility = View.VISIBLE
            container?.visibility = View.GONE
        } else {
            progressBar?.visibility = View.GONE
            container?.visibility = View.VISIBLE
        }
    }

    /**
     * Hides progress and suggestions and picks the message by exception type:
     * NoSuchElementException means no data, IOException a network problem, and anything else a
     * technical problem.
     */
    private fun showError(cause: Throwable) {
        progressBar?.visibility = View.GONE
        container?.visibility = View.GONE
        errorStateView?.visibility = View.VISIBLE
        errorStateView?.text =
            when (cause) {
                is NoSuchElementException -> getString(R.string.filter_houston_we_have_a_problem_no_data_found)
                is IOException -> getString(R.string.filter_houston_we_have_a_problem_network)
                else -> getString(R.string.filter_houston_we_have_a_problem_technical)
            }
    }

    /**
     * Runs only when the listener supplies coordinates. With both latitude and longitude present,
     * it selects a MY_LOCATION item whose title also serves as the query; if either is null, the
     * unavailable dialog appears instead.
     */
    private fun requestLocation() {
        listener?.coordinates()?.let { coordinates ->
            showLoading(false)
            viewModel.processPermissionGranted(false)
            if (coordinates.latitude != null && coordinates.longitude != null) {
                selectSuggestion(
                    SuggestionItem(
                        title = getString(R.string.filter_my_location),
                        type = SuggestionType.MY_LOCATION,
                        point = Pair(coordinates.latitude, coordinates.longitude)
                    ),
                    getString(R.string.filter_my_location)
                )
            } else {
                showLocationUnavailableDialog()
            }
        }
    }

    /**
     * Shows a one-button notice that location is unavailable. It is used after a denied permission
     * request and when coordinates lack a latitude or longitude.
     */
    internal fun showLocationUnavailableDialog() {
        AlertDialog.Builder(context)
            .setPositiveButton(R.string.filter_ok, DismissDialogListener.SUGGESTIONS)
            .setMessage(R.string.filter_your_location_is_not_available)
            .show()
    }

}
