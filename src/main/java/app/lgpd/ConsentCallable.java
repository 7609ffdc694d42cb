package app.lgpd;

import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.Callable;


/**
 * Sends the consent choice to the tracker when called. The kotlin.Unit result exists only so the Callable
 * has something to return.
 */
public final class ConsentCallable implements Callable {
    public final LgpdConsentViewModel owner;
    public final boolean newConsent;

    public ConsentCallable(final LgpdConsentViewModel owner, final boolean newConsent) {
        this.owner = owner;
        this.newConsent = newConsent;
    }

    @Override
    public final Object call() {
        final LgpdConsentViewModel owner = this.owner;
        final boolean newConsent = this.newConsent;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.tracker.setTermsAccepted(newConsent);
        return kotlin.Unit.INSTANCE;
    }
}
