/*
 * Routes links that point at the site to native screens. processInternalUrl tests a URL against
 * fixed patterns and starts the matching activity, passing any ID or key it cuts from the path. A
 * password-reset link whose last segment is not all digits goes to openUrlDirectlyInBrowser
 * instead. That method aims at the default browser package and falls back to a chooser or a toast.
 * checkUserUIDByRegExp is a standalone format check, which ActivityCart uses to decide whether a
 * path segment can be a user id.
 */
package com.ixnotor.udimiapp.browsable;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixnotor.udimiapp.affiliates.ActivityAffiliates;
import com.ixnotor.udimiapp.auth.ActivityResetPassword;
import com.ixnotor.udimiapp.cart.ActivityCart;
import com.ixnotor.udimiapp.chat.ActivityDialogs;
import com.ixnotor.udimiapp.dashboard.ActivityDashboard;
import com.ixnotor.udimiapp.forum.ActivityForum;
import com.ixnotor.udimiapp.forum.ActivityPost;
import com.ixnotor.udimiapp.friends.ActivityFriends;
import com.ixnotor.udimiapp.money.ActivityMoney;
import com.ixnotor.udimiapp.prime.ActivityPrime;
import com.ixnotor.udimiapp.search.ActivitySearch;
import com.ixnotor.udimiapp.settings.ActivitySettings;
import com.ixnotor.udimiapp.soloagenda.ActivityMyOrders;
import com.ixnotor.udimiapp.solodeals.ActivitySoloDeals;
import com.ixnotor.udimiapp.support.ActivitySupport;
import com.ixnotor.udimiapp.support.ActivitySupportPage;
import com.ixnotor.udimiapp.utility.Utils;

import java.util.ArrayList;

public class BrowsableUtil
{
	/**
	 * Maps a ixnotor.com URL to its in-app screen. Checks run in order and the first match wins.
	 * Anything unmatched opens in BrowsableActivity. url must not be null.
	 */
	public static void processInternalUrl(String url, Context context)
	{

		// The contains checks match the fragment anywhere in the URL, including after a query
		// string or on any subdomain, so the order of these branches decides which screen wins.
		if (url.contains("ixnotor.com/search"))
		{
			context.startActivity(new Intent(context, ActivitySearch.class));
		}
		else if (url.equals("https://ixnotor.com/my") ||
				url.equals("https://ixnotor.com/my/") ||
				url.equals("https://ixnotor.com/mypage") ||
				url.equals("https://ixnotor.com/mypage/") ||
				url.equals("https://ixnotor.com/") ||
				url.equals("http://ixnotor.com/")			// without ssl
		)
		{
			context.startActivity(new Intent(context, ActivityDashboard.class));
		}
		else if (url.contains("ixnotor.com/messages"))
		{
			context.startActivity(new Intent(context, ActivityDialogs.class));
		}
		else if (url.contains("ixnotor.com/prime"))
		{
			context.startActivity(new Intent(context, ActivityPrime.class));
		}
		else if (url.contains("ixnotor.com/forum"))
		{
			String[] urlParts = url.split("/");
			if (urlParts.length > 4)
			{
				String part = urlParts[urlParts.length - 1];
				if (part != null)
				{
					String[] parts = part.split("-");
					if (parts.length > 0)
					{
						try
						{
							int id = Integer.parseInt(parts[0]);
							if (id > 0)
							{
								// The scroll flag is read from the last dash piece, lowercased, so
								// "scrollTo=bottom" is matched whatever its case.
								String query = parts[parts.length - 1].toLowerCase();
								Intent intent = new Intent(context, ActivityPost.class);
								intent.putExtra("PostID", id);
								intent.putExtra("ScrollToBottom", query.contains("scrollto=bottom"));
								context.startActivity(intent);
							}
							else
							{
								// An ID of zero or below falls back to the forum list.
								context.startActivity(new Intent(context, ActivityForum.class));
							}
						}
						catch (NumberFormatException ex)
						{
							// A first piece that is not a number, as in ".../forum/general", lands
							// here and opens the forum list.
							ex.printStackTrace();
							context.startActivity(new Intent(context, ActivityForum.class));
						}
					}
					else
					{
						context.startActivity(new Intent(context, ActivityForum.class));
					}
				}
				else
				{
					context.startActivity(new Intent(context, ActivityForum.class));
				}
			}
			else
			{
				context.startActivity(new Intent(context, ActivityForum.class));
			}

		}
		else if (url.equals("https://ixnotor.com/help") ||
				url.equals("https://ixnotor.com/help/") ||
				url.equals("https://m.ixnotor.com/help")
		)
		{
			context.startActivity(new Intent(context, ActivitySupport.class));
		}
		else if (url.startsWith("https://ixnotor.com/help/"))
		{
			Intent intent = new Intent(context, ActivitySupportPage.class);
			intent.putExtra("key_url", url);
			context.startActivity(intent);
		}
		else if (url.contains("ixnotor.com/solos"))
		{
			context.startActivity(new Intent(context, ActivityMyOrders.class));
		}
		else if (url.contains("ixnotor.com/solodeals"))
		{
			context.startActivity(new Intent(context, ActivitySoloDeals.class));
		}
		else if (url.contains("ixnotor.com/affiliates"))
		{
			context.startActivity(new Intent(context, ActivityAffiliates.class));
		}
		else if (url.contains("ixnotor.com/settings"))
		{
			context.startActivity(new Intent(context, ActivitySettings.class));
		}
		else if (url.contains("ixnotor.com/money"))
		{
			context.startActivity(new Intent(context, ActivityMoney.class));
		}
		else if (url.contains("ixnotor.com/friends"))
		{
			context.startActivity(new Intent(context, ActivityFriends.class));
		}
		else if (url.contains("ixnotor.com/forgot/restore/key"))
		{
			// The key is the last path segment. ".../forgot/restore/key/12345" yields "12345" and
			// opens the reset screen. A segment like "12345?x=1" fails the digit test and goes to
			// the browser.
			String[] urlParts = url.split("/");
			String key = urlParts[urlParts.length - 1];
			if (TextUtils.isDigitsOnly(key))
			{
				Intent intent = new Intent(context, ActivityResetPassword.class);
				intent.putExtra("Key", key);
				intent.putExtra("Url", url);
				context.startActivity(intent);
			}
			else
			{
				openUrlDirectlyInBrowser(url, context);
			}
		}
		else if (url.contains("ixnotor.com/cart"))
		{
			context.startActivity(new Intent(context, ActivityCart.class));
		}
		else
		{
			// Every URL that no branch matched is shown inside the app's BrowsableActivity as VIEW
			// data.
			Intent intent = new Intent(context, BrowsableActivity.class);
			intent.setAction(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			context.startActivity(intent);
		}
	}


	/**
	 * When the default browser package is known, the intent is pinned to it. If that package can't
	 * handle the intent, or no default is known, the method builds a chooser from the intents that
	 * the utility returns. A toast is shown when that list is empty.
	 */
	private static void openUrlDirectlyInBrowser(String url, Context context)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		String packageName = Utils.getDefaultBrowserPackageName(context);
		if (packageName != null)
		{
			try
			{
				intent.setPackage(packageName);
				context.startActivity(intent);
			}
			catch (ActivityNotFoundException ex)
			{
				ex.printStackTrace();
				ArrayList<Intent> list = Utils.getIntentsToResolveExceptCurrent(context, intent);
				if (list.size() > 0)
				{
					// The first candidate becomes the chooser target and the rest become initial
					// intents. Removing it first keeps it from being listed twice.
					Intent browserIntent = Intent.createChooser(list.remove(0), "Continue with");
					browserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, list.toArray(new Parcelable[]{}));
					context.startActivity(browserIntent);
				}
				else
				{
					Toast.makeText(context, "No app found to browse " + url, Toast.LENGTH_SHORT).show();
				}
			}
		}
		else
		{
			ArrayList<Intent> list = Utils.getIntentsToResolveExceptCurrent(context, intent);
			if (list.size() > 0)
			{
				Intent browserIntent = Intent.createChooser(list.remove(0), "Continue with");
				browserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, list.toArray(new Parcelable[]{}));
				context.startActivity(browserIntent);
			}
			else
			{
				Toast.makeText(context, "No app found", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Requires the whole string to be 5 to 32 characters of lowercase ASCII letters, digits or
	 * underscores. "john_doe" passes, while "abc" and "JohnDoe" fail. A null id throws
	 * NullPointerException.
	 */
	public static boolean checkUserUIDByRegExp(String id)
	{
		return id.matches("[a-z0-9_]{5,32}+");
	}
}
