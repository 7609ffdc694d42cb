package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a ConstraintLayout root exposing one AppCompatButton and the TextView mmText2.
 */
public final class ConstraintTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton button1;

    @NonNull
    public final TextView mmText2;

    public ConstraintTextBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button1,
            @NonNull AppCompatImageView mmButton2, @NonNull TextView mmText1, @NonNull TextView mmText2,
            @NonNull TextView mmText3) {
        this.rootView = rootView;
        this.button1 = button1;
        this.mmText2 = mmText2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
