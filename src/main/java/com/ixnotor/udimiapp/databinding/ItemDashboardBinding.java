/*
 * Holds typed references to the views of the item_dashboard layout, so callers reach them without
 * repeated lookups. Callers can use either inflate overload, which builds the layout and then
 * hands its root to bind, or they can pass an already inflated view straight to bind. bind looks
 * up eight child views by id in a fixed order and stops at the first absent one with a
 * NullPointerException naming it. When it returns, every public field is non-null and the root is
 * the FrameLayout that was passed in.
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
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class ItemDashboardBinding implements ViewBinding {
  /**
   * The same object bind received, cast to FrameLayout; getRoot returns it, while the public
   * fields are views found inside it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView iconAsterisk;

  @NonNull
  public final AppCompatImageView imageViewIcon;

  @NonNull
  public final LinearLayout llBadgeContainer;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final TextView textViewBadge;

  @NonNull
  public final TextView textViewSlave;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  private ItemDashboardBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView iconAsterisk, @NonNull AppCompatImageView imageViewIcon,
      @NonNull LinearLayout llBadgeContainer, @NonNull RelativeLayout mainContainer,
      @NonNull TextView textViewBadge, @NonNull TextView textViewSlave,
      @NonNull TextView textViewSubtitle, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.iconAsterisk = iconAsterisk;
    this.imageViewIcon = imageViewIcon;
    this.llBadgeContainer = llBadgeContainer;
    this.mainContainer = mainContainer;
    this.textViewBadge = textViewBadge;
    this.textViewSlave = textViewSlave;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root element are not turned into
    // LayoutParams, because no parent exists to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params and
    // inflate returns the layout's own root rather than the parent; the addView below then
    // attaches it, so bind still receives the correct view.
    View root = inflater.inflate(R.layout.item_dashboard, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding that lookup's id, which skips
    // the constructor. For example, if only textViewSubtitle is absent, the first six lookups
    // succeed and id ends as R.id.textViewSubtitle. Only the first missing view is reported, even
    // when several are absent.
    missingId: {
      id = R.id.iconAsterisk;
      AppCompatImageView iconAsterisk = rootView.findViewById(id);
      if (iconAsterisk == null) {
        break missingId;
      }

      id = R.id.imageViewIcon;
      AppCompatImageView imageViewIcon = rootView.findViewById(id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.llBadgeContainer;
      LinearLayout llBadgeContainer = rootView.findViewById(id);
      if (llBadgeContainer == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      RelativeLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.textViewBadge;
      TextView textViewBadge = rootView.findViewById(id);
      if (textViewBadge == null) {
        break missingId;
      }

      id = R.id.textViewSlave;
      TextView textViewSlave = rootView.findViewById(id);
      if (textViewSlave == null) {
        break missingId;
      }

      id = R.id.textViewSubtitle;
      TextView textViewSubtitle = rootView.findViewById(id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new ItemDashboardBinding((FrameLayout) rootView, iconAsterisk, imageViewIcon,
          llBadgeContainer, mainContainer, textViewBadge, textViewSlave, textViewSubtitle,
          textViewTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
