/*
 * Gives typed access to the placeholder_order layout: a LinearLayout root holding four containers,
 * an avatar image and five text views. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up all ten children by id in a fixed order and calls the private constructor
 * only after every lookup has succeeded, so a PlaceholderOrderBinding never holds a null child. An
 * absent child makes bind throw a NullPointerException naming the first missing id. A root that is
 * not a LinearLayout fails the cast with a ClassCastException.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.roundedimageview.RoundedImageView;

public final class PlaceholderOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every child field is set once by bind and is non-null, because bind returns only after each
   * lookup has found its view.
   */
  @NonNull
  public final LinearLayout containerClicks;

  @NonNull
  public final ConstraintLayout containerHeader;

  @NonNull
  public final LinearLayout containerOrder;

  @NonNull
  public final RelativeLayout containerTopBar;

  /**
   * The only child typed as the app's own RoundedImageView; if the view under this id has another
   * class, the assignment in bind throws a ClassCastException rather than the missing-view
   * message.
   */
  @NonNull
  public final RoundedImageView imageViewAvatar;

  @NonNull
  public final TextView textViewAgendaLine1;

  @NonNull
  public final TextView textViewClickCnt;

  @NonNull
  public final TextView textViewHeader;

  @NonNull
  public final TextView textViewOrderDate;

  @NonNull
  public final TextView textViewUsername;

  private PlaceholderOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerClicks, @NonNull ConstraintLayout containerHeader,
      @NonNull LinearLayout containerOrder, @NonNull RelativeLayout containerTopBar,
      @NonNull RoundedImageView imageViewAvatar, @NonNull TextView textViewAgendaLine1,
      @NonNull TextView textViewClickCnt, @NonNull TextView textViewHeader,
      @NonNull TextView textViewOrderDate, @NonNull TextView textViewUsername) {
    this.rootView = rootView;
    this.containerClicks = containerClicks;
    this.containerHeader = containerHeader;
    this.containerOrder = containerOrder;
    this.containerTopBar = containerTopBar;
    this.imageViewAvatar = imageViewAvatar;
    this.textViewAgendaLine1 = textViewAgendaLine1;
    this.textViewClickCnt = textViewClickCnt;
    this.textViewHeader = textViewHeader;
    this.textViewOrderDate = textViewOrderDate;
    this.textViewUsername = textViewUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no container to produce params
   * from and the tree stays detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static PlaceholderOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so the root gets layout params that suit it;
   * attachToRoot is always false so inflate returns the root itself, not the parent. When
   * attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static PlaceholderOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.placeholder_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderOrderBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    // Lookups run in field order, so only the first absent view is reported: with containerClicks
    // present and containerHeader absent, the block is left at the second check with id =
    // R.id.containerHeader.
    missingId: {
      id = R.id.containerClicks;
      LinearLayout containerClicks = ViewBindings.findChildViewById(rootView, id);
      if (containerClicks == null) {
        break missingId;
      }

      id = R.id.containerHeader;
      ConstraintLayout containerHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader == null) {
        break missingId;
      }

      id = R.id.containerOrder;
      LinearLayout containerOrder = ViewBindings.findChildViewById(rootView, id);
      if (containerOrder == null) {
        break missingId;
      }

      id = R.id.containerTopBar;
      RelativeLayout containerTopBar = ViewBindings.findChildViewById(rootView, id);
      if (containerTopBar == null) {
        break missingId;
      }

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

      id = R.id.textViewClickCnt;
      TextView textViewClickCnt = ViewBindings.findChildViewById(rootView, id);
      if (textViewClickCnt == null) {
        break missingId;
      }

      id = R.id.textViewHeader;
      TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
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

      return new PlaceholderOrderBinding((LinearLayout) rootView, containerClicks, containerHeader,
          containerOrder, containerTopBar, imageViewAvatar, textViewAgendaLine1, textViewClickCnt,
          textViewHeader, textViewOrderDate, textViewUsername);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the message ends
    // in id/containerHeader rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
