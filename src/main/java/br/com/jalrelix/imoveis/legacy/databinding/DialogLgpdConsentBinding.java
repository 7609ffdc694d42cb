/*
 * Holds the views of the consent dialog layout, found once by id under a LinearLayout root.
 * inflate builds the view tree and passes it to bind, which does all the lookups, so a root
 * inflated elsewhere can be bound too.
 */
package br.com.jalrelix.imoveis.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.jalrelix.aluguel.R;

/**
 * View binding of layout dialog_lgpd_consent: the terms text and the agree and cancel buttons.
 */
public final class DialogLgpdConsentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnAgree;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final TextView tvPrivacPolicy;

    private DialogLgpdConsentBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree,
            @NonNull Button btnCancel, @NonNull TextView tvPrivacPolicy) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.btnCancel = btnCancel;
        this.tvPrivacPolicy = tvPrivacPolicy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLgpdConsentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes aren't applied against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLgpdConsentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand, because inflating attached would return the
        // parent rather than this layout's root. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_lgpd_consent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLgpdConsentBinding bind(@NonNull View rootView) {
        // The root must be this layout's LinearLayout for the cast; ids are looked up only beneath
        // it.
        return new DialogLgpdConsentBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.btn_agree),
                rootView.findViewById(R.id.btn_cancel),
                rootView.findViewById(R.id.tv_privac_policy));
    }
}
