package com.ixnotor.udimiapp.browsable;

import android.net.Uri;
import android.os.Bundle;

import com.ixnotor.core.LinkNavigator;
import com.ixnotor.core.util.BrowsableUtil;
import com.ixnotor.udimiapp.BaseActivity;
import com.ixnotor.udimiapp.databinding.ActivityBrowsableBinding;

import org.koin.core.parameter.ParametersHolderKt;
import org.koin.java.KoinJavaComponent;

/**
 * Takes a link and closes: the site's links from outside the app (through the manifest's alias of this
 * screen) go to the app's link navigator; the app's own fallback for links with no screen opens the browser.
 */
public class BrowsableActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ActivityBrowsableBinding.inflate(getLayoutInflater()).getRoot());
		Uri link = getIntent().getData();
		if (link != null && !getClass().getName().equals(getIntent().getComponent().getClassName()))
			KoinJavaComponent.<LinkNavigator>get(LinkNavigator.class, null, () -> ParametersHolderKt.parametersOf(this)).navigate(link.toString(), false);
		else if (link != null)
			BrowsableUtil.INSTANCE.openUrlDirectlyInBrowser(this, link.toString());
		finish();
	}
}
