package com.ixnotor.udimiapp;

/** Robolectric's Application in tests (Test + App): each test's new App starts WorkManager afresh. */
public class TestApp extends App {
    @Override
    public void onCreate() {
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        super.onCreate();
    }
}
