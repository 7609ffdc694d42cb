/*
 * Rx helpers for the view models. addTo ties a subscription to a CompositeDisposable, so disposing
 * the group cancels the work. The applySchedulers overloads give Observable, Single, Maybe and
 * Completable the same threading.
 */
package app.rx

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/** Keeps the subscription in [disposables], to be disposed with them. */
fun Disposable.addTo(disposables: CompositeDisposable): Disposable = apply { disposables.add(this) }

/** Works on the io scheduler and answers on the main thread. */
fun <T> Observable<T>.applySchedulers(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * subscribeOn moves the upstream work to io wherever it is placed in the chain. observeOn moves
 * only the steps after this call to the main thread.
 */
fun <T> Single<T>.applySchedulers(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Maybe<T>.applySchedulers(): Maybe<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * Completable needs its own overload because it has no value type.
 */
fun Completable.applySchedulers(): Completable =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
