package app.account;

import br.com.jalrelix.imoveis.base.account.ui.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

/**
 * Sets Success, which the recovery screens show as loading, when the request is subscribed (kind 0),
 * and Loading, which moves them on to the success screen, when it finishes.
 */
public final class LoadingStateConsumer implements Consumer {

    public final int kind;
    public final ResetPasswordViewModel viewModel;

    public LoadingStateConsumer(final ResetPasswordViewModel viewModel, final int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
                BaseViewModel owner = this.viewModel;
                Disposable disposable = (Disposable) value;
                Intrinsics.checkParameterIsNotNull(owner, "this$0");
                // setValue is a LiveData call that must run on the main thread, so subscription
                // has to happen there.
                owner.getState().setValue(ResetPasswordState.Success.INSTANCE);
                return;
            }
            default: {
                BaseViewModel owner = this.viewModel;
                Unit unit = (Unit) value;
                Intrinsics.checkParameterIsNotNull(owner, "this$0");
                // The Unit itself is unused; its arrival alone means the request finished.
                owner.getState().setValue(ResetPasswordState.Loading.INSTANCE);
                return;
            }
        }
    }
}
