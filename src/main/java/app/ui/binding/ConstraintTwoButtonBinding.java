package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a ConstraintLayout root with two AppCompatButtons, action and button2, and the
 * TextView mmText4.
 */
public final class ConstraintTwoButtonBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton action;

    @NonNull
    public final AppCompatButton button2;

    @NonNull
    public final TextView mmText4;

    public ConstraintTwoButtonBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton action,
            @NonNull AppCompatButton button2, @NonNull TextView mmText4,
            @NonNull ImageOnlyBinding mmButton5, @NonNull TextView mmText1,
            @NonNull TextView mmText2) {
        this.rootView = rootView;
        this.action = action;
        this.button2 = button2;
        this.mmText4 = mmText4;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
