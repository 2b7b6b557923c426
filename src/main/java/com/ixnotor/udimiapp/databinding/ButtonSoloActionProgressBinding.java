/*
 * Binds the button_solo_action_progress layout, a RelativeLayout holding a progress bar and a
 * title text, to typed fields. Either inflate overload builds the tree and passes it to bind. bind
 * finds both children and throws if either is missing.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

/**
 * The binding keeps the root and exactly two children, all set once by bind.
 */
public final class ButtonSoloActionProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as android.widget.ProgressBar, not the LinearProgressIndicator used by the activity
   * bindings, so the view under this ID must be a ProgressBar or a subclass.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewButtonTitle;

  private ButtonSoloActionProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView textViewButtonTitle) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.textViewButtonTitle = textViewButtonTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonSoloActionProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonSoloActionProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_solo_action_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonSoloActionProgressBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left early when a lookup returns null. Because id is set before each
    // lookup, a missing progressBar exits with id equal to R.id.progressBar, and the title is
    // never searched.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewButtonTitle;
      TextView textViewButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewButtonTitle == null) {
        break missingId;
      }

      // Reached only when both children were found. The root is cast to RelativeLayout here.
      return new ButtonSoloActionProgressBinding((RelativeLayout) rootView, progressBar,
          textViewButtonTitle);
    }
    // Turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
