/*
 * Holds the views of the password change layout: three input layouts, each with its EditText, and
 * the send button. inflate creates the layout detached, adds it to parent when asked, and passes
 * the root to bind. bind fetches every view by id in the constructor's order, so the argument
 * order must match the fields. The root is cast to LinearLayout, so the layout's root must be one.
 */
package br.com.jalrelix.imoveis.base.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import br.com.jalrelix.imoveis.base.account.R;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of fragment_password_change: current, new and confirmed password and the send button. */
public final class FragmentPasswordChangeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextInputLayout inputCurrentPassword;
    @NonNull
    public final EditText editCurrentPassword;
    @NonNull
    public final TextInputLayout inputNewPassword;
    @NonNull
    public final EditText editNewPassword;
    /**
     * The confirmation pair uses ids with different stems, input_confirm_password and
     * edit_confirm_new_password, so renaming either one in the layout means updating its lookup
     * separately.
     */
    @NonNull
    public final TextInputLayout inputConfirmPassword;
    @NonNull
    public final EditText editConfirmNewPassword;
    @NonNull
    public final Button buttonSend;

    private FragmentPasswordChangeBinding(@NonNull LinearLayout rootView,
            @NonNull TextInputLayout inputCurrentPassword, @NonNull EditText editCurrentPassword,
            @NonNull TextInputLayout inputNewPassword, @NonNull EditText editNewPassword,
            @NonNull TextInputLayout inputConfirmPassword, @NonNull EditText editConfirmNewPassword,
            @NonNull Button buttonSend) {
        this.rootView = rootView;
        this.inputCurrentPassword = inputCurrentPassword;
        this.editCurrentPassword = editCurrentPassword;
        this.inputNewPassword = inputNewPassword;
        this.editNewPassword = editNewPassword;
        this.inputConfirmPassword = inputConfirmPassword;
        this.editConfirmNewPassword = editConfirmNewPassword;
        this.buttonSend = buttonSend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPasswordChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so that the returned view is this layout's root and not the parent.
        View root = inflater.inflate(R.layout.fragment_password_change, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPasswordChangeBinding bind(@NonNull View rootView) {
        // The lookups are positional. Swapping two ids of the same type, such as edit_new_password
        // and edit_confirm_new_password, would compile and quietly wire the wrong fields.
        return new FragmentPasswordChangeBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.input_current_password), rootView.findViewById(R.id.edit_current_password),
                rootView.findViewById(R.id.input_new_password), rootView.findViewById(R.id.edit_new_password),
                rootView.findViewById(R.id.input_confirm_password), rootView.findViewById(R.id.edit_confirm_new_password),
                rootView.findViewById(R.id.button_send));
    }
}
