/*
 * Observes SchedulerAction values and acts on the activity. Two actions set the Compose toolbar
 * title from string resources, and one action ends the screen.
 */
package viewmodel5

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import resources2.R.string as StringResources
import scheduler.ui.SchedulerAction

/**
 * The scheduler activity's side of its states: the toolbar shows the visit's details once there is
 * one, and a cancelled visit closes the screen.
 */
class StateObserver(
    private val activity: Activity,
    private val toolbarTitle: MutableState<String>
) : Observer<SchedulerAction> {

    /**
     * Runs once per emitted action. Any other action is ignored, so the title keeps whatever it
     * last showed.
     */
    override fun onChanged(value: SchedulerAction) {
        when (value) {
            is SchedulerAction.GoToSchedulerInfo ->
                toolbarTitle.value = activity.getString(StringResources.title_detail)
            is SchedulerAction.GoToSelectDateScreen ->
                toolbarTitle.value = activity.getString(StringResources.schedule_visit)
            // This action is matched by equality rather than by type. The result is set before
            // finish so that the caller receives RESULT_OK.
            SchedulerAction.ScheduleCanceled -> {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            else -> Unit
        }
    }
}
