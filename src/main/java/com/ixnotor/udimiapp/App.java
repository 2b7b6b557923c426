package com.ixnotor.udimiapp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixnotor.udimiapp.dashboard.network.response.MenuData;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.new_api.koin.KoinApp;

import org.koin.core.context.GlobalContext;

/**
 * The Application: starts Koin, passes each activity's start and stop to KoinApp, and keeps the
 * app-wide state that the older screens read (menu data, top badge count, visibility).
 */
public class App extends Application {

	private static App instance;
	private static int resumed;
	private static MenuData menuData;
	private static int topBadgeCnt;
	private final KoinApp koinApp = new KoinApp();

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		ApiClient.recreateClient();
		// A new Application in the same process (tests) starts Koin again.
		GlobalContext.INSTANCE.stopKoin();
		koinApp.init(this);
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			@Override public void onActivityCreated(Activity a, Bundle b) {}
			@Override public void onActivityStarted(Activity a) { koinApp.onStart(a); }
			@Override public void onActivityResumed(Activity a) {}
			@Override public void onActivityPaused(Activity a) {}
			@Override public void onActivityStopped(Activity a) { koinApp.onStop(a); }
			@Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
			@Override public void onActivityDestroyed(Activity a) {}
		});
	}

	public static App getInstance() { return instance; }

	private com.android.volley.RequestQueue requestQueue;

	/** The queue of the older Volley requests (avatar upload). */
	public <T> void addToRequestQueue(com.android.volley.Request<T> req) {
		if (requestQueue == null) requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(this);
		requestQueue.add(req);
	}

	public static void activityResumed() { resumed++; }

	public static void activityPaused() { resumed--; }

	public static boolean isActivityVisible() { return resumed > 0; }

	public static FirebaseAnalytics getFirebaseAnalytics() { return FirebaseAnalytics.getInstance(instance); }

	public static MenuData getMenuData() { return menuData; }

	public static void setMenuData(MenuData data, int cntPrimaryTotal) {
		menuData = data;
		topBadgeCnt = cntPrimaryTotal;
	}

	public static int getTopBadgeCnt() { return topBadgeCnt; }

	public static void setTopBadgeCnt(int cnt) { topBadgeCnt = cnt; }
}
