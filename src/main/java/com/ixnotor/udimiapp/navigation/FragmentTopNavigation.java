/*
 * Hosts the top navigation menu as a list of entries. The MenuData passed to newInstance is read
 * back in onCreate and used in onCreateView to build both the entry list and the adapter;
 * setMenuData can later push newer data to that adapter. Tapping the placeholder area or any entry
 * (through closeNavigation) asks the hosting ActivityTopNavigation to close the menu.
 */
package com.ixnotor.udimiapp.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.dashboard.network.response.MenuData;
import com.ixnotor.udimiapp.databinding.FragmentTopNavigationBinding;
import com.ixnotor.udimiapp.navigation.list.AdapterTopNavigation;
import com.ixnotor.udimiapp.navigation.list.CloseNavigationListener;
import com.ixnotor.udimiapp.navigation.list.NavigationItem;
import com.ixnotor.udimiapp.utility.Constants;
import com.ixnotor.udimiapp.utility.MyPrefs;
import com.ixnotor.udimiapp.views.CustomListDivider;

import java.util.ArrayList;

public class FragmentTopNavigation extends Fragment implements CloseNavigationListener {

	private AdapterTopNavigation adapterTopNavigation;

	private MenuData menuData;

	public FragmentTopNavigation() {

	}

	/**
	 * Does nothing when the fragment is detached or hosted by any activity other than
	 * ActivityTopNavigation, so only that host can close the menu.
	 */
	void closeNav() {
		if(getActivity() != null && getActivity() instanceof ActivityTopNavigation) {
			((ActivityTopNavigation) getActivity()).closeTopMenu();
		}
	}

	/**
	 * Stores the menu data in the fragment arguments under the "AppData" key, which is the same
	 * key onCreate reads it back from.
	 */
	public static FragmentTopNavigation newInstance(MenuData menuData) {
		FragmentTopNavigation fragmentTopNavigation = new FragmentTopNavigation();
		Bundle bundle = new Bundle();
		bundle.putSerializable("AppData", menuData);
		fragmentTopNavigation.setArguments(bundle);
		return fragmentTopNavigation;
	}

	/**
	 * Before onCreateView runs, the adapter is still null, so only the field is kept and is used
	 * when the view is built. The entry list is built once in onCreateView, so this refreshes
	 * badges but does not add or remove the Newsletters entry.
	 */
	public void setMenuData(MenuData menuData) {
		this.menuData = menuData;
		if(adapterTopNavigation != null) {
			adapterTopNavigation.setMenuData(this.menuData);
		}
	}

	/**
	 * Builds the ordered entries. Newsletters appears only when the news data has a non-null
	 * primary count, and Prime is left out once the stored prime flag is true (it counts as false
	 * when unset). For example, a prime user with no news data gets 11 entries, and a non-prime
	 * user with news gets all 13.
	 */
	private ArrayList<NavigationItem> getNavItems() {
		final boolean prime = MyPrefs.getBoolean(Constants.PREFS_PRIME, false);
		ArrayList<NavigationItem> navigationItems = new ArrayList<>();
		navigationItems.add(NavigationItem.DASHBOARD);
		if (menuData != null) {
			if (menuData.getNews() != null && menuData.getNews().getCntPrimary() != null)
				navigationItems.add(NavigationItem.NEWSLETTERS);
		}
		navigationItems.add(NavigationItem.SEARCH);
		navigationItems.add(NavigationItem.SOLO_DEALS);
		navigationItems.add(NavigationItem.ORDERS);
		navigationItems.add(NavigationItem.MONEY);
		navigationItems.add(NavigationItem.FRIENDS);
		navigationItems.add(NavigationItem.MESSAGES);
		navigationItems.add(NavigationItem.AFFILIATES);
		navigationItems.add(NavigationItem.FORUM);
		navigationItems.add(NavigationItem.SETTINGS);
		if(!prime) navigationItems.add(NavigationItem.PRIME);
		navigationItems.add(NavigationItem.HELP);

		return navigationItems;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		if(getArguments() != null) {
			// Reads back the menu data that newInstance put into the arguments.
			menuData = (MenuData) getArguments().getSerializable("AppData");
		}
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		FragmentTopNavigationBinding binding = FragmentTopNavigationBinding.inflate(inflater, container, false);
		binding.placeholder.setOnClickListener(view -> closeNav());
		if (getActivity() != null) {
			// The activity is passed as the adapter's context because the adapter checks it
			// against each target activity class and starts activities from it.
			adapterTopNavigation = new AdapterTopNavigation(getActivity(), menuData, getNavItems());
			adapterTopNavigation.setCloseNavigationListener(this);
			binding.listNavigationItems.setLayoutManager(new LinearLayoutManager(getActivity()));
			binding.listNavigationItems.addItemDecoration(new CustomListDivider(R.drawable.user_menu_divider));
			binding.listNavigationItems.setAdapter(adapterTopNavigation);
		}
		return binding.getRoot();
	}

	@Override
	public void closeNavigation() {
		closeNav();
	}
}
