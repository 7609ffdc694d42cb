package br.com.jalrelix.imoveis.splash.common

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Timer {

    private var job: Job? = null

    fun startTimer(timeoutInSeconds: Int, action: () -> Unit) {
        job = GlobalScope.launch {
            // Zero or less runs the action once, right away, on a background thread, without the
            // main-thread switch or onTick.
            if (timeoutInSeconds <= 0) {
                action()
            } else {
                // The 1000L keeps the milliseconds a Long, e.g. 5 seconds gives 5000 ms.
                delay(timeoutInSeconds * 1000L)
                // Repeats the action on the main thread after every timeout.
                while(true) {
                    withContext(Dispatchers.Main) {
                        action()
                        onTick()
                    }
                    delay(timeoutInSeconds * 1000L)
                }
            }
        }
    }

    fun stop() {
        job?.cancel()
    }

    // Called on the main thread right after each run of the action.
    fun onTick() {
    }
}
