/*
 * Binds the finished-order item, which extends the canceled-order fields with delivery progress, a
 * rating bar and rating text, an extra-clicks container and an included header. inflate builds
 * R.layout.item_view_order_finished and always passes the root to bind. bind looks up the fifteen
 * required children in field order, wraps the header view in an ItemViewOrderHeaderBinding, and
 * returns one object holding them with the LinearLayout root. The first absent ID stops the
 * lookups and is reported in a NullPointerException. A present view of the wrong class, or a root
 * that is not a LinearLayout, fails with ClassCastException instead.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.SimpleRatingBar;
import com.ixnotor.udimiapp.views.orderprogressbar.OrderProgressBar;
import com.ixnotor.udimiapp.views.roundedimageview.RoundedImageView;

public final class ItemViewOrderFinishedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerClicks;

  @NonNull
  public final LinearLayout containerDelivery;

  /**
   * Declared as FrameLayout, unlike the LinearLayout containers around it. The view with ID
   * containerExtraClicks in the layout must match this type, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout containerExtraClicks;

  @NonNull
  public final LinearLayout containerOrder;

  @NonNull
  public final LinearLayout containerTopBar;

  /**
   * Nested binding for the included header, not a view; its root and children are reached through
   * this object.
   */
  @NonNull
  public final ItemViewOrderHeaderBinding header;

  @NonNull
  public final RoundedImageView imageViewAvatar;

  /**
   * Typed as the app's OrderProgressBar, so the layout's view with this ID must be that class or a
   * subclass of it.
   */
  @NonNull
  public final OrderProgressBar progressBarDelivering;

  @NonNull
  public final SimpleRatingBar ratingBarOrder;

  @NonNull
  public final TextView textViewAgendaLine1;

  @NonNull
  public final TextView textViewAgendaLine2;

  @NonNull
  public final TextView textViewClickCnt;

  @NonNull
  public final TextView textViewOrderDate;

  @NonNull
  public final TextView textViewRating;

  @NonNull
  public final TextView textViewUsername;

  private ItemViewOrderFinishedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerClicks, @NonNull LinearLayout containerDelivery,
      @NonNull FrameLayout containerExtraClicks, @NonNull LinearLayout containerOrder,
      @NonNull LinearLayout containerTopBar, @NonNull ItemViewOrderHeaderBinding header,
      @NonNull RoundedImageView imageViewAvatar, @NonNull OrderProgressBar progressBarDelivering,
      @NonNull SimpleRatingBar ratingBarOrder, @NonNull TextView textViewAgendaLine1,
      @NonNull TextView textViewAgendaLine2, @NonNull TextView textViewClickCnt,
      @NonNull TextView textViewOrderDate, @NonNull TextView textViewRating,
      @NonNull TextView textViewUsername) {
    this.rootView = rootView;
    this.containerClicks = containerClicks;
    this.containerDelivery = containerDelivery;
    this.containerExtraClicks = containerExtraClicks;
    this.containerOrder = containerOrder;
    this.containerTopBar = containerTopBar;
    this.header = header;
    this.imageViewAvatar = imageViewAvatar;
    this.progressBarDelivering = progressBarDelivering;
    this.ratingBarOrder = ratingBarOrder;
    this.textViewAgendaLine1 = textViewAgendaLine1;
    this.textViewAgendaLine2 = textViewAgendaLine2;
    this.textViewClickCnt = textViewClickCnt;
    this.textViewOrderDate = textViewOrderDate;
    this.textViewRating = textViewRating;
    this.textViewUsername = textViewUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewOrderFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewOrderFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to create layout parameters. attachToParent true adds the root
    // below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_order_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewOrderFinishedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the reported ID. For example, with containerClicks present but
      // containerDelivery and textViewRating both absent, the exception names containerDelivery.
      id = R.id.containerClicks;
      LinearLayout containerClicks = ViewBindings.findChildViewById(rootView, id);
      if (containerClicks == null) {
        break missingId;
      }

      id = R.id.containerDelivery;
      LinearLayout containerDelivery = ViewBindings.findChildViewById(rootView, id);
      if (containerDelivery == null) {
        break missingId;
      }

      id = R.id.containerExtraClicks;
      FrameLayout containerExtraClicks = ViewBindings.findChildViewById(rootView, id);
      if (containerExtraClicks == null) {
        break missingId;
      }

      id = R.id.containerOrder;
      // Unlike the plain canceled binding, containerOrder here is a child found by ID and may be
      // absent.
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
      // Plain View lookup: the null check covers only the include's presence, and its contents are
      // handed to ItemViewOrderHeaderBinding.bind.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before the nine lookups after it, so this call takes place whether or not those later
      // views exist.
      ItemViewOrderHeaderBinding headerBinding = ItemViewOrderHeaderBinding.bind(header);

      id = R.id.imageViewAvatar;
      RoundedImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.progressBarDelivering;
      OrderProgressBar progressBarDelivering = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDelivering == null) {
        break missingId;
      }

      id = R.id.ratingBarOrder;
      // The rating is shown by two views, the SimpleRatingBar here and textViewRating below. Both
      // are required, so a layout that drops either one fails bind.
      SimpleRatingBar ratingBarOrder = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarOrder == null) {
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

      id = R.id.textViewRating;
      TextView textViewRating = ViewBindings.findChildViewById(rootView, id);
      if (textViewRating == null) {
        break missingId;
      }

      id = R.id.textViewUsername;
      TextView textViewUsername = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsername == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter list. Several neighbouring
      // parameters share a type, so swapping two LinearLayout or TextView arguments would compile
      // and bind the wrong views without any error.
      return new ItemViewOrderFinishedBinding((LinearLayout) rootView, containerClicks,
          containerDelivery, containerExtraClicks, containerOrder, containerTopBar, headerBinding,
          imageViewAvatar, progressBarDelivering, ratingBarOrder, textViewAgendaLine1,
          textViewAgendaLine2, textViewClickCnt, textViewOrderDate, textViewRating,
          textViewUsername);
    }
    // getResourceName gives "package:type/entry", for example
    // "com.ixnotor.udimiapp:id/ratingBarOrder" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
