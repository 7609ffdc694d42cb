/*
 * Runs the stored task once per subscriber. Kind 0 calls an Action, and kind 1 calls a Callable
 * whose return value is discarded. The observer gets a fresh disposable before the task runs, and
 * disposal is checked only after the task returns: a disposed observer receives no terminal
 * signal, and any failure goes to RxJavaPlugins instead.
 */
package completable.operators;

import app.json.CollectionUtils;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.exceptions.Exceptions;




import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Action;

import java.util.concurrent.Callable;

/**
 * Runs an Action or a Callable for each subscribing io.reactivex.CompletableObserver.
 */
public final class CompletableFromTask extends io.reactivex.Completable {

  public final Object task;
  public final int kind;

  public CompletableFromTask(Action task) {
    this.kind = 0;
    this.task = task;
  }

  public CompletableFromTask(Callable task) {
    this.kind = 1;
    this.task = task;
  }

  @Override public void subscribeActual(io.reactivex.CompletableObserver observer) {
    switch (kind) {
      case 0: {
        Disposable d = CollectionUtils.INSTANCE.emptyDisposable();
        observer.onSubscribe(d);
        try {
          ((Action) task).run();
        } catch (Throwable e) {
          // Fatal errors are rethrown here instead of being delivered as onError.
          Exceptions.throwIfFatal(e);
          if (!d.isDisposed()) {
            observer.onError(e);
          } else {
            RxJavaPlugins.onError(e);
          }
          return;
        }
        if (!d.isDisposed()) {
          observer.onComplete();
        }
        break;
      }
      case 1: {
        Disposable d = CollectionUtils.INSTANCE.emptyDisposable();
        observer.onSubscribe(d);
        try {
          ((Callable) task).call();
        } catch (Throwable e) {
          Exceptions.throwIfFatal(e);
          if (!d.isDisposed()) {
            observer.onError(e);
          } else {
            RxJavaPlugins.onError(e);
          }
          return;
        }
        if (!d.isDisposed()) {
          observer.onComplete();
        }
        break;
      }
    }
  }
}
