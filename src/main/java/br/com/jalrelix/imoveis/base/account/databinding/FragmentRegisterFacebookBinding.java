/*
 * Holds the root, an e-mail view and two buttons of the Facebook sign-up layout. inflate creates
 * the layout detached, adds it to parent when asked, and builds the binding in place.
 */
package br.com.jalrelix.imoveis.base.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import br.com.jalrelix.imoveis.base.account.R;

/** View binding of fragment_register_facebook: the Facebook e-mail and the yes and no buttons. */
public final class FragmentRegisterFacebookBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Declared as a TextView, so callers get only TextView methods; an EditText under this id
     * still fits, because EditText extends TextView.
     */
    @NonNull
    public final TextView editEmail;
    @NonNull
    public final Button buttonYes;
    @NonNull
    public final Button buttonNo;

    private FragmentRegisterFacebookBinding(@NonNull LinearLayout rootView, @NonNull TextView editEmail, @NonNull Button buttonYes, @NonNull Button buttonNo) {
        this.rootView = rootView;
        this.editEmail = editEmail;
        this.buttonYes = buttonYes;
        this.buttonNo = buttonNo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRegisterFacebookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_register_facebook, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // There is no bind method, so views are looked up only here and an already inflated view
        // cannot be wrapped.
        return new FragmentRegisterFacebookBinding((LinearLayout) root, root.findViewById(R.id.edit_email), root.findViewById(R.id.button_yes), root.findViewById(R.id.button_no));
    }
}
