/*
 * Reacts to the outcome of a social login for one profile by writing a LoginState into the view
 * model's live data, with type choosing the reaction. Types 0 and 1 wrap the error in a StateError
 * whose AccountError carries a Google or a Facebook callback built from the same profile. Type 2
 * ignores the value and marks the profile as signed up. Any other type sorts errors into dedicated
 * states.
 */
package login;

import androidx.lifecycle.MutableLiveData;

import br.com.jalrelix.imoveis.base.account.common.AccountError;
import br.com.jalrelix.imoveis.base.account.ui.login.select.LoginSelectViewModel$checkFacebook$3$1;
import br.com.jalrelix.imoveis.base.account.ui.login.select.LoginSelectViewModel$loginWithFacebook$5$1;
import br.com.jalrelix.imoveis.base.account.ui.login.select.LoginSelectViewModel$loginWithGoogle$5$1;

import com.jalderex.core.domain.entity.social.SocialProfile;
import com.jalderex.core.domain.exception.AccountException;

import io.reactivex.functions.Consumer;

public final class SocialProfileErrorConsumer implements Consumer {
    public final int type;
    public final LoginViewModel viewModel;
    public final SocialProfile socialProfile;

    public SocialProfileErrorConsumer(LoginViewModel loginViewModel, SocialProfile socialProfile, int type) {
        this.type = type;
        this.viewModel = loginViewModel;
        this.socialProfile = socialProfile;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            // Type 0 builds the Google callback and type 1 the Facebook one; otherwise the two
            // branches are the same.
            case 0: {
                Throwable error = (Throwable) obj;
                MutableLiveData<LoginState> state = this.viewModel.getState();
                AccountError accountError = this.viewModel.toAccountError(error,
                        new LoginSelectViewModel$loginWithGoogle$5$1(this.viewModel, this.socialProfile));
                state.setValue(new LoginState.StateError(accountError));
                return;
            }
            case 1: {
                Throwable error = (Throwable) obj;
                MutableLiveData<LoginState> state = this.viewModel.getState();
                AccountError accountError = this.viewModel.toAccountError(error,
                        new LoginSelectViewModel$loginWithFacebook$5$1(this.viewModel, this.socialProfile));
                state.setValue(new LoginState.StateError(accountError));
                return;
            }
            // obj is never cast here, so this branch accepts any value the source passes,
            // including a non-Throwable.
            case 2:
                this.viewModel.getState().setValue(new LoginState.SignedUp(this.socialProfile));
                return;
            default: {
                Throwable error = (Throwable) obj;
                MutableLiveData<LoginState> state = this.viewModel.getState();
                LoginState loginState;
                // Two account exceptions become states that carry the profile. Every other error
                // falls through to a StateError.
                if (error instanceof AccountException.FacebookNotExistsException) {
                    loginState = new LoginState.FacebookNotRegistered(this.socialProfile);
                } else if (error instanceof AccountException.EmailNotVerifiedException) {
                    loginState = new LoginState.EmailNotVerified(this.socialProfile);
                } else {
                    // Here the callback comes from the check-Facebook path and is built from the
                    // view model and this profile.
                    AccountError accountError = this.viewModel.toAccountError(error,
                            new LoginSelectViewModel$checkFacebook$3$1(this.viewModel, this.socialProfile));
                    loginState = new LoginState.StateError(accountError);
                }
                state.setValue(loginState);
                return;
            }
        }
    }
}
