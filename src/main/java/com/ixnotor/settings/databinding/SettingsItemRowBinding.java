/*
 * Binds settings_item_row, a ConstraintLayout row holding a label, a value, drop-value text, a
 * value container, a guideline and an action button. Both inflate overloads end in bind, which
 * looks up the six children in alphabetical ID order and throws on the first one missing, so every
 * public field of a built instance is non-null. The row itself is reached through getRoot.
 */
package com.ixnotor.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdButton;
import com.ixnotor.settings.R;

public final class SettingsItemRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UdButton actionButton;

  @NonNull
  public final TextView dropValue;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  @NonNull
  public final LinearLayout valueContainer;

  /**
   * Private; only bind calls it, after all lookups have succeeded.
   */
  private SettingsItemRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull UdButton actionButton, @NonNull TextView dropValue, @NonNull Guideline guideline,
      @NonNull TextView label, @NonNull TextView value, @NonNull LinearLayout valueContainer) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.dropValue = dropValue;
    this.guideline = guideline;
    this.label = label;
    this.value = value;
    this.valueContainer = valueContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand below, so the value handed to bind is the row root,
    // not the parent.
    View root = inflater.inflate(R.layout.settings_item_row, parent, false);
    // A true flag with a null parent throws NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemRowBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      // If both label and value are absent, the block is left at label, so the error names label
      // only.
      id = R.id.actionButton;
      UdButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.dropValue;
      TextView dropValue = ViewBindings.findChildViewById(rootView, id);
      if (dropValue == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A Guideline is an ordinary child view of a ConstraintLayout, so it is found by ID like the
      // others and a missing one fails in the same way.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.valueContainer;
      LinearLayout valueContainer = ViewBindings.findChildViewById(rootView, id);
      if (valueContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new SettingsItemRowBinding((ConstraintLayout) rootView, actionButton, dropValue,
          guideline, label, value, valueContainer);
    }
    // At this point id holds the ID of the failed lookup; getResourceName gives its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
