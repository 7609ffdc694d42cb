package login;

import io.reactivex.functions.Action;

public final class BaseViewModelRunnable implements Action {
    public final int type;
    public final LoginViewModel viewModel;

    public BaseViewModelRunnable(LoginViewModel loginViewModel, int type) {
        this.type = type;
        this.viewModel = loginViewModel;
    }

    @Override
    public final void run() {
        // Every type ends in Done, so the value of type does not change the outcome.
        switch (this.type) {
            case 0:
                this.viewModel.getState().setValue(LoginState.Done.INSTANCE);
                return;
            default:
                this.viewModel.getState().setValue(LoginState.Done.INSTANCE);
                return;
        }
    }
}
