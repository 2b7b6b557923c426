/*
 * Binds the header item layout, a LinearLayout with an activation button and a price text view, to
 * typed fields; inflate builds the layout and bind looks up both children before calling the
 * private constructor.
 */
package com.ixnotor.prime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdButton;
import com.ixnotor.prime.R;

public final class PrimeItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UdButton btnActivatePrime;

  @NonNull
  public final TextView price;

  private PrimeItemHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull UdButton btnActivatePrime, @NonNull TextView price) {
    this.rootView = rootView;
    this.btnActivatePrime = btnActivatePrime;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimeItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrimeItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prime_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrimeItemHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so the throw below can name the missing view. If
    // btnActivatePrime is found but price is not, the break leaves id at R.id.price and the
    // message names price. If both are absent, only btnActivatePrime is reported because the first
    // null ends the block.
    missingId: {
      id = R.id.btnActivatePrime;
      UdButton btnActivatePrime = ViewBindings.findChildViewById(rootView, id);
      if (btnActivatePrime == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      return new PrimeItemHeaderBinding((LinearLayout) rootView, btnActivatePrime, price);
    }
    // Reached only by a break from the block above, with id holding the first lookup that came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
