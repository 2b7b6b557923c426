/*
 * Binds the activity_verify layout: inflate creates the view tree, and bind resolves twelve child
 * views by id in the order listed before building the binding. The first lookup that returns null
 * stops the search and becomes a NullPointerException naming that id. A layout change that drops
 * or renames any of these views therefore fails here rather than later. The root doubles as
 * containerMain, so the top element of the layout must be a RelativeLayout.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class ActivityVerifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final NestedScrollView containerData;

  /**
   * This is the same object as rootView: bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout containerMain;

  @NonNull
  public final EditText editTextVerificationCode;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final LinearLayout linearLayoutLogo;

  @NonNull
  public final TextView textViewCodeActionsLabel;

  @NonNull
  public final TextView textViewCodeActionsValue;

  @NonNull
  public final TextView textViewCodeLabel;

  @NonNull
  public final TextView textViewCodeValue;

  @NonNull
  public final TextView textViewErrorSubtitle;

  @NonNull
  public final TextView textViewErrorTitle;

  @NonNull
  public final TextView tryAgain;

  private ActivityVerifyBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonDone,
      @NonNull NestedScrollView containerData, @NonNull RelativeLayout containerMain,
      @NonNull EditText editTextVerificationCode, @NonNull LinearLayout errorContainer,
      @NonNull LinearLayout linearLayoutLogo, @NonNull TextView textViewCodeActionsLabel,
      @NonNull TextView textViewCodeActionsValue, @NonNull TextView textViewCodeLabel,
      @NonNull TextView textViewCodeValue, @NonNull TextView textViewErrorSubtitle,
      @NonNull TextView textViewErrorTitle, @NonNull TextView tryAgain) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.containerData = containerData;
    this.containerMain = containerMain;
    this.editTextVerificationCode = editTextVerificationCode;
    this.errorContainer = errorContainer;
    this.linearLayoutLogo = linearLayoutLogo;
    this.textViewCodeActionsLabel = textViewCodeActionsLabel;
    this.textViewCodeActionsValue = textViewCodeActionsValue;
    this.textViewCodeLabel = textViewCodeLabel;
    this.textViewCodeValue = textViewCodeValue;
    this.textViewErrorSubtitle = textViewErrorSubtitle;
    this.textViewErrorTitle = textViewErrorTitle;
    this.tryAgain = tryAgain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the addView below is the one attach path for
    // both cases. parent is still passed so the root receives layout params that fit it.
    View root = inflater.inflate(R.layout.activity_verify, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.buttonDone;
      // findViewById checks the root and its descendants, so a view inside a nested container is
      // still found. Only a null result counts as missing.
      Button buttonDone = rootView.findViewById(id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.containerData;
      NestedScrollView containerData = rootView.findViewById(id);
      if (containerData == null) {
        break missingId;
      }

      // There is no lookup here: the root is cast directly. This throws a ClassCastException, not
      // the missing-view error, if the layout root is not a RelativeLayout.
      RelativeLayout containerMain = (RelativeLayout) rootView;

      id = R.id.editTextVerificationCode;
      EditText editTextVerificationCode = rootView.findViewById(id);
      if (editTextVerificationCode == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.linearLayoutLogo;
      LinearLayout linearLayoutLogo = rootView.findViewById(id);
      if (linearLayoutLogo == null) {
        break missingId;
      }

      id = R.id.textViewCodeActionsLabel;
      TextView textViewCodeActionsLabel = rootView.findViewById(id);
      if (textViewCodeActionsLabel == null) {
        break missingId;
      }

      id = R.id.textViewCodeActionsValue;
      TextView textViewCodeActionsValue = rootView.findViewById(id);
      if (textViewCodeActionsValue == null) {
        break missingId;
      }

      id = R.id.textViewCodeLabel;
      TextView textViewCodeLabel = rootView.findViewById(id);
      if (textViewCodeLabel == null) {
        break missingId;
      }

      id = R.id.textViewCodeValue;
      TextView textViewCodeValue = rootView.findViewById(id);
      if (textViewCodeValue == null) {
        break missingId;
      }

      id = R.id.textViewErrorSubtitle;
      TextView textViewErrorSubtitle = rootView.findViewById(id);
      if (textViewErrorSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewErrorTitle;
      TextView textViewErrorTitle = rootView.findViewById(id);
      if (textViewErrorTitle == null) {
        break missingId;
      }

      id = R.id.tryAgain;
      // This is the last check; reaching the return means all twelve lookups succeeded.
      TextView tryAgain = rootView.findViewById(id);
      if (tryAgain == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and containerMain reference the
      // same view.
      return new ActivityVerifyBinding((RelativeLayout) rootView, buttonDone, containerData,
          containerMain, editTextVerificationCode, errorContainer, linearLayoutLogo,
          textViewCodeActionsLabel, textViewCodeActionsValue, textViewCodeLabel, textViewCodeValue,
          textViewErrorSubtitle, textViewErrorTitle, tryAgain);
    }
    // Example: if the layout lacks tryAgain, id is R.id.tryAgain at the break, and the exception
    // text ends with that id's resource name, in the form package:id/tryAgain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
