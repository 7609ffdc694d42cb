/*
 * Keeps the ConstraintLayout root of a form with two text fields, the AppCompatButton button1, two
 * EditText fields and two Material TextInputLayout fields. Callers can read the entered text and
 * reach the input wrappers directly through these fields.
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

public final class ConstraintEmailBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton button1;

    @NonNull
    public final EditText editText1;

    @NonNull
    public final EditText editText2;

    /**
     * TextInputLayout is the Material components text-field wrapper; its setError shows a message
     * beneath the field it wraps.
     */
    @NonNull
    public final TextInputLayout inputLayout1;

    @NonNull
    public final TextInputLayout inputLayout2;

    /**
     * The argument order differs from the field order, because a TextView comes between editText2
     * and inputLayout1 and another comes last, so positional calls must follow this signature.
     */
    public ConstraintEmailBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button1,
            @NonNull EditText editText1, @NonNull EditText editText2, @NonNull TextView mmText1,
            @NonNull TextInputLayout inputLayout1, @NonNull TextInputLayout inputLayout2,
            @NonNull TextView mmText2) {
        this.rootView = rootView;
        this.button1 = button1;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.inputLayout1 = inputLayout1;
        this.inputLayout2 = inputLayout2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
