/*
 * Shows a static screen after a reset email has been requested, whose only action, tapping the
 * logo, opens ActivityStart and closes this screen.
 */
package com.ixnotor.udimiapp.auth;

import android.content.Intent;
import android.os.Bundle;

import com.ixnotor.udimiapp.BaseActivity;
import com.ixnotor.udimiapp.databinding.ActivityResetPasswordEmailNotifBinding;

public class ActivityResetPasswordEmailNotif extends BaseActivity {
    private ActivityResetPasswordEmailNotifBinding viewBinding;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewBinding = ActivityResetPasswordEmailNotifBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        initClickListeners();
    }

    private void initClickListeners() {
        // The layout has no back action of its own, so the logo is the way out to the start
        // screen.
        viewBinding.containerLogo.setOnClickListener(v -> goToStartPage());
    }

    private void goToStartPage() {
        Intent intent = new Intent(this, ActivityStart.class);
        startActivity(intent);
        finish();
    }
}
