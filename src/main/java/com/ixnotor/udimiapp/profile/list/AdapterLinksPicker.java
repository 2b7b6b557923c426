/*
 * Shows each SoloLink in one shared row layout, switching which parts are visible by ad type. When
 * a row is tapped, the adapter itself ends the host activity with a result. The list is held by
 * reference, so a caller's changes appear after a notify call and are the ones handed back as
 * "Links".
 */
package com.ixnotor.udimiapp.profile.list;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnotor.udimiapp.databinding.ItemViewLinksPickerBinding;
import com.ixnotor.udimiapp.profile.network.response.SoloLink;

import java.util.ArrayList;

/**
 * Saved links and swipes of the buyer. Tapping one returns it to the caller as "Link", together
 * with the current list as "Links".
 */
public class AdapterLinksPicker extends RecyclerView.Adapter<AdapterLinksPicker.ViewHolderLink> {

    private final Activity activity;
    private final ArrayList<SoloLink> links;

    public AdapterLinksPicker(Activity activity, ArrayList<SoloLink> links) {
        this.activity = activity;
        this.links = links;
    }

    @NonNull
    @Override
    public ViewHolderLink onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolderLink(ItemViewLinksPickerBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderLink holder, int position) {
        holder.bind(links.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called.
        return links != null ? links.size() : 0;
    }

    class ViewHolderLink extends RecyclerView.ViewHolder {
        private final ItemViewLinksPickerBinding viewBinding;

        ViewHolderLink(ItemViewLinksPickerBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        void bind(SoloLink link) {
            // Only the exact value "swipe" counts as a swipe. Any other ad type, or null, is shown
            // as a link.
            boolean swipe = "swipe".equals(link.getAdType());
            // A swipe shows its name and text and hides the thumbnail card. A link shows its URL
            // and the thumbnail.
            viewBinding.textViewName.setText(swipe ? link.getName() : link.getSpUrl());
            viewBinding.textViewSwipeText.setVisibility(swipe ? View.VISIBLE : View.GONE);
            // Set even while the view is hidden, so a recycled row never keeps an earlier item's
            // text.
            viewBinding.textViewSwipeText.setText(link.getText());
            viewBinding.cardViewImageViewThumb.setVisibility(swipe ? View.GONE : View.VISIBLE);
            viewBinding.getRoot().setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.putExtra("Link", link);
                intent.putExtra("Links", links);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            });
        }
    }
}
