package com.ixnotor.udimiapp.tutorial;

import androidx.appcompat.app.AlertDialog;

import com.ixnotor.udimiapp.BaseActivity;

/**
 * A tutorial screen; its close buttons ask before leaving the tutorial.
 */
public class BaseTutorialActivity extends BaseActivity {

    public void showExitAlert() {
        new AlertDialog.Builder(this)
                .setMessage("Exit the tutorial?")
                .setPositiveButton("Exit", (dialog, i) -> finish())
                .setNegativeButton("Cancel", (dialog, i) -> dialog.dismiss())
                .show();
    }
}
