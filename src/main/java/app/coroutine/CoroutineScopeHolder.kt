/*
 * Holds a coroutine scope that runs on the Main dispatcher under a supervisor job, plus a slot for
 * one separately tracked job.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

class CoroutineScopeHolder {
    var job: Job? = null
    val scopeJob = SupervisorJob()
    val scope = CoroutineScope(Dispatchers.Main + scopeJob)
}
