/*
 * Shows saved search suggestions in a ConstraintLayout that is also its own lifecycle owner.
 * setSuggestionRepository registers a Koin module for the given repository, then observes the
 * injected view model's state and asks it to load suggestions. clearHistory, removeSuggestion and
 * onActivityResult call the repository and post an AutoCompleteAction to that same state, and
 * handleEvent turns each action into listener callbacks and list updates. The registry is started
 * on window attach and stopped on detach, so observed actions reach handleEvent only while the
 * view is attached.
 */
package com.jalderex.filter.autocomplete.legacyview.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.DividerItemDecoration
import app.autocomplete.SuggestionAdapter
import app.filter.suggestions.SuggestionViewModel
import app.resources.R
import app.suggestions.LegacySuggestionRepository
import autocomplete.AutoCompleteAction
import com.jalderex.filter.autocomplete.domain.exceptions.AutoCompleteError
import com.jalderex.filter.autocomplete.domain.models.Config
import com.jalderex.filter.autocomplete.legacyview.suggestions.SuggestionsActivity
import com.jalderex.filter.autocomplete.view.main.ResourceProvider
import com.jalderex.filter.autocomplete.view.suggestions.SuggestionItem
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.inject
import java.io.Serializable

class LegacyAutoCompleteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), LifecycleOwner {

    companion object {
        const val VIEW_TYPE = 0

        @JvmStatic
        fun handleEvent(view: LegacyAutoCompleteView, action: AutoCompleteAction) {
            // Runs on the main thread for each value the observed state emits; every error action
            // is wrapped in AutoCompleteError, and a null listener turns those branches into
            // no-ops.
            when (action) {
                is AutoCompleteAction.OnSavedLocationsLoaded -> {
                    view.listener?.onSuggestionsLoaded(action.items)
                    addItems(view, action.items)
                }

                is AutoCompleteAction.OnSavedLocationsError -> {
                    view.listener?.onError(AutoCompleteError(action.ex))
                }

                is AutoCompleteAction.OnNewItemSaved -> {
                    view.listener?.onSuggestionPicked(
                        suggestion = action.item,
                        query = action.query
                    )
                    // Reloads suggestions from the view model after the picked item has been
                    // stored.
                    view.viewModel.loadSuggestions()
                }

                is AutoCompleteAction.OnNewItemSavedError -> {
                    view.listener?.onError(AutoCompleteError(action.ex))
                }

                is AutoCompleteAction.OnItemRemoved -> {
                    view.listener?.onSuggestionClicked(action.item)
                }

                is AutoCompleteAction.OnItemRemovedError -> {
                    view.listener?.onError(AutoCompleteError(action.ex))
                }

                is AutoCompleteAction.OnItemsCleared -> {
                    (view.resourceProvider.listLocation?.adapter as? SuggestionAdapter)?.items?.clear()
                    (view.resourceProvider.listLocation?.adapter as? SuggestionAdapter)?.notifyDataSetChanged()
                }

                is AutoCompleteAction.OnItemsClearedError -> {
                    view.listener?.onError(AutoCompleteError(action.ex))
                }
            }
        }

        /**
         * Replaces the cached suggestions with the loaded items, then either refreshes the
         * existing adapter or builds one on the first load.
         */
        private fun addItems(
            view: LegacyAutoCompleteView,
            items: List<SuggestionItem>
        ) {
            view.suggestions.clear()
            view.suggestions.addAll(items)

            val adapter = view.resourceProvider.listLocation?.adapter

            if (adapter != null) {
                if (adapter is SuggestionAdapter) {
                    // From here on the adapter holds the same list instance as suggestions, so
                    // later removals through adapter.items also change suggestions; an adapter of
                    // another type is left untouched.
                    adapter.items = view.suggestions
                    adapter.notifyDataSetChanged()
                }
            } else {
                // No adapter yet: set up the list with the loaded items
                view.resourceProvider.listLocation?.addItemDecoration(
                    DividerItemDecoration(
                        view.context,
                        DividerItemDecoration.VERTICAL
                    )
                )
                // Only reached while the list has no adapter, so the divider above is added once;
                // this adapter gets its own copy of items. Its first callback opens
                // SuggestionsActivity and its second removes the tapped item through
                // removeSuggestion.
                view.resourceProvider.listLocation?.adapter = SuggestionAdapter(
                    items.toMutableList(),
                    view.config,
                    { SuggestionsActivity.start(view.context as? AppCompatActivity, view.listener, view.config) },
                    { item ->
                        view.removeSuggestion(item)
                    }
                )
            }
        }
    }

    private val suggestions: MutableList<SuggestionItem> = mutableListOf()

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal var lifecycleRegistry = LifecycleRegistry(this)

    /**
     * Resolved lazily from Koin on first access; setSuggestionRepository loads its module before
     * first reading viewModel, so resolution can use that module.
     */
    private val viewModel: SuggestionViewModel by inject(SuggestionViewModel::class.java)
    private val resourceProvider by lazy { ResourceProvider(this) }

    internal var config: Config? = null

    internal var listener: Listener? = null

    init {
        inflate(context, R.layout.view_autocomplete, this)
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.Filter_AutoCompleteView, 0, defStyleAttr)

        bindClickListener()
        typedArray.recycle()
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    fun setConfig(config: Config) {
        this.config = config
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun clearHistory() {
        // A clearing failure is posted as OnItemsClearedError instead of being thrown; postValue
        // lets either action be posted from any thread, with delivery later on the main thread.
        runCatching {
            viewModel.repository.clear()
            viewModel.state.postValue(AutoCompleteAction.OnItemsCleared)
        }.onFailure {
            viewModel.state.postValue(AutoCompleteAction.OnItemsClearedError(it))
        }
    }

    private fun bindClickListener() {
        resourceProvider.btnAdd?.setOnClickListener {
            SuggestionsActivity.start(context as? AppCompatActivity, listener, config)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with another request code, a non-OK result or no data are ignored; a missing
        // query extra becomes an empty string, and a missing suggestion extra skips saving
        // entirely.
        if (requestCode == 666) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val newItem: SuggestionItem? = data.getParcelableExtra("suggestion_selected")
                val query: String = data.getStringExtra("query_search") ?: ""
                newItem?.let {
                    runCatching {
                        viewModel.repository.addRecentSearch(it)
                        viewModel.state.postValue(AutoCompleteAction.OnNewItemSaved(it, query))
                    }.onFailure { error ->
                        viewModel.state.postValue(AutoCompleteAction.OnNewItemSavedError(error))
                    }
                }
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun removeSuggestion(item: SuggestionItem) {
        // The repository removal and its action come first; the visible list below is updated
        // whether or not the repository call failed.
        runCatching {
            viewModel.repository.removeRecentSearch(item)
            viewModel.state.postValue(AutoCompleteAction.OnItemRemoved(item))
        }.onFailure {
            viewModel.state.postValue(AutoCompleteAction.OnItemRemovedError(it))
        }

        val adapter = resourceProvider.listLocation?.adapter
        if (adapter is SuggestionAdapter) {
            // Matches by equality first, otherwise removes the first entry with the same non-null
            // refId, so an item with refId "a" that equals no entry still removes the entry whose
            // refId is "a". With no match the list is unchanged but still redrawn.
            var indexToRemove = adapter.items.indexOf(item)

            if (indexToRemove == -1) {
                val suggestionToRemove = adapter.items.firstOrNull {
                    it.refId != null && it.refId == item.refId
                }
                if (suggestionToRemove != null) {
                    adapter.items.remove(suggestionToRemove)
                }
            } else {
                adapter.items.removeAt(indexToRemove)
            }

            adapter.notifyDataSetChanged()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // ON_START is sent after super, so observers become active once the view is attached and
        // any pending state value is delivered then.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onDetachedFromWindow() {
        // ON_STOP is sent before super, so observation pauses before the view leaves the window.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onDetachedFromWindow()
    }

    /**
     * Loads the repository module before viewModel is first read, so the lazy injection can
     * resolve from it; each further call adds another observer on the same state.
     */
    fun setSuggestionRepository(repository: LegacySuggestionRepository) {
        loadKoinModules(module {
            factory { repository }
            viewModel { SuggestionViewModel(get(), get()) }
        })

        with(viewModel) {
            state.observe(this@LegacyAutoCompleteView) { handleEvent(this@LegacyAutoCompleteView, it) }
            loadSuggestions()
        }
    }

    interface Listener: Serializable {
        fun onResultsReady(query: String, searchResults: List<SuggestionItem>)
        fun onSuggestionsLoaded(suggestions: List<SuggestionItem>)
        fun onError(error: AutoCompleteError)
        fun onSuggestionPicked(suggestion: SuggestionItem, query: String)
        fun onSuggestionClicked(suggestion: SuggestionItem)
    }
}
