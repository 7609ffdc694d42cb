/*
 * Holds the root and the single button of the password change success layout. inflate creates the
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

/** View binding of fragment_password_change_success: the message and the button that closes the flow. */
public final class FragmentPasswordChangeSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button buttonSend;

    private FragmentPasswordChangeSuccessBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSend) {
        this.rootView = rootView;
        this.buttonSend = buttonSend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPasswordChangeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the returned view is this layout's root; parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_password_change_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // There is no bind method, so this binding can only come from inflate and cannot wrap a
        // view inflated elsewhere.
        return new FragmentPasswordChangeSuccessBinding((LinearLayout) root, root.findViewById(R.id.button_send));
    }
}
