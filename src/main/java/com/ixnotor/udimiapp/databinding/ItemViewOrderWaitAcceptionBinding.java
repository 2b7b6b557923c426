/*
 * Builds typed access to the views of the item_view_order_wait_acception layout. Both inflate
 * methods create the layout and hand its root to bind. bind looks up each required child by id and
 * passes the references to the private constructor. bind is the only route to that constructor, so
 * a binding exists only when all ten children were found. The header child is wrapped in its own
 * ItemViewOrderHeaderBinding rather than kept as a plain view. Callers then read the public final
 * fields and getRoot.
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

public final class ItemViewOrderWaitAcceptionBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type is narrowed to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerClicks;

  @NonNull
  public final LinearLayout containerOrder;

  @NonNull
  public final LinearLayout containerTopBar;

  /**
   * This is the binding of the included header, not a view, so the header's own views are reached
   * through that object's fields.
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

  private ItemViewOrderWaitAcceptionBinding(@NonNull LinearLayout rootView,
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
  public static ItemViewOrderWaitAcceptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewOrderWaitAcceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the returned View is the layout's own root rather than
    // the parent; a given parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.item_view_order_wait_acception, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewOrderWaitAcceptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absent view. For example, if
      // containerClicks is found but containerOrder is not, id still holds R.id.containerOrder
      // when the block is left, so that is the id reported.
      id = R.id.containerClicks;
      LinearLayout containerClicks = ViewBindings.findChildViewById(rootView, id);
      if (containerClicks == null) {
        break missingId;
      }

      id = R.id.containerOrder;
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
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is bound before the avatar and text lookups, so anything this call throws
      // surfaces before those later views are checked.
      ItemViewOrderHeaderBinding binding_header = ItemViewOrderHeaderBinding.bind(header);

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

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException, not with the missing-view message.
      return new ItemViewOrderWaitAcceptionBinding((LinearLayout) rootView, containerClicks,
          containerOrder, containerTopBar, binding_header, imageViewAvatar, textViewAgendaLine1,
          textViewAgendaLine2, textViewClickCnt, textViewOrderDate, textViewUsername);
    }
    // getResourceName yields the full name. For example, a missing header gives "Missing required
    // view with ID: com.ixnotor.udimiapp:id/header".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
