/*
 * Hosts the site's cart in a WebView and follows one purchase to its result. On create, and again
 * when request 70 returns OK, it builds a javascript URL that logs the stored user in by token.
 * Because paymentStatus starts null, processPaymentStatus then loads that script. The
 * WebViewClient sends help, support and profile links to native screens. When navigation reaches a
 * create_complete hash URL, the client hides the web view, shows a pending overlay and polls the
 * payment result API while the status is wait. Success shows a success overlay, and fail loads the
 * failed-payment page, from which back() returns to the cart.
 */
package com.ixnotor.udimiapp.cart;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ixnotor.udimiapp.AppController;
import com.ixnotor.udimiapp.AuthorizedBaseActivity;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.browsable.BrowsableUtil;
import com.ixnotor.udimiapp.cart.network.endpoint.ApiInterfaceCart;
import com.ixnotor.udimiapp.cart.network.reqbody.BodyHash;
import com.ixnotor.udimiapp.cart.network.response.ResponsePaymentResult;
import com.ixnotor.udimiapp.databinding.ActivityCartBinding;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.new_api.koin.KoinAppModulesKtKt;
import com.ixnotor.udimiapp.network.response.ResponseWithError;
import com.ixnotor.udimiapp.notifications.network.ApiInterfaceNotifications;
import com.ixnotor.udimiapp.notifications.network.CapturePushBody;
import com.ixnotor.udimiapp.profile.ActivityProfile;
import com.ixnotor.udimiapp.soloagenda.ActivityMyOrders;
import com.ixnotor.udimiapp.support.ActivitySupport;
import com.ixnotor.udimiapp.support.ActivitySupportChat;
import com.ixnotor.udimiapp.support.ActivitySupportPage;
import com.ixnotor.udimiapp.utility.Constants;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ActivityCart extends AuthorizedBaseActivity
{

	private ActivityCartBinding viewBinding;
	/**
	 * Null until the payment API answers, then the server's status such as "success", "wait" or
	 * "fail". It decides both back() behaviour and which branch processPaymentStatus takes.
	 */
	private String paymentStatus;
	/**
	 * URL of the last finished page, set in onPageFinished. back() checks it for the
	 * failed-payment path.
	 */
	private String currentPage;
	/**
	 * A javascript: URL, not a page address. It embeds site, so it must be rebuilt only after site
	 * is set.
	 */
	private String finalUrl;
	// The web site that serves the cart: the server that the API URL setting points at
	private String site;
	/**
	 * Extra request headers sent with every loadUrl made from processPaymentStatus, marking the
	 * request as coming from the Android client.
	 */
	private Map<String, String> headers;
	private Set<String> notAllowedProfileNames;

	private String failReason;

	/**
	 * Both overlays are inflated once and then added to or removed from contentContainer as the
	 * status changes.
	 */
	private View overlaySuccess;
	private View overlayPending;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		viewBinding = ActivityCartBinding.inflate(getLayoutInflater());
		setContentView(viewBinding.getRoot());

		viewBinding.imageViewBack.setOnClickListener(v -> back());

		// Names that a ixnotor.com/<name> link must not open as a profile. Falls back to the
		// built-in set when nothing is stored.
		notAllowedProfileNames = getPreferences().getStringSet(Constants.PREFS_NOT_ALLOWED_PROFILE_NAMES, Constants.NOT_ALLOWED_PROFILE_NAMES);

		// Inflated without attaching, so that processHash and processPaymentStatus can add them
		// later with their own centering layout params.
		overlaySuccess = getLayoutInflater().inflate(R.layout.item_cart_result_success, viewBinding.contentContainer, false);
		overlayPending = getLayoutInflater().inflate(R.layout.item_cart_result_pending, viewBinding.contentContainer, false);

		// This blue shows behind the web view until the first page finishes, when onPageFinished
		// makes the background transparent.
		viewBinding.webViewCart.setBackgroundColor(Color.parseColor("#2567c0"));
		viewBinding.webViewCart.getSettings().setJavaScriptEnabled(true);
		viewBinding.webViewCart.getSettings().setLoadWithOverviewMode(true);
		viewBinding.webViewCart.getSettings().setUseWideViewPort(true);
		viewBinding.webViewCart.getSettings().setAppCacheEnabled(false);
		// With caching off, each load asks the server again, so the cart and the result pages are
		// not served from a stale copy.
		viewBinding.webViewCart.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

		WebViewClientCart webViewClient = new WebViewClientCart(viewBinding.progressBar);
		viewBinding.webViewCart.setWebViewClient(webViewClient);

		// site has to be set before initFinalUrl, because the script embeds it.
		site = KoinAppModulesKtKt.getBaseUrl(this, "https://app.ixnotor.com/");
		initFinalUrl();
		headers = new HashMap<>();
		headers.put("Client-App", "android");

		if (getIntent().getStringExtra("PushID") != null)
		{
			capturePush(getIntent().getStringExtra("PushID"));
		}

		if (getIntent().hasExtra("Source"))
		{
			logOpenCartEvent(getIntent().getStringExtra("Source"));
		}

		// paymentStatus is still null here, so this call takes the last branch and loads the token
		// login script.
		processPaymentStatus(paymentStatus, "");
	}

	/**
	 * Back has three cases. After success it closes the screen. On the failed-payment page it
	 * reloads the cart. Otherwise it steps back through the web history and closes the screen when
	 * there is none.
	 */
	void back()
	{
		if (paymentStatus != null && paymentStatus.equals("success"))
		{
			finish();
		}
		else if (currentPage != null && currentPage.contains("/money/payment/failed/hash/"))
		{
			// Clearing currentPage stops the failed-page case from firing again before the cart
			// load finishes. Once it finishes, onPageFinished clears history, so the next back
			// closes the screen.
			currentPage = null;
			viewBinding.webViewCart.loadUrl(site + "cart");
		}
		else
		{
			if (viewBinding.webViewCart.canGoBack())
			{
				viewBinding.webViewCart.goBack();
			}
			else
			{
				finish();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only request 70 with RESULT_OK is handled here. It rereads the id and token from
		// preferences and reruns processPaymentStatus with the current status, which reloads the
		// login script while that status is still null.
		if (requestCode == 70 && resultCode == RESULT_OK)
		{
			initFinalUrl();
			processPaymentStatus(paymentStatus, "");
		}
		else
		{
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Consuming the back key sends it through back(), so the web history and the payment
		// status decide what happens instead of the activity closing at once.
		if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK))
		{
			back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// Script that posts the stored user id and auth token to the token login page
	private void initFinalUrl()
	{
		// The script builds a form with one text input per key of p, submits it to the token login
		// page and removes it. A missing id is sent as "0".
		finalUrl = "javascript:" +
				"var to = '" + site + "site/tokenLogin';" +
				"var p = {" +
				"user:'" + getPreferences().getString(Constants.PREFS_ID, "0") + "'," +
				"token:'" + getPreferences().getString(Constants.PREFS_AUTH_TOKEN, null) + "'" +
				"};" +

				"var myForm = document.createElement('form');" +
				"myForm.method='post' ;" +
				"myForm.action = to;" +
				"for (var k in p) {" +
				"var myInput = document.createElement('input') ;" +
				"myInput.setAttribute('type', 'text');" +
				"myInput.setAttribute('name', k) ;" +
				"myInput.setAttribute('value', p[k]);" +
				"myForm.appendChild(myInput) ;" +
				"}" +
				"document.body.appendChild(myForm) ;" +
				"myForm.submit() ;" +
				"document.body.removeChild(myForm) ;";
	}

	/**
	 * Intercepts navigation inside the cart page and tracks its progress bar and current page. It
	 * also spots the create_complete URL that starts payment polling.
	 */
	private class WebViewClientCart extends WebViewClient
	{

		private ProgressBar progressBar;

		WebViewClientCart(ProgressBar progressBar)
		{
			this.progressBar = progressBar;
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
		{
			String url = request.getUrl().toString();
			// These exact help URLs open the native support page with a relative path and a title
			// instead of loading in the web view.
			if (url.equals("https://m.ixnotor.com/help/info/tos"))
			{
				Intent intent = new Intent(ActivityCart.this, ActivitySupportPage.class);
				intent.putExtra("key_title", "TOS");
				intent.putExtra("key_url", "/help/info/tos");
				startActivity(intent);
				return true;
			}
			else if (url.equals("https://m.ixnotor.com/help/info/delivery-tos"))
			{
				Intent intent = new Intent(ActivityCart.this, ActivitySupportPage.class);
				intent.putExtra("key_title", "Delivery TOS");
				intent.putExtra("key_url", "/help/info/delivery-tos");
				startActivity(intent);
				return true;
			}
			else if (url.equals("https://m.ixnotor.com/help/info/privacy-policy"))
			{
				Intent intent = new Intent(ActivityCart.this, ActivitySupportPage.class);
				intent.putExtra("key_url", "/help/info/privacy-policy");
				intent.putExtra("key_title", "Privacy policy");
				startActivity(intent);
				return true;
			}
			else if (url.equals("https://ixnotor.com/help/buyer/declined-payments"))
			{
				Intent intent = new Intent(ActivityCart.this, ActivitySupportPage.class);
				intent.putExtra("key_url", "/help/buyer/declined-payments");
				intent.putExtra("key_title", "Declined payments");
				startActivity(intent);
				return true;
			}
			else if (url.contains("ixnotor.com/support"))
			{
				Intent intent = new Intent(ActivityCart.this, ActivitySupportChat.class);
				startActivity(intent);
				return true;
			}
			else if (url.contains("/solos/cart/create_complete/hash"))
			{
				// The query string is dropped and the segment after "hash" is taken.
				// ".../solos/cart/create_complete/hash/ab12?x=1" yields "ab12". The method returns
				// false even on a match, and stopLoading halts the page.
				String[] urlParts = url.split("\\?")[0].split("/");
				for (int i = 0; urlParts.length > i; i++)
				{
					if (urlParts[i].equals("hash"))
					{
						if (urlParts.length > i + 1)
						{
							String hash = urlParts[i + 1];
							processHash(hash);
							view.stopLoading();
						}
					}
				}
				return false;
			}
			String[] urlParts = url.split("/");
			if (url.contains("ixnotor.com") && urlParts.length == 4 && notAllowedProfileNames != null)
			{

				String userId = urlParts[3];

				if (userId != null && !userId.isEmpty())
				{
					// check if allowed
					if (BrowsableUtil.checkUserUIDByRegExp(userId) && !notAllowedProfileNames.contains(userId))
					{
						Intent intent = new Intent(ActivityCart.this, ActivityProfile.class);
						intent.putExtra("UID", userId);
						startActivity(intent);
						return true;
					}
					else
					{
						// A segment that fails the format check or is a reserved name is left to
						// the default handling, so it loads in the web view.
						return super.shouldOverrideUrlLoading(view, request);
					}
				}
				else
				{
					return super.shouldOverrideUrlLoading(view, request);
				}
			}
			else
			{
				return super.shouldOverrideUrlLoading(view, request);
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon)
		{
			// A start on the site's search page, or on any login URL, closes this screen instead
			// of showing that page.
			if (url != null && (url.equals(site + "search") || url.contains("ixnotor.com/login")))
			{
				finish();
			}
			else
			{
				progressBar.setVisibility(View.VISIBLE);
			}
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url)
		{
			progressBar.setVisibility(View.GONE);
			// Recording the finished URL here is what lets back() spot the failed-payment page.
			currentPage = url;
			if (currentPage.equals(site + "cart"))
			{
				// Clearing history on the cart page makes the cart the bottom of the web back
				// stack, so back from the cart closes the activity.
				view.clearHistory();
			}
			view.setBackgroundColor(Color.TRANSPARENT);
			super.onPageFinished(view, url);
		}

		/**
		 * Swaps the web view for the centered pending overlay and starts the first status request
		 * for this hash.
		 */
		private void processHash(String hash)
		{
			viewBinding.webViewCart.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
			viewBinding.contentContainer.addView(overlayPending, layoutParams);
			getPaymentStatus(hash);
		}
	}

	/**
	 * Reports a click on the push that opened this screen. Both callbacks are empty, so the
	 * outcome changes nothing here.
	 */
	private void capturePush(String pushID)
	{
		CapturePushBody body = new CapturePushBody(pushID, "click");
		Retrofit client = ApiClient.getClient(this, null);
		ApiInterfaceNotifications service = client.create(ApiInterfaceNotifications.class);
		service.capturePush(body).enqueue(new Callback<ResponseWithError>()
		{
			@Override
			public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response)
			{

			}

			@Override
			public void onFailure(Call<ResponseWithError> call, Throwable t)
			{

			}
		});

	}

	private void logOpenCartEvent(String source)
	{
		Bundle bundle = new Bundle();
		bundle.putString("source", source);
		AppController.getFirebaseAnalytics().logEvent("OpenCart", bundle);
	}

	/**
	 * Takes a View so it fits the onClick handler signature, and opens the orders screen with the
	 * clear-task flag.
	 */
	public void openSoloAgenda(View view)
	{
		Intent intent = new Intent(ActivityCart.this, ActivityMyOrders.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
	}

	public void tryAgain(View view)
	{
		// recreate builds a fresh instance whose fields start null, so the new onCreate loads the
		// login script again.
		recreate();
	}

	public void openSupport(View view)
	{
		startActivity(new Intent(ActivityCart.this, ActivitySupport.class));
	}

	private void getPaymentStatus(String hash)
	{
		ApiClient.getClient(this, null).create(ApiInterfaceCart.class).getPaymentResult(new BodyHash(hash)).enqueue(new Callback<ResponsePaymentResult>()
		{
			@Override
			public void onResponse(Call<ResponsePaymentResult> call, Response<ResponsePaymentResult> response)
			{
				// A status is accepted only when the call succeeds with a body, an error object
				// with code 0 and a non-empty status. Any other reply, like a network failure, is
				// treated as "fail".
				if (response.isSuccessful() && response.body() != null && response.body().getError() != null &&
						response.body().getError().getErrorCode() == 0 && !TextUtils.isEmpty(response.body().getData().getStatus()))
				{
					paymentStatus = response.body().getData().getStatus();
					if (paymentStatus.equals("fail") && !TextUtils.isEmpty(response.body().getData().getReason()))
					{
						failReason = response.body().getData().getReason();
					}
				}
				else
				{
					paymentStatus = "fail";
				}
				processPaymentStatus(paymentStatus, hash);
			}

			@Override
			public void onFailure(Call<ResponsePaymentResult> call, Throwable t)
			{
				paymentStatus = "fail";
				processPaymentStatus(paymentStatus, hash);
			}
		});
	}

	/**
	 * The hash is passed through so the wait branch can poll again and the fail branch can build
	 * the failed-page URL.
	 */
	private void processPaymentStatus(String paymentStatus, String hash)
	{
		if (paymentStatus != null && paymentStatus.equals("success"))
		{
			viewBinding.contentContainer.removeView(overlayPending);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
			// A view can have only one parent, so any earlier attachment is removed first, which
			// lets this branch run more than once.
			if (overlaySuccess.getParent() != null)
			{
				((ViewGroup) overlaySuccess.getParent()).removeView(overlaySuccess);
			}
			viewBinding.contentContainer.addView(overlaySuccess, layoutParams);
		}
		else if (paymentStatus != null && paymentStatus.equals("wait"))
		{
			// The pending overlay stays up, and the status is requested again after 8 seconds.
			// This repeats until the server reports something other than wait.
			new Handler(Looper.getMainLooper()).postDelayed(() -> getPaymentStatus(hash), 8000L);
		}
		else if (paymentStatus != null && paymentStatus.equals("fail"))
		{
			viewBinding.contentContainer.removeView(overlayPending);
			viewBinding.webViewCart.setVisibility(View.VISIBLE);
			viewBinding.webViewCart.clearHistory();
			// Loading the failed page for this hash sets currentPage to a failed-payment URL,
			// which back() turns into a return to the cart.
			viewBinding.webViewCart.loadUrl(site + "money/payment/failed/hash/" + hash, headers);
		}
		else
		{
			// A null status, or any status other than the three above, removes both overlays and
			// reruns the login script, which shows the cart from the start.
			viewBinding.contentContainer.removeView(overlayPending);
			viewBinding.contentContainer.removeView(overlaySuccess);
			viewBinding.webViewCart.loadUrl(finalUrl, headers);
		}
	}
}
