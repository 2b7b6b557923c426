/*
 * Binds the solos_view_sol_box_rating layout to typed fields: a LinearLayout root with a comment
 * TextView, a sales ImageView and a StarRatingView. inflate builds the view and bind resolves the
 * three children once, throwing when any is absent.
 */
package com.ixnotor.solos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.StarRatingView;
import com.ixnotor.solos.R;

public final class SolosViewSolBoxRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final ImageView sales;

  /**
   * Typed as StarRatingView from com.ixnotor.core.ui, so the view with the stars ID must be of
   * that class or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final StarRatingView stars;

  private SolosViewSolBoxRatingBinding(@NonNull LinearLayout rootView, @NonNull TextView comment,
      @NonNull ImageView sales, @NonNull StarRatingView stars) {
    this.rootView = rootView;
    this.comment = comment;
    this.sales = sales;
    this.stars = stars;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolosViewSolBoxRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters because the inflater never attaches. addView runs
   * only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static SolosViewSolBoxRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.solos_view_sol_box_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks comment, sales and stars in that order, and the first null breaks out with id left on
   * that view's ID. For example, a missing stars view gives a message ending with the resource
   * name of R.id.stars. The LinearLayout cast happens only after all three are found.
   */
  @NonNull
  public static SolosViewSolBoxRatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.sales;
      ImageView sales = ViewBindings.findChildViewById(rootView, id);
      if (sales == null) {
        break missingId;
      }

      id = R.id.stars;
      StarRatingView stars = ViewBindings.findChildViewById(rootView, id);
      if (stars == null) {
        break missingId;
      }

      return new SolosViewSolBoxRatingBinding((LinearLayout) rootView, comment, sales, stars);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
