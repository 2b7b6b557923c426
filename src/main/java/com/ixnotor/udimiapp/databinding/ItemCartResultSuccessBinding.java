/*
 * Wraps the item_cart_result_success layout in a typed holder for its RelativeLayout root, a
 * Button, an ImageView and two TextViews. inflate builds the tree from that layout and delegates
 * to bind. bind resolves the four children in order: buttonMySolos, imageViewIcon, textViewDone,
 * textViewMessage. A missing child aborts bind with an exception naming it, so a returned holder
 * always has every field set.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class ItemCartResultSuccessBinding implements ViewBinding {
  /**
   * Private so callers go through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonMySolos;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView textViewDone;

  @NonNull
  public final TextView textViewMessage;

  private ItemCartResultSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonMySolos, @NonNull ImageView imageViewIcon,
      @NonNull TextView textViewDone, @NonNull TextView textViewMessage) {
    this.rootView = rootView;
    this.buttonMySolos = buttonMySolos;
    this.imageViewIcon = imageViewIcon;
    this.textViewDone = textViewDone;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartResultSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the returned root wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartResultSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so attaching happens once, in the addView below;
    // passing attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.item_cart_result_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartResultSuccessBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.buttonMySolos;
      // Each lookup is assigned to a typed local, so a view found under the id but of another
      // class fails with ClassCastException rather than the missing-view error.
      Button buttonMySolos = ViewBindings.findChildViewById(rootView, id);
      if (buttonMySolos == null) {
        break missingId;
      }

      id = R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.textViewDone;
      TextView textViewDone = ViewBindings.findChildViewById(rootView, id);
      if (textViewDone == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      // All four children were found; the cast still requires the root itself to be a
      // RelativeLayout.
      return new ItemCartResultSuccessBinding((RelativeLayout) rootView, buttonMySolos, imageViewIcon,
          textViewDone, textViewMessage);
    }
    // id holds whichever lookup failed first. With imageViewIcon and textViewMessage both missing,
    // the message names only imageViewIcon, because the checks after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
