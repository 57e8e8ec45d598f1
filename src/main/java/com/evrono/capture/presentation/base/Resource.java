/*
 * Immutable wrapper pairing a request status with its data or error, built only through the static
 * factories so each status has a fixed shape: SUCCESS and COMPLETE carry data, ERROR carries a
 * throwable, and LOADING carries neither.
 */
package com.evrono.capture.presentation.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Resource<T> {

    public enum Status {
        SUCCESS, ERROR, LOADING, COMPLETE
    }

    // Status of the request
    private final Status mStatus;

    // Requested data
    private final T mData;

    // Error of the request, if any
    private final Throwable mThrowable;

    private Resource(@NonNull Status status, @Nullable T data, @Nullable Throwable throwable) {
        this.mStatus = status;
        this.mData = data;
        this.mThrowable = throwable;
    }

    @NonNull
    public Status getStatus() {
        return mStatus;
    }

    @Nullable
    public T getData() {
        return mData;
    }

    @Nullable
    public String getErrorMessage() {
        // Returns null both for resources that are not errors and for an error whose throwable has
        // no message.
        if (mThrowable != null) {
            return mThrowable.getMessage();
        }
        return null;
    }

    @Nullable
    public Throwable getError() {
        return mThrowable;
    }

    /**
     * True only for SUCCESS with non-null data; a COMPLETE resource holding data still returns
     * false.
     */
    public boolean isSuccess() {
        return this.mStatus.equals(Status.SUCCESS) && mData != null;
    }

    @NonNull
    public static <T> Resource<T> success(@NonNull T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    @NonNull
    public static <T> Resource<T> error(@NonNull Throwable throwable) {
        return new Resource<>(Status.ERROR, null, throwable);
    }

    @NonNull
    public static <T> Resource<T> loading() {
        return new Resource<>(Status.LOADING, null, null);
    }

    @NonNull
    public static <T> Resource<T> complete(@NonNull T data) {
        return new Resource<>(Status.COMPLETE, data, null);
    }
}
