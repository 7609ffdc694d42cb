/*
 * Copies a checkbox's checked state onto login or registration controls. The constructor overload
 * picks the mode: 0 for the login-select fragment and 1 for the register binding. On each change,
 * target is cast back to the matching type. Unchecking switches the controls off and checking
 * switches them back on.
 */
package login;

import android.widget.CompoundButton;

import br.com.jalrelix.imoveis.base.account.databinding.FragmentRegisterBinding;
import br.com.jalrelix.imoveis.base.account.ui.login.select.LoginSelectFragment;

public final class LoginCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final Object target;

    public LoginCheckedChangeListener(LoginSelectFragment loginSelectFragment) {
        this.type = 0;
        this.target = loginSelectFragment;
    }

    public LoginCheckedChangeListener(FragmentRegisterBinding registerBinding) {
        this.type = 1;
        this.target = registerBinding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.type) {
            case 0: {
                LoginSelectFragment loginSelectFragment = (LoginSelectFragment) this.target;
                loginSelectFragment.getBinding().buttonFacebook.setActivated(isChecked);
                loginSelectFragment.getBinding().buttonLogin.setActivated(isChecked);
                // The Google button is enabled rather than activated, and the last branch of
                // LoginSelectClickListener reads isEnabled to match.
                loginSelectFragment.getBinding().buttonGoogle.setEnabled(isChecked);
                return;
            }
            default: {
                FragmentRegisterBinding binding = (FragmentRegisterBinding) this.target;
                // The inputs are disabled outright, while the two buttons are only deactivated;
                // setActivated does not stop them from receiving clicks.
                binding.inputName.setEnabled(isChecked);
                binding.inputEmail.setEnabled(isChecked);
                binding.inputPassword.setEnabled(isChecked);
                binding.buttonSigning.setActivated(isChecked);
                binding.buttonFacebookSigning.setActivated(isChecked);
                return;
            }
        }
    }
}
