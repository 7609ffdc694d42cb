/*
 * Shows the chosen slot's date and time with a confirm button, backed by the shared booking view
 * model and state. initData casts the argument into item, and setupViews reads item, so initData
 * must run first.
 */
package com.jalderex.scheduler.features.confirmation.ui

import android.text.format.DateFormat
import app.base.BaseViewModelFragment
import app.ui.adapters.ClickDispatcher
import com.jalderex.R
import com.jalderex.databinding.FragmentSchedulerConfirmationBinding
import com.jalderex.scheduler.ext.FragmentViewBindingDelegate
import com.jalderex.scheduler.features.schedule.model.ScheduleItem
import schedule.ScheduleBookingViewModel
import autocomplete.state.AutocompleteState

class ConfirmationFragment:
    BaseViewModelFragment<ScheduleBookingViewModel, AutocompleteState>(
        ScheduleBookingViewModel::class.java, R.layout.fragment_scheduler_confirmation
    ) {

    lateinit var item: ScheduleItem
    val binding by FragmentViewBindingDelegate(this, FragmentSchedulerConfirmationBinding::bind)

    override fun setupViews() {
        binding.titleView.apply {
            this@ConfirmationFragment.context?.let { context ->
                text = "${DateFormat.getLongDateFormat(context).format(item.date)}, " +
                        DateFormat.getTimeFormat(context).format(item.date)
            }
        }
        // Books the item; the booked (Idle) state closes the host activity.
        binding.confirmView.setOnClickListener(ClickDispatcher(this))
    }

    override fun initData() {
        // A missing argument throws NotImplementedError, and a value of any other type fails the
        // cast with ClassCastException.
        item = (arguments?.get("EXTRA_SCHEDULE")
            ?: throw NotImplementedError("You must send EXTRA_SCHEDULE argument to ${ConfirmationFragment::class.java.simpleName}")) as ScheduleItem
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {

    }
}
