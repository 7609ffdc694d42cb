/*
 * Holds a large ScrollView-rooted form with two Buttons, two divider Views, three EditText fields,
 * three Material TextInputLayout wrappers and a nested TermsCheckBinding for the terms section.
 * The caller builds the nested binding and finds every view before calling the constructor, and
 * getRoot returns the outer scroll view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

public final class ScrollLargeFormBinding implements ViewBinding {

    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final Button button1;

    @NonNull
    public final Button button2;

    /**
     * Typed as plain View because a divider needs no widget behavior, only a place in the layout.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final EditText editText1;

    @NonNull
    public final EditText editText2;

    @NonNull
    public final EditText editText3;

    /**
     * This nested binding has its own bind method that finds the terms check box and its label
     * under the root of the included section.
     */
    @NonNull
    public final TermsCheckBinding layTerpoAndPoli;

    @NonNull
    public final TextInputLayout inputLayout1;

    @NonNull
    public final TextInputLayout inputLayout2;

    @NonNull
    public final TextInputLayout inputLayout3;

    /**
     * A second ScrollView named scrollView and the nested terms binding come between editText3 and
     * inputLayout1, and the TextView mmText2 comes last, so the argument order differs from the
     * field order.
     */
    public ScrollLargeFormBinding(@NonNull ScrollView rootView, @NonNull Button button1,
            @NonNull Button button2, @NonNull View divider1, @NonNull View divider2,
            @NonNull EditText editText1, @NonNull EditText editText2, @NonNull EditText editText3,
            @NonNull TermsCheckBinding layTerpoAndPoli, @NonNull ScrollView scrollView,
            @NonNull TextInputLayout inputLayout1, @NonNull TextInputLayout inputLayout2,
            @NonNull TextInputLayout inputLayout3, @NonNull TextView mmText2) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.layTerpoAndPoli = layTerpoAndPoli;
        this.inputLayout1 = inputLayout1;
        this.inputLayout2 = inputLayout2;
        this.inputLayout3 = inputLayout3;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
