/*
 * Shows rating-image thumbnails in a RecyclerView, each loaded by Glide from the shared image path
 * in data plus the image name. The images list is kept by reference, not copied. Tapping a
 * thumbnail opens ActivityFullscreenGallery with the whole data object and the tapped position.
 */
package com.ixnotor.udimiapp.profile.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixnotor.udimiapp.databinding.ItemViewProfileRatingThumbBinding;
import com.ixnotor.udimiapp.gallery.ActivityFullscreenGallery;
import com.ixnotor.udimiapp.profile.network.response.ProfileRatingImage;
import com.ixnotor.udimiapp.profile.network.response.RatingImagesData;

import java.util.ArrayList;

public class AdapterProfileAboutImages extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private ArrayList<ProfileRatingImage> images;
    private Context context;
    private RatingImagesData data;

    // Constructor
    AdapterProfileAboutImages(Context c, ArrayList<ProfileRatingImage> array, RatingImagesData data){
        context=c;
        images=array;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolderAboutImage(ItemViewProfileRatingThumbBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ViewHolderAboutImage) {
            ((ViewHolderAboutImage) holder).bind(images.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    class ViewHolderAboutImage extends RecyclerView.ViewHolder {

        private final ItemViewProfileRatingThumbBinding viewBinding;

        ViewHolderAboutImage(ItemViewProfileRatingThumbBinding binding) {
            super(binding.getRoot());
            viewBinding = binding;

            // The width is fixed once, when the holder is created. With more than one image, each
            // thumbnail takes 72% of the screen width; a 1080 px screen gives Math.round(777.6) =
            // 778 px.
            int totalItems = getItemCount();
            if(totalItems>1) { // one image keeps the layout width
                int screen_width = context.getResources().getDisplayMetrics().widthPixels;
                int itemWidth = Math.round(screen_width * 0.72f);
                itemView.getLayoutParams().width = itemWidth;
            }
        }

        void bind(ProfileRatingImage image) {

            // The URL is built as image path + "/" + name, with a light grey fill shown until the
            // image arrives.
            Glide.with(context)
                    .load(data.getImagePath() + "/" + image.getName())
                    .placeholder(new ColorDrawable(Color.parseColor("#ebebeb")))
                    .into(viewBinding.imageViewThumbnail);

            itemView.setOnClickListener(view -> {
                Intent mainIntent = new Intent(context, ActivityFullscreenGallery.class);
                mainIntent.putExtra("ImgData", data);
                // getAdapterPosition is read at tap time, so the gallery opens at the holder's
                // current position.
                mainIntent.putExtra("Position",getAdapterPosition());
                context.startActivity(mainIntent);
            });
        }
    }
}
