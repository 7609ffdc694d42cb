package app.transition

import androidx.annotation.MainThread
import app.lifecycle.AuthResult2

/** Applies the result of a request to a [TransitionTarget]. */
interface Transition2 {

    /**
     * Transform the [TransitionTarget]'s content from the old state to the new state.
     */
    @MainThread
    suspend fun transform(target: TransitionTarget, result: AuthResult2)
}
