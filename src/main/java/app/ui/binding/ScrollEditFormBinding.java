/*
 * Holds the views of a ScrollView-rooted form with three EditText fields, their three Material
 * TextInputLayout wrappers and the AppCompatButton button1. Callers pass views they have already
 * located, read input through the fields, and get the scroll root from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

public final class ScrollEditFormBinding implements ViewBinding {

    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final AppCompatButton button1;

    @NonNull
    public final EditText editText1;

    @NonNull
    public final EditText editText2;

    @NonNull
    public final EditText editText3;

    @NonNull
    public final TextInputLayout inputLayout1;

    @NonNull
    public final TextInputLayout inputLayout2;

    @NonNull
    public final TextInputLayout inputLayout3;

    /**
     * Argument order differs from field order: the TextView mmText1 comes between editText3 and
     * inputLayout1, and mmText2 comes last, so positional calls must follow this signature rather
     * than the field list.
     */
    public ScrollEditFormBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton button1,
            @NonNull EditText editText1, @NonNull EditText editText2, @NonNull EditText editText3,
            @NonNull TextView mmText1, @NonNull TextInputLayout inputLayout1,
            @NonNull TextInputLayout inputLayout2, @NonNull TextInputLayout inputLayout3,
            @NonNull TextView mmText2) {
        this.rootView = rootView;
        this.button1 = button1;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.inputLayout1 = inputLayout1;
        this.inputLayout2 = inputLayout2;
        this.inputLayout3 = inputLayout3;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ScrollView itself, so callers that add this binding's root to a container
        // add the scrolling wrapper with the whole form inside it.
        return rootView;
    }
}
