/*
 * Base activity that fixes light mode and tags Crashlytics with the stored login before creation,
 * and reports resume and pause to App. On start it asks for notification permission when
 * Utils.checkAccount passes. Subclasses can wrap RxJava observables with compositeWrapper, which
 * subscribes on the io scheduler and delivers on the main thread, and register the subscriptions
 * through addDisposable so onDestroy releases them. cleanAndLogout first runs cleanUserData, which
 * starts clearing notifications, shortcuts, database tables, the Firebase installation and Google
 * sign-in before appController.logOut. It then runs goToLogin, which restarts AuthActivity in a
 * fresh task. The class also holds URL-opening helpers and a rate-app check read from MyPrefs.
 */
package com.ixnotor.udimiapp;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.preference.PreferenceManager;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.installations.FirebaseInstallations;
import com.ixnotor.auth.AuthActivity;
import com.ixnotor.core.AppController;
import com.ixnotor.data.prefs.AppPreferences;
import com.ixnotor.udimiapp.data.AppDatabase;
import com.ixnotor.udimiapp.maintenance.ActivityMaintenance;
import com.ixnotor.udimiapp.new_api.home.HomeActivity;
import com.ixnotor.udimiapp.utility.MyPrefs;
import com.ixnotor.udimiapp.utility.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Objects;

import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

public class BaseActivity extends AppCompatActivity {

	private SharedPreferences preferences;
	/**
	 * Holds every subscription passed to addDisposable until onDestroy.
	 */
	private final CompositeDisposable compositeDisposable = new CompositeDisposable();
	/**
	 * Created during construction, together with the two Koin lookups below, so Koin must already
	 * be started when any subclass is instantiated.
	 */
	public final InternalActivityResult<Intent, ActivityResult> activityLauncher = InternalActivityResult.registerActivityForResult(this);
	public final AppController appController = KoinJavaComponent.get(AppController.class);
	public final AppPreferences appPreferences = KoinJavaComponent.get(AppPreferences.class);

	/**
	 * Registered as a field initializer because activity-result launchers must be registered
	 * before the activity reaches STARTED. The callback ignores whether the user granted the
	 * permission.
	 */
	private final ActivityResultLauncher<String> requestPermissionLauncher =
		registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
		});

	/**
	 * Skips devices below Android 13 (TIRAMISU), where posting notifications needs no runtime
	 * permission, and prompts only when the permission is not yet granted.
	 */
	private void checkNotificationPermission() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
		{
			return;
		}
		final var permission = "android.permission.POST_NOTIFICATIONS";
		if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
			requestPermissionLauncher.launch(permission);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Night mode is set before super.onCreate so the activity is created in light mode. The
		// Crashlytics "Login" key gets the stored login, or "Unlogged" when none is saved.
		AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		if (preferences != null) FirebaseCrashlytics.getInstance().setCustomKey("Login", Objects.requireNonNull(preferences.getString("login", "Unlogged")));
		super.onCreate(savedInstanceState);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled result for request code 70 finishes this activity, and every result is still
		// passed to super.
		if (requestCode == 70 && resultCode == Activity.RESULT_CANCELED) {
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onResume() {
		super.onResume();
		App.activityResumed();
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (Utils.checkAccount(this)) checkNotificationPermission();
	}

	@Override
	protected void onPause() {
		super.onPause();
		App.activityPaused();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// clear disposes the current subscriptions. dispose then marks the container disposed, so
		// RxJava disposes anything added afterwards at once.
		if(compositeDisposable.size() > 0)
			compositeDisposable.clear();
		compositeDisposable.dispose();
	}

	protected void addDisposable(Disposable disposable)
	{
		compositeDisposable.add(disposable);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home/up button finishes the activity and consumes the event; other items go to
		// super.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}


	/**
	 * Returns false when the stored option is "never" or "rate" in any case. Option "later" with a
	 * saved date returns true only once Utils.getDifferenceDays reports at least 5 days. A missing
	 * option, "later" without a date, or any other value all return true. Example: "later" with a
	 * 3-day difference returns false, and with 5 days returns true.
	 */
	public boolean needRateApp() {
		String option = MyPrefs.getString("prefs_rate_us_prompt_option", null);
		String date = MyPrefs.getString("prefs_rate_us_prompt_date", null);

		if (option != null) {
			if (!option.equalsIgnoreCase("never") && !option.equalsIgnoreCase("rate")) {
				if (option.equalsIgnoreCase("later") && date != null) {
					long days = Utils.getDifferenceDays(date);
					Utils.getDifferenceDays(date);
					return days >= 5;
				}
			} else {
				return false;
			}
		}

		return true;
	}

	/**
	 * A null url does nothing. When Utils names a default browser package, the intent targets it.
	 * If that launch throws ActivityNotFoundException, or no package is known, the method asks
	 * Utils for other resolving intents and shows a chooser, or a short toast when that list is
	 * empty.
	 */
	public void openUrlDirectlyInBrowser(String url) {
		if (url == null) {
			return;
		}

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		String packageName = Utils.getDefaultBrowserPackageName(this);
		if (packageName != null)
			try {
				intent.setPackage(packageName);
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Timber.e(e);
				ArrayList<Intent> intentArrayList = Utils.getIntentsToResolveExceptCurrent(this, intent);
				if (intentArrayList.size() > 0) {
					// remove(0) makes the first intent the chooser target, so it is not repeated
					// among the initial intents. For example, three candidates give one target
					// plus two extras.
					Intent chooserIntent = Intent.createChooser(intentArrayList.remove(0), "Continue with");
					chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArrayList.toArray(new Parcelable[0]));
					startActivity(chooserIntent);
				} else {
					Toast.makeText(this, "No app found to browse " + url, Toast.LENGTH_SHORT).show();
				}
			}
		else {
			ArrayList<Intent> intentArrayList = Utils.getIntentsToResolveExceptCurrent(this, intent);
			if (intentArrayList.size() > 0) {
				Intent chooserIntent = Intent.createChooser(intentArrayList.remove(0), "Continue with");
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArrayList.toArray(new Parcelable[0]));
				startActivity(chooserIntent);
			} else {
				Toast.makeText(this, "No app found", Toast.LENGTH_SHORT).show();
			}
		}
	}


	/**
	 * Unlike openUrlDirectlyInBrowser, there is no null check or fallback: the system resolves the
	 * VIEW intent, and any ActivityNotFoundException propagates to the caller.
	 */
	public void openUrlBrowser(String url){
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(browserIntent);
	}

	/**
	 * Lazily loads the default SharedPreferences, so it also works before onCreate has assigned
	 * the field.
	 */
	public SharedPreferences getPreferences() {
		if (preferences == null) {
			preferences = PreferenceManager.getDefaultSharedPreferences(this);
		}
		return preferences;

	}

	/**
	 * Does nothing unless Utils.checkAccount passes for the given context. The table clear runs on
	 * its own thread, and the Firebase installation delete and Google sign-out complete
	 * asynchronously, so appController.logOut can run before they finish.
	 */
	public void cleanUserData(Context context) {
		if (Utils.checkAccount(context)) {
			NotificationManager nm = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
			if (nm != null) nm.cancelAll();
			ShortcutManagerCompat.removeAllDynamicShortcuts(this);
			new Thread(() -> {
				try {
					AppDatabase appDatabase = KoinJavaComponent.get(AppDatabase.class);
					// Runs on a new thread so the clear does not block the calling thread; any
					// exception is only logged.
					appDatabase.clearAllTables();
				} catch (Exception e) {
					Timber.e(e);
				}
			}).start();
			FirebaseInstallations.getInstance().delete().addOnCompleteListener(task -> {
				if (task.isSuccessful()) {
					Timber.d("Installation deleted");
				} else {
					Timber.d("Unable to delete Installation");
				}
			});

			GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(context, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build());
			googleSignInClient.signOut();

			appController.logOut();
		}
	}
	public void cleanAndLogout(Context context) {
		cleanUserData(context);
		goToLogin(context);
	}

	/**
	 * From HomeActivity it defers to goToStart, which opens AuthActivity without the init_login
	 * extra; otherwise AuthActivity opens with that extra set to true. The isFinishing check is on
	 * this activity, not on context. Logging a fresh Throwable records the call stack that led
	 * here.
	 */
	public void goToLogin(Context context){
		if(context instanceof HomeActivity){
			goToStart();
		}else{
			if(!isFinishing()){
				Timber.e(new Throwable());
				Intent intent = new Intent(context, AuthActivity.class);
				intent.putExtra("com.ixnotor.auth.AuthActivity.init_login",true);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		}
	}
	/**
	 * The CLEAR_TASK and NEW_TASK flags start AuthActivity as the only activity in a new task.
	 * Nothing is started once this activity is finishing.
	 */
	public void goToStart(){
		if(!isFinishing()){
			Intent intent = new Intent(this, AuthActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
	}

	/**
	 * Unlike goToStart, it starts the maintenance screen even while finishing. finishAffinity then
	 * closes this activity and those below it in the task.
	 */
	public void goToMaintenance() {
		Intent intent = new Intent(this, ActivityMaintenance.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		finishAffinity();
	}

	/**
	 * A subscription to the returned observable is released in onDestroy only if its Disposable is
	 * passed to addDisposable.
	 */
	protected <T> Observable<T> compositeWrapper(Observable<T> observable) {
		return observable
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread());
	}


	public void showToastShort(String text)
	{
		final var toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
		toast.show();
	}

}
