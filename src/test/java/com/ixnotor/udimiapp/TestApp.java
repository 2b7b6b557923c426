package com.ixnotor.udimiapp;

/** Robolectric's Application in tests (Test + App): each test's new App starts WorkManager afresh. */
public class TestApp extends App {
    @Override
    public void onCreate() {
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        try { // else WorkManager keeps its default instance, bound to the previous test's App
            java.lang.reflect.Field f = androidx.work.impl.WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
