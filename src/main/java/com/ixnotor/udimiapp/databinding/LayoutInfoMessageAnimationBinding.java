/*
 * Binds an animated info-message layout whose root is a MotionLayout, holding references to an
 * info container, an icon and text, left and right hint icons, two dismiss labels and a background
 * view. inflate builds the view from the layout resource and delegates to bind. bind looks up the
 * children by ID in order, throwing on the first one not found, and otherwise hands them to the
 * private constructor. The root is stored twice, once as the private root and once as the public
 * motionLayout field, and both refer to the same object.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class LayoutInfoMessageAnimationBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final AppCompatImageView ivHintLeft;

  @NonNull
  public final AppCompatImageView ivHintRight;

  @NonNull
  public final AppCompatImageView ivInfo;

  /**
   * The same object as rootView, not a child; bind sets it by casting the root, so callers get the
   * MotionLayout without calling getRoot.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final AppCompatTextView tvDismissLeft;

  @NonNull
  public final AppCompatTextView tvDismissRight;

  @NonNull
  public final TextView tvInfo;

  /**
   * Typed as a plain View, so any view class with this ID passes bind.
   */
  @NonNull
  public final View viewHintBackground;

  private LayoutInfoMessageAnimationBinding(@NonNull MotionLayout rootView,
      @NonNull ConstraintLayout clInfo, @NonNull AppCompatImageView ivHintLeft,
      @NonNull AppCompatImageView ivHintRight, @NonNull AppCompatImageView ivInfo,
      @NonNull MotionLayout motionLayout, @NonNull AppCompatTextView tvDismissLeft,
      @NonNull AppCompatTextView tvDismissRight, @NonNull TextView tvInfo,
      @NonNull View viewHintBackground) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.ivHintLeft = ivHintLeft;
    this.ivHintRight = ivHintRight;
    this.ivInfo = ivInfo;
    this.motionLayout = motionLayout;
    this.tvDismissLeft = tvDismissLeft;
    this.tvDismissRight = tvDismissRight;
    this.tvInfo = tvInfo;
    this.viewHintBackground = viewHintBackground;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfoMessageAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned root is detached and has no container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfoMessageAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, and addView attaches only on request, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_info_message_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfoMessageAnimationBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the current lookup, so a break carries the missing view's ID to the error
    // path.
    missingId: {
      id = R.id.clInfo;
      ConstraintLayout clInfo = rootView.findViewById(id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.ivHintLeft;
      AppCompatImageView ivHintLeft = rootView.findViewById(id);
      if (ivHintLeft == null) {
        break missingId;
      }

      id = R.id.ivHintRight;
      AppCompatImageView ivHintRight = rootView.findViewById(id);
      if (ivHintRight == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      AppCompatImageView ivInfo = rootView.findViewById(id);
      if (ivInfo == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps the previous ID. If the root is not a MotionLayout,
      // this cast throws ClassCastException before the remaining four views are checked.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.tvDismissLeft;
      AppCompatTextView tvDismissLeft = rootView.findViewById(id);
      if (tvDismissLeft == null) {
        break missingId;
      }

      id = R.id.tvDismissRight;
      AppCompatTextView tvDismissRight = rootView.findViewById(id);
      if (tvDismissRight == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.viewHintBackground;
      View viewHintBackground = rootView.findViewById(id);
      if (viewHintBackground == null) {
        break missingId;
      }

      // The root is cast again and passed alongside motionLayout, so both constructor arguments
      // are the same MotionLayout.
      return new LayoutInfoMessageAnimationBinding((MotionLayout) rootView, clInfo, ivHintLeft,
          ivHintRight, ivInfo, motionLayout, tvDismissLeft, tvDismissRight, tvInfo,
          viewHintBackground);
    }
    // For example, a missing tvInfo gives "Missing required view with ID:
    // com.ixnotor.udimiapp:id/tvInfo".
    String missingId = rootView.getResources().getResourceName(id);
    // Views are checked in field order, so with several missing, only the first one is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
