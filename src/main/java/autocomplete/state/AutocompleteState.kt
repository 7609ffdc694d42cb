/*
 * UI states for autocomplete: idle, loading, or an error with a message and a nullable callback.
 */
package autocomplete.state

import app.base.UiState

sealed class AutocompleteState : UiState() {

    object Idle : AutocompleteState()

    object Loading : AutocompleteState()

    data class Error(
        val error: Throwable,
        val message: String,
        val callback: (() -> Unit)?
    ) : AutocompleteState()
}
