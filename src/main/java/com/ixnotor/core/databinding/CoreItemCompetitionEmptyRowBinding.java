/*
 * Wraps the empty row layout for competition lists, whose whole tree is a single TextView held as
 * the root. inflate builds that view and passes it to bind, which rejects a null root and casts
 * it.
 */
package com.ixnotor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.core.R;

public final class CoreItemCompetitionEmptyRowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CoreItemCompetitionEmptyRowBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreItemCompetitionEmptyRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreItemCompetitionEmptyRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.core_item_competition_empty_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreItemCompetitionEmptyRowBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check keeps a null root from yielding a binding with
    // no view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails this cast with ClassCastException.
    return new CoreItemCompetitionEmptyRowBinding((TextView) rootView);
  }
}
