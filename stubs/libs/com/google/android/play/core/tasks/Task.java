// Stands in for Play Core's Task: an already finished result or failure; listeners run at once.
package com.google.android.play.core.tasks;

public final class Task<T> {
    private final T result;
    private final Exception error;

    private Task(T result, Exception error) {
        this.result = result;
        this.error = error;
    }

    public static <T> Task<T> forResult(T result) {
        return new Task<>(result, null);
    }

    public static <T> Task<T> forException(Exception error) {
        return new Task<>(null, error);
    }

    public boolean isComplete() {
        return true;
    }

    public boolean isSuccessful() {
        return error == null;
    }

    public T getResult() {
        // A failed task throws a plain RuntimeException wrapping its error here, where Play Core
        // throws its RuntimeExecutionException.
        if (error != null) throw new RuntimeException(error);
        return result;
    }

    public Exception getException() {
        return error;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }
}
