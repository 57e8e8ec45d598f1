/*
 * Base for view models that holds an injected SchedulersFacade and a CompositeDisposable of active
 * subscriptions, which subclasses reach through getSchedulers and getSubscriptions. When the
 * ViewModel is cleared, onCleared calls clearActiveSubscriptions, which hands the current
 * container to RxUtil.dispose and swaps in a new one.
 */
package com.evrono.capture.presentation.base;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModel;

import com.google.common.base.Preconditions;
import com.evrono.capture.util.RxUtil;
import com.evrono.capture.util.SchedulersFacade;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import timber.log.Timber;

public abstract class BaseViewModel extends ViewModel {

    // Injected registries
    private final SchedulersFacade mSchedulersFacade;

    // Clean up the active observables
    private CompositeDisposable mSubscriptions;

    public BaseViewModel(SchedulersFacade facade) {
        // Fails at construction when no facade is given, so getSchedulers never returns null.
        this.mSchedulersFacade = Preconditions.checkNotNull(facade);
        this.mSubscriptions = new CompositeDisposable();
        Timber.i("Creating a new instance of the %s", getClass().getSimpleName());
    }

    @CallSuper
    @Override
    public void onCleared() {
        super.onCleared();
        this.clearActiveSubscriptions();
    }

    public SchedulersFacade getSchedulers() {
        return mSchedulersFacade;
    }

    public CompositeDisposable getSubscriptions() {
        return RxUtil.setupCompositeDisposable(mSubscriptions);
    }

    public void clearActiveSubscriptions() {
        RxUtil.dispose(mSubscriptions);
        // A fresh container is assigned so that subscriptions added after a clear are tracked in a
        // live container rather than one already handed to dispose.
        mSubscriptions = new CompositeDisposable();
    }
}
