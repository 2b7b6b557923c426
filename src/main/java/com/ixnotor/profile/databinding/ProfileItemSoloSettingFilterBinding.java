/*
 * Binds the inflated profile_item_solo_setting_filter layout to typed fields. Either inflate
 * creates the view tree and passes its root to bind, or a caller passes an existing root straight
 * to bind. bind looks up each required child by id under that root. Only when all of them are
 * found does it build the holder, whose public final fields then reference those children.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.profile.R;

public final class ProfileItemSoloSettingFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView drop;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvLabel;

  private ProfileItemSoloSettingFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView drop, @NonNull Guideline guideline, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.drop = drop;
    this.guideline = guideline;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemSoloSettingFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemSoloSettingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params, and the call
    // returns the inflated root itself rather than parent, which is what bind needs. The optional
    // attach is done by hand afterwards, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.profile_item_solo_setting_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemSoloSettingFilterBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in field order. When several children are absent, the reported id is the first
    // of them, here drop, and the later ones are never looked up.
    missingId: {
      id = R.id.drop;
      TextView drop = ViewBindings.findChildViewById(rootView, id);
      if (drop == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new ProfileItemSoloSettingFilterBinding((ConstraintLayout) rootView, drop, guideline,
          tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
