/*
 * Consumer for the login request's lifecycle, with type choosing the role. With 0 it runs on
 * subscribe and sets Loading. With 1 it receives the user response, sets Success and tracks a
 * login event. Any other value receives the error and sets UnknownError with it. Every branch
 * writes to the view model's state LiveData through setValue, so it must be called on the main
 * thread.
 */
package app.login;

import androidx.lifecycle.MutableLiveData;

import br.com.jalrelix.imoveis.base.account.ui.BaseViewModel;

import com.jalderex.core.domain.entity.account.response.UserResponse;

import analytics3.AnalyticsTracker;
import events.LoginEvent;

public final class LoginResultConsumer implements io.reactivex.functions.Consumer {
    /**
     * SessionMapper passes 2 to reach the error branch.
     */
    public final int type;
    public final LoginViewModel viewModel;

    public LoginResultConsumer(LoginViewModel loginViewModel, int i) {
        this.type = i;
        this.viewModel = loginViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0: {
                // Subscribed: show loading
                BaseViewModel viewModel = this.viewModel;
                viewModel.getState().setValue(LoginState.Loading.INSTANCE);
                return;
            }
            case 1: {
                LoginViewModel viewModel = this.viewModel;
                // The response is not read. Its arrival alone marks the login as successful.
                UserResponse response = (UserResponse) obj;
                viewModel.getState().setValue(LoginState.Success.INSTANCE);
                AnalyticsTracker tracker = viewModel.analyticsTracker;
                // The login event is tracked only after the Success state is set.
                tracker.track(new LoginEvent(0), null);
                return;
            }
            default: {
                BaseViewModel viewModel = this.viewModel;
                Throwable error = (Throwable) obj;
                MutableLiveData data = viewModel.getState();
                data.setValue(new LoginState.UnknownError(error));
                return;
            }
        }
    }
}
