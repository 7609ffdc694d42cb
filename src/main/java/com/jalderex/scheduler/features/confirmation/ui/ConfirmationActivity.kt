/*
 * Hosts ConfirmationFragment for one schedule item. The screen slides in from the bottom and
 * slides back down on finish. initViews reads the item from the intent extra, and initData passes
 * it to a newly created fragment. item must therefore be set before initData runs, or reading the
 * lateinit throws.
 */
package com.jalderex.scheduler.features.confirmation.ui

import android.os.Bundle
import com.jalderex.R
import com.jalderex.scheduler.base.BaseActivity
import com.jalderex.scheduler.features.schedule.model.ScheduleItem

internal class ConfirmationActivity : BaseActivity() {
    lateinit var item: ScheduleItem

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is set before super.onCreate so that the entry animation applies to this launch.
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.slide_to_top)
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        item = getExtra("EXTRA_SCHEDULE")
    }

    override fun initData() {
        setContentView(R.layout.activity_scheduler_confirmation)
        supportFragmentManager.beginTransaction().apply {
            replace(
                R.id.confirmationRootViewGroup,
                ConfirmationFragment().apply {
                    arguments = Bundle().apply { putParcelable("EXTRA_SCHEDULE", this@ConfirmationActivity.item) }
                },
                "Confirmation"
            )
        }.run { commit() }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_from_top, R.anim.slide_to_bottom)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
