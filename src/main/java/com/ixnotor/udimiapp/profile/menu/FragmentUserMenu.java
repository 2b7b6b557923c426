/*
 * Shows a list of actions for one profile as an overlay menu. newInstance packs the profile, the
 * friend button codes and the special offer flag into the arguments, and onCreate reads them back.
 * onCreateView builds the items with MenuItemUtil.getItems and passes them to
 * AdapterProfileActions, together with whichever listeners were set, and the adapter reports
 * progress back through showProgress. Listeners reach the adapter only inside onCreateView, so
 * they must be set before the view is created. Tapping the placeholder view asks the profile menu
 * listener to close the menu.
 */
package com.ixnotor.udimiapp.profile.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.adapters.ShowProgressListener;
import com.ixnotor.udimiapp.databinding.FragmentUserMenuBinding;
import com.ixnotor.udimiapp.friends.list.FriendActionsListener;
import com.ixnotor.udimiapp.profile.data.Profile;
import com.ixnotor.udimiapp.views.CustomListDivider;

import java.util.ArrayList;

public class FragmentUserMenu extends Fragment implements ShowProgressListener {

    private FragmentUserMenuBinding viewBinding;
    private Profile profile;
    private ArrayList<String> friendButtons;
    private ProfileMenuActionListener profileMenuActionListener;
    private FriendActionsListener friendActionsListener;
    /**
     * Stays false unless the arguments say otherwise; getItems only uses it when the host activity
     * is an ActivityMessages.
     */
    private boolean showSO = false;

    /**
     * Does nothing when no ProfileMenuActionListener has been set, so a tap on the placeholder is
     * ignored in that case.
     */
    void closeMenu() {
        if (profileMenuActionListener != null) {
            profileMenuActionListener.closeMenu();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // These keys must match the ones written in newInstance, or the fields stay null or
            // false.
            profile = (Profile) getArguments().getSerializable("ProfileData");
            friendButtons = getArguments().getStringArrayList("FriendButtons");
            showSO = getArguments().getBoolean("ShowSO", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        viewBinding = FragmentUserMenuBinding.inflate(inflater, container, false);

        initClickListeners();

        // getItems loops over this list without a null check, so a missing argument is replaced by
        // an empty list to avoid a NullPointerException.
        if (friendButtons == null) {
            friendButtons = new ArrayList<>();
        }

        // Without an activity or a profile, no adapter is attached and the list stays empty.
        if (getActivity() != null && profile != null) {
            ArrayList<ProfileActionItem> items = MenuItemUtil.getItems(
                    getActivity(),
                    profile,
                    friendButtons,
                    showSO
            );

            AdapterProfileActions adapterActions = new AdapterProfileActions(items, getContext(), profile);
            if (friendActionsListener != null) {
                adapterActions.setFriendActionsListener(friendActionsListener);
            }

            if (profileMenuActionListener != null) {
                adapterActions.setProfileMenuActionListener(profileMenuActionListener);
            }

            // The adapter calls back into showProgress, which needs viewBinding, already assigned
            // above.
            adapterActions.setShowProgressListener(this);

            viewBinding.listOptions.setLayoutManager(new LinearLayoutManager(getActivity()));
            viewBinding.listOptions.addItemDecoration(new CustomListDivider(R.drawable.user_menu_divider));
            viewBinding.listOptions.setAdapter(adapterActions);
        }

        return viewBinding.getRoot();
    }

    private void initClickListeners() {
        viewBinding.placeholder.setOnClickListener(view -> closeMenu());
    }

    public static FragmentUserMenu newInstance(Profile profile, ArrayList<String> friendButtons, boolean showSoButton) {
        FragmentUserMenu fragment = new FragmentUserMenu();
        Bundle args = new Bundle();
        args.putSerializable("ProfileData", profile);
        args.putStringArrayList("FriendButtons", friendButtons);
        args.putBoolean("ShowSO", showSoButton);
        fragment.setArguments(args);
        return fragment;
    }

    public void setFriendActionsListener(FriendActionsListener friendActionsListener) {
        this.friendActionsListener = friendActionsListener;
    }

    public void setProfileMenuActionListener(ProfileMenuActionListener profileMenuActionListener) {
        this.profileMenuActionListener = profileMenuActionListener;
    }

    @Override
    public void showProgress(boolean show) {
        // viewBinding is only assigned in onCreateView, so this must not be called before the view
        // exists.
        if (show) {
            viewBinding.progressBar.setVisibility(View.VISIBLE);
        } else {
            viewBinding.progressBar.setVisibility(View.GONE);
        }
    }
}
