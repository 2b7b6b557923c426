/*
 * Exposes the views of settings_item_delete_account, whose root is the custom
 * DeleteAccountItemView: four LinearLayout containers, seven UdButtons and two TextFields. Both
 * inflate overloads lead to bind, which checks the thirteen ids one by one in field order and
 * throws naming the first that is absent, so every field of a returned binding is non-null. The
 * class has no behaviour beyond lookup; which container is shown and what each button does are
 * left to the code that holds the binding.
 */
package com.ixnotor.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.TextField;
import com.ixnotor.core.ui.UdButton;
import com.ixnotor.settings.DeleteAccountItemView;
import com.ixnotor.settings.R;

public final class SettingsItemDeleteAccountBinding implements ViewBinding {
  /**
   * Typed as DeleteAccountItemView rather than a plain ViewGroup so getRoot hands callers the
   * custom view without a cast.
   */
  @NonNull
  private final DeleteAccountItemView rootView;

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
  public final TextField confirmField;

  @NonNull
  public final LinearLayout confirmPasswordContainer;

  @NonNull
  public final TextField confirmPasswordField;

  @NonNull
  public final LinearLayout deleteAccountContainer;

  /**
   * Thirteen child parameters, several sharing a type (seven UdButtons, four LinearLayouts and two
   * TextFields); bind passes them by position, so a mismatch in order would wire the wrong button
   * to a field with no compile error.
   */
  private SettingsItemDeleteAccountBinding(@NonNull DeleteAccountItemView rootView,
      @NonNull LinearLayout authorizeGoogleContainer, @NonNull UdButton btnAuthorizeGoogle,
      @NonNull UdButton btnCancelAuthorizeGoogle, @NonNull UdButton btnCancelDeleteAccount,
      @NonNull UdButton btnCancelSubmit, @NonNull UdButton btnDeleteAccount,
      @NonNull UdButton btnDeleteAccountConfirmed, @NonNull UdButton btnSubmitPassword,
      @NonNull LinearLayout confirmDeleteAccountContainer, @NonNull TextField confirmField,
      @NonNull LinearLayout confirmPasswordContainer, @NonNull TextField confirmPasswordField,
      @NonNull LinearLayout deleteAccountContainer) {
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
  }

  @Override
  @NonNull
  public DeleteAccountItemView getRoot() {
    // Returns the same DeleteAccountItemView instance that bind cast and stored.
    return rootView;
  }

  @NonNull
  public static SettingsItemDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the root receives no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; attachToParent true then adds it with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_item_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemDeleteAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow field order; if both btnSubmitPassword and deleteAccountContainer were
      // missing, the message would name btnSubmitPassword, since it is checked first.
      id = R.id.authorizeGoogleContainer;
      LinearLayout authorizeGoogleContainer = ViewBindings.findChildViewById(rootView, id);
      if (authorizeGoogleContainer == null) {
        break missingId;
      }

      // Seven UdButton lookups follow; each is kept only if found, and the first null ends the
      // whole bind.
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

      // confirmField and confirmPasswordField are both TextField and each is matched only by its
      // own id, so swapping their ids in the layout would swap the fields without any error.
      id = R.id.confirmField;
      TextField confirmField = ViewBindings.findChildViewById(rootView, id);
      if (confirmField == null) {
        break missingId;
      }

      id = R.id.confirmPasswordContainer;
      LinearLayout confirmPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordContainer == null) {
        break missingId;
      }

      id = R.id.confirmPasswordField;
      TextField confirmPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordField == null) {
        break missingId;
      }

      // Last of the thirteen checks; passing it means every argument below is non-null.
      id = R.id.deleteAccountContainer;
      LinearLayout deleteAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountContainer == null) {
        break missingId;
      }

      // Casting to DeleteAccountItemView fails with ClassCastException if the layout root is any
      // other view class, before the constructor runs.
      return new SettingsItemDeleteAccountBinding((DeleteAccountItemView) rootView,
          authorizeGoogleContainer, btnAuthorizeGoogle, btnCancelAuthorizeGoogle,
          btnCancelDeleteAccount, btnCancelSubmit, btnDeleteAccount, btnDeleteAccountConfirmed,
          btnSubmitPassword, confirmDeleteAccountContainer, confirmField, confirmPasswordContainer,
          confirmPasswordField, deleteAccountContainer);
    }
    // getResourceName yields the full package:type/entry name of the id that failed, which becomes
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
