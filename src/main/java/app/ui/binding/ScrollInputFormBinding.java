package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for a ScrollView root with two text inputs and a plain Button exposed as action.
 */
public final class ScrollInputFormBinding implements ViewBinding {

    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final Button action;

    @NonNull
    public final EditText editText1;

    @NonNull
    public final EditText editText2;

    @NonNull
    public final TextInputLayout inputLayout1;

    /**
     * Arguments are stored as given, and the constructor makes no view lookup or null check.
     */
    public ScrollInputFormBinding(@NonNull ScrollView rootView, @NonNull Button action,
            @NonNull EditText editText1, @NonNull EditText editText2,
            @NonNull ImageOnlyBinding mmButton3, @NonNull TextInputLayout inputLayout1,
            @NonNull TextInputLayout inputLayout2, @NonNull TextView mmText2,
            @NonNull TextView mmText3, @NonNull TextView mmText4) {
        this.rootView = rootView;
        this.action = action;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.inputLayout1 = inputLayout1;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
