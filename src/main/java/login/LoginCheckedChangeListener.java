package login;

import android.widget.CompoundButton;

import app.ui.binding.ScrollLargeFormBinding;
import br.com.jalrelix.imoveis.base.account.ui.login.select.LoginSelectFragment;

/**
 * type fixes how target is cast: 0 only from the fragment constructor, 1 only from the binding
 * one, so type and target must stay paired.
 */
public final class LoginCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final Object target;

    public LoginCheckedChangeListener(LoginSelectFragment loginSelectFragment) {
        this.type = 0;
        this.target = loginSelectFragment;
    }

    public LoginCheckedChangeListener(ScrollLargeFormBinding scrollLargeFormBinding) {
        this.type = 1;
        this.target = scrollLargeFormBinding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.type) {
            case 0: {
                LoginSelectFragment loginSelectFragment = (LoginSelectFragment) this.target;
                // Facebook and email are gated by activated and Google by enabled, matching the
                // checks in LoginSelectClickListener.
                loginSelectFragment.getBinding().facebookButton.setActivated(isChecked);
                loginSelectFragment.getBinding().emailButton.setActivated(isChecked);
                loginSelectFragment.getBinding().googleButton.setEnabled(isChecked);
                return;
            }
            default: {
                ScrollLargeFormBinding binding = (ScrollLargeFormBinding) this.target;
                // Unchecking disables the fields and deactivates both register buttons, so they
                // follow the checkbox both ways.
                binding.nameField.setEnabled(isChecked);
                binding.emailField.setEnabled(isChecked);
                binding.passwordField.setEnabled(isChecked);
                binding.registerButton.setActivated(isChecked);
                binding.socialRegisterButton.setActivated(isChecked);
                return;
            }
        }
    }
}
