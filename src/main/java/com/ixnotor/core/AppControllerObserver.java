/*
 * Callbacks around a general fetch and a menu-item fetch; each defaults to a no-op, so
 * implementers override only the events they need.
 */
package com.ixnotor.core;

public interface AppControllerObserver {

    default void onStartFetch(AppController client) {}
    default void onSuccessFetch(AppController client) {}
    default void onCompleteFetch(AppController client) {}

    default void onStartFetchMenuItems(AppController client) {}
    default void onCompleteFetchMenuItems(AppController client) {}
}
