package br.com.jalrelix.imoveis.onboardinglib

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Runs the block in the view model scope; any failure, cancellation included, goes to onFailure.
public fun ViewModel.launchWithCaching(
    block: suspend CoroutineScope.() -> Unit,
    onFailure: (Throwable) -> Unit = {}
) {
    // Work launched here is cancelled once the view model is cleared, so it never outlives the
    // screen.
    viewModelScope.launch {
        runCatching {
            block()
        }.onFailure(onFailure)
    }
}
