/*
 * Binds the box item layout, a LinearLayout holding an activation button, an image and three text
 * views, to typed fields. inflate creates the layout and passes its root to bind. bind finds each
 * child by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. Instances are created only through bind, so a returned binding always has every field set.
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

import com.ixnotor.core.ui.RatioImageView;
import com.ixnotor.core.ui.UdButton;
import com.ixnotor.prime.R;

public final class PrimeItemBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UdButton btnActivatePrime;

  @NonNull
  public final RatioImageView image;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private PrimeItemBoxBinding(@NonNull LinearLayout rootView, @NonNull UdButton btnActivatePrime,
      @NonNull RatioImageView image, @NonNull TextView subTitle, @NonNull TextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnActivatePrime = btnActivatePrime;
    this.image = image;
    this.subTitle = subTitle;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimeItemBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrimeItemBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the item root, which bind needs; the parent
    // only supplies layout params. addView does any attaching, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.prime_item_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrimeItemBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The image is read into a RatioImageView variable, so a different view class under R.id.image
    // fails with ClassCastException. R.id.title and R.id.text are shared with other prime layouts,
    // which is harmless because each lookup searches only beneath this rootView.
    missingId: {
      id = R.id.btnActivatePrime;
      UdButton btnActivatePrime = ViewBindings.findChildViewById(rootView, id);
      if (btnActivatePrime == null) {
        break missingId;
      }

      id = R.id.image;
      RatioImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PrimeItemBoxBinding((LinearLayout) rootView, btnActivatePrime, image, subTitle,
          text, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
