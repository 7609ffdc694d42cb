/*
 * Wraps a Completable source so that callbacks run around its subscribe, error, completion and
 * dispose signals. subscribeActual subscribes one DoOnEachObserver per downstream observer. For
 * each signal the observer runs the matching callbacks first, forwards the signal, and runs
 * onAfterTerminateAction only after downstream has been told. An upstreamDisposable equal to
 * DisposableHelper.DISPOSED marks a subscription whose onSubscribeConsumer failed; later upstream
 * signals are then not forwarded.
 */
package completable.operators;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

import plugins.RxJavaPlugins;

import errors.CoroutineScopes2;





import disposable.Disposable;

import functional.Action;
import functional.Consumer;

/**
 * A io.reactivex.CompletableSource wrapping another CompletbleSoruce and calling callbacks for various events.
 */
public final class CompletableDoOnEach extends io.reactivex.Completable {

  public final io.reactivex.CompletableSource source;

  public final Consumer<? super Throwable> onErrorConsumer;
  public final Action onCompleteAction;
  public final Action onTerminateAction;
  public final Action onAfterTerminateAction;
  public final Action onDisposeAction;
  public final Consumer<? super Disposable> onSubscribeConsumer;

  public CompletableDoOnEach(io.reactivex.CompletableSource source, Consumer<? super Disposable> onSubscribeConsumer, Consumer<? super Throwable> onErrorConsumer,
      Action onCompleteAction, Action onTerminateAction, Action onAfterTerminateAction,
      Action onDisposeAction) {
    this.source = source;
    this.onSubscribeConsumer = onSubscribeConsumer;
    this.onErrorConsumer = onErrorConsumer;
    this.onCompleteAction = onCompleteAction;
    this.onTerminateAction = onTerminateAction;
    this.onAfterTerminateAction = onAfterTerminateAction;
    this.onDisposeAction = onDisposeAction;
  }

  @Override public void subscribeActual(io.reactivex.CompletableObserver observer) {
    source.subscribe(new DoOnEachObserver(observer));
  }

  public final class DoOnEachObserver implements io.reactivex.CompletableObserver, Disposable {
    public final io.reactivex.CompletableObserver downstream;
    public Disposable upstreamDisposable;

    public DoOnEachObserver(io.reactivex.CompletableObserver actual) {
      this.downstream = actual;
    }

    @Override public void onSubscribe(Disposable d) {
      try {
        // If the consumer throws, upstream is disposed and the observer marked DISPOSED.
        // Downstream still receives onSubscribe with an empty disposable before onError, keeping
        // the subscribe-first order.
        onSubscribeConsumer.accept(d);
      } catch (Throwable ex) {
        CoroutineScopes2.onError(ex);
        d.dispose();
        this.upstreamDisposable = DisposableHelper.DISPOSED;
        downstream.onSubscribe(EmptyDisposable.INSTANCE);
        downstream.onError(ex);
        return;
      }

      // validate accepts only the first Disposable; a second onSubscribe is rejected and its
      // Disposable disposed.
      if (DisposableHelper.validate(this.upstreamDisposable, d)) {
        this.upstreamDisposable = d;
        downstream.onSubscribe(this);
      }
    }

    @Override public void onError(Throwable e) {
      // After a failed onSubscribe, downstream already holds an error, so a late upstream error
      // goes to RxJavaPlugins instead.
      if (this.upstreamDisposable == DisposableHelper.DISPOSED) {
        RxJavaPlugins.onError(e);
        return;
      }

      try {
        onErrorConsumer.accept(e);
        onTerminateAction.run();
      } catch (Throwable ex) {
        CoroutineScopes2.onError(ex);
        // If onErrorConsumer throws, onTerminateAction is skipped and downstream gets both errors
        // in one CompositeException.
        e = new CompositeException(e, ex);
      }

      downstream.onError(e);

      try {
        // Downstream has already terminated, so a failure here can only be reported to the
        // plugins.
        onAfterTerminateAction.run();
      } catch (Throwable ex) {
        CoroutineScopes2.onError(ex);
        RxJavaPlugins.onError(ex);
      }
    }

    @Override public void onComplete() {
      if (this.upstreamDisposable == DisposableHelper.DISPOSED) {
        return;
      }

      try {
        onCompleteAction.run();
        onTerminateAction.run();
      } catch (Throwable ex) {
        CoroutineScopes2.onError(ex);
        // A failing onCompleteAction or onTerminateAction turns completion into an error, and
        // onAfterTerminateAction then does not run.
        downstream.onError(ex);
        return;
      }

      downstream.onComplete();

      try {
        onAfterTerminateAction.run();
      } catch (Throwable ex) {
        CoroutineScopes2.onError(ex);
        RxJavaPlugins.onError(ex);
      }
    }

    @Override public void dispose() {
      try {
        // A failure in onDisposeAction is reported but does not stop the upstream disposal that
        // follows.
        onDisposeAction.run();
      } catch (Throwable ex) {
        CoroutineScopes2.onError(ex);
        RxJavaPlugins.onError(ex);
      }

      upstreamDisposable.dispose();
    }

  }
}
