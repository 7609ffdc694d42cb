/*
 * Wraps a ConstraintLayout-rooted layout for code that needs its root and the AppCompatButton
 * button1. The constructor also takes a nested ImageOnlyBinding along with image and text views,
 * and getRoot returns the stored root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintButtonImageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton button1;

    /**
     * Only references are copied, so the caller must have located every view, including the nested
     * image binding, before calling.
     */
    public ConstraintButtonImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton button1, @NonNull AppCompatImageView mmButton2,
            @NonNull ImageOnlyBinding layRetryServerError, @NonNull TextView mmText1,
            @NonNull TextView mmText2) {
        this.rootView = rootView;
        this.button1 = button1;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
