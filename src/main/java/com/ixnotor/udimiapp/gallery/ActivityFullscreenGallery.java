/*
 * Full-screen pager for the rating images passed in the launching intent. It opens at the image
 * index that is also passed there. Tapping the back image closes the activity.
 */
package com.ixnotor.udimiapp.gallery;

import android.os.Bundle;
import android.os.Handler;

import com.ixnotor.udimiapp.AuthorizedBaseActivity;
import com.ixnotor.udimiapp.databinding.ActivityGalleryBinding;
import com.ixnotor.udimiapp.profile.network.response.RatingImagesData;

public class ActivityFullscreenGallery extends AuthorizedBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityGalleryBinding viewBinding = ActivityGalleryBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        viewBinding.imageViewBack.setOnClickListener(view -> finish());

        // Defaults to the first image when the extra is missing.
        int position = getIntent().getIntExtra("Position", 0);

        // Expected to hold a serialized RatingImagesData. The adapter reads its base image path
        // and its image list.
        RatingImagesData imgData = (RatingImagesData) getIntent().getSerializableExtra("ImgData");

        RatingImagePagerAdapter adapter = new RatingImagePagerAdapter(getSupportFragmentManager(), getLifecycle(), imgData);
        viewBinding.viewPagerGallery.setAdapter(adapter);

        // Jump to the selected image once the pager has laid out its pages
        new Handler(getMainLooper()).postDelayed(() -> viewBinding.viewPagerGallery.setCurrentItem(position, false), 100);
    }
}
