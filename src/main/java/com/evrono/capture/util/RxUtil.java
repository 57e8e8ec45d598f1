package com.evrono.capture.util;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public class RxUtil {

    /**
     * A disposed CompositeDisposable disposes everything added to it at once, so it can not be
     * reused; callers get a fresh one in that case (and on first use, when they pass null).
     */
    public static CompositeDisposable setupCompositeDisposable(CompositeDisposable subscriptions) {
        if (subscriptions == null || subscriptions.isDisposed()) {
            return new CompositeDisposable();
        }
        return subscriptions;
    }

    /**
     * Callers pass fields that may never have been assigned, hence the null check.
     */
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
