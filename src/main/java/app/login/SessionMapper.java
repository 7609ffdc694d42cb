/*
 * Mapping function for steps of the login chain, with type choosing the step. With 0 it ignores
 * the session response and returns the post-session call, whose failures go to
 * LoginResultConsumer's error branch and are then replaced by a single Unit. Any other value
 * returns the user fetch from userUseCase.execute(true).
 */
package app.login;

import com.jalderex.core.domain.entity.account.response.SessionResponse;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

public final class SessionMapper implements Function {
    /**
     * Only 0 selects the post-session step. Every other value fetches the user.
     */
    public final int type;
    public final LoginViewModel viewModel;

    public SessionMapper(LoginViewModel loginViewModel, int i) {
        this.type = i;
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0: {
                LoginViewModel viewModel = this.viewModel;
                SessionResponse response = (SessionResponse) obj;
                // Errors are reported to the state but do not stop the chain
                return viewModel.postSessionUseCase.execute()
                        .doOnError(new LoginResultConsumer(viewModel, 2))
                        .onErrorResumeNext(Observable.just(kotlin.Unit.INSTANCE));
            }
            default: {
                LoginViewModel viewModel = this.viewModel;
                return viewModel.userUseCase.execute(true);
            }
        }
    }
}
