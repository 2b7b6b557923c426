/*
 * Wraps the item_dialog layout in a typed holder for its LinearLayout root, a RoundedImageView
 * avatar and five TextViews. Both inflate overloads create the tree from that layout and hand it
 * to bind, which can also wrap an existing tree. bind resolves the six children one after another.
 * It throws for the first child it cannot find, so callers never receive a partly filled holder.
 * The fields are final and set once in the private constructor.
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

public final class ItemDialogBinding implements ViewBinding {
  /**
   * Private so callers reach it only through getRoot, typed as the LinearLayout the layout is
   * expected to use as its root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView rivDialogAvatar;

  @NonNull
  public final TextView tvDialogMessage;

  @NonNull
  public final TextView tvDialogPartner;

  @NonNull
  public final TextView tvDialogTime;

  @NonNull
  public final TextView tvDialogUnread;

  @NonNull
  public final TextView tvMessageDirection;

  private ItemDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView rivDialogAvatar, @NonNull TextView tvDialogMessage,
      @NonNull TextView tvDialogPartner, @NonNull TextView tvDialogTime,
      @NonNull TextView tvDialogUnread, @NonNull TextView tvMessageDirection) {
    this.rootView = rootView;
    this.rivDialogAvatar = rivDialogAvatar;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogPartner = tvDialogPartner;
    this.tvDialogTime = tvDialogTime;
    this.tvDialogUnread = tvDialogUnread;
    this.tvMessageDirection = tvMessageDirection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the parent, if any, only supplies layout params; addView below
    // attaches it, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.rivDialogAvatar;
      // The found view is assigned to a RoundedImageView local, so a view with this id but a
      // different class fails with ClassCastException rather than with the missing-view message.
      RoundedImageView rivDialogAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivDialogAvatar == null) {
        break missingId;
      }

      id = R.id.tvDialogMessage;
      TextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      id = R.id.tvDialogPartner;
      TextView tvDialogPartner = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPartner == null) {
        break missingId;
      }

      id = R.id.tvDialogTime;
      TextView tvDialogTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTime == null) {
        break missingId;
      }

      id = R.id.tvDialogUnread;
      TextView tvDialogUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogUnread == null) {
        break missingId;
      }

      id = R.id.tvMessageDirection;
      TextView tvMessageDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDirection == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must also be a LinearLayout or the
      // cast throws.
      return new ItemDialogBinding((LinearLayout) rootView, rivDialogAvatar, tvDialogMessage,
          tvDialogPartner, tvDialogTime, tvDialogUnread, tvMessageDirection);
    }
    // id names the first absent child in lookup order. For example, if tvDialogTime and
    // tvMessageDirection are both absent, the first four checks run and only tvDialogTime is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
