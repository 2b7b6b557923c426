/*
 * Records the most recently selected ViewPager page for later reads; the value stays 0 until a
 * page is selected.
 */
package com.ixnotor.udimiapp.gallery;

import androidx.viewpager.widget.ViewPager;

public class GalleryPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    int currentPage;

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
    }

    public int getCurrentPage() {
        return currentPage;
    }
}
