/*
 * Gives typed access to the three text views of the item_view_solo_rating_video_to_set layout: an
 * add-video label, a header and a header hint, all under a LinearLayout root. Both inflate methods
 * end in bind, which looks the three up by ID and throws naming the first one missing, so a
 * returned binding has all three set.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class ItemViewSoloRatingVideoToSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewAddVideo;

  @NonNull
  public final TextView textViewVideoHeader;

  @NonNull
  public final TextView textViewVideoHeaderHint;

  /**
   * Private, so only bind creates instances, after checking each view for null.
   */
  private ItemViewSoloRatingVideoToSetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewAddVideo, @NonNull TextView textViewVideoHeader,
      @NonNull TextView textViewVideoHeaderHint) {
    this.rootView = rootView;
    this.textViewAddVideo = textViewAddVideo;
    this.textViewVideoHeader = textViewVideoHeader;
    this.textViewVideoHeaderHint = textViewVideoHeaderHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSoloRatingVideoToSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches by itself; addView attaches the root only when attachToParent is
   * true, and that case needs a non-null parent.
   */
  @NonNull
  public static ItemViewSoloRatingVideoToSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_solo_rating_video_to_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSoloRatingVideoToSetBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.textViewAddVideo;
      TextView textViewAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddVideo == null) {
        break missingId;
      }

      id = R.id.textViewVideoHeader;
      TextView textViewVideoHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewVideoHeader == null) {
        break missingId;
      }

      id = R.id.textViewVideoHeaderHint;
      TextView textViewVideoHeaderHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewVideoHeaderHint == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, else a ClassCastException is
      // thrown.
      return new ItemViewSoloRatingVideoToSetBinding((LinearLayout) rootView, textViewAddVideo,
          textViewVideoHeader, textViewVideoHeaderHint);
    }
    // Example: if only textViewVideoHeaderHint is missing, the first two lookups pass and the
    // message names that third ID; if textViewAddVideo is missing, neither later ID is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
