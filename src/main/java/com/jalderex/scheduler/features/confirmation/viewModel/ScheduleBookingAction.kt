/*
 * Captures one schedule item and, when invoked as a plain function, hands it to the view model's
 * bookSchedule.
 */
package com.jalderex.scheduler.features.confirmation.viewModel

import com.jalderex.scheduler.features.schedule.model.ScheduleItem

import schedule.ScheduleBookingViewModel

class ScheduleBookingAction(private val outer: ScheduleBookingViewModel, private val item: ScheduleItem) :
    () -> Unit {
    override fun invoke() {
        outer.bookSchedule(item)
    }
}
