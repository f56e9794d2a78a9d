/*
 * Subscribing to an AndroidObservable goes straight to its source, on the thread that subscribes.
 * Only the wrapper returned by with adds the schedulers and the lifecycle tie. Each subscription
 * to that wrapper gets its own lifecycle watcher and request handle.
 */
package com.jalvivan.lib_net.observer;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * What the service methods return. with(owner) runs the request off the main thread, delivers
 * on the main thread and drops the request when the owner is destroyed.
 */
public class AndroidObservable<T> extends Observable<T> {
    private final Observable<T> source;

    public AndroidObservable(Observable<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    public AndroidObservable<T> with(@Nullable LifecycleOwner owner) {
        // subscribeOn(io) moves the blocking execute of the call adapter off the caller's thread,
        // and observeOn hands the results to the main thread.
        Observable<T> scheduled = source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // With no owner, the request is scheduled but never dropped on its own.
        if (owner == null) {
            return new AndroidObservable<>(scheduled);
        }
        Lifecycle lifecycle = owner.getLifecycle();
        // defer builds a new holder and watcher for each subscriber, so one wrapper can be
        // subscribed several times without sharing state.
        return new AndroidObservable<>(Observable.defer(() -> {
            // A one-element array, because the lambdas below cannot assign a local variable.
            Disposable[] request = new Disposable[1];
            LifecycleEventObserver watcher = (lifecycleOwner, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Disposing cancels the HTTP call through the cancellable set in the call
                    // adapter.
                    request[0].dispose();
                }
            };
            return scheduled
                    .doOnSubscribe(disposable -> {
                        request[0] = disposable;
                        // An owner that is already destroyed will send no ON_DESTROY event, so the
                        // request is dropped at once and no watcher is added.
                        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                            disposable.dispose();
                        } else {
                            lifecycle.addObserver(watcher);
                        }
                    })
                    .doFinally(() -> lifecycle.removeObserver(watcher));
        }));
    }
}
