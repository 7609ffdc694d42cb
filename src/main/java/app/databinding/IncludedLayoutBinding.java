/*
 * Pairs a LinearLayout root with the binding of a layout included inside it, so the included views
 * are reached through includedBinding instead of id lookups; getRoot returns the outer
 * LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.ToolbarPairBinding;

public final class IncludedLayoutBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ToolbarPairBinding includedBinding;

    public IncludedLayoutBinding(@NonNull LinearLayout rootView, @NonNull ToolbarPairBinding includedBinding) {
        this.rootView = rootView;
        this.includedBinding = includedBinding;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

}
