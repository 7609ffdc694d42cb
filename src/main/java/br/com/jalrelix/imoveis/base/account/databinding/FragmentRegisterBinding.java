/*
 * Holds the views of the sign-up layout: name, e-mail and password inputs with their EditTexts,
 * the included terms section, and two buttons. inflate creates the layout detached, adds it to
 * parent when asked, and hands the root to bind. bind looks up each view by id and wraps the
 * include in its own LayoutPolicyAndTermsBinding. The root is cast to LinearLayout, so the
 * layout's root must be one.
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

/** View binding of fragment_register: name, e-mail, password, the terms and the two sign-up buttons. */
public final class FragmentRegisterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextInputLayout inputName;
    @NonNull
    public final EditText editName;
    @NonNull
    public final TextInputLayout inputEmail;
    @NonNull
    public final EditText editEmail;
    @NonNull
    public final TextInputLayout inputPassword;
    @NonNull
    public final EditText editPassword;
    /**
     * Nested binding for the terms include; its check box and text are reached through this field.
     */
    @NonNull
    public final LayoutPolicyAndTermsBinding includePolicyAndTerms;
    @NonNull
    public final Button buttonSigning;
    @NonNull
    public final Button buttonFacebookSigning;

    private FragmentRegisterBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout inputName,
            @NonNull EditText editName, @NonNull TextInputLayout inputEmail, @NonNull EditText editEmail,
            @NonNull TextInputLayout inputPassword, @NonNull EditText editPassword,
            @NonNull LayoutPolicyAndTermsBinding includePolicyAndTerms, @NonNull Button buttonSigning,
            @NonNull Button buttonFacebookSigning) {
        this.rootView = rootView;
        this.inputName = inputName;
        this.editName = editName;
        this.inputEmail = inputEmail;
        this.editEmail = editEmail;
        this.inputPassword = inputPassword;
        this.editPassword = editPassword;
        this.includePolicyAndTerms = includePolicyAndTerms;
        this.buttonSigning = buttonSigning;
        this.buttonFacebookSigning = buttonFacebookSigning;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the returned view is this layout's root and not the parent.
        View root = inflater.inflate(R.layout.fragment_register, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRegisterBinding bind(@NonNull View rootView) {
        // The lookups follow the constructor's parameter order exactly. Each id must exist,
        // because findViewById gives null for a missing one and nothing here checks. The include's
        // root must be a LinearLayout, because LayoutPolicyAndTermsBinding.bind casts it.
        return new FragmentRegisterBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.input_name), rootView.findViewById(R.id.edit_name),
                rootView.findViewById(R.id.input_email), rootView.findViewById(R.id.edit_email),
                rootView.findViewById(R.id.input_password), rootView.findViewById(R.id.edit_password),
                LayoutPolicyAndTermsBinding.bind(rootView.findViewById(R.id.include_policy_and_terms)),
                rootView.findViewById(R.id.button_signing), rootView.findViewById(R.id.button_facebook_signing));
    }
}
