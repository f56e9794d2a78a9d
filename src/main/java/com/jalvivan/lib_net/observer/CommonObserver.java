package com.jalvivan.lib_net.observer;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer whose callbacks all do nothing but log errors; subclasses override what they need.
 */
public abstract class CommonObserver<T> implements Observer<T> {

    /**
     * No-op defaults, so a subclass overrides only what it needs; errors are at least logged.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("CommonObserver", "request failed", e);
    }

    @Override
    public void onComplete() {
    }
}
