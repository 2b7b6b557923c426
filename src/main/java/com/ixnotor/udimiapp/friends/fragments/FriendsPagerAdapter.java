/*
 * Feeds the friends ViewPager one fixed-title tab per fragment, in the order addFragment was
 * called.
 */
package com.ixnotor.udimiapp.friends.fragments;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The friends tabs in the order they are added: my friends, I follow, following me.
 */
public class FriendsPagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"My friends", "I follow", "Following me"};
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    public FriendsPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    /**
     * The call order fixes each fragment's position, and FragmentFollow reports itself as index 1,
     * so it must be added second.
     */
    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // TITLES has three entries, so a fourth fragment would make this throw
        // ArrayIndexOutOfBoundsException.
        return TITLES[position];
    }
}
