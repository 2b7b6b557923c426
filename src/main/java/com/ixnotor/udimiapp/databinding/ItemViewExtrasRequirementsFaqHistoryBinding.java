/*
 * Keeps references to a divider view and the answer and question text views of
 * item_view_extras_requirements_faq_history, under a LinearLayout root. An instance is built by
 * inflate, then bind, then the private constructor. bind checks the three IDs in field order and
 * stops at the first one that is absent.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class ItemViewExtrasRequirementsFaqHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under R.id.dividerView.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView textViewAnswer;

  @NonNull
  public final TextView textViewQuestion;

  private ItemViewExtrasRequirementsFaqHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerView, @NonNull TextView textViewAnswer,
      @NonNull TextView textViewQuestion) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.textViewAnswer = textViewAnswer;
    this.textViewQuestion = textViewQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewExtrasRequirementsFaqHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewExtrasRequirementsFaqHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_extras_requirements_faq_history, parent, false);
    if (attachToParent) {
      // addView without an index appends, so the root becomes the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewExtrasRequirementsFaqHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.dividerView;
      View dividerView = rootView.findViewById(id);
      // Checked first, so a layout that lacks all three IDs is reported as missing dividerView.
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.textViewAnswer;
      TextView textViewAnswer = rootView.findViewById(id);
      if (textViewAnswer == null) {
        break missingId;
      }

      id = R.id.textViewQuestion;
      TextView textViewQuestion = rootView.findViewById(id);
      if (textViewQuestion == null) {
        break missingId;
      }

      return new ItemViewExtrasRequirementsFaqHistoryBinding((LinearLayout) rootView, dividerView,
          textViewAnswer, textViewQuestion);
    }
    // id is definitely assigned here, since every break follows an assignment; Java's
    // definite-assignment rules require that for this read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
