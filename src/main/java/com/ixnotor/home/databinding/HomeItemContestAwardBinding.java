/*
 * Binds the home_item_contest_award layout, whose top element is the custom ContestAwardLayout. It
 * exposes an avatar, date, logo, placing texts, title, the ixnotor ImageView, a user name and a
 * VisibilityMarkerView. inflate produces the tree and calls bind, which resolves nine IDs in
 * sequence and builds the binding only when every one exists; otherwise it throws with the name of
 * the first missing ID. getRoot returns the root typed as ContestAwardLayout, so callers can use
 * that class's own methods without casting.
 */
package com.ixnotor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.UdCircleImageView;
import com.ixnotor.core.ui.VisibilityMarkerView;
import com.ixnotor.home.R;
import com.ixnotor.home.my_awards.contest_award.ContestAwardLayout;

public final class HomeItemContestAwardBinding implements ViewBinding {
  /**
   * Typed as ContestAwardLayout rather than a generic ViewGroup; bind's cast enforces that the
   * layout's root element is that class.
   */
  @NonNull
  private final ContestAwardLayout rootView;

  @NonNull
  public final UdCircleImageView avatar;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView place;

  @NonNull
  public final TextView placeOrdinal;

  @NonNull
  public final TextView title;

  /**
   * ixnotor is a second required ImageView beside logo; bind finds each by its own ID.
   */
  @NonNull
  public final ImageView ixnotor;

  @NonNull
  public final TextView userName;

  @NonNull
  public final VisibilityMarkerView visibilityMarker;

  private HomeItemContestAwardBinding(@NonNull ContestAwardLayout rootView,
      @NonNull UdCircleImageView avatar, @NonNull TextView date, @NonNull ImageView logo,
      @NonNull TextView place, @NonNull TextView placeOrdinal, @NonNull TextView title,
      @NonNull ImageView ixnotor, @NonNull TextView userName,
      @NonNull VisibilityMarkerView visibilityMarker) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.date = date;
    this.logo = logo;
    this.place = place;
    this.placeOrdinal = placeOrdinal;
    this.title = title;
    this.ixnotor = ixnotor;
    this.userName = userName;
    this.visibilityMarker = visibilityMarker;
  }

  @Override
  @NonNull
  public ContestAwardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemContestAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemContestAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed at false so the inflater returns the layout root rather than the
    // parent; bind expects that root.
    View root = inflater.inflate(R.layout.home_item_contest_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemContestAwardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the view that was not
    // found.
    missingId: {
      id = R.id.avatar;
      UdCircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.place;
      TextView place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      id = R.id.placeOrdinal;
      TextView placeOrdinal = ViewBindings.findChildViewById(rootView, id);
      if (placeOrdinal == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.ixnotor;
      ImageView ixnotor = ViewBindings.findChildViewById(rootView, id);
      if (ixnotor == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.visibilityMarker;
      VisibilityMarkerView visibilityMarker = ViewBindings.findChildViewById(rootView, id);
      if (visibilityMarker == null) {
        break missingId;
      }

      // The cast happens only after all nine lookups succeed; a root that is not a
      // ContestAwardLayout throws ClassCastException instead of the missing-view error.
      return new HomeItemContestAwardBinding((ContestAwardLayout) rootView, avatar, date, logo,
          place, placeOrdinal, title, ixnotor, userName, visibilityMarker);
    }
    // Example: a layout lacking visibilityMarker but holding every other ID passes eight checks
    // and breaks at the ninth, and the message ends with id/visibilityMarker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
