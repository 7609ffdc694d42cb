/*
 * Holds the views of the e-mail login layout, so callers use fields instead of ids. inflate builds
 * the layout detached, adds it to parent when asked, and hands the root to bind. bind looks up
 * every child by id and passes them to the private constructor; it also works on a view that was
 * inflated elsewhere. The root is cast to LinearLayout, so the layout's root must be one.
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

/** View binding of fragment_login_email: e-mail, password and the two buttons. */
public final class FragmentLoginEmailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextInputLayout inputEmail;
    @NonNull
    public final EditText editEmail;
    @NonNull
    public final TextInputLayout inputPassword;
    @NonNull
    public final EditText editPassword;
    @NonNull
    public final Button buttonSigning;
    @NonNull
    public final Button buttonForgetPassword;

    private FragmentLoginEmailBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout inputEmail,
            @NonNull EditText editEmail, @NonNull TextInputLayout inputPassword, @NonNull EditText editPassword,
            @NonNull Button buttonSigning, @NonNull Button buttonForgetPassword) {
        this.rootView = rootView;
        this.inputEmail = inputEmail;
        this.editEmail = editEmail;
        this.inputPassword = inputPassword;
        this.editPassword = editPassword;
        this.buttonSigning = buttonSigning;
        this.buttonForgetPassword = buttonForgetPassword;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the view by hand makes the result the layout's own root;
        // with true, inflate would return the parent instead.
        View root = inflater.inflate(R.layout.fragment_login_email, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; it is @Nullable only for
            // the detached case.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginEmailBinding bind(@NonNull View rootView) {
        // Every id must exist under rootView. findViewById gives null for a missing id, and bind
        // stores whatever comes back without checking.
        return new FragmentLoginEmailBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.input_email), rootView.findViewById(R.id.edit_email),
                rootView.findViewById(R.id.input_password), rootView.findViewById(R.id.edit_password),
                rootView.findViewById(R.id.button_signing), rootView.findViewById(R.id.button_forget_password));
    }
}
