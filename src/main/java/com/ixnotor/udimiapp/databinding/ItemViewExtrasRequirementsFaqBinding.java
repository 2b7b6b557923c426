/*
 * Binds the question text view and the answer edit field of the item_view_extras_requirements_faq
 * layout, whose top view must be a LinearLayout. Either inflate overload ends in bind, which looks
 * both views up under the root and passes them to the private constructor. Each instance keeps
 * these references fixed for its lifetime.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class ItemViewExtrasRequirementsFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextAnswer;

  @NonNull
  public final TextView textViewQuestion;

  private ItemViewExtrasRequirementsFaqBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextAnswer, @NonNull TextView textViewQuestion) {
    this.rootView = rootView;
    this.editTextAnswer = editTextAnswer;
    this.textViewQuestion = textViewQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewExtrasRequirementsFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root is detached and has no layout params from a
    // parent, so the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewExtrasRequirementsFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_extras_requirements_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewExtrasRequirementsFaqBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.editTextAnswer;
      // findViewById searches the root and all its descendants, so the view may sit at any depth
      // of the layout.
      EditText editTextAnswer = rootView.findViewById(id);
      if (editTextAnswer == null) {
        break missingId;
      }

      id = R.id.textViewQuestion;
      TextView textViewQuestion = rootView.findViewById(id);
      if (textViewQuestion == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the NullPointerException below, if the root is not
      // a LinearLayout.
      return new ItemViewExtrasRequirementsFaqBinding((LinearLayout) rootView, editTextAnswer,
          textViewQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
