/*
 * Hosts the search suggestions screen: a text field, a progress bar, an error view and a container
 * holding a suggestions fragment. Each text change goes through SuggestionTextWatcher into a
 * SearchDebouncer. The debouncer's results and the view model's state are both observed by
 * SuggestionObserver instances, told apart by an index. onCreate loads recent searches, a header
 * click clears them, and a permission result resets the search state, all by posting to the same
 * view model state. The companion start() launches the screen with optional config and listener
 * extras.
 */
package com.jalderex.filter.autocomplete.legacyview.suggestions

import app.ui.adapters.ClickDispatcher
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalderex.filter.autocomplete.domain.models.Config
import com.jalderex.filter.autocomplete.legacyview.main.LegacyAutoCompleteView
import com.jalderex.filter.autocomplete.legacyview.suggestions.viewholder.LegacyHeaderViewHolder
import com.jalderex.filter.autocomplete.view.suggestions.SuggestionItem
import org.koin.android.ext.android.inject
import resources.R
import search.SearchState
import search2.SearchDebouncer
import suggestions.SuggestionObserver
import app.suggestions.SuggestionViewModel

@VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
class SuggestionsActivity : FragmentActivity(R.layout.activity_autocomplete_suggestion),
  LegacyHeaderViewHolder.HeaderClickListener {

  /**
   * Injected lazily by Koin on first access. Its repository and state are shared by onCreate,
   * onClick and onRequestPermissionsResult.
   */
  val viewModel: SuggestionViewModel by inject()

  private val state by lazy {
    viewModel.state
  }
  /**
   * One instance serves two roles: it receives the text callbacks and it is the source of the
   * results observed in onCreate.
   */
  val suggestionsTextWatcher: SearchDebouncer by lazy { SearchDebouncer() }
  /**
   * Views are looked up by id on first use. The safe cast yields null for a missing or mismatched
   * view, and every use goes through ?. so such a view is simply skipped.
   */
  val searchText by lazy {
    findViewById<View>(R.id.edittext_suggestions) as? TextInputEditText
  }
  private val searchTextInputLayout by lazy {
    findViewById<View>(R.id.inputlayout_suggestions) as? TextInputLayout
  }
  val progressBar by lazy {
    findViewById<View>(R.id.progressbar_state) as? ProgressBar
  }
  val container by lazy {
    findViewById<View>(R.id.fragment_container) as? FrameLayout
  }
  private val errorStateView by lazy {
    findViewById<View>(R.id.textview_error_state) as? TextView
  }
  /**
   * This is null when the activity was started without a config extra, because start() only adds
   * the extra when a config is given.
   */
  private val configuration: Config? by lazy {
    intent?.extras?.getParcelable(SUGGESTION_CONFIG)
  }
  private val listener: LegacyAutoCompleteView.Listener? by lazy {
    intent?.extras?.getSerializable(SUGGESTION_LISTENER) as? LegacyAutoCompleteView.Listener
  }
  /**
   * Created once per activity instance. The config is passed on under a key that differs from the
   * intent extra key.
   */
  val suggestionsFragment: LegacySuggestionsFragment by lazy {
    LegacySuggestionsFragment().apply {
      arguments = Bundle().apply {
        putParcelable("autocomplete_suggestion_key", configuration)
      }
    }
  }

  /**
   * The error view is hidden in both cases, while the progress bar and the container are always
   * shown opposite to each other.
   */
  fun setLoadingState(isLoading: Boolean) {
    errorStateView?.visibility = View.GONE
    if (isLoading) {
      progressBar?.visibility = View.VISIBLE
      container?.visibility = View.GONE
    } else {
      progressBar?.visibility = View.GONE
      container?.visibility = View.VISIBLE
    }
  }

  /**
   * The dialog's only button dismisses it.
   */
  fun showLocationUnavailableDialog() {
    val dialogBuilder = AlertDialog.Builder(this).apply {
      setPositiveButton(
          R.string.filter_ok
      ) { dialog, _ -> dialog.dismiss() }
      setMessage(R.string.filter_your_location_is_not_available)
    }
    dialogBuilder.show()
  }

  /**
   * runCatching catches any Throwable from clear(), so a failure becomes an error state carrying
   * the cause instead of crashing the activity.
   */
  override fun onClick() {
    runCatching {
      viewModel.repository.clear()
      viewModel.state.postValue(SearchState.RecentSearchesCleared)
    }.onFailure {
      viewModel.state.postValue(SearchState.OnRecentSearchesClearError(it))
    }
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The hint is a string resource id. It is skipped when there is no config or no hint.
    configuration?.hintSearchText?.let { hint ->
      searchText?.hint = getString(hint)
    }

    // replace() puts a fresh fragment in the container on every onCreate, including after
    // recreation.
    supportFragmentManager.beginTransaction()
        .replace(R.id.fragment_container, suggestionsFragment)
        .commit()

    // The index selects which observer callback handles the emitted value
    suggestionsTextWatcher.results.observe(this, SuggestionObserver(this, 0))
    // Both observers are bound to this activity's lifecycle and are registered before any state is
    // posted below.
    viewModel.state.observe(this, SuggestionObserver(this, 1))

    // Recent searches are read synchronously here. If the read fails, an empty list is posted, so
    // the observer still receives a fetched state.
    runCatching {
      val recentSearch = viewModel.repository.getRecentSearch()
      viewModel.state.postValue(SearchState.OnRecentSearchFetched(recentSearch))
    }.onFailure {
      viewModel.state.postValue(SearchState.OnRecentSearchFetched(emptyList<SuggestionItem>()))
    }

    searchText?.addTextChangedListener(SuggestionTextWatcher(suggestionsTextWatcher))
    searchTextInputLayout?.setEndIconOnClickListener(ClickDispatcher(this))
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Only request code 200 is handled. An empty result array, as on a cancelled request, counts
    // as a denial and posts SearchReset.
    when (requestCode) {
      200 -> {
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          viewModel.state.postValue(SearchState.SearchIdle)
        } else {
          viewModel.state.postValue(SearchState.SearchReset)
        }
        return
      }
      else -> {
      }
    }
  }

  /**
   * Forwards only onTextChanged arguments to the callback. The before and after callbacks are
   * ignored.
   */
  class SuggestionTextWatcher(
    private val callback: (CharSequence?, Int, Int, Int) -> Unit
  ) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
      // Do nothing
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      callback.invoke(s, start, before, count)
    }
  }

  companion object {
    private const val SUGGESTION_CONFIG = "autocomplete_suggestion_config"
    private const val SUGGESTION_LISTENER = "autocomplete_listener_config"
    const val DEFAULT_STATE_INDEX = 0x0

    @JvmStatic
    fun start(
      activity: AppCompatActivity?,
      listener: LegacyAutoCompleteView.Listener?,
      config: Config?
    ) {

      // start() does nothing for a null activity. Null config or listener values are left out of
      // the intent, so the lazy reads return null.
      activity?.let { appActivity ->
        val toSuggestionActivity = Intent(activity, SuggestionsActivity::class.java)
        config?.let {
          toSuggestionActivity.putExtra(SUGGESTION_CONFIG, it)
        }
        listener?.let {
          toSuggestionActivity.putExtra(SUGGESTION_LISTENER, listener)
        }
        appActivity.startActivityForResult(toSuggestionActivity, 666)
      }
    }
  }
}
