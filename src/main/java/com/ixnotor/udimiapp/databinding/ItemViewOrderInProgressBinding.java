/*
 * Binds the views of the item_view_order_in_progress layout into one object with a typed final
 * field per view. It holds the same rows as the future-order item plus an OrderProgressBar for
 * delivery. Both inflate overloads inflate the layout and pass its root to bind. Bind looks up
 * each required id in a fixed order, builds the nested header binding from the view under
 * R.id.header, and throws with the first missing id's name. The private constructor sets every
 * field once, so each binding only refers to views of the tree it was bound from.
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
import com.ixnotor.udimiapp.views.orderprogressbar.OrderProgressBar;
import com.ixnotor.udimiapp.views.roundedimageview.RoundedImageView;

public final class ItemViewOrderInProgressBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot as a LinearLayout so callers can add or measure it
   * without a cast.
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
   * Holds the header's own binding rather than the raw header view, so its text view is reached as
   * header.textViewHeader.
   */
  @NonNull
  public final ItemViewOrderHeaderBinding header;

  @NonNull
  public final RoundedImageView imageViewAvatar;

  /**
   * The one view this item has beyond the future-order item; bind fails unless the layout holds a
   * view of this type under R.id.progressBarDelivering.
   */
  @NonNull
  public final OrderProgressBar progressBarDelivering;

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

  private ItemViewOrderInProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerClicks, @NonNull LinearLayout containerOrder,
      @NonNull LinearLayout containerTopBar, @NonNull ItemViewOrderHeaderBinding header,
      @NonNull RoundedImageView imageViewAvatar,
      @NonNull OrderProgressBar progressBarDelivering, @NonNull TextView textViewAgendaLine1,
      @NonNull TextView textViewAgendaLine2, @NonNull TextView textViewClickCnt,
      @NonNull TextView textViewOrderDate, @NonNull TextView textViewUsername) {
    this.rootView = rootView;
    this.containerClicks = containerClicks;
    this.containerOrder = containerOrder;
    this.containerTopBar = containerTopBar;
    this.header = header;
    this.imageViewAvatar = imageViewAvatar;
    this.progressBarDelivering = progressBarDelivering;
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
  public static ItemViewOrderInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewOrderInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root rather than the parent; a
    // non-null parent still lends layout params.
    View root = inflater.inflate(R.layout.item_view_order_in_progress, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewOrderInProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step stores its id before searching, so a null result breaks out with id set to the
    // first missing view; for example, if only progressBarDelivering is absent, id holds
    // R.id.progressBarDelivering and the text views after it are never searched.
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
      // The header's bind throws on its own if its text view is missing, reporting that inner id
      // rather than R.id.header.
      ItemViewOrderHeaderBinding binding_header = ItemViewOrderHeaderBinding.bind(header);

      id = R.id.imageViewAvatar;
      RoundedImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      // The lookup is typed as OrderProgressBar, so the view under this id must be of that type.
      id = R.id.progressBarDelivering;
      OrderProgressBar progressBarDelivering = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDelivering == null) {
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

      // The cast requires a LinearLayout root; another root type throws ClassCastException here
      // rather than the missing-view error.
      return new ItemViewOrderInProgressBinding((LinearLayout) rootView, containerClicks,
          containerOrder, containerTopBar, binding_header, imageViewAvatar,
          progressBarDelivering, textViewAgendaLine1, textViewAgendaLine2, textViewClickCnt,
          textViewOrderDate, textViewUsername);
    }
    // Reached only through a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
