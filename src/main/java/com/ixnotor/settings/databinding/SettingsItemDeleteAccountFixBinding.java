/*
 * Binds the views of the settings_item_delete_account_fix layout into typed fields, so callers can
 * reach the row's buttons, input fields and containers without repeated lookups. Callers either
 * use one of the two inflate methods, both of which end in bind, or call bind on a root they
 * already hold. bind looks up sixteen child IDs in a fixed order and fails on the first one it
 * cannot find, so an instance exists only when every field is non-null. The fields are final and
 * set once in the private constructor, so each object refers to exactly one inflated view tree.
 */
package com.ixnotor.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.ixnotor.settings.tabs.general.UdTextInputField;

public final class SettingsItemDeleteAccountFixBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot so the ViewBinding
   * contract returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout authorizeGoogleContainer;

  @NonNull
  public final UdButton btnAuthorizeGoogle;

  @NonNull
  public final UdButton btnCancelAuthorizeGoogle;

  @NonNull
  public final UdButton btnCancelDeleteAccount;

  @NonNull
  public final UdButton btnCancelSubmit;

  @NonNull
  public final UdButton btnDeleteAccount;

  @NonNull
  public final UdButton btnDeleteAccountConfirmed;

  @NonNull
  public final UdButton btnSubmitPassword;

  @NonNull
  public final LinearLayout confirmDeleteAccountContainer;

  @NonNull
  public final UdTextInputField confirmField;

  @NonNull
  public final LinearLayout confirmPasswordContainer;

  @NonNull
  public final UdTextInputField confirmPasswordField;

  @NonNull
  public final ConstraintLayout deleteAccountContainer;

  @NonNull
  public final EditText editText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView hint;

  /**
   * Private, so instances come only from bind after every view has been found; the constructor
   * itself does no null checks.
   */
  private SettingsItemDeleteAccountFixBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout authorizeGoogleContainer, @NonNull UdButton btnAuthorizeGoogle,
      @NonNull UdButton btnCancelAuthorizeGoogle, @NonNull UdButton btnCancelDeleteAccount,
      @NonNull UdButton btnCancelSubmit, @NonNull UdButton btnDeleteAccount,
      @NonNull UdButton btnDeleteAccountConfirmed, @NonNull UdButton btnSubmitPassword,
      @NonNull LinearLayout confirmDeleteAccountContainer, @NonNull UdTextInputField confirmField,
      @NonNull LinearLayout confirmPasswordContainer, @NonNull UdTextInputField confirmPasswordField,
      @NonNull ConstraintLayout deleteAccountContainer, @NonNull EditText editText,
      @NonNull Guideline guideline, @NonNull TextView hint) {
    this.rootView = rootView;
    this.authorizeGoogleContainer = authorizeGoogleContainer;
    this.btnAuthorizeGoogle = btnAuthorizeGoogle;
    this.btnCancelAuthorizeGoogle = btnCancelAuthorizeGoogle;
    this.btnCancelDeleteAccount = btnCancelDeleteAccount;
    this.btnCancelSubmit = btnCancelSubmit;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnDeleteAccountConfirmed = btnDeleteAccountConfirmed;
    this.btnSubmitPassword = btnSubmitPassword;
    this.confirmDeleteAccountContainer = confirmDeleteAccountContainer;
    this.confirmField = confirmField;
    this.confirmPasswordContainer = confirmPasswordContainer;
    this.confirmPasswordField = confirmPasswordField;
    this.deleteAccountContainer = deleteAccountContainer;
    this.editText = editText;
    this.guideline = guideline;
    this.hint = hint;
  }

  /**
   * Returns the same FrameLayout that bind received; the narrower return type is allowed because
   * ViewBinding declares getRoot as returning View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemDeleteAccountFixBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into LayoutParams and the
    // root is not attached; the caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemDeleteAccountFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a non-null parent still supplies LayoutParams built from
    // the root's layout attributes, and the root is added by hand below so bind receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.settings_item_delete_account_fix, parent, false);
    // parent must be non-null when attachToParent is true; with a null parent, the addView call
    // below throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemDeleteAccountFixBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      // Lookups run in the order below. For example, if btnAuthorizeGoogle and hint were both
      // absent, id would still hold R.id.btnAuthorizeGoogle when the block is left, so only that
      // name appears in the message.
      id = R.id.authorizeGoogleContainer;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches; each null result triggers a break.
      LinearLayout authorizeGoogleContainer = ViewBindings.findChildViewById(rootView, id);
      if (authorizeGoogleContainer == null) {
        break missingId;
      }

      id = R.id.btnAuthorizeGoogle;
      UdButton btnAuthorizeGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthorizeGoogle == null) {
        break missingId;
      }

      id = R.id.btnCancelAuthorizeGoogle;
      UdButton btnCancelAuthorizeGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAuthorizeGoogle == null) {
        break missingId;
      }

      id = R.id.btnCancelDeleteAccount;
      UdButton btnCancelDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btnCancelSubmit;
      UdButton btnCancelSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSubmit == null) {
        break missingId;
      }

      id = R.id.btnDeleteAccount;
      UdButton btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btnDeleteAccountConfirmed;
      UdButton btnDeleteAccountConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccountConfirmed == null) {
        break missingId;
      }

      id = R.id.btnSubmitPassword;
      UdButton btnSubmitPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitPassword == null) {
        break missingId;
      }

      id = R.id.confirmDeleteAccountContainer;
      LinearLayout confirmDeleteAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmDeleteAccountContainer == null) {
        break missingId;
      }

      id = R.id.confirmField;
      UdTextInputField confirmField = ViewBindings.findChildViewById(rootView, id);
      if (confirmField == null) {
        break missingId;
      }

      id = R.id.confirmPasswordContainer;
      LinearLayout confirmPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordContainer == null) {
        break missingId;
      }

      id = R.id.confirmPasswordField;
      UdTextInputField confirmPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordField == null) {
        break missingId;
      }

      id = R.id.deleteAccountContainer;
      ConstraintLayout deleteAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountContainer == null) {
        break missingId;
      }

      id = R.id.editText;
      // The generic result is cast at this assignment, so a view with this ID that is not an
      // EditText throws ClassCastException instead of breaking out.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast assumes the layout's root is a
      // FrameLayout and throws ClassCastException otherwise.
      return new SettingsItemDeleteAccountFixBinding((FrameLayout) rootView,
          authorizeGoogleContainer, btnAuthorizeGoogle, btnCancelAuthorizeGoogle,
          btnCancelDeleteAccount, btnCancelSubmit, btnDeleteAccount, btnDeleteAccountConfirmed,
          btnSubmitPassword, confirmDeleteAccountContainer, confirmField, confirmPasswordContainer,
          confirmPasswordField, deleteAccountContainer, editText, guideline, hint);
    }
    // Runs only after a break; id still holds the ID whose lookup failed, and getResourceName
    // turns it into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
