package completable.operators;

import io.reactivex.internal.disposables.EmptyDisposable;

import reactive.Completable;
import reactive.CompletableObserver;

/**
 * Stateless, so the single shared EMPTY instance can serve every subscriber.
 */
public final class CompletableEmpty extends Completable {

    public static final Completable EMPTY = new CompletableEmpty();

    @Override
    public void subscribeActual(final CompletableObserver s) {
        // The observer contract requires onSubscribe before any terminal event, even for a source
        // that completes at once.
        s.onSubscribe(EmptyDisposable.INSTANCE);
        s.onComplete();
    }
}
