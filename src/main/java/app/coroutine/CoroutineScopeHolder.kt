package app.coroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import scopes.CoroutineScopes2

class CoroutineScopeHolder {
    var job: Job? = null
    val scopeJob = SupervisorJob()
    val scope = CoroutineScopes2.create(Dispatchers.Main + scopeJob)
}
