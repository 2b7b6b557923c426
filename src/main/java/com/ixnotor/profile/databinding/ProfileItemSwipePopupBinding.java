/*
 * Binds the profile_item_swipe_popup layout to public final fields: a LinearLayout holding a
 * delete button, thumbnail, loader, selection view and name and URL texts. Calls go from inflate
 * to bind to the private constructor, and bind may also be called directly on a root inflated
 * elsewhere. Every field is assigned once in the constructor, so a holder either references all
 * seven children or is never created.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdLoaderView;
import com.ixnotor.profile.R;

public final class ProfileItemSwipePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final UdLoaderView loaderView;

  /**
   * Kept as a plain View because bind looks it up without a narrower type. Callers needing a
   * specific widget must cast it themselves.
   */
  @NonNull
  public final View selectedView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUrl;

  private ProfileItemSwipePopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnDelete, @NonNull ConstraintLayout content, @NonNull ImageView ivThumb,
      @NonNull UdLoaderView loaderView, @NonNull View selectedView, @NonNull TextView tvName,
      @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.content = content;
    this.ivThumb = ivThumb;
    this.loaderView = loaderView;
    this.selectedView = selectedView;
    this.tvName = tvName;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemSwipePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemSwipePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the call returns this layout's LinearLayout root rather than
    // parent. With attachToParent true, the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.profile_item_swipe_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemSwipePopupBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // Checks run btnDelete, content, ivThumb, loaderView, selectedView, tvName, tvUrl. For
    // example, with both ivThumb and tvUrl absent, the block exits at ivThumb and only its name is
    // reported.
    missingId: {
      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.loaderView;
      UdLoaderView loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.selectedView;
      View selectedView = ViewBindings.findChildViewById(rootView, id);
      if (selectedView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUrl;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast assumes rootView is the
      // LinearLayout root of this layout.
      return new ProfileItemSwipePopupBinding((LinearLayout) rootView, btnDelete, content, ivThumb,
          loaderView, selectedView, tvName, tvUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
