package passwordchange;

import kotlin.jvm.internal.Intrinsics;

/**
 * Two callbacks share this class. caseIndex 0 takes the subscription and shows Loading. Any other
 * value takes the success result and shows Finished, the step to the success screen.
 */
public final class ViewModelStateConsumer implements io.reactivex.functions.Consumer {
    public final int caseIndex;
    public final PasswordChangeViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (this.caseIndex) {
            case 0:
                PasswordChangeViewModel passwordChangeViewModel = this.viewModel;
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) obj;
                Intrinsics.checkNotNullParameter(passwordChangeViewModel, "this$0");
                passwordChangeViewModel.getState().setValue(PasswordChangeState.Loading.INSTANCE);
                return;
            default:
                PasswordChangeViewModel passwordChangeViewModel2 = this.viewModel;
                kotlin.Unit unit = (kotlin.Unit) obj;
                Intrinsics.checkNotNullParameter(passwordChangeViewModel2, "this$0");
                passwordChangeViewModel2.getState().setValue(PasswordChangeState.Finished.INSTANCE);
                return;
        }
    }

    public ViewModelStateConsumer(PasswordChangeViewModel passwordChangeViewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = passwordChangeViewModel;
    }
}
