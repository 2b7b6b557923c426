/*
 * Drives the SMS-code step of password recovery for the UID passed in the launching intent. On
 * creation it fetches that UID's info, then shows either a PIN field sized to the stored code
 * length or an attempts-exceeded screen. Confirm sends the typed code to the server, and success
 * opens the password-reset screen with the returned key. A background thread ticks the resend
 * countdown once per second and posts each step to the UI thread; resending restarts the countdown
 * with the server's new timeout. The fields uid, phone, codeLen, verifyAttempts and timeout carry
 * state between the network callbacks and the views.
 */
package com.ixnotor.udimiapp.auth;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.snackbar.Snackbar;
import com.ixnotor.udimiapp.BaseActivity;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.auth.network.ApiInterfaceAuth;
import com.ixnotor.udimiapp.auth.network.reqbody.BodyCheckSms;
import com.ixnotor.udimiapp.auth.network.reqbody.BodyUidInfo;
import com.ixnotor.udimiapp.auth.network.response.ResponseCheckSms;
import com.ixnotor.udimiapp.auth.network.response.ResponseResendSms;
import com.ixnotor.udimiapp.auth.network.response.ResponseUidInfo;
import com.ixnotor.udimiapp.auth.network.response.UidInfoData;
import com.ixnotor.udimiapp.databinding.ActivityResetPasswordPhoneBinding;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.RetrofitErrorHandler;
import com.ixnotor.udimiapp.utility.Constants;
import com.ixnotor.udimiapp.utility.Utils;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityResetPasswordPhone extends BaseActivity implements RetrofitErrorHandler {
	private ActivityResetPasswordPhoneBinding viewBinding;
	private String uid, phone;
	private ProgressDialog progressDialog;
	/**
	 * codeLen sets the hint, the input limit and when Confirm is enabled. verifyAttempts is
	 * compared against 3. timeout is the remaining resend delay in seconds and is decremented by
	 * the timer.
	 */
	private int codeLen, verifyAttempts, timeout;
	/**
	 * Only the latest countdown thread is kept; initResendTimer interrupts the previous one before
	 * replacing it.
	 */
	private Thread timerThread;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		viewBinding = ActivityResetPasswordPhoneBinding.inflate(getLayoutInflater());
		setContentView(viewBinding.getRoot());

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getResources().getString(R.string.loading));
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(false);

		// getStringExtra returns null when the extra is absent; the value is sent unchanged in
		// every request body below.
		uid = getIntent().getStringExtra("UID");

		// Falls back to 4 digits when the preference has never been stored.
		codeLen = getPreferences().getInt(Constants.PREFS_LIMIT_FORGOT_CODE_LEN, 4);

		// The views are configured only after this request answers, because initView runs from its
		// callbacks.
		getUidInfo();

		initClickListeners();
	}

	private void initClickListeners() {
		viewBinding.containerResend.setOnClickListener(v -> resendSms());

		viewBinding.containerLogo.setOnClickListener(v -> goToStartPage());

		viewBinding.containerConfirm.setOnClickListener(v -> {
			String code = viewBinding.editTextPin.getText().toString();
			checkSmsCode(code);
		});
	}

	/**
	 * A null argument means the UID lookup failed. Every input is hidden and the label becomes a
	 * link that clears the task and reopens the restore-password index.
	 */
	private void initView(@Nullable UidInfoData data) {
		if (data == null) {
			viewBinding.editTextPin.setVisibility(View.GONE);
			viewBinding.containerConfirm.setVisibility(View.GONE);
			viewBinding.containerResend.setVisibility(View.GONE);
			viewBinding.textViewAttemptsExceeded.setVisibility(View.GONE);
			Utils.setTextViewHTML(viewBinding.textViewPhoneLabel, "Error processing request.<br><br>Go to <a href=restore>Restore password page</a> and try again", s -> {
				Intent intent = new Intent(ActivityResetPasswordPhone.this, ActivityResetPasswordIndex.class);
				finishAffinity();
				startActivity(intent);
			});
			return;
		}
		verifyAttempts = data.getVerifyAttempts();
		// Builds the displayed number from the server fields. For example, code "44" and number
		// "7000" give "+447000".
		phone = "+" + data.getPhoneCode() + data.getPhoneNumber();
		// When the server already reports 3 or more attempts, the exhausted screen is shown and no
		// countdown is started.
		if (verifyAttempts >= 3) {
			initAttemptsEnded();
			return;
		}
		viewBinding.textViewAttemptsExceeded.setVisibility(View.GONE);
		viewBinding.editTextPin.setVisibility(View.VISIBLE);
		viewBinding.containerConfirm.setVisibility(View.VISIBLE);
		viewBinding.containerResend.setVisibility(View.VISIBLE);

		viewBinding.textViewPhoneLabel.setText(getString(R.string.we_sent_x_digits_code, codeLen, phone));
		// Builds one star per digit separated by spaces, so codeLen 4 gives "✱ ✱ ✱ ✱".
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < codeLen; i++) {
			if (i > 0) sb.append(" ");
			sb.append("✱");
		}
		viewBinding.editTextPin.setHint(sb.toString());
		// The length filter caps input at codeLen, so the equality check in the watcher is reached
		// only by a complete code.
		viewBinding.editTextPin.setFilters(new InputFilter[]{
				new InputFilter.LengthFilter(codeLen)
		});
		viewBinding.editTextPin.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable text) {
				if (text.length() == codeLen) {
					viewBinding.containerConfirm.setEnabled(true);
					viewBinding.containerConfirm.setAlpha(1.0f);
				} else {
					viewBinding.containerConfirm.setEnabled(false);
					viewBinding.containerConfirm.setAlpha(0.5f);
				}
			}
		});
		// Starts disabled because the field is empty and the watcher fires only on later edits.
		viewBinding.containerConfirm.setEnabled(false);
		viewBinding.containerConfirm.setAlpha(0.5f);

		timeout = data.getTimeout();
		initResendTimer();
	}

	private void goToStartPage() {
		Intent intent = new Intent(ActivityResetPasswordPhone.this, ActivityStart.class);
		startActivity(intent);
		finish();
	}

	private void initAttemptsEnded() {
		viewBinding.editTextPin.setVisibility(View.GONE);
		viewBinding.containerResend.setVisibility(View.GONE);
		viewBinding.containerConfirm.setVisibility(View.GONE);

		viewBinding.textViewAttemptsExceeded.setVisibility(View.VISIBLE);
		// The phone number is wrapped in a link whose click handler below reopens the restore
		// index.
		String str = "We've sent " + codeLen + "-digit code to<br>" +
				"<a href=phone>" + phone + "</a>";
		Utils.setTextViewHTML(viewBinding.textViewPhoneLabel, str, s -> {
			Intent intent = new Intent(ActivityResetPasswordPhone.this, ActivityResetPasswordIndex.class);
			// Strips the plus sign, which is escaped because replaceAll takes a regex, so
			// "+447000" is passed as "447000".
			intent.putExtra("Login", phone.replaceAll("\\+", ""));
			finishAffinity();
			startActivity(intent);
		});

		viewBinding.textViewAttemptsExceeded.setText(Utils.fromHtml("You have exceeded the number of allowed recovery attempts.<br><br>Please try again later."));
	}

	/**
	 * Renders the current timeout at once so the label does not wait a second for the first tick,
	 * then starts a fresh ticking thread.
	 */
	private void initResendTimer() {
		if (timeout > 0) {
			if (viewBinding.containerResend.isEnabled()) {
				viewBinding.containerResend.setEnabled(false);
				viewBinding.containerResend.setAlpha(0.5f);
			}
			// Splits seconds into mm:ss. For example, 125 gives minutes 2 and seconds 5, displayed
			// as "02:05".
			int minutes = timeout / 60;
			int seconds = timeout - minutes * 60;

			String minutesStr = String.format(Locale.ENGLISH, "%02d", minutes);
			String secondsStr = String.format(Locale.ENGLISH, "%02d", seconds);
			String timeoutStr = minutesStr + ":" + secondsStr;

			viewBinding.textViewResend.setText(getString(R.string.resend_sms_timeout, timeoutStr));
		} else {
			viewBinding.containerResend.setEnabled(true);
			viewBinding.containerResend.setAlpha(1.0f);
			viewBinding.textViewResend.setText(R.string.resend_sms);
		}

		// Stopping the old thread keeps two threads from each decrementing timeout every second
		// after a resend.
		if (timerThread != null && !timerThread.isInterrupted())
			timerThread.interrupt();

		timerThread = new Thread() {
			@Override
			public void run() {
				while (!isInterrupted()) {
					try {
						Thread.sleep(1000);  // wait 1 second
						// The decrement and the view updates run on the UI thread, which is the
						// thread allowed to touch the views.
						runOnUiThread(() -> {
							timeout--;
							if (timeout > 0) {
								if (viewBinding.containerResend.isEnabled()) {
									viewBinding.containerResend.setEnabled(false);
									viewBinding.containerResend.setAlpha(0.5f);
								}
								int minutes = timeout / 60;
								int seconds = timeout - minutes * 60;

								String minutesStr = String.format(Locale.ENGLISH, "%02d", minutes);
								String secondsStr = String.format(Locale.ENGLISH, "%02d", seconds);
								String timeoutStr = minutesStr + ":" + secondsStr;

								viewBinding.textViewResend.setText(getString(R.string.resend_sms_timeout, timeoutStr));
							} else {
								viewBinding.containerResend.setEnabled(true);
								viewBinding.containerResend.setAlpha(1.0f);
								viewBinding.textViewResend.setText(R.string.resend_sms);

								// This resolves to the timer thread's own interrupt. If the thread
								// is sleeping when it arrives, sleep throws and the catch block
								// re-sets the flag, so the loop ends either way.
								interrupt();
							}
						});
					} catch (InterruptedException e) {
						e.printStackTrace();
						// sleep() clears the flag; restore it so the loop ends
						interrupt();
					}
				}
			}
		};

		timerThread.start();
	}

	private void getUidInfo() {
		progressDialog.show();
		BodyUidInfo bodyUidInfo = new BodyUidInfo(uid);
		ApiInterfaceAuth apiService = ApiClient.getClient(ActivityResetPasswordPhone.this, this)
				.create(ApiInterfaceAuth.class);
		Call<ResponseUidInfo> call = apiService.getUidInfo(bodyUidInfo);
		call.enqueue(new Callback<ResponseUidInfo>() {
			@Override
			public void onResponse(@NonNull Call<ResponseUidInfo> call, @NonNull Response<ResponseUidInfo> response) {
				progressDialog.hide();
				// Success requires a body, an error object whose code is 0, and a data object;
				// anything else shows the error view.
				if (response.body() == null || response.body().getError() == null || response.body().getError().getErrorCode() != 0
						|| response.body().getData() == null) {
					initView(null);
					return;
				}
				initView(response.body().getData());
			}

			@Override
			public void onFailure(@NonNull Call<ResponseUidInfo> call, @NonNull Throwable t) {
				progressDialog.hide();
				initView(null);
			}
		});
	}

	private void resendSms() {
		progressDialog.show();
		BodyUidInfo bodyUidInfo = new BodyUidInfo(uid);
		ApiInterfaceAuth apiService = ApiClient.getClient(ActivityResetPasswordPhone.this, this)
				.create(ApiInterfaceAuth.class);
		Call<ResponseResendSms> call = apiService.resendForgotSms(bodyUidInfo);
		call.enqueue(new Callback<ResponseResendSms>() {
			@Override
			public void onResponse(@NonNull Call<ResponseResendSms> call, @NonNull Response<ResponseResendSms> response) {
				progressDialog.hide();
				// On failure the server's error message is shown when present, otherwise a generic
				// network error string.
				if (!response.isSuccessful() || response.body() == null || response.body().getError() == null || response.body().getError().getErrorCode() != 0
						|| response.body().getData() == null) {
					if (response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null)
						showError(response.body().getError().getErrorMessage());
					else
						showError(getString(R.string.volley_error));
					return;
				}
				// The server's new delay restarts the countdown, which disables Resend until it
				// reaches 0.
				timeout = response.body().getData().getTimeout();

				initResendTimer();
			}

			@Override
			public void onFailure(@NonNull Call<ResponseResendSms> call, @NonNull Throwable t) {
				progressDialog.hide();
				showError(getString(R.string.volley_error));
			}
		});
	}

	private void checkSmsCode(String code) {
		progressDialog.show();
		// The keyboard is hidden before the request so the result message is not covered.
		Utils.hideKeyboard(this);
		BodyCheckSms bodyCheckSms = new BodyCheckSms(uid, code);
		ApiInterfaceAuth apiService = ApiClient.getClient(ActivityResetPasswordPhone.this, this)
				.create(ApiInterfaceAuth.class);
		Call<ResponseCheckSms> call = apiService.checkForgotSms(bodyCheckSms);
		call.enqueue(new Callback<ResponseCheckSms>() {
			@Override
			public void onResponse(@NonNull Call<ResponseCheckSms> call, @NonNull Response<ResponseCheckSms> response) {
				progressDialog.hide();
				if (!response.isSuccessful() || response.body() == null || response.body().getError() == null || response.body().getError().getErrorCode() != 0
						|| response.body().getData() == null) {
					if (response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
						// Only errors of type "validation" count as a used attempt; other errors
						// just show their message.
						if ("validation".equals(response.body().getError().getErrorType()))
							verifyAttempts++;
						// On reaching the third attempt the PIN entry is swapped for the exhausted
						// screen, and the message still shows.
						if (verifyAttempts >= 3) {
							initAttemptsEnded();
						}
						showError(response.body().getError().getErrorMessage());
					} else
						showError(getString(R.string.volley_error));
					return;
				}
				// On success the returned key and a Phone flag of true are passed to the reset
				// screen. This activity is not finished, so back returns here.
				Intent intent = new Intent(ActivityResetPasswordPhone.this, ActivityResetPassword.class);
				intent.putExtra("Key", response.body().getData().getKey());
				intent.putExtra("Phone", true);
				startActivity(intent);
			}

			@Override
			public void onFailure(@NonNull Call<ResponseCheckSms> call, @NonNull Throwable t) {
				progressDialog.hide();
				showError(getString(R.string.volley_error));
			}
		});
	}

	private void showError(String text) {
		progressDialog.hide();
		Utils.hideKeyboard(this);
		Snackbar.make(viewBinding.getRoot(), text, Snackbar.LENGTH_LONG).show();
	}

	/**
	 * Interrupting the timer stops further posts that would touch views after destruction.
	 * Dismissing the dialog releases its window.
	 */
	@Override
	protected void onDestroy() {
		if (timerThread != null)
			timerThread.interrupt();
		progressDialog.dismiss();
		super.onDestroy();
	}

	public void onRequestError(int errorCode) {
	}
}
