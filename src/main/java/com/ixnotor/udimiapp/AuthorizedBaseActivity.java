package com.ixnotor.udimiapp;

import android.os.Bundle;

/** Base of the screens that need a signed-in user: with no stored token it opens the auth screens instead. */
public class AuthorizedBaseActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (appPreferences.getAuthToken().isEmpty()) {
			goToLogin(this);
			finish();
		}
	}
}
