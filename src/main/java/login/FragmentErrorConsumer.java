package login;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import br.com.jalrelix.imoveis.base.account.common.AccountError;
import br.com.jalrelix.imoveis.base.account.ui.login.select.LoginSelectViewModel$socialFacebook$2$1;
import br.com.jalrelix.imoveis.base.account.ui.login.select.LoginSelectViewModel$socialGoogle$2$1;

import io.reactivex.functions.Consumer;

/**
 * Turns a login error into a StateError. Type 0 builds the Facebook callback and any other
 * type builds the Google one; the fragment is kept only to pass to that callback.
 */
public final class FragmentErrorConsumer implements Consumer {
    public final int type;
    public final LoginViewModel viewModel;
    public final Fragment fragment;

    public FragmentErrorConsumer(LoginViewModel loginViewModel, Fragment fragment, int type) {
        this.type = type;
        this.viewModel = loginViewModel;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0: {
                Throwable error = (Throwable) obj;
                MutableLiveData<LoginState> state = this.viewModel.getState();
                // the second argument retries the social login with the same fragment
                AccountError accountError = this.viewModel.toAccountError(error,
                        new LoginSelectViewModel$socialFacebook$2$1(this.viewModel, this.fragment));
                state.setValue(new LoginState.StateError(accountError));
                return;
            }
            default: {
                Throwable error = (Throwable) obj;
                MutableLiveData<LoginState> state = this.viewModel.getState();
                // This is the Google path: same shape as type 0, with only the callback class
                // changed.
                AccountError accountError = this.viewModel.toAccountError(error,
                        new LoginSelectViewModel$socialGoogle$2$1(this.viewModel, this.fragment));
                state.setValue(new LoginState.StateError(accountError));
                return;
            }
        }
    }
}
