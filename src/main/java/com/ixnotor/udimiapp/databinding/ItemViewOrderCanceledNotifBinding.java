/*
 * Binds the notification variant of the canceled-order item, which adds an included header to the
 * fields of the plain canceled item. inflate builds R.layout.item_view_order_canceled_notif and
 * passes the root to bind, which looks up each required child in field order. For the header, bind
 * hands the found view to ItemViewOrderHeaderBinding.bind, so the result carries a nested binding
 * rather than a raw view. Any absent required ID ends in a NullPointerException naming that ID.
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
import com.ixnotor.udimiapp.views.roundedimageview.RoundedImageView;

public final class ItemViewOrderCanceledNotifBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerClicks;

  /**
   * Here containerOrder is a child found by ID and a separate view from the root, unlike the plain
   * canceled item, where it is the root itself.
   */
  @NonNull
  public final LinearLayout containerOrder;

  @NonNull
  public final LinearLayout containerTopBar;

  /**
   * Nested binding for the included header layout, built in bind from the view with ID header; the
   * header's child views are reached through this object's fields.
   */
  @NonNull
  public final ItemViewOrderHeaderBinding header;

  @NonNull
  public final RoundedImageView imageViewAvatar;

  @NonNull
  public final TextView textViewAgendaLine1;

  @NonNull
  public final TextView textViewAgendaLine2;

  @NonNull
  public final TextView textViewClickCnt;

  @NonNull
  public final TextView textViewOrderDate;

  @NonNull
  public final TextView textViewUsername;

  private ItemViewOrderCanceledNotifBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerClicks, @NonNull LinearLayout containerOrder,
      @NonNull LinearLayout containerTopBar, @NonNull ItemViewOrderHeaderBinding header,
      @NonNull RoundedImageView imageViewAvatar, @NonNull TextView textViewAgendaLine1,
      @NonNull TextView textViewAgendaLine2, @NonNull TextView textViewClickCnt,
      @NonNull TextView textViewOrderDate, @NonNull TextView textViewUsername) {
    this.rootView = rootView;
    this.containerClicks = containerClicks;
    this.containerOrder = containerOrder;
    this.containerTopBar = containerTopBar;
    this.header = header;
    this.imageViewAvatar = imageViewAvatar;
    this.textViewAgendaLine1 = textViewAgendaLine1;
    this.textViewAgendaLine2 = textViewAgendaLine2;
    this.textViewClickCnt = textViewClickCnt;
    this.textViewOrderDate = textViewOrderDate;
    this.textViewUsername = textViewUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewOrderCanceledNotifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewOrderCanceledNotifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout parameters. Attachment happens below, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_view_order_canceled_notif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewOrderCanceledNotifBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.containerClicks;
      LinearLayout containerClicks = ViewBindings.findChildViewById(rootView, id);
      if (containerClicks == null) {
        break missingId;
      }

      id = R.id.containerOrder;
      // Found as a child by ID, so a missing containerOrder breaks out and is reported like any
      // other view.
      LinearLayout containerOrder = ViewBindings.findChildViewById(rootView, id);
      if (containerOrder == null) {
        break missingId;
      }

      id = R.id.containerTopBar;
      LinearLayout containerTopBar = ViewBindings.findChildViewById(rootView, id);
      if (containerTopBar == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View, so any view class with this ID passes the null check; what the
      // header must contain is left to ItemViewOrderHeaderBinding.bind.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so whatever this call does with the header happens
      // before imageViewAvatar and the views after it are checked.
      ItemViewOrderHeaderBinding headerBinding = ItemViewOrderHeaderBinding.bind(header);

      id = R.id.imageViewAvatar;
      RoundedImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.textViewAgendaLine1;
      TextView textViewAgendaLine1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewAgendaLine1 == null) {
        break missingId;
      }

      id = R.id.textViewAgendaLine2;
      TextView textViewAgendaLine2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewAgendaLine2 == null) {
        break missingId;
      }

      id = R.id.textViewClickCnt;
      TextView textViewClickCnt = ViewBindings.findChildViewById(rootView, id);
      if (textViewClickCnt == null) {
        break missingId;
      }

      id = R.id.textViewOrderDate;
      TextView textViewOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderDate == null) {
        break missingId;
      }

      id = R.id.textViewUsername;
      TextView textViewUsername = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsername == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root class throws ClassCastException here, after
      // every lookup has succeeded.
      return new ItemViewOrderCanceledNotifBinding((LinearLayout) rootView, containerClicks,
          containerOrder, containerTopBar, headerBinding, imageViewAvatar, textViewAgendaLine1,
          textViewAgendaLine2, textViewClickCnt, textViewOrderDate, textViewUsername);
    }
    // This is reached only through a break, so id names the first view found missing, for example
    // "com.ixnotor.udimiapp:id/header" when the include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
