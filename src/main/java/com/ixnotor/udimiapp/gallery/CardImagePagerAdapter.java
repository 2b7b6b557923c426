/*
 * Gives the gallery ViewPager one ImageFragment per profile card, built from the card's image URL,
 * and lets the activity look up the card behind a page index.
 */
package com.ixnotor.udimiapp.gallery;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixnotor.udimiapp.profile.network.response.ProfileCard;

import java.util.ArrayList;

public class CardImagePagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<ProfileCard> cards;

    public CardImagePagerAdapter(FragmentManager fm, ArrayList<ProfileCard> images) {
        // Only the visible page's fragment is resumed; the other pages' fragments stay started.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        cards = images;
    }

    public ProfileCard getDataItem(int position) {
        return cards.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        String imageUrl = cards.get(position).getImg();

        return ImageFragment.getInstance(imageUrl, null);
    }


    @Override
    public int getCount() {
        return cards.size();
    }
}
