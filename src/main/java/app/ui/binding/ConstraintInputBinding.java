/*
 * Holds the ConstraintLayout root of a single-input form together with its AppCompatButton, one
 * EditText and the Material TextInputLayout around it. Callers pass views they have already found,
 * and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

public final class ConstraintInputBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton button1;

    @NonNull
    public final EditText editText1;

    @NonNull
    public final TextInputLayout inputLayout1;

    /**
     * Argument order differs from field order, because the TextView mmText1 sits between editText1
     * and inputLayout1 and mmText2 comes last; positional callers must follow this signature.
     */
    public ConstraintInputBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button1,
            @NonNull EditText editText1, @NonNull TextView mmText1, @NonNull TextInputLayout inputLayout1,
            @NonNull TextView mmText2) {
        this.rootView = rootView;
        this.button1 = button1;
        this.editText1 = editText1;
        this.inputLayout1 = inputLayout1;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
