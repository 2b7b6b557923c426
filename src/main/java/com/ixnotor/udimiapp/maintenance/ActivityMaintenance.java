package com.ixnotor.udimiapp.maintenance;

import android.os.Bundle;

import com.ixnotor.udimiapp.BaseActivity;
import com.ixnotor.udimiapp.databinding.ActivityMaintenanceBinding;
import com.ixnotor.udimiapp.new_api.home.HomeActivity;

/** Shown while the server is down for maintenance; Refresh tries the app again from home. */
public class ActivityMaintenance extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityMaintenanceBinding binding = ActivityMaintenanceBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		binding.textViewRefresh.setOnClickListener(v -> {
			HomeActivity.Companion.launch(this, true);
			finish();
		});
	}
}
