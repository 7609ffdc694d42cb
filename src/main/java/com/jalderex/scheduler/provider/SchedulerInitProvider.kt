package com.jalderex.scheduler.provider

class SchedulerInitProvider : BaseContentProvider("SchedulerInitProvider") {

    /**
     * Returning true tells the system the provider started successfully.
     */
    override fun onCreate(): Boolean {
        // The context is read but not used further.
        context
        return true
    }
}
