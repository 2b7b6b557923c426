/*
 * Holds typed references to the parts of a seller "about" profile section: a Flexbox tag group, a
 * stats container, an image list, an expandable text wrapper and the text inside it. Both inflate
 * overloads build the layout and pass its root to bind. bind finds the five views in a fixed order
 * and stops at the first one missing. The holder is therefore only ever built with every field
 * found.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.ixnotor.udimiapp.R;

import ru.rhanza.constraintexpandablelayout.ExpandableLayout;

public final class ItemViewProfileAboutSellerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FlexboxLayout chipGroupSellerTags;

  @NonNull
  public final LinearLayout containerSellerStats;

  @NonNull
  public final RecyclerView listAboutImages;

  @NonNull
  public final ExpandableLayout sellerAboutTextContainer;

  @NonNull
  public final TextView textViewAboutSellerText;

  private ItemViewProfileAboutSellerBinding(@NonNull FrameLayout rootView,
      @NonNull FlexboxLayout chipGroupSellerTags, @NonNull LinearLayout containerSellerStats,
      @NonNull RecyclerView listAboutImages, @NonNull ExpandableLayout sellerAboutTextContainer,
      @NonNull TextView textViewAboutSellerText) {
    this.rootView = rootView;
    this.chipGroupSellerTags = chipGroupSellerTags;
    this.containerSellerStats = containerSellerStats;
    this.listAboutImages = listAboutImages;
    this.sellerAboutTextContainer = sellerAboutTextContainer;
    this.textViewAboutSellerText = textViewAboutSellerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewProfileAboutSellerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root has no parent layout params until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewProfileAboutSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind casts to
    // FrameLayout; attaching, if requested, is done by addView below.
    View root = inflater.inflate(R.layout.item_view_profile_about_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewProfileAboutSellerBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.chipGroupSellerTags;
      // findViewById infers the target type from the variable, so a view that has this ID but a
      // different class throws ClassCastException here instead of being treated as missing.
      FlexboxLayout chipGroupSellerTags = rootView.findViewById(id);
      if (chipGroupSellerTags == null) {
        break missingId;
      }

      id = R.id.containerSellerStats;
      LinearLayout containerSellerStats = rootView.findViewById(id);
      if (containerSellerStats == null) {
        break missingId;
      }

      id = R.id.listAboutImages;
      RecyclerView listAboutImages = rootView.findViewById(id);
      if (listAboutImages == null) {
        break missingId;
      }

      id = R.id.sellerAboutTextContainer;
      ExpandableLayout sellerAboutTextContainer = rootView.findViewById(id);
      if (sellerAboutTextContainer == null) {
        break missingId;
      }

      // Looked up last, so this is named in the error only when the four views before it were all
      // found.
      id = R.id.textViewAboutSellerText;
      TextView textViewAboutSellerText = rootView.findViewById(id);
      if (textViewAboutSellerText == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemViewProfileAboutSellerBinding((FrameLayout) rootView, chipGroupSellerTags,
          containerSellerStats, listAboutImages, sellerAboutTextContainer, textViewAboutSellerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
