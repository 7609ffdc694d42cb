/*
 * Fragment base that, after its activity is created, gets a fragment-scoped view model through a
 * factory from create(application). It passes each state value to an ObserverDispatcher for this
 * fragment, observing on the view lifecycle, and each pause clears the view model's Rx
 * subscriptions.
 */
package app.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProviders
import app.livedata.create
import app.observers.ObserverDispatcher

abstract class BaseViewModelFragment<VIEW_MODEL : BaseViewModel2<STATE>, STATE : UiState>(
        val viewModelClass: Class<VIEW_MODEL>,
        @LayoutRes layoutId: Int
) : BaseFragment(layoutId) {

    lateinit var viewModel: VIEW_MODEL

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.let { activity ->
            activity.application?.let { application ->
                viewModel = ViewModelProviders.of(this, create(application)).get(viewModelClass)
                viewModel.state.observe(viewLifecycleOwner, ObserverDispatcher(this))
            }
        }
    }

    override fun onPause() {
        super.onPause()

        viewModel.disposables.apply {
            // clear() disposes the current subscriptions but leaves the container open for new
            // ones after resume.
            clear()
        }
    }
}
