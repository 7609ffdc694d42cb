/*
 * Holds the terms check box and its text for an included layout. It has only bind, because it is
 * used by the bindings that include it, which pass in the include's root.
 */
package br.com.jalrelix.imoveis.base.account.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import br.com.jalrelix.imoveis.base.account.R;

/** View binding of layout_policy_and_terms: the terms check box and its text with the links. */
public final class LayoutPolicyAndTermsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CheckBox termsCheckBox;
    @NonNull
    public final TextView termsText;

    private LayoutPolicyAndTermsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox termsCheckBox, @NonNull TextView termsText) {
        this.rootView = rootView;
        this.termsCheckBox = termsCheckBox;
        this.termsText = termsText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPolicyAndTermsBinding bind(@NonNull View rootView) {
        // The root passed in must be a LinearLayout, and both ids must exist under it;
        // findViewById gives null for a missing one.
        return new LayoutPolicyAndTermsBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.terms_check_box), rootView.findViewById(R.id.terms_text));
    }
}
