/*
 * Lets ViewModelProvider build ViewModels through a Koin scope, using the class, qualifier and
 * parameters held in a ViewModelParameters.
 */
package app.viewmodel3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.core.scope.Scope
import params.ViewModelParameters

class KoinViewModelFactory<T : ViewModel>(val scope: Scope, val definition: ViewModelParameters<T>) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored; the result comes from definition and is cast unchecked.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return scope.b<T>(definition.clazz, definition.qualifier, definition.parameters) as T
    }
}
