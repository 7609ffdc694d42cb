package passwordchange;

import app.jvm.h_2;

/**
 * Two callbacks share this class. caseIndex 0 takes the subscription and shows Loading. Any other
 * value takes the success result and shows Success.
 */
public final class ViewModelStateConsumer implements zm.f {
    public final int caseIndex;
    public final ChangePasswordViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (this.caseIndex) {
            case 0:
                ChangePasswordViewModel changePasswordViewModel = this.viewModel;
                xm.b_2 disposable = (xm.b_2) obj;
                h_2.e(changePasswordViewModel, "this$0");
                changePasswordViewModel.getState().setValue(PasswordChangeState.Loading.INSTANCE);
                return;
            default:
                ChangePasswordViewModel changePasswordViewModel2 = this.viewModel;
                tn.g_2 unit = (tn.g_2) obj;
                h_2.e(changePasswordViewModel2, "this$0");
                changePasswordViewModel2.getState().setValue(PasswordChangeState.Success.INSTANCE);
                return;
        }
    }

    public ViewModelStateConsumer(ChangePasswordViewModel changePasswordViewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = changePasswordViewModel;
    }
}
