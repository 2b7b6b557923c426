/*
 * Binds the dialog_keyword layout to typed fields. The layout is a LinearLayout with a title, an
 * info text, an input container holding a ClearableEditText, and an apply button made of a
 * FrameLayout and its label. Either inflate overload builds the tree and passes it to bind. bind
 * resolves the six children in order and throws on the first missing one. The root is cast to
 * LinearLayout.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.clearableet.ClearableEditText;

public final class DialogKeywordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerApply;

  @NonNull
  public final LinearLayout containerInput;

  /**
   * Declared as the app's ClearableEditText, so the view under this ID must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ClearableEditText editTextSearchQuery;

  @NonNull
  public final TextView textViewApply;

  @NonNull
  public final TextView textViewInfo;

  @NonNull
  public final TextView textViewTitle;

  private DialogKeywordBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerApply, @NonNull LinearLayout containerInput,
      @NonNull ClearableEditText editTextSearchQuery, @NonNull TextView textViewApply,
      @NonNull TextView textViewInfo, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.containerApply = containerApply;
    this.containerInput = containerInput;
    this.editTextSearchQuery = editTextSearchQuery;
    this.textViewApply = textViewApply;
    this.textViewInfo = textViewInfo;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKeywordBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so a break carries the ID that failed. For
    // example, if textViewApply is absent, id is R.id.textViewApply and textViewInfo and
    // textViewTitle are never searched.
    missingId: {
      id = R.id.containerApply;
      FrameLayout containerApply = ViewBindings.findChildViewById(rootView, id);
      if (containerApply == null) {
        break missingId;
      }

      id = R.id.containerInput;
      LinearLayout containerInput = ViewBindings.findChildViewById(rootView, id);
      if (containerInput == null) {
        break missingId;
      }

      id = R.id.editTextSearchQuery;
      ClearableEditText editTextSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearchQuery == null) {
        break missingId;
      }

      id = R.id.textViewApply;
      TextView textViewApply = ViewBindings.findChildViewById(rootView, id);
      if (textViewApply == null) {
        break missingId;
      }

      id = R.id.textViewInfo;
      TextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views.
      return new DialogKeywordBinding((LinearLayout) rootView, containerApply, containerInput,
          editTextSearchQuery, textViewApply, textViewInfo, textViewTitle);
    }
    // Reports only the first missing ID in lookup order, by resource name rather than by raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
