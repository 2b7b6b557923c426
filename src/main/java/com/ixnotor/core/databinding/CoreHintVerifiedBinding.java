/*
 * Binds the verification hint layout, a LinearLayout root with five LineBreakTextViews for the
 * title, subtitle, real name, phone number and passport lines. inflate builds the tree and passes
 * the root to bind. bind looks the five children up in declaration order. It returns a binding
 * holding all of them or throws naming the first one absent, so a binding never carries a null
 * child.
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

public final class CoreHintVerifiedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineBreakTextView tvHintPassport;

  @NonNull
  public final LineBreakTextView tvHintPhoneNumber;

  @NonNull
  public final LineBreakTextView tvHintRealName;

  @NonNull
  public final LineBreakTextView tvHintSubtitle;

  @NonNull
  public final LineBreakTextView tvHintTitle;

  private CoreHintVerifiedBinding(@NonNull LinearLayout rootView,
      @NonNull LineBreakTextView tvHintPassport, @NonNull LineBreakTextView tvHintPhoneNumber,
      @NonNull LineBreakTextView tvHintRealName, @NonNull LineBreakTextView tvHintSubtitle,
      @NonNull LineBreakTextView tvHintTitle) {
    this.rootView = rootView;
    this.tvHintPassport = tvHintPassport;
    this.tvHintPhoneNumber = tvHintPhoneNumber;
    this.tvHintRealName = tvHintRealName;
    this.tvHintSubtitle = tvHintSubtitle;
    this.tvHintTitle = tvHintTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreHintVerifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreHintVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; addView below attaches the root, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.core_hint_verified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreHintVerifiedBinding bind(@NonNull View rootView) {
    int id;
    // Each of the five lookups writes its id before searching, so a break leaves the failing id.
    // For example, if tvHintPassport and tvHintPhoneNumber are found but tvHintRealName is not, id
    // equals R.id.tvHintRealName and the last two lookups are skipped.
    missingId: {
      id = R.id.tvHintPassport;
      // The generic lookup takes its type from this variable; a view with this id that is not a
      // LineBreakTextView throws ClassCastException here.
      LineBreakTextView tvHintPassport = ViewBindings.findChildViewById(rootView, id);
      if (tvHintPassport == null) {
        break missingId;
      }

      id = R.id.tvHintPhoneNumber;
      LineBreakTextView tvHintPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHintPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvHintRealName;
      LineBreakTextView tvHintRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvHintRealName == null) {
        break missingId;
      }

      id = R.id.tvHintSubtitle;
      LineBreakTextView tvHintSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHintSubtitle == null) {
        break missingId;
      }

      id = R.id.tvHintTitle;
      LineBreakTextView tvHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTitle == null) {
        break missingId;
      }

      // Reached only when all five children were found; the root must be a LinearLayout.
      return new CoreHintVerifiedBinding((LinearLayout) rootView, tvHintPassport, tvHintPhoneNumber,
          tvHintRealName, tvHintSubtitle, tvHintTitle);
    }
    // Converts the first missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
