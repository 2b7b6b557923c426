/*
 * The start screen handles three taps. The login row and the user image both open the auth screen
 * flagged to begin at login. The signup row opens the phone signup screen.
 */
package com.ixnotor.udimiapp.auth;

import android.content.Intent;
import android.os.Bundle;

import com.ixnotor.auth.AuthActivity;
import com.ixnotor.udimiapp.BaseActivity;
import com.ixnotor.udimiapp.databinding.ActivityStartBinding;

/**
 * Start screen of the older auth screens: log in opens the login form, sign up the phone signup.
 */
public class ActivityStart extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStartBinding viewBinding = ActivityStartBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        // The boolean extra under AuthActivity.INIT_LOGIN picks the login form over the auth
        // screen's other entry.
        viewBinding.containerLogIn.setOnClickListener(v -> startActivity(
                new Intent(this, AuthActivity.class).putExtra(AuthActivity.INIT_LOGIN, true)));
        // The image forwards to the login row's click, so both share one handler.
        viewBinding.imageViewUserLogin.setOnClickListener(v -> viewBinding.containerLogIn.performClick());
        viewBinding.containerSignUp.setOnClickListener(v -> startActivity(new Intent(this, ActivityPhoneSignUp.class)));
    }
}
