/*
 * Binding whose root is a Toolbar, kept in rootView, with a second Toolbar reference held in the
 * field toolbar; getRoot returns rootView.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class ToolbarPairBinding implements ViewBinding {

    @NonNull
    public final Toolbar rootView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Both arguments can be the same Toolbar when the layout's root is itself the toolbar; the
     * constructor only copies the two references.
     */
    public ToolbarPairBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
