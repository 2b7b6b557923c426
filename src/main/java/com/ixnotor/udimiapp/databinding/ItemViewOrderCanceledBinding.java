/*
 * Binds the canceled-order item layout to typed fields. inflate builds
 * R.layout.item_view_order_canceled and always routes the root through bind, which checks the
 * required child views in a fixed order and throws a NullPointerException naming the first missing
 * ID. Unlike the other fields, containerOrder is not searched for: it is the root LinearLayout
 * itself. The binding therefore holds that one view under two names, rootView and containerOrder.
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

public final class ItemViewOrderCanceledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerClicks;

  /**
   * Same object as the private rootView, so changes made through either reference affect the whole
   * item.
   */
  @NonNull
  public final LinearLayout containerOrder;

  @NonNull
  public final LinearLayout containerTopBar;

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

  private ItemViewOrderCanceledBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerClicks, @NonNull LinearLayout containerOrder,
      @NonNull LinearLayout containerTopBar, @NonNull RoundedImageView imageViewAvatar,
      @NonNull TextView textViewAgendaLine1, @NonNull TextView textViewAgendaLine2,
      @NonNull TextView textViewClickCnt, @NonNull TextView textViewOrderDate,
      @NonNull TextView textViewUsername) {
    this.rootView = rootView;
    this.containerClicks = containerClicks;
    this.containerOrder = containerOrder;
    this.containerTopBar = containerTopBar;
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
  public static ItemViewOrderCanceledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewOrderCanceledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. The root is added to parent below when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_view_order_canceled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewOrderCanceledBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if containerClicks and textViewUsername are both absent the
      // exception reports containerClicks.
      id = R.id.containerClicks;
      LinearLayout containerClicks = ViewBindings.findChildViewById(rootView, id);
      if (containerClicks == null) {
        break missingId;
      }

      // The root is taken as containerOrder without a lookup or null check, so this view can never
      // be the one reported missing. A root that is not a LinearLayout throws ClassCastException
      // here, before the remaining lookups run.
      LinearLayout containerOrder = (LinearLayout) rootView;

      id = R.id.containerTopBar;
      LinearLayout containerTopBar = ViewBindings.findChildViewById(rootView, id);
      if (containerTopBar == null) {
        break missingId;
      }

      id = R.id.imageViewAvatar;
      // RoundedImageView is an app view class. A view with this ID but of another class fails the
      // generic assignment with ClassCastException instead of reaching the break.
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

      // The root cast repeats the one made for containerOrder, so both of these arguments are the
      // same instance.
      return new ItemViewOrderCanceledBinding((LinearLayout) rootView, containerClicks,
          containerOrder, containerTopBar, imageViewAvatar, textViewAgendaLine1,
          textViewAgendaLine2, textViewClickCnt, textViewOrderDate, textViewUsername);
    }
    // getResourceName yields the "package:type/entry" form, for example
    // "com.ixnotor.udimiapp:id/textViewUsername".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
