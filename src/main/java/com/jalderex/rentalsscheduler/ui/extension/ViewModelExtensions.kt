/*
 * Launches a block in the view model's scope, on IO by default, and hands any thrown error to
 * onFailure instead of propagating it.
 */
package com.jalderex.rentalsscheduler.ui.extension

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal inline fun ViewModel.launchWithCatching(
    crossinline onFailure: (Throwable) -> Unit,
    crossinline block: suspend CoroutineScope.() -> Unit,
    coroutineContext: CoroutineContext = Dispatchers.IO,
) {
    viewModelScope.launch(coroutineContext) {
        // runCatching also catches CancellationException, so a cancelled block reaches onFailure.
        kotlin.runCatching {
            block()
        }.onFailure(onFailure)
    }
}
