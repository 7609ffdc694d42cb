package app.transition

import app.lifecycle.AuthResult2
import app.lifecycle.ErrorResult
import app.lifecycle.SuccessResult

/** A [Transition2] that hands the result's drawable to the target without animating. */
object NoneTransition : Transition2 {

    /**
     * Success goes to onLoadSucceeded and errors to onLoadFailed; any other result type does
     * nothing.
     */
    override suspend fun transform(target: TransitionTarget, result: AuthResult2) {
        when (result) {
            is SuccessResult -> target.onLoadSucceeded(result.drawable)
            is ErrorResult -> target.onLoadFailed(result.drawable)
        }
    }

    override fun toString(): String = "coil.transition.NoneTransition"
}
