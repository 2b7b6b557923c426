// Stands in for Play Core's task listener (com.google.android.play:core is not served).
package com.google.android.play.core.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
