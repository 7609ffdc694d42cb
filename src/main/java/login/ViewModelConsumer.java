/*
 * Writes login progress into the view model's state, with type picking the step. 0 and 1 publish a
 * received Facebook or Google profile, and 2, 4 and 6 set Loading. 3 and 5 set LoggedIn and send a
 * LoginEvent. 7 and any other value publish a Failure.
 */
package login;

import androidx.lifecycle.MutableLiveData;

import com.jalderex.core.domain.entity.social.SocialProfile;

import events.LoginEvent;

import io.reactivex.functions.Consumer;

public final class ViewModelConsumer implements Consumer {
    public final int type;
    public final LoginViewModel viewModel;

    public ViewModelConsumer(LoginViewModel loginViewModel, int type) {
        this.type = type;
        this.viewModel = loginViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0: {
                // obj is cast according to type, so giving a consumer of one type a value meant
                // for another throws ClassCastException.
                SocialProfile socialProfile = (SocialProfile) obj;
                MutableLiveData state = this.viewModel.getState();
                state.setValue(new LoginState.FacebookProfileReceived(socialProfile));
                return;
            }
            case 1: {
                SocialProfile socialProfile = (SocialProfile) obj;
                MutableLiveData state = this.viewModel.getState();
                state.setValue(new LoginState.GoogleProfileReceived(socialProfile));
                return;
            }
            case 2:
                this.viewModel.getState().setValue(LoginState.Loading.INSTANCE);
                return;
            case 3:
                this.viewModel.getState().setValue(LoginState.LoggedIn.INSTANCE);
                // State is set before tracking, so LoggedIn is already published even if the
                // tracker call throws.
                this.viewModel.tracker.track(new LoginEvent(2), null);
                return;
            case 4:
                this.viewModel.getState().setValue(LoginState.Loading.INSTANCE);
                return;
            case 5:
                this.viewModel.getState().setValue(LoginState.LoggedIn.INSTANCE);
                // The two LoggedIn branches differ only in the number passed to LoginEvent.
                this.viewModel.tracker.track(new LoginEvent(1), null);
                return;
            case 6:
                this.viewModel.getState().setValue(LoginState.Loading.INSTANCE);
                return;
            case 7: {
                Throwable error = (Throwable) obj;
                MutableLiveData state = this.viewModel.getState();
                state.setValue(new LoginState.Failure(error));
                return;
            }
            // Type 8, used by ResponseMapper, lands here and behaves the same as 7.
            default: {
                Throwable error = (Throwable) obj;
                MutableLiveData state = this.viewModel.getState();
                state.setValue(new LoginState.Failure(error));
                return;
            }
        }
    }
}
