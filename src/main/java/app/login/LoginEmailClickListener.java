/*
 * Click handler for the email login screen; type picks the action. With 0 it hides the keyboard,
 * clears the previous field errors and submits the typed email and password to the view model. Any
 * other value navigates to password recovery.
 */
package app.login;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.FragmentKt;

import br.com.jalrelix.imoveis.base.account.ui.login.email.LoginEmailFragment;

import account.R;
import app.util3.FragmentHelper;

public final class LoginEmailClickListener implements View.OnClickListener {
    public final int type;
    public final LoginEmailFragment fragment;

    /**
     * The caller's type decides the branch, so one class serves both buttons.
     */
    public LoginEmailClickListener(LoginEmailFragment loginEmailFragment, int type) {
        this.type = type;
        this.fragment = loginEmailFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                LoginEmailFragment fragment = this.fragment;
                // The keyboard is hidden first so it does not cover the result shown after the
                // login call.
                FragmentHelper.INSTANCE.hideKeyboard(fragment);
                // Old errors are cleared before the new attempt, so messages from the last try
                // don't linger while it runs.
                fragment.getBinding().inputEmail.setError(null);
                fragment.getBinding().inputPassword.setError(null);
                // The raw text of both fields is sent untrimmed. Any checking happens in the view
                // model.
                fragment.getViewModel().login(
                        fragment.getBinding().editEmail.getText().toString(),
                        fragment.getBinding().editPassword.getText().toString());
                return;
            }
            default: {
                // This action passes no arguments, so ActionOnlyNavDirections with the action id
                // is enough.
                FragmentKt.findNavController(this.fragment)
                        .navigate(new ActionOnlyNavDirections(R.id.action_loginEmailFragment_to_passwordRecoveryFragment));
                return;
            }
        }
    }
}
