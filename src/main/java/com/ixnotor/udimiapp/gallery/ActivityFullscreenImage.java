/*
 * Hosts a single ImageFragment built from its intent extras and fills the whole content area with
 * it.
 */
package com.ixnotor.udimiapp.gallery;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the image of the "key_image_url" extra full screen, captioned with "key_file_name".
 */
public class ActivityFullscreenImage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on first creation; after a configuration change the fragment manager restores
        // the existing fragment, so it is not added twice.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, ImageFragment.getInstance(
                            getIntent().getStringExtra("key_image_url"),
                            getIntent().getStringExtra("key_file_name")))
                    .commit();
        }
    }
}
