/*
 * Remembers a Color as State that is updated to the latest value on each recomposition, then
 * closes the replaceable group the caller opened. The packed long is boxed into a Color object for
 * the State. Callers must have started a group on composer before calling this.
 */
package compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Color;

public final class ColorState {

    public static State rememberColor(long color, Composer composer, int i) {
        State mutableState = SnapshotStateKt.rememberUpdatedState(Color.box_impl(color), composer, i);
        composer.endReplaceableGroup();
        return mutableState;
    }
}
