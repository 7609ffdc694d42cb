/*
 * Completes each subscriber immediately after handing it an empty disposable; EMPTY is a shared
 * instance to reuse.
 */
package completable.operators;

import io.reactivex.internal.disposables.EmptyDisposable;




public final class CompletableEmpty extends io.reactivex.Completable {

    public static final io.reactivex.Completable EMPTY = new CompletableEmpty();

    @Override
    public void subscribeActual(final io.reactivex.CompletableObserver s) {
        s.onSubscribe(EmptyDisposable.INSTANCE);
        s.onComplete();
    }
}
