/*
 * Shows the visit-scheduling screen. It reads a ScheduleInfo from the launching intent's
 * "SCHEDULE_INFO" extra, draws a themed top bar with a close action above ScheduleNavHost, and
 * passes the schedule's advertiser and listing ids to the view model. A schedule with neither id
 * nor date makes the view model fetch dates; otherwise a GoToSchedulerInfo action in view-info
 * mode is posted. StateObserver watches the view model's state and is given the toolbar title
 * state, so it can retitle the bar.
 */
package com.jalderex.rentalsscheduler.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Colors
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import viewmodel5.StateObserver
import com.jalderex.rentalsscheduler.composables.ScheduleNavHost
import com.jalderex.rentalsscheduler.models.AnalyticsAction
import com.jalderex.rentalsscheduler.models.ScheduleInfo
import com.jalderex.rentalsscheduler.ui.theme.RentalsTheme
import resources2.R.string as StringResources
import scheduler.ui.SendScheduleInfo
import scheduler.ui.SchedulerAction
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class RentalsSchedulerActivity : AppCompatActivity() {
    private val themeColors by inject<Colors>()
    private val viewModel by viewModel<RentalsSchedulerViewModel>()

    /**
     * The toolbar's close button also calls this method, so CLOSE_SCHEDULE_VISIT is sent for both
     * the system back action and the button, after the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.sendAnalyticEvent(AnalyticsAction.CLOSE_SCHEDULE_VISIT.value)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is null when the extra is missing. The view model then gets no ids, and
        // ScheduleNavHost receives null.
        val scheduleInfo: ScheduleInfo? = intent.extras?.getParcelable("SCHEDULE_INFO")

        setContent {
            // The title starts as the schedule_visit string. remember keeps this state across
            // recompositions, so a title set through StateObserver is not reset.
            val toolbarTitle = remember { mutableStateOf(getString(StringResources.schedule_visit)) }

            RentalsTheme(themeColors) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top
                ) {
                    TopAppBar(
                        title = {
                            Text(text = toolbarTitle.value)
                        }, modifier = Modifier.fillMaxWidth(), navigationIcon = null,
                        actions = {
                            IconButton(
                                onClick = {
                                    onBackPressed()
                                }
                            ) {
                                closeIcon()
                            }
                        },
                        backgroundColor = MaterialTheme.colors.onPrimary,
                        contentColor = MaterialTheme.colors.primary,
                        elevation = 1.dp,
                    )

                    ScheduleNavHost(viewModel, scheduleInfo)

                    // This block sits inside the composable content, so it runs again whenever the
                    // Column recomposes.
                    viewModel.apply {
                        scheduleInfo?.let { schedule ->
                            accountId = schedule.advertiserId
                            propertyId = schedule.listingId
                            // Example: id null and date "" calls getDates. Id "7" and date null
                            // posts view info with date "" and id "7".
                            if (schedule.id.isNullOrEmpty() && schedule.date.isNullOrEmpty())
                                getDates(schedule)
                            else mutableState.postValue(
                                SchedulerAction.GoToSchedulerInfo(
                                    info = SendScheduleInfo(
                                        date = schedule.date.orEmpty(),
                                        isViewInfoMode = true,
                                        id = schedule.id.orEmpty(),
                                        address = schedule.address
                                    )
                                )
                            )
                        }
                    }
                }
            }

            // The activity is the lifecycle owner, so LiveData delivers state only while it is
            // active and drops the observer when it is destroyed.
            viewModel.state.observe(this, StateObserver(this, toolbarTitle))
        }
    }
}
