/*
 * Wraps the item_view_extras_requirements_history layout, whose top view is a CardView. It exposes
 * a history title, a LinearLayout for answers and a FlexboxLayout for files. inflate delegates to
 * bind, which resolves the three children and builds the instance. The static methods are the only
 * entry points, since the constructor is private.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.ixnotor.udimiapp.R;

public final class ItemViewExtrasRequirementsHistoryBinding implements ViewBinding {
  /**
   * Held as CardView, so getRoot returns that type and callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout containerAnswers;

  /**
   * The exact FlexboxLayout type is required: bind assigns the findViewById result to it, so a
   * different view class under this ID fails with ClassCastException.
   */
  @NonNull
  public final FlexboxLayout containerFiles;

  @NonNull
  public final TextView textViewHistoryTitle;

  private ItemViewExtrasRequirementsHistoryBinding(@NonNull CardView rootView,
      @NonNull LinearLayout containerAnswers, @NonNull FlexboxLayout containerFiles,
      @NonNull TextView textViewHistoryTitle) {
    this.rootView = rootView;
    this.containerAnswers = containerAnswers;
    this.containerFiles = containerFiles;
    this.textViewHistoryTitle = textViewHistoryTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewExtrasRequirementsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewExtrasRequirementsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets the CardView's layout_* attributes resolve
    // against the parent's layout params type.
    View root = inflater.inflate(R.layout.item_view_extras_requirements_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewExtrasRequirementsHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.containerAnswers;
      LinearLayout containerAnswers = rootView.findViewById(id);
      if (containerAnswers == null) {
        break missingId;
      }

      id = R.id.containerFiles;
      FlexboxLayout containerFiles = rootView.findViewById(id);
      if (containerFiles == null) {
        break missingId;
      }

      id = R.id.textViewHistoryTitle;
      TextView textViewHistoryTitle = rootView.findViewById(id);
      if (textViewHistoryTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the CardView cast is the last check.
      return new ItemViewExtrasRequirementsHistoryBinding((CardView) rootView, containerAnswers,
          containerFiles, textViewHistoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
