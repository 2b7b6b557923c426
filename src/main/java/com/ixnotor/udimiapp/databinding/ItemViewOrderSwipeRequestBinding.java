/*
 * Wraps one inflated item_view_order_swipe_request layout with a LinearLayout root and keeps typed
 * references to its required views, including a nested header binding. Both inflate overloads
 * build the tree and hand its root to bind. bind checks each id in a fixed order and calls the
 * private constructor only when all are found. The first missing id is reported through a
 * NullPointerException that carries its resource name.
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

public final class ItemViewOrderSwipeRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerClicks;

  @NonNull
  public final LinearLayout containerOrder;

  @NonNull
  public final LinearLayout containerTopBar;

  /**
   * A nested binding built by ItemViewOrderHeaderBinding.bind from the view under R.id.header; the
   * header's inner views are reached through it, not through fields here.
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

  private ItemViewOrderSwipeRequestBinding(@NonNull LinearLayout rootView,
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
  public static ItemViewOrderSwipeRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it after inflating
   * with attachToRoot false. Inflating that way makes inflate return the layout root that bind
   * needs, rather than parent.
   */
  @NonNull
  public static ItemViewOrderSwipeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_order_swipe_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewOrderSwipeRequestBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each id is stored before its lookup, and the first null leaves the block with that id still
    // set. For example, if containerClicks is found but containerOrder is not, only
    // R.id.containerOrder is reported, even if later views are missing too.
    missingId: {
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
      // The header is bound before imageViewAvatar and the text views, so a failure inside
      // ItemViewOrderHeaderBinding.bind stops this method before they are looked up.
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

      // rootView is cast to LinearLayout only here, after every lookup has passed, so a root of
      // another class fails at this call with ClassCastException.
      return new ItemViewOrderSwipeRequestBinding((LinearLayout) rootView, containerClicks,
          containerOrder, containerTopBar, binding_header, imageViewAvatar, textViewAgendaLine1,
          textViewAgendaLine2, textViewClickCnt, textViewOrderDate, textViewUsername);
    }
    // Reached only through a break; getResourceName gives the full name, such as
    // com.ixnotor.udimiapp:id/textViewUsername, and throws Resources.NotFoundException if the id
    // isn't in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
