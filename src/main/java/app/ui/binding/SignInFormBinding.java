/*
 * Holds a ConstraintLayout-rooted sign-in screen with three plain Buttons, a Google sign-in button
 * and a nested TermsCheckBinding for the terms and privacy section. The constructor also takes an
 * ImageOnlyBinding and a TextView, and getRoot returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.common.SignInButton;

public final class SignInFormBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button1;

    /**
     * SignInButton is the Google Play services sign-in widget; it is typed apart from the plain
     * Buttons because it is not a Button subclass.
     */
    @NonNull
    public final SignInButton button2;

    @NonNull
    public final Button button3;

    @NonNull
    public final Button button4;

    /**
     * The caller builds this nested binding, for example with TermsCheckBinding.bind, on the
     * included section's root.
     */
    @NonNull
    public final TermsCheckBinding layTermsAndPrivacy;

    /**
     * Argument order: the ImageOnlyBinding comes between button4 and layTermsAndPrivacy, and the
     * TextView mmText4 comes last.
     */
    public SignInFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button button1,
            @NonNull SignInButton button2, @NonNull Button button3, @NonNull Button button4,
            @NonNull ImageOnlyBinding mmButton5, @NonNull TermsCheckBinding layTermsAndPrivacy,
            @NonNull TextView mmText4) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.layTermsAndPrivacy = layTermsAndPrivacy;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
