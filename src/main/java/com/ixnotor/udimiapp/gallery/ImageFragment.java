/*
 * Shows one image from a URL in a zoomable view with a caption. getInstance stores the URL and the
 * caption in the fragment's arguments. onCreateView reads them back, hides the caption when it is
 * null or empty, and shows a spinner while Glide loads the URL into touchImageView. The Glide
 * listener hides the spinner whether the load succeeds or fails.
 */
package com.ixnotor.udimiapp.gallery;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixnotor.udimiapp.databinding.FragmentImageBinding;

/**
 * One zoomable full-screen image with an optional caption.
 */
public class ImageFragment extends Fragment {
    private static final String ARG_URL = "url";
    private static final String ARG_CAPTION = "caption";

    /**
     * Arguments, unlike constructor fields, survive the fragment being recreated by the system
     * through its empty constructor.
     */
    public static ImageFragment getInstance(String url, String caption) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putString(ARG_CAPTION, caption);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentImageBinding viewBinding = FragmentImageBinding.inflate(inflater, container, false);
        String caption = requireArguments().getString(ARG_CAPTION);
        viewBinding.textViewCaption.setText(caption);
        viewBinding.textViewCaption.setVisibility(TextUtils.isEmpty(caption) ? View.GONE : View.VISIBLE);
        viewBinding.progressBarLoading.setVisibility(View.VISIBLE);
        // with(this) ties the load to this fragment's lifecycle, so it stops when the fragment
        // does.
        Glide.with(this)
                .load(requireArguments().getString(ARG_URL))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        viewBinding.progressBarLoading.setVisibility(View.GONE);
                        // Returning false lets Glide go on to update the target as usual; the
                        // listener only hides the spinner.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        viewBinding.progressBarLoading.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(viewBinding.touchImageView);
        return viewBinding.getRoot();
    }
}
