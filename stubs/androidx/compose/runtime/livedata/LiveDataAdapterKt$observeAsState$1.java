// Stand-in for Compose runtime-livedata (androidx.compose.runtime:runtime-livedata, served only at
// versions that do not fit Compose 1.7.6): the observer body of observeAsState under its compiled
// name, which puts each value the LiveData emits into the state.
package androidx.compose.runtime.livedata;

import androidx.compose.runtime.MutableState;

public final class LiveDataAdapterKt$observeAsState$1 {
    private LiveDataAdapterKt$observeAsState$1() {
    }

    @SuppressWarnings("unchecked")
    public static void a(MutableState state, Object value) {
        state.setValue(value);
    }
}
