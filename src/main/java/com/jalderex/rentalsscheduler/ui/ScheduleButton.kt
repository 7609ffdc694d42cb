/*
 * Renders a schedule-visit button for a listing and drives it from the view model's schedule
 * state. The button's look comes from resourceProvider.NegotiationContent, and its clicks go to
 * the view model. Each state picks the button label through updateButtonText. Loaded schedule data
 * launches the scheduler activity, and its return starts another load. A flag set by the caller
 * asks for onLoginSuccess once and is cleared here.
 */
package com.jalderex.rentalsscheduler.ui

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.jalderex.rentalsscheduler.models.ScheduleInfo
import org.koin.androidx.compose.viewModel
import proposal.ProposalUi
import resources2.R.string as StringResources
import scheduler.ui.ScheduleState

@Composable
fun ScheduleButton(
    modifier: Modifier = Modifier,
    scheduleInfo: MutableState<ScheduleInfo>,
    shouldLoadScheduleInfo: MutableState<Boolean>,
    resourceProvider: ProposalUi
) {
    val context = LocalContext.current

    val viewModel by viewModel<RentalsCardViewModel>()
    val state by viewModel.state.collectAsState()

    val buttonActionText = remember { mutableStateOf(StringResources.schedule_visit) }
    // The button is disabled while this is true; its value is taken from the state at first
    // composition only.
    val showSchedules = remember { mutableStateOf(state is ScheduleState.Loading) }

    // Schedules are reloaded whenever the scheduler screen returns, whatever its result
    val activityResultLauncher = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
        viewModel.loadSchedules(
            scheduleInfo.value.listingId
        )
    }

    resourceProvider.NegotiationContent(
        modifier = modifier,
        title = stringResource(buttonActionText.value),
        isEnabled = !showSchedules.value,
        onClick = { viewModel.onSchedulesClicked(context) }
    )

    when (state) {
        is ScheduleState.Initial -> {
            // The Initial state starts the first schedule load for this listing.
            viewModel.loadSchedules(scheduleInfo.value.listingId)
        }
        is ScheduleState.Error -> {
            updateButtonText(buttonActionText, false)
        }
        is ScheduleState.UserScheduleState -> {
            updateButtonText(buttonActionText, (state as ScheduleState.UserScheduleState).hasSchedule)
        }
        is ScheduleState.ScheduleDataLoaded -> {
            // The schedule is a pair with the id first and the date second, or null when the user
            // has none.
            val schedule = (state as ScheduleState.ScheduleDataLoaded).scheduleData
            updateButtonText(buttonActionText, schedule != null)
            val intent = Intent(LocalContext.current, RentalsSchedulerActivity::class.java)
            // With a null schedule, the copied info carries a null date and a null id, so the
            // activity receives only the listing's own fields.
            intent.putExtra(
                "SCHEDULE_INFO",
                scheduleInfo.value.copy(
                    date = schedule?.second,
                    id = schedule?.first
                )
            )
            // Keyed on state, the launch runs once for each new loaded state rather than on every
            // recomposition.
            LaunchedEffect(state) {
                activityResultLauncher.launch(intent)
            }
        }
        else -> Unit
    }

    with(scheduleInfo.value) {
        if (shouldLoadScheduleInfo.value) {
            // The flag is cleared before the call so later recompositions do not repeat
            // onLoginSuccess.
            shouldLoadScheduleInfo.value = false
            viewModel.onLoginSuccess(listingId)
        }
    }
}

// Shows the details label when the user already has a visit scheduled
private fun updateButtonText(buttonActionText: MutableState<Int>, hasSchedule: Boolean) {
    buttonActionText.value = if (hasSchedule) StringResources.schedule_see_schedule_details else StringResources.schedule_visit
}
