package com.google.android.gms.tasks;

import android.app.Activity;

/**
 * Stand-in for the tasks library's Task. The stand-ins only hand out completed tasks, so listeners
 * are called at once.
 */
public class Task<T> {
    private final boolean successful;
    private final T result;

    private Task(boolean successful, T result) {
        this.successful = successful;
        this.result = result;
    }

    /** A task that has succeeded with the result; the stand-ins' own way to make one. */
    public static <T> Task<T> completed(T result) {
        return new Task<>(true, result);
    }

    public boolean isSuccessful() {
        return successful;
    }

    public T getResult() {
        return result;
    }

    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }

    public Task<T> addOnSuccessListener(Activity activity, OnSuccessListener<? super T> listener) {
        if (successful) {
            listener.onSuccess(result);
        }
        return this;
    }
}
