package androidx.room;

/** Stand-in for room-rxjava2's EmptyResultSetException: a Single query found no row. */
public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
