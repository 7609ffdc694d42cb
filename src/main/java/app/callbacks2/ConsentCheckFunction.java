/*
 * Reports, as a Boolean, whether the runner's user is logged in and has given consent. The
 * incoming value o is ignored, and both type branches run the same check.
 */
package app.callbacks2;

import br.com.jalrelix.imoveis.lgpd.LGPDActionRunner;

import io.reactivex.functions.Function;

/**
 * Maps a user response to whether the user is logged in and has given consent.
 */
public final class ConsentCheckFunction implements Function {
    public final int type;
    public final LGPDActionRunner runner;

    @Override
    public final Object apply(Object o) {
        switch (type) {
            case 0:
                {
                    // Short-circuit: getUserConsent is queried only for a logged-in user, and a
                    // logged-out user gives false.
                    return runner.user.isLogged() && runner.user.getUserConsent();
                }
            default:
                {
                    return runner.user.isLogged() && runner.user.getUserConsent();
                }
        }
    }

    public ConsentCheckFunction(LGPDActionRunner runner, int type) {
        this.type = type;
        this.runner = runner;
    }
}
