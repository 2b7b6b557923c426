/*
 * Binds the two-line hint layout, a LinearLayout root with a title and a subtitle as
 * LineBreakTextViews, to typed fields. inflate builds the tree and passes the root to bind. bind
 * finds the subtitle first and then the title, and returns the binding only when both exist;
 * otherwise it throws naming the first id absent.
 */
package com.ixnotor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.R;
import com.ixnotor.core.ui.LineBreakTextView;

public final class CoreHintTextTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineBreakTextView tvSubtitle;

  @NonNull
  public final LineBreakTextView tvTitle;

  private CoreHintTextTwoBinding(@NonNull LinearLayout rootView,
      @NonNull LineBreakTextView tvSubtitle, @NonNull LineBreakTextView tvTitle) {
    this.rootView = rootView;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreHintTextTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreHintTextTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does, so a null parent is only allowed with
    // attachToParent false.
    View root = inflater.inflate(R.layout.core_hint_text_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreHintTextTwoBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so leaving the block keeps the failing id; if tvSubtitle
    // is missing, tvTitle is never looked up and the message names the subtitle.
    missingId: {
      id = R.id.tvSubtitle;
      LineBreakTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      LineBreakTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; the root must be a LinearLayout or the cast throws.
      return new CoreHintTextTwoBinding((LinearLayout) rootView, tvSubtitle, tvTitle);
    }
    // The message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
