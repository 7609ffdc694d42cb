/*
 * Handles clicks on the login-select screen, with type choosing the action. 0 starts the Facebook
 * SDK login, 1 goes to email login, 2 goes to sign-up, and any other value starts the Google SDK
 * login. Every branch except sign-up first checks the clicked view's state and shows the terms
 * warning when it is off.
 */
package login;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.FragmentKt;

import br.com.jalrelix.imoveis.base.account.ui.login.select.LoginSelectFragment;

import res.R;

public final class LoginSelectClickListener implements View.OnClickListener {
    public final int type;
    public final LoginSelectFragment fragment;

    public LoginSelectClickListener(LoginSelectFragment loginSelectFragment, int type) {
        this.type = type;
        this.fragment = loginSelectFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // LoginCheckedChangeListener type 0 sets activated on buttonFacebook and
                // buttonLogin, so an unchecked box sends this branch to the warning.
                if (view.isActivated()) {
                    this.fragment.getViewModel().loginWithFacebookSdk(this.fragment);
                } else {
                    this.fragment.showTermsWarning();
                }
                return;
            case 1:
                if (view.isActivated()) {
                    FragmentKt.findNavController(this.fragment)
                            .navigate(new ActionOnlyNavDirections(R.id.action_loginSelectFragment_to_loginEmailFragment));
                } else {
                    this.fragment.showTermsWarning();
                }
                return;
            case 2:
                // Sign-up has no gate, so it runs whether or not the box is checked.
                FragmentKt.findNavController(this.fragment)
                        .navigate(new ActionOnlyNavDirections(R.id.action_loginSelectFragment_to_signUpFragment));
                return;
            default:
                // this option follows the enabled state instead of the activated one
                if (view.isEnabled()) {
                    this.fragment.getViewModel().loginWithGoogleSdk(this.fragment);
                } else {
                    this.fragment.showTermsWarning();
                }
                return;
        }
    }
}
