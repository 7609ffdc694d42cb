/*
 * Hosts filter selectors taken from the view model's tracker and collects their values when
 * filters are applied. Once the view exists, it keeps the selectors from getEvents() and attaches
 * each one to the container, either as a child fragment or as a view. applyFilters merges the
 * values of every selector into one map for trackEvent and then finishes the activity, while
 * clearFilters resets the selectors. newInstance must run first, because it loads the Koin binding
 * that the lazily injected view model resolves on first use.
 */
package com.jalderex.filter.orchestrator

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import app.filter3.FilterViewModel
import filter.OrchestratorClickListener
import org.koin.android.ext.android.inject
import filters.FilterSelector
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import resources.R
import tracking2.EventTracker

internal class OrchestratorFragment : Fragment() {

    private val viewModel: FilterViewModel by inject()

    private var viewsContainer: LinearLayoutCompat? = null

    private var selectors: List<FilterSelector>? = null

    fun applyFilters() {
        // Later selectors win on duplicate keys, so {a=1} followed by {a=2, b=3} gives {a=2, b=3};
        // selectors that return null are skipped.
        val eventTags = selectors?.mapNotNull { it.values() }?.flatMap { it.toList() }?.toMap()
        // Before onViewCreated, selectors is null, so an empty map is tracked.
        viewModel.trackEvent(eventTags ?: mapOf())
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    /**
     * Puts every selector back to its default.
     */
    fun clearFilters() {
        selectors?.forEach { it.clear() }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_orchestrator, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewsContainer = view.findViewById(R.id.views_container)
        view.findViewById<AppCompatButton>(R.id.btn_apply)
                .setOnClickListener(OrchestratorClickListener(this, 0))
        view.findViewById<AppCompatButton>(R.id.btn_clear)
                .setOnClickListener(OrchestratorClickListener(this, 1))
        viewModel.trackingState.getEvents().let { events ->
            selectors = events
            viewsContainer?.let {
                // Selectors are either fragments or plain views
                events.forEach {selector ->
                    if (selector is Fragment) {
                        // Committing now adds the fragment synchronously and does not throw if
                        // state has already been saved.
                        childFragmentManager
                                .beginTransaction()
                                .add(it.id, selector)
                                .commitNowAllowingStateLoss()
                    } else if (selector is View) {
                        it.addView(selector)
                    }
                }
            }
        }
    }

    companion object {

        /**
         * The fragment's FilterViewModel is bound to the given tracker, which supplies the
         * selectors and receives the applied values.
         */
        fun newInstance(repository: EventTracker): OrchestratorFragment {
            // Each call loads a fresh factory binding for this tracker.
            loadKoinModules(module { OrchestratorModuleDeclaration(repository).invoke(this) })
            return OrchestratorFragment()
        }
    }
}
