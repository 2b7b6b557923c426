package com.ixnotor.udimiapp.browsable;

import android.os.Bundle;

import com.ixnotor.core.util.BrowsableUtil;
import com.ixnotor.udimiapp.BaseActivity;
import com.ixnotor.udimiapp.databinding.ActivityBrowsableBinding;

/** The fallback for links that have no screen in the app: opens the link in the browser and closes. */
public class BrowsableActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ActivityBrowsableBinding.inflate(getLayoutInflater()).getRoot());
		if (getIntent().getData() != null)
			BrowsableUtil.INSTANCE.openUrlDirectlyInBrowser(this, getIntent().getData().toString());
		finish();
	}
}
