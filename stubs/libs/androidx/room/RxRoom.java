package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

/** Stand-in for room-rxjava2's RxRoom (not served by Maven Central): a Single that runs the query when subscribed. */
public final class RxRoom {
    public static <T> Single<T> createSingle(Callable<? extends T> callable) {
        return Single.fromCallable(callable);
    }
}
