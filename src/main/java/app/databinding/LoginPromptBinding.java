/*
 * Holds views of a login prompt layout that a parent binding has already found and passed to the
 * constructor: the root ConstraintLayout as view, the login button, and the title and subtitle
 * texts. getRoot returns view, so the method and the field give the same object.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the login call included in frag_favorites: shown to logged-out users, with the
 * button that opens the login route. view is its root.
 */
public final class LoginPromptBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout view;
    @NonNull
    public final Button buttonLogin;
    @NonNull
    public final TextView tvAdvertiseSubtitle;
    @NonNull
    public final TextView tvAdvertiseTitle;

    public LoginPromptBinding(@NonNull ConstraintLayout view, @NonNull Button buttonLogin,
            @NonNull TextView tvAdvertiseSubtitle, @NonNull TextView tvAdvertiseTitle) {
        this.view = view;
        this.buttonLogin = buttonLogin;
        this.tvAdvertiseSubtitle = tvAdvertiseSubtitle;
        this.tvAdvertiseTitle = tvAdvertiseTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return view;
    }
}
