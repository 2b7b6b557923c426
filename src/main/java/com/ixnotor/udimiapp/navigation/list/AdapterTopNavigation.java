/*
 * Shows each navigation entry as a row with its title, icon and an optional count badge, and opens
 * the matching screen when a row is tapped. The row order comes from the list given to the
 * constructor. Badge values are read from MenuData on each bind, and setMenuData swaps that data
 * and rebinds every row. A tap starts the target activity unless the context already is that
 * activity; in that case an ActivityTopNavigation host is told to refresh instead. Either way, the
 * registered CloseNavigationListener is then called.
 */
package com.ixnotor.udimiapp.navigation.list;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.affiliates.ActivityAffiliates;
import com.ixnotor.udimiapp.chat.ActivityDialogs;
import com.ixnotor.udimiapp.dashboard.ActivityDashboard;
import com.ixnotor.udimiapp.dashboard.network.response.MenuData;
import com.ixnotor.udimiapp.dashboard.network.response.MenuItemData;
import com.ixnotor.udimiapp.databinding.ItemViewTopNavBinding;
import com.ixnotor.udimiapp.forum.ActivityForum;
import com.ixnotor.udimiapp.friends.ActivityFriends;
import com.ixnotor.udimiapp.money.ActivityMoney;
import com.ixnotor.udimiapp.navigation.ActivityTopNavigation;
import com.ixnotor.udimiapp.newsletters.ActivityNewslettersList;
import com.ixnotor.udimiapp.prime.ActivityPrime;
import com.ixnotor.udimiapp.search.ActivitySearch;
import com.ixnotor.udimiapp.settings.ActivitySettings;
import com.ixnotor.udimiapp.soloagenda.ActivityMyOrders;
import com.ixnotor.udimiapp.solodeals.ActivitySoloDeals;
import com.ixnotor.udimiapp.support.ActivitySupport;

import java.util.ArrayList;

public class AdapterTopNavigation extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Used both to inflate rows and to start activities, and checked by type to skip navigating to
	 * the screen already shown.
	 */
	private final Context context;
	/**
	 * May be null; rows whose entry normally has a badge then show none.
	 */
	private MenuData menuData;
	private ArrayList<NavigationItem> navItems;
	/**
	 * Optional; when unset, a tap still navigates but nothing closes the menu.
	 */
	private CloseNavigationListener closeNavigationListener;

	public AdapterTopNavigation(Context context, MenuData menuData, ArrayList<NavigationItem> navItems) {
		this.context = context;
		this.menuData = menuData;
		this.navItems = navItems;
	}

	public void setMenuData(MenuData menuData) {
		this.menuData = menuData;
		// Rebinds every row because any badge may have changed; the number and order of rows stay
		// the same.
		notifyDataSetChanged();
	}

	public void setCloseNavigationListener(CloseNavigationListener closeNavigationListener) {
		this.closeNavigationListener = closeNavigationListener;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new ViewHolderTopNavigationItem(ItemViewTopNavBinding.inflate(LayoutInflater.from(context), parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof ViewHolderTopNavigationItem) {
			((ViewHolderTopNavigationItem) holder).bind(position);
		}
	}

	@Override
	public int getItemCount() {
		return navItems.size();
	}

	class ViewHolderTopNavigationItem extends RecyclerView.ViewHolder {
		private final ItemViewTopNavBinding viewBinding;

		/**
		 * Per-row state filled in by bind and setBadgeValue. isPrimary is only read while badgeCnt
		 * is non-null, so it is left as is when badgeCnt becomes null.
		 */
		String badgeCnt = null;
		boolean isPrimary = false;

		ViewHolderTopNavigationItem(ItemViewTopNavBinding viewBinding) {
			super(viewBinding.getRoot());
			this.viewBinding = viewBinding;
		}

		/**
		 * Each listed case sets badgeCnt again, so a recycled holder does not carry over the
		 * previous row's badge. Dashboard, Newsletters and Settings always clear it, and the other
		 * entries take it from their matching MenuData item through setBadgeValue.
		 */
		void bind(int position) {
			switch (navItems.get(position)) {
				case DASHBOARD:
					badgeCnt = null;
					viewBinding.textViewOptionName.setText(R.string.dashboard);
					viewBinding.imageViewOptionIcon.setImageResource(R.drawable.ic_logo);
					break;
				case NEWSLETTERS:
					badgeCnt = null;
					viewBinding.textViewOptionName.setText(R.string.newsletters);
					viewBinding.imageViewOptionIcon.setImageResource(R.drawable.ic_newsletters);
					break;
				case SEARCH:
					if (menuData != null) {
						setBadgeValue(menuData.getSearch());
					} else {
						badgeCnt = null;
					}
					viewBinding.textViewOptionName.setText(R.string.find_sellers);
					viewBinding.imageViewOptionIcon.setImageResource(R.drawable.ic_search_menu_24dp);
					break;
				case SOLO_DEALS:
					if (menuData != null) {
						setBadgeValue(menuData.getSolodeals());
					} else {
						badgeCnt = null;
					}
					viewBinding.textViewOptionName.setText(R.string.solo_deals);
					viewBinding.imageViewOptionIcon.setImageResource(R.drawable.ic_solo_deals_24dp);
					break;
				case ORDERS:
					if (menuData != null) {
						setBadgeValue(menuData.getSolos());
					} else {
						badgeCnt = null;
					}
					viewBinding.textViewOptionName.setText(R.string.my_orders);
					viewBinding.imageViewOptionIcon.setImageResource(R.drawable.ic_solo_menu_24dp);
					break;
				case MONEY:
					if (menuData != null) {
						setBadgeValue(menuData.getMoney());
					} else {
						badgeCnt = null;
					}
					viewBinding.textViewOptionName.setText(R.string.money);
					viewBinding.imageViewOptionIcon.setImageResource(R.drawable.ic_dollar_coin_money);
					break;
				case FRIENDS:
					if (menuData != null) {
						setBadgeValue(menuData.getFriends());
					} else {
						badgeCnt = null;
					}
					viewBinding.textViewOptionName.setText(R.string.friends);
					viewBinding.imageViewOptionIcon.setImageResource(R.drawable.ic_friends);
					break;
				case MESSAGES:
					if (menuData != null) {
						setBadgeValue(menuData.getMessages());
					} else {
						badgeCnt = null;
					}
					viewBinding.textViewOptionName.setText(R.string.menu_messages);
					viewBinding.imageViewOptionIcon.setImageResource(R.drawable.ic_messages_menu_24dp);
					break;
				case AFFILIATES:
					if (menuData != null) {
						setBadgeValue(menuData.getAffiliates());
					} else {
						badgeCnt = null;
					}
					viewBinding.textViewOptionName.setText(R.string.affiliates);
					viewBinding.imageViewOptionIcon.setImageResource(R.drawable.ic_affiliates_menu_24dp);
					break;
				case FORUM:
					if (menuData != null) {
						setBadgeValue(menuData.getForum());
					} else {
						badgeCnt = null;
					}
					viewBinding.textViewOptionName.setText(R.string.nav_forum);
					viewBinding.imageViewOptionIcon.setImageResource(R.drawable.ic_forum);
					break;
				case SETTINGS:
					badgeCnt = null;
					viewBinding.textViewOptionName.setText(R.string.nav_settings);
					viewBinding.imageViewOptionIcon.setImageResource(R.drawable.ic_settings_menu_24dp);
					break;
				case PRIME:
					if (menuData != null) {
						setBadgeValue(menuData.getActivate());
					} else {
						badgeCnt = null;
					}
					viewBinding.textViewOptionName.setText(R.string.activate_prime);
					viewBinding.imageViewOptionIcon.setImageResource(R.drawable.ic_prime);
					break;
				case HELP:
					if (menuData != null) {
						setBadgeValue(menuData.getHelp());
					} else {
						badgeCnt = null;
					}
					viewBinding.textViewOptionName.setText(R.string.nav_help);
					viewBinding.imageViewOptionIcon.setImageResource(R.drawable.ic_help_menu_24dp);
					break;
				default:
					break;
			}

			// Primary counts go into the badge view and secondary counts into the slave text view,
			// with only one of them visible; when there is no count, both are hidden.
			if (badgeCnt != null) {
				if (isPrimary) {
					viewBinding.textViewBadge.setText(badgeCnt);
					viewBinding.textViewBadge.setVisibility(View.VISIBLE);
					viewBinding.textViewSlave.setVisibility(View.GONE);
				} else {
					viewBinding.textViewBadge.setVisibility(View.GONE);
					viewBinding.textViewSlave.setText(badgeCnt);
					viewBinding.textViewSlave.setVisibility(View.VISIBLE);
				}
			} else {
				viewBinding.textViewBadge.setVisibility(View.GONE);
				viewBinding.textViewSlave.setVisibility(View.GONE);
			}

			// A "*" badge is shown as the asterisk icon instead of a count
			if (badgeCnt != null && !badgeCnt.equals("*")) {
				if (isPrimary) {
					viewBinding.textViewBadge.setText(badgeCnt);
					viewBinding.textViewBadge.setVisibility(View.VISIBLE);
					viewBinding.textViewSlave.setVisibility(View.GONE);
				} else {
					viewBinding.textViewBadge.setVisibility(View.GONE);
					viewBinding.textViewSlave.setText(badgeCnt);
					viewBinding.textViewSlave.setVisibility(View.VISIBLE);
				}
				viewBinding.iconAsterisk.setVisibility(View.GONE);
			} else if (badgeCnt != null && badgeCnt.equals("*")) {
				viewBinding.textViewBadge.setVisibility(View.GONE);
				viewBinding.textViewSlave.setVisibility(View.GONE);
				viewBinding.iconAsterisk.setVisibility(View.VISIBLE);
			} else {
				viewBinding.textViewBadge.setVisibility(View.GONE);
				viewBinding.textViewSlave.setVisibility(View.GONE);
				viewBinding.iconAsterisk.setVisibility(View.GONE);
			}

			// The listener captures this bind's position and is replaced each time the holder is
			// bound.
			itemView.setOnClickListener(view -> {
				// Stays null when the host context already is the target activity, so a second
				// copy of the current screen is not started.
				Intent intent = null;
				switch (navItems.get(position)) {
					case DASHBOARD:
						if (!(context instanceof ActivityDashboard)) {
							intent = new Intent(context, ActivityDashboard.class);
						}
						break;
					case NEWSLETTERS:
						if (!(context instanceof ActivityNewslettersList)) {
							intent = new Intent(context, ActivityNewslettersList.class);
						}
						break;
					case SEARCH:
						if (!(context instanceof ActivitySearch)) {
							intent = new Intent(context, ActivitySearch.class);
						}
						break;
					case SOLO_DEALS:
						if (!(context instanceof ActivitySoloDeals)) {
							intent = new Intent(context, ActivitySoloDeals.class);
						}
						break;
					case ORDERS:
						if (!(context instanceof ActivityMyOrders)) {
							intent = new Intent(context, ActivityMyOrders.class);
						}
						break;
					case MONEY:
						if (!(context instanceof ActivityMoney)) {
							intent = new Intent(context, ActivityMoney.class);
						}
						break;
					case FRIENDS:
						if (!(context instanceof ActivityFriends)) {
							intent = new Intent(context, ActivityFriends.class);
						}
						break;
					case MESSAGES:
						if (!(context instanceof ActivityDialogs)) {
							intent = new Intent(context, ActivityDialogs.class);
						}
						break;
					case AFFILIATES:
						if (!(context instanceof ActivityAffiliates)) {
							intent = new Intent(context, ActivityAffiliates.class);
						}
						break;
					case FORUM:
						if (!(context instanceof ActivityForum)) {
							intent = new Intent(context, ActivityForum.class);
						}
						break;
					case SETTINGS:
						if (!(context instanceof ActivitySettings)) {
							intent = new Intent(context, ActivitySettings.class);
						}
						break;
					case PRIME:
						if (!(context instanceof ActivityPrime)) {
							intent = new Intent(context, ActivityPrime.class);
						}
						break;
					case HELP:
						if (!(context instanceof ActivitySupport)) {
							intent = new Intent(context, ActivitySupport.class);
						}
						break;
					default:
						break;
				}
				// Tapping the current screen's entry instead refreshes that screen's data when it
				// is an ActivityTopNavigation; the menu then closes as it does for any other tap.
				if (intent != null) {
					context.startActivity(intent);
				} else if (context instanceof ActivityTopNavigation) {
					((ActivityTopNavigation) context).updateData();
				}
				if (closeNavigationListener != null) {
					closeNavigationListener.closeNavigation();
				}
			});
		}

		/**
		 * Prefers the primary formatted count over the secondary one and records which was used in
		 * isPrimary. For example, a primary of "3" gives badgeCnt "3" with isPrimary true. A null
		 * primary with a secondary of "12" gives "12" with isPrimary false. When both are null, or
		 * the item itself is null, the badge is cleared.
		 */
		private void setBadgeValue(MenuItemData menuItemData) {
			if (menuItemData != null) {
				if (menuItemData.getCntPrimaryFormatted() != null) {
					badgeCnt = menuItemData.getCntPrimaryFormatted();
					isPrimary = true;
				} else if (menuItemData.getCntSlaveFormatted() != null) {
					badgeCnt = menuItemData.getCntSlaveFormatted();
					isPrimary = false;
				} else {
					badgeCnt = null;
				}
			} else {
				badgeCnt = null;
			}
		}
	}
}
