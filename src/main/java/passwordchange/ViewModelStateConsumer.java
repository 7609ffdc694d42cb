package passwordchange;

import kotlin.jvm.internal.Intrinsics;

/**
 * Two callbacks share this class. caseIndex 0 takes the subscription and shows Loading. Any other
 * value takes the success result and shows Success.
 */
public final class ViewModelStateConsumer implements io.reactivex.functions.Consumer {
    public final int caseIndex;
    public final ChangePasswordViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (this.caseIndex) {
            case 0:
                ChangePasswordViewModel changePasswordViewModel = this.viewModel;
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) obj;
                Intrinsics.checkNotNullParameter(changePasswordViewModel, "this$0");
                changePasswordViewModel.getState().setValue(PasswordChangeState.Loading.INSTANCE);
                return;
            default:
                ChangePasswordViewModel changePasswordViewModel2 = this.viewModel;
                kotlin.Unit unit = (kotlin.Unit) obj;
                Intrinsics.checkNotNullParameter(changePasswordViewModel2, "this$0");
                changePasswordViewModel2.getState().setValue(PasswordChangeState.Success.INSTANCE);
                return;
        }
    }

    public ViewModelStateConsumer(ChangePasswordViewModel changePasswordViewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = changePasswordViewModel;
    }
}
