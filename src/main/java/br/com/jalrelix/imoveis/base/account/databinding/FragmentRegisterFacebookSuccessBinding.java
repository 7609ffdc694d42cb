/*
 * Holds the root and the single button of the Facebook sign-up success layout. inflate creates the
 * layout detached, adds it to parent when asked, and builds the binding directly.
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

/** View binding of fragment_register_facebook_success: the message and the button that goes home. */
public final class FragmentRegisterFacebookSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button buttonSend;

    private FragmentRegisterFacebookSuccessBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSend) {
        this.rootView = rootView;
        this.buttonSend = buttonSend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRegisterFacebookSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the returned view is this layout's root; parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_register_facebook_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is cast to LinearLayout, and there is no bind method, so a binding comes only
        // from inflate.
        return new FragmentRegisterFacebookSuccessBinding((LinearLayout) root, root.findViewById(R.id.button_send));
    }
}
