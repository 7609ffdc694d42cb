package compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

object ComposeState {

    // Creates a new state and stores it as the composer's remembered value.
    fun rememberMutableFloat(
        f: Float,
        policy: SnapshotMutationPolicy<Float> = structuralEqualityPolicy(),
        composer: Composer,
    ): MutableState<Float> {
        // Stored on every call, replacing whatever was remembered at the current slot rather than
        // reusing it.
        val state = mutableStateOf(f, policy)
        composer.updateRememberedValue(state)
        return state
    }
}
