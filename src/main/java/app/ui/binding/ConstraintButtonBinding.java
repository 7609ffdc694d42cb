/*
 * Holds the views of a layout whose root is a ConstraintLayout and exposes that root through
 * getRoot, plus the AppCompatButton button1 as a final field. Callers find every view first and
 * pass them to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintButtonBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton button1;

    /**
     * The constructor performs no lookups; it only copies the references it is given into the
     * final fields.
     */
    public ConstraintButtonBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button1,
            @NonNull AppCompatImageView mmButton2, @NonNull TextView mmText1, @NonNull TextView mmText2) {
        this.rootView = rootView;
        this.button1 = button1;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
