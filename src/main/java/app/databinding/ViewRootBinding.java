/*
 * Minimal view binding around any view. It stores the root given to the constructor and returns it
 * from getRoot; FilterSearchBindingImpl uses it for the included transaction buttons.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewRootBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    public ViewRootBinding(@NonNull View root) {
        this.rootView = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
