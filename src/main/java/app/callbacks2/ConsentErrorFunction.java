package app.callbacks2;

import br.com.jalrelix.imoveis.lgpd.LGPDActionRunner;

import io.reactivex.functions.Function;

/**
 * Maps an error to whether the action should still run for a logged-out user.
 */
public final class ConsentErrorFunction implements Function {
    public final int type;
    public final LGPDActionRunner runner;
    public final int action;

    @Override
    public final Object apply(Object o) {
        // The error o is ignored. It is true only for a logged-out user who accepted the terms on
        // this device less than action days ago, and both types behave alike.
        switch (type) {
            case 0:
                {
                    return !runner.user.isLogged() && runner.consentPolicy.isTermsAccepted(action);
                }
            default:
                {
                    return !runner.user.isLogged() && runner.consentPolicy.isTermsAccepted(action);
                }
        }
    }

    public ConsentErrorFunction(LGPDActionRunner runner, int action, int type) {
        this.type = type;
        this.runner = runner;
        this.action = action;
    }
}
