/*
 * Binds a navigation item layout: an option icon and name, a badge in its own container, an
 * asterisk icon and one more text view, all under a RelativeLayout root. inflate builds the view
 * from the layout resource and passes it to bind. bind resolves each child by ID and throws on the
 * first one that is absent, so a returned binding always has all six references set.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class ItemViewTopNavBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView iconAsterisk;

  @NonNull
  public final AppCompatImageView imageViewOptionIcon;

  @NonNull
  public final LinearLayout llBadgeContainer;

  @NonNull
  public final TextView textViewBadge;

  @NonNull
  public final TextView textViewOptionName;

  @NonNull
  public final TextView textViewSlave;

  /**
   * Reached only from bind, after every argument has been found non-null.
   */
  private ItemViewTopNavBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView iconAsterisk, @NonNull AppCompatImageView imageViewOptionIcon,
      @NonNull LinearLayout llBadgeContainer, @NonNull TextView textViewBadge,
      @NonNull TextView textViewOptionName, @NonNull TextView textViewSlave) {
    this.rootView = rootView;
    this.iconAsterisk = iconAsterisk;
    this.imageViewOptionIcon = imageViewOptionIcon;
    this.llBadgeContainer = llBadgeContainer;
    this.textViewBadge = textViewBadge;
    this.textViewOptionName = textViewOptionName;
    this.textViewSlave = textViewSlave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewTopNavBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays unattached and gets no container-specific layout params, because no parent is
    // given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewTopNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so a true attachToParent adds the view through addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_view_top_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewTopNavBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; a break leaves it at the missing view's ID for the error
    // below.
    missingId: {
      id = R.id.iconAsterisk;
      AppCompatImageView iconAsterisk = rootView.findViewById(id);
      if (iconAsterisk == null) {
        break missingId;
      }

      id = R.id.imageViewOptionIcon;
      AppCompatImageView imageViewOptionIcon = rootView.findViewById(id);
      if (imageViewOptionIcon == null) {
        break missingId;
      }

      id = R.id.llBadgeContainer;
      LinearLayout llBadgeContainer = rootView.findViewById(id);
      if (llBadgeContainer == null) {
        break missingId;
      }

      id = R.id.textViewBadge;
      TextView textViewBadge = rootView.findViewById(id);
      if (textViewBadge == null) {
        break missingId;
      }

      id = R.id.textViewOptionName;
      TextView textViewOptionName = rootView.findViewById(id);
      if (textViewOptionName == null) {
        break missingId;
      }

      id = R.id.textViewSlave;
      TextView textViewSlave = rootView.findViewById(id);
      if (textViewSlave == null) {
        break missingId;
      }

      // The cast follows all six lookups, so a root of another type fails with ClassCastException
      // rather than the missing-view message.
      return new ItemViewTopNavBinding((RelativeLayout) rootView, iconAsterisk, imageViewOptionIcon,
          llBadgeContainer, textViewBadge, textViewOptionName, textViewSlave);
    }
    // The ID is resolved to a name like "com.ixnotor.udimiapp:id/textViewSlave", so the error names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first absent view, so with several missing, only the earliest in field
    // order is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
