/*
 * Holds the views of the login choice layout: four buttons plus the included terms section, which
 * is wrapped by its own LayoutPolicyAndTermsBinding. inflate creates the layout detached, adds it
 * to parent when asked, and delegates to bind, which finds each view by id. The root is cast to
 * LinearLayout, so a different root type throws ClassCastException.
 */
package br.com.jalrelix.imoveis.base.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import br.com.jalrelix.imoveis.base.account.R;

/** View binding of fragment_login_select: the login choices and the terms to accept. */
public final class FragmentLoginSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button buttonFacebook;
    @NonNull
    public final Button buttonGoogle;
    @NonNull
    public final Button buttonLogin;
    @NonNull
    public final Button buttonSignup;
    /**
     * This is a nested binding rather than a view, so the check box and its text are reached as
     * includePolicyAndTerms.termsCheckBox and includePolicyAndTerms.termsText.
     */
    @NonNull
    public final LayoutPolicyAndTermsBinding includePolicyAndTerms;

    private FragmentLoginSelectBinding(@NonNull LinearLayout rootView, @NonNull Button buttonFacebook,
            @NonNull Button buttonGoogle, @NonNull Button buttonLogin, @NonNull Button buttonSignup,
            @NonNull LayoutPolicyAndTermsBinding includePolicyAndTerms) {
        this.rootView = rootView;
        this.buttonFacebook = buttonFacebook;
        this.buttonGoogle = buttonGoogle;
        this.buttonLogin = buttonLogin;
        this.buttonSignup = buttonSignup;
        this.includePolicyAndTerms = includePolicyAndTerms;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached so the returned view is this layout's root and not the
        // parent.
        View root = inflater.inflate(R.layout.fragment_login_select, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginSelectBinding bind(@NonNull View rootView) {
        // The include is found by its include id, and its root must be a LinearLayout, because
        // LayoutPolicyAndTermsBinding.bind casts it.
        return new FragmentLoginSelectBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.button_facebook), rootView.findViewById(R.id.button_google),
                rootView.findViewById(R.id.button_login), rootView.findViewById(R.id.button_signup),
                LayoutPolicyAndTermsBinding.bind(rootView.findViewById(R.id.include_policy_and_terms)));
    }
}
