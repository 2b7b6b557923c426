/*
 * Binds the views of R.layout.item_view_order_canceled_notification, whose root is a LinearLayout,
 * to typed references. inflate builds the tree and calls bind, which resolves each required child
 * by id in a fixed order and hands them to the private constructor. The child found under
 * R.id.header is handed to ItemViewOrderHeaderBinding.bind, and the resulting nested binding, not
 * the raw view, is stored in the header field. Its own children are reached through that binding.
 * Every field is non-null once bind returns.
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
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.roundedimageview.RoundedImageView;

public final class ItemViewOrderCanceledNotificationBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the passed view to it as its last step. Any other
   * root type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerClicks;

  @NonNull
  public final LinearLayout containerOrder;

  @NonNull
  public final LinearLayout containerOrderContent;

  @NonNull
  public final LinearLayout containerOrderData;

  /**
   * Holds the nested binding built from the view found under R.id.header, so reach the header's
   * contents as header's own fields.
   */
  @NonNull
  public final ItemViewOrderHeaderBinding header;

  @NonNull
  public final RoundedImageView imageViewAvatar;

  @NonNull
  public final AppCompatImageView imageViewExtras;

  @NonNull
  public final AppCompatImageView imageViewFreebie;

  @NonNull
  public final TextView textViewAgendaLine1;

  @NonNull
  public final TextView textViewAgendaLine2;

  @NonNull
  public final TextView textViewClickCnt;

  @NonNull
  public final TextView textViewExtrasType;

  @NonNull
  public final TextView textViewFreebie;

  @NonNull
  public final TextView textViewOrderDate;

  @NonNull
  public final TextView textViewUsername;

  /**
   * Private and called only from bind after all null checks pass; it only stores references.
   */
  private ItemViewOrderCanceledNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerClicks, @NonNull LinearLayout containerOrder,
      @NonNull LinearLayout containerOrderContent, @NonNull LinearLayout containerOrderData,
      @NonNull ItemViewOrderHeaderBinding header, @NonNull RoundedImageView imageViewAvatar,
      @NonNull AppCompatImageView imageViewExtras, @NonNull AppCompatImageView imageViewFreebie,
      @NonNull TextView textViewAgendaLine1, @NonNull TextView textViewAgendaLine2,
      @NonNull TextView textViewClickCnt, @NonNull TextView textViewExtrasType,
      @NonNull TextView textViewFreebie, @NonNull TextView textViewOrderDate,
      @NonNull TextView textViewUsername) {
    this.rootView = rootView;
    this.containerClicks = containerClicks;
    this.containerOrder = containerOrder;
    this.containerOrderContent = containerOrderContent;
    this.containerOrderData = containerOrderData;
    this.header = header;
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewExtras = imageViewExtras;
    this.imageViewFreebie = imageViewFreebie;
    this.textViewAgendaLine1 = textViewAgendaLine1;
    this.textViewAgendaLine2 = textViewAgendaLine2;
    this.textViewClickCnt = textViewClickCnt;
    this.textViewExtrasType = textViewExtrasType;
    this.textViewFreebie = textViewFreebie;
    this.textViewOrderDate = textViewOrderDate;
    this.textViewUsername = textViewUsername;
  }

  /**
   * Returns the root handed to bind; attach this view, not a child, when adding the item to a
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout params come from no container.
   */
  @NonNull
  public static ItemViewOrderCanceledNotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false; the parent only shapes layout params. When attachToParent is
   * true, the root is attached via addView, which needs a non-null parent.
   */
  @NonNull
  public static ItemViewOrderCanceledNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_order_canceled_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflating surfaces a missing id at once.
    return bind(root);
  }

  /**
   * Checks 15 ids in field order against rootView and its descendants, stopping at the first null.
   */
  @NonNull
  public static ItemViewOrderCanceledNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.containerClicks;
      LinearLayout containerClicks = rootView.findViewById(id);
      if (containerClicks == null) {
        break missingId;
      }

      id = R.id.containerOrder;
      LinearLayout containerOrder = rootView.findViewById(id);
      if (containerOrder == null) {
        break missingId;
      }

      id = R.id.containerOrderContent;
      LinearLayout containerOrderContent = rootView.findViewById(id);
      if (containerOrderContent == null) {
        break missingId;
      }

      id = R.id.containerOrderData;
      LinearLayout containerOrderData = rootView.findViewById(id);
      if (containerOrderData == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header view is null-checked before it is passed on. The nested bind runs before the
      // remaining lookups, so it happens even when a later view such as textViewUsername turns out
      // to be missing.
      ItemViewOrderHeaderBinding headerBinding = ItemViewOrderHeaderBinding.bind(header);

      id = R.id.imageViewAvatar;
      RoundedImageView imageViewAvatar = rootView.findViewById(id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.imageViewExtras;
      AppCompatImageView imageViewExtras = rootView.findViewById(id);
      if (imageViewExtras == null) {
        break missingId;
      }

      id = R.id.imageViewFreebie;
      AppCompatImageView imageViewFreebie = rootView.findViewById(id);
      if (imageViewFreebie == null) {
        break missingId;
      }

      id = R.id.textViewAgendaLine1;
      TextView textViewAgendaLine1 = rootView.findViewById(id);
      if (textViewAgendaLine1 == null) {
        break missingId;
      }

      id = R.id.textViewAgendaLine2;
      TextView textViewAgendaLine2 = rootView.findViewById(id);
      if (textViewAgendaLine2 == null) {
        break missingId;
      }

      id = R.id.textViewClickCnt;
      TextView textViewClickCnt = rootView.findViewById(id);
      if (textViewClickCnt == null) {
        break missingId;
      }

      id = R.id.textViewExtrasType;
      TextView textViewExtrasType = rootView.findViewById(id);
      if (textViewExtrasType == null) {
        break missingId;
      }

      id = R.id.textViewFreebie;
      TextView textViewFreebie = rootView.findViewById(id);
      if (textViewFreebie == null) {
        break missingId;
      }

      id = R.id.textViewOrderDate;
      TextView textViewOrderDate = rootView.findViewById(id);
      if (textViewOrderDate == null) {
        break missingId;
      }

      id = R.id.textViewUsername;
      TextView textViewUsername = rootView.findViewById(id);
      if (textViewUsername == null) {
        break missingId;
      }

      // Reached only after all 15 lookups succeeded and the header binding was built; the root
      // cast is the final step that can fail.
      return new ItemViewOrderCanceledNotificationBinding((LinearLayout) rootView, containerClicks,
          containerOrder, containerOrderContent, containerOrderData, headerBinding,
          imageViewAvatar, imageViewExtras, imageViewFreebie, textViewAgendaLine1,
          textViewAgendaLine2, textViewClickCnt, textViewExtrasType, textViewFreebie,
          textViewOrderDate, textViewUsername);
    }
    // Produces a message such as "Missing required view with ID: com.ixnotor.udimiapp:id/header".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind and both inflate overloads, so a layout mismatch surfaces to
    // callers as NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
