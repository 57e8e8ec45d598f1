package com.evrono.capture.util;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * One place that names the schedulers, so view models, presenters and services never reach for
 * Schedulers or AndroidSchedulers themselves.
 */
public class SchedulersFacade {

    /**
     * For blocking work: store and file access, network calls.
     */
    public Scheduler io() {
        return Schedulers.io();
    }

    /**
     * For CPU-bound work such as signal processing.
     */
    public Scheduler computation() {
        return Schedulers.computation();
    }

    /**
     * The Android main thread, where views and LiveData are touched.
     */
    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }
}
