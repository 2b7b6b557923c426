/*
 * Wraps an item_view_profile_rating tree in an object holding its FrameLayout root and twelve
 * typed child views. Two of those views are the app's own SimpleRatingBar and RoundedImageView
 * classes. inflate builds the tree from the layout and passes it to bind, and bind may also be
 * called on a tree inflated elsewhere. Lookups run in declaration order and stop at the first
 * missing view, which is reported through a NullPointerException naming its resource ID, so a
 * returned binding never carries a null field.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.SimpleRatingBar;
import com.ixnotor.udimiapp.views.roundedimageview.RoundedImageView;

public final class ItemViewProfileRatingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout containerMain;

  /**
   * The layout must declare this element as a ConstraintLayout or a subclass, or the typed lookup
   * in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout containerOrderStats;

  @NonNull
  public final RelativeLayout containerSales;

  /**
   * The layout element behind this ID must be the app's RoundedImageView or a subclass, because
   * bind assigns the found view to that type.
   */
  @NonNull
  public final RoundedImageView imageViewRatingAvatar;

  @NonNull
  public final AppCompatImageView imageViewIxnotorLogo;

  /**
   * Typed as the app's SimpleRatingBar, not a platform RatingBar, so only the methods that class
   * declares are available through this field.
   */
  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final TextView textViewGotSales;

  @NonNull
  public final TextView textViewRateMessage;

  @NonNull
  public final TextView textViewSalesBadge;

  @NonNull
  public final TextView textViewIxnotorLabel;

  @NonNull
  public final TextView textViewIxnotorStats;

  @NonNull
  public final TextView textViewUsername;

  /**
   * The parameter order mirrors the order in which bind resolves the views, so both must change
   * together when a view is added or removed.
   */
  private ItemViewProfileRatingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout containerMain, @NonNull ConstraintLayout containerOrderStats,
      @NonNull RelativeLayout containerSales, @NonNull RoundedImageView imageViewRatingAvatar,
      @NonNull AppCompatImageView imageViewIxnotorLogo, @NonNull SimpleRatingBar ratingBar,
      @NonNull TextView textViewGotSales, @NonNull TextView textViewRateMessage,
      @NonNull TextView textViewSalesBadge, @NonNull TextView textViewIxnotorLabel,
      @NonNull TextView textViewIxnotorStats, @NonNull TextView textViewUsername) {
    this.rootView = rootView;
    this.containerMain = containerMain;
    this.containerOrderStats = containerOrderStats;
    this.containerSales = containerSales;
    this.imageViewRatingAvatar = imageViewRatingAvatar;
    this.imageViewIxnotorLogo = imageViewIxnotorLogo;
    this.ratingBar = ratingBar;
    this.textViewGotSales = textViewGotSales;
    this.textViewRateMessage = textViewRateMessage;
    this.textViewSalesBadge = textViewSalesBadge;
    this.textViewIxnotorLabel = textViewIxnotorLabel;
    this.textViewIxnotorStats = textViewIxnotorStats;
    this.textViewUsername = textViewUsername;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewProfileRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewProfileRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching, when requested, is done
    // separately by addView so that the method still returns the inflated root.
    View root = inflater.inflate(R.layout.item_view_profile_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewProfileRatingBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and fall through to the
    // error path, with id naming the view that failed.
    missingId: {
      id = R.id.containerMain;
      LinearLayout containerMain = rootView.findViewById(id);
      if (containerMain == null) {
        break missingId;
      }

      id = R.id.containerOrderStats;
      ConstraintLayout containerOrderStats = rootView.findViewById(id);
      if (containerOrderStats == null) {
        break missingId;
      }

      id = R.id.containerSales;
      RelativeLayout containerSales = rootView.findViewById(id);
      if (containerSales == null) {
        break missingId;
      }

      id = R.id.imageViewRatingAvatar;
      RoundedImageView imageViewRatingAvatar = rootView.findViewById(id);
      if (imageViewRatingAvatar == null) {
        break missingId;
      }

      id = R.id.imageViewIxnotorLogo;
      AppCompatImageView imageViewIxnotorLogo = rootView.findViewById(id);
      if (imageViewIxnotorLogo == null) {
        break missingId;
      }

      // A view with this ID whose class is not SimpleRatingBar fails the cast on this assignment
      // before the null check is reached.
      id = R.id.ratingBar;
      SimpleRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.textViewGotSales;
      TextView textViewGotSales = rootView.findViewById(id);
      if (textViewGotSales == null) {
        break missingId;
      }

      id = R.id.textViewRateMessage;
      TextView textViewRateMessage = rootView.findViewById(id);
      if (textViewRateMessage == null) {
        break missingId;
      }

      id = R.id.textViewSalesBadge;
      TextView textViewSalesBadge = rootView.findViewById(id);
      if (textViewSalesBadge == null) {
        break missingId;
      }

      id = R.id.textViewIxnotorLabel;
      TextView textViewIxnotorLabel = rootView.findViewById(id);
      if (textViewIxnotorLabel == null) {
        break missingId;
      }

      id = R.id.textViewIxnotorStats;
      TextView textViewIxnotorStats = rootView.findViewById(id);
      if (textViewIxnotorStats == null) {
        break missingId;
      }

      id = R.id.textViewUsername;
      TextView textViewUsername = rootView.findViewById(id);
      if (textViewUsername == null) {
        break missingId;
      }

      // This is reached only after all twelve checks pass. The root must also be a FrameLayout, or
      // this cast throws ClassCastException.
      return new ItemViewProfileRatingBinding((FrameLayout) rootView, containerMain,
          containerOrderStats, containerSales, imageViewRatingAvatar, imageViewIxnotorLogo, ratingBar,
          textViewGotSales, textViewRateMessage, textViewSalesBadge, textViewIxnotorLabel,
          textViewIxnotorStats, textViewUsername);
    }
    // Produces names such as "com.ixnotor.udimiapp:id/ratingBar" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
