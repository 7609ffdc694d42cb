/*
 * Forwards a Completable source unchanged except for errors. When the predicate accepts an error,
 * downstream completes instead. When the predicate rejects it, the error is passed on. If the
 * predicate itself throws, downstream gets a CompositeException holding the original error and the
 * predicate's failure, after fatal errors are rethrown. The upstream disposable is handed straight
 * to downstream, so disposing downstream disposes the source directly.
 */
package completable.operators;

import io.reactivex.exceptions.CompositeException;

import io.reactivex.exceptions.Exceptions;





import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Predicate;

public final class CompletableOnErrorComplete extends io.reactivex.Completable {

  public final io.reactivex.CompletableSource source;

  public final Predicate<? super Throwable> predicate;

  public CompletableOnErrorComplete(io.reactivex.CompletableSource source, Predicate<? super Throwable> predicate) {
    this.source = source;
    this.predicate = predicate;
  }

  @Override
  public void subscribeActual(final io.reactivex.CompletableObserver s) {
    source.subscribe(new OnErrorCompleteObserver(s));
  }

  public final class OnErrorCompleteObserver implements io.reactivex.CompletableObserver {

    public final io.reactivex.CompletableObserver downstream;

    public OnErrorCompleteObserver(io.reactivex.CompletableObserver downstream) {
      this.downstream = downstream;
    }

    @Override public void onComplete() {
      downstream.onComplete();
    }


    @Override
    public void onError(Throwable e) {
        boolean b;
        try {
            b = predicate.test(e);
        } catch (Throwable ex) {
            // Fatal throwables from the predicate are rethrown rather than combined.
            Exceptions.throwIfFatal(ex);
            downstream.onError(new CompositeException(e, ex));
            return;
        }

        if (b) {
            downstream.onComplete();
        } else {
            downstream.onError(e);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
      downstream.onSubscribe(d);
    }
  }
}
