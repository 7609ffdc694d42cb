/*
 * Maps each upstream value to the next login step and ignores the value itself. Types 0 and 2 run
 * the post-login use case, while type 1 and any other value fetch the user. Errors from the
 * post-login step go to ViewModelConsumer, which sets a Failure state, and are then swapped for a
 * single Unit.
 */
package login;

import com.jalderex.core.domain.entity.account.response.SessionResponse;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.Unit;

public final class ResponseMapper implements Function {
    public final int type;
    public final LoginViewModel viewModel;

    public ResponseMapper(LoginViewModel loginViewModel, int type) {
        this.type = type;
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                // a failure here is reported but the login goes on
                return this.viewModel.postLoginUseCase.execute().doOnError(new ViewModelConsumer(this.viewModel, 8)).onErrorResumeNext(Single.just(Unit.INSTANCE));
            case 1:
                return this.viewModel.getUserUseCase.execute(true);
            case 2:
                // This matches type 0 except that it uses consumer type 7 instead of 8, and
                // ViewModelConsumer handles both the same way.
                return this.viewModel.postLoginUseCase.execute().doOnError(new ViewModelConsumer(this.viewModel, 7)).onErrorResumeNext(Single.just(Unit.INSTANCE));
            default:
                return this.viewModel.getUserUseCase.execute(true);
        }
    }
}
