/*
 * Holds direct references into an inflated item_view_rating tree: the root container, a radio
 * button, a rating bar and a value text view. inflate builds the tree without attaching it, adds
 * it to the parent if asked, then calls bind. bind resolves each child in turn and throws, naming
 * the first resource it cannot find, before the private constructor ever runs.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class ItemViewRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child. bind fills it with the root itself, so this field and getRoot() return
   * the same LinearLayout object.
   */
  @NonNull
  public final LinearLayout containerRating;

  @NonNull
  public final RadioButton radioButton;

  /**
   * Typed as the AppCompat rating bar, so the element with this id in the layout must be that
   * class or a subclass. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView textViewRatingValue;

  private ItemViewRatingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerRating, @NonNull RadioButton radioButton,
      @NonNull AppCompatRatingBar ratingBar, @NonNull TextView textViewRatingValue) {
    this.rootView = rootView;
    this.containerRating = containerRating;
    this.radioButton = radioButton;
    this.ratingBar = ratingBar;
    this.textViewRatingValue = textViewRatingValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The tree is attached by the explicit
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewRatingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast rather than searched for, because it is the container itself. A root that
      // is not a LinearLayout fails here with ClassCastException, before any child lookup runs.
      LinearLayout containerRating = (LinearLayout) rootView;

      // The lookups run radio button, then rating bar, then value text. id is set before each one,
      // so a break reports the view that was actually missing and not a later one.
      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.textViewRatingValue;
      TextView textViewRatingValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewRatingValue == null) {
        break missingId;
      }

      return new ItemViewRatingBinding((LinearLayout) rootView, containerRating, radioButton,
          ratingBar, textViewRatingValue);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
