/*
 * Supplies one ImageFragment per image in a RatingImagesData, so the number of pager pages always
 * equals the size of the image list.
 */
package com.ixnotor.udimiapp.gallery;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ixnotor.udimiapp.profile.network.response.RatingImagesData;

public class RatingImagePagerAdapter extends FragmentStateAdapter {

    private final RatingImagesData imagesData;

    public RatingImagePagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, RatingImagesData images) {
        super(fragmentManager, lifecycle);
        this.imagesData = images;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Builds each image address by joining the shared image path and the image name with a
        // slash. For example, path "/img" and name "a.jpg" give "/img/a.jpg". The image's caption
        // is passed along with it.
        return ImageFragment.getInstance(imagesData.getImagePath() + "/" + imagesData.getImages().get(position).getName(),
                imagesData.getImages().get(position).getCaption());
    }

    @Override
    public int getItemCount() {
        return imagesData.getImages().size();
    }
}
