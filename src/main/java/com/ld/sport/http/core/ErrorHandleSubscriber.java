package com.ld.sport.http.core;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for the loaders' Observables. Subclasses handle onNext; a failure is reported through
 * the {@link RxErrorHandler} (a toast) unless the subscriber was built with showError false.
 */
public abstract class ErrorHandleSubscriber<T> implements Observer<T> {

    private final RxErrorHandler mHandler;
    private final boolean mShowError;

    public ErrorHandleSubscriber(RxErrorHandler handler) {
        this(handler, true);
    }

    public ErrorHandleSubscriber(RxErrorHandler handler, boolean showError) {
        this.mHandler = handler;
        this.mShowError = showError;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public abstract void onNext(T t);

    @Override
    public void onError(Throwable t) {
        if (mShowError && mHandler != null) {
            mHandler.handleError(t);
        }
    }

    @Override
    public void onComplete() {
    }
}
