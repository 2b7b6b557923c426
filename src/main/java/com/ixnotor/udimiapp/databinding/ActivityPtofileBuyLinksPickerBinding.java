/*
 * Gives typed access to the views of the buy links picker layout. Either inflate method builds the
 * tree from R.layout.activity_ptofile_buy_links_picker and passes its root to bind. bind finds
 * each required child by id, casts the root to ConstraintLayout, and returns a binding whose
 * fields are all set, or throws a NullPointerException naming the first id it could not find.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

/**
 * Instances exist only through bind, so all fields are non-null views from the bound tree.
 */
public final class ActivityPtofileBuyLinksPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView containerNewLink;

  @NonNull
  public final LinearLayout containerSubTop;

  @NonNull
  public final AppCompatImageView imageViewBackArrow;

  @NonNull
  public final RecyclerView listLinks;

  @NonNull
  public final TextView textViewNewLink;

  @NonNull
  public final TextView textViewTitle;

  /**
   * This field is the androidx appcompat Toolbar, not the platform one, and the view under this id
   * has to match that class.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views in parameter order without checking them; bind supplies them.
   */
  private ActivityPtofileBuyLinksPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView containerNewLink, @NonNull LinearLayout containerSubTop,
      @NonNull AppCompatImageView imageViewBackArrow, @NonNull RecyclerView listLinks,
      @NonNull TextView textViewNewLink, @NonNull TextView textViewTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.containerNewLink = containerNewLink;
    this.containerSubTop = containerSubTop;
    this.imageViewBackArrow = imageViewBackArrow;
    this.listLinks = listLinks;
    this.textViewNewLink = textViewNewLink;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPtofileBuyLinksPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPtofileBuyLinksPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens in the next step, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ptofile_buy_links_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the whole tree below rootView. If both listLinks and toolbar are missing,
   * the message names listLinks, because it is checked earlier.
   */
  @NonNull
  public static ActivityPtofileBuyLinksPickerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.containerNewLink;
      CardView containerNewLink = rootView.findViewById(id);
      if (containerNewLink == null) {
        break missingId;
      }

      id = R.id.containerSubTop;
      LinearLayout containerSubTop = rootView.findViewById(id);
      if (containerSubTop == null) {
        break missingId;
      }

      id = R.id.imageViewBackArrow;
      AppCompatImageView imageViewBackArrow = rootView.findViewById(id);
      if (imageViewBackArrow == null) {
        break missingId;
      }

      id = R.id.listLinks;
      RecyclerView listLinks = rootView.findViewById(id);
      if (listLinks == null) {
        break missingId;
      }

      id = R.id.textViewNewLink;
      TextView textViewNewLink = rootView.findViewById(id);
      if (textViewNewLink == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only when every view was found; a root of another class throws
      // ClassCastException instead.
      return new ActivityPtofileBuyLinksPickerBinding((ConstraintLayout) rootView, containerNewLink,
          containerSubTop, imageViewBackArrow, listLinks, textViewNewLink, textViewTitle, toolbar);
    }
    // The id left by the failed lookup is turned into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
