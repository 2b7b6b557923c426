/*
 * Shows affiliate banner images below a single header row, with a share button on each banner.
 * Position 0 is kept for the header, so every banner position is offset by one. getItemCount adds
 * one to the list size, getItemViewType picks the header layout only for position 0, and
 * BannerViewHolder.bind subtracts one to index the list. Each banner is loaded by Glide into its
 * card. The share button saves the bitmap currently on screen as a cached PNG and offers it,
 * together with the affiliate link text, through a system chooser.
 */
package com.ixnotor.udimiapp.affiliates;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixnotor.udimiapp.affiliates.network.response.AffiliateBanner;
import com.ixnotor.udimiapp.databinding.ItemAffiliateBannerBinding;
import com.ixnotor.udimiapp.databinding.ItemBannerHeaderBinding;
import com.ixnotor.udimiapp.utility.MyViewMargins;
import com.ixnotor.udimiapp.utility.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class BannersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_BANNERS = 1;

    private Context context;
    private final ArrayList<AffiliateBanner> banners;
    /**
     * Affiliate link appended to the share text of every banner in the list.
     */
    private final String affLink;

    BannersAdapter(Context context, ArrayList<AffiliateBanner> banners, String affLink) {
        this.banners = banners;
        this.affLink = affLink;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            return new HeaderViewHolder(ItemBannerHeaderBinding.inflate(LayoutInflater.from(context), parent, false));
        }
        return new BannerViewHolder(ItemAffiliateBannerBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Position 0 is the header, which has nothing to bind. Banner positions are passed on
        // unchanged and shifted down by one inside bind.
        if (position > 0 && holder instanceof BannerViewHolder) {
            ((BannerViewHolder) holder).bind(position);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header: with 3 banners this returns 4, and an empty list still
        // shows the header alone.
        return banners.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        }
        return VIEW_TYPE_BANNERS;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(ItemBannerHeaderBinding binding) {
            super(binding.getRoot());
        }
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ItemAffiliateBannerBinding viewBinding;

        BannerViewHolder(ItemAffiliateBannerBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        void bind(int position) {
            // Converts the adapter position to a list index, so position 1 reads banners.get(0)
            // and the last position reads the last banner.
            AffiliateBanner affiliateBanner = banners.get(position - 1);

            Glide.with(context)
                    .load(affiliateBanner.getUrl())
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            viewBinding.cardViewBanner.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            viewBinding.cardViewBanner.setVisibility(View.VISIBLE);
                            return false;
                        }
                    })
                    .into(viewBinding.ivBanner);

            viewBinding.btnShareBanner.setOnClickListener(view -> {
                try {
                    // Extract Bitmap from ImageView drawable
                    Drawable drawable = viewBinding.ivBanner.getDrawable();
                    // The bitmap is taken from what is on screen rather than reloaded. If nothing
                    // has loaded yet, or the drawable is not a BitmapDrawable, this line throws
                    // and the catch below only logs it, so nothing is shared.
                    Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
                    // Store image in the app's cache directory
                    File directory = new File(context.getCacheDir(), "images");
                    Utils.checkMakeDir(directory);
                    // Every share writes the same file name in the cache "images" folder, so each
                    // click overwrites the image saved by the previous one.
                    FileOutputStream out = new FileOutputStream(directory + "/image.png");
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.close();

                    // Rebuilds the path of the file just written. The FileProvider authority
                    // string must match the one the app declares, or getUriForFile throws and the
                    // click ends in the catch.
                    File imagePath = new File(context.getCacheDir(), "images");
                    File newFile = new File(imagePath, "image.png");
                    Uri contentUri = FileProvider.getUriForFile(context, "com.ixnotor.udimiapp.fileprovider", newFile);
                    if (contentUri != null) {
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
                        // MIME type is asked from the content resolver for this URI rather than
                        // hard-coded.
                        shareIntent.setType(context.getContentResolver().getType(contentUri));
                        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "Buy quality solo ads. Get clicks, optins and even sales today!\n" + affLink);
                        context.startActivity(Intent.createChooser(shareIntent, "Choose an app"));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            });

            // Receives the banner position and the total count including the header row, with two
            // values of 16.
            MyViewMargins.setMargins(viewBinding.cardViewBanner, position, getItemCount(), 16, 16);
        }
    }
}
