/*
 * Holds a ScrollView-rooted form with two plain Buttons, two EditText fields and two Material
 * TextInputLayout wrappers. Every constructor argument is stored in a field of the same name, in
 * the same order as the fields, and getRoot returns the scroll view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

public final class ScrollFormBinding implements ViewBinding {

    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final Button button1;

    @NonNull
    public final Button button2;

    @NonNull
    public final EditText editText1;

    @NonNull
    public final EditText editText2;

    @NonNull
    public final TextInputLayout inputLayout1;

    @NonNull
    public final TextInputLayout inputLayout2;

    /**
     * Parameters match the fields one to one, so the argument order equals the field order from
     * rootView down to inputLayout2.
     */
    public ScrollFormBinding(@NonNull ScrollView rootView, @NonNull Button button1, @NonNull Button button2,
            @NonNull EditText editText1, @NonNull EditText editText2, @NonNull TextInputLayout inputLayout1,
            @NonNull TextInputLayout inputLayout2) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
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
