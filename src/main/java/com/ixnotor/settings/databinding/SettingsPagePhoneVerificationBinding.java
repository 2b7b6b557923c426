/*
 * Gives typed access to a LinearLayout page and 26 descendant views: nine UdButtons, eight
 * TextViews, four LinearLayouts, two EditTexts, two UdTextInputFields and one ConstraintLayout.
 * inflate builds the tree and passes it to bind, which resolves every child by id in the
 * alphabetical order of their names and throws on the first missing one, so a constructed binding
 * never holds a null field. The constructor is private, so bind is the only way in. The fields are
 * final, tying each binding to the one tree it checked, and callers read them instead of searching
 * the tree.
 */
package com.ixnotor.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdButton;
import com.ixnotor.settings.R;
import com.ixnotor.settings.tabs.general.UdTextInputField;

public final class SettingsPagePhoneVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by id, distinct from the LinearLayout root; like every field here it is a
   * descendant of rootView.
   */
  @NonNull
  public final LinearLayout authorizeGoogleContainer;

  @NonNull
  public final UdButton btnAuthorizeGoogle;

  @NonNull
  public final UdButton btnCancelAuthorizeGoogle;

  @NonNull
  public final UdButton btnCancelVerify;

  @NonNull
  public final UdButton btnContinuePhone;

  @NonNull
  public final UdButton btnNewVerifyCode;

  @NonNull
  public final UdButton btnSubmitPassword;

  @NonNull
  public final UdButton btnVerify;

  /**
   * Named without the btn prefix but typed as UdButton like the btn fields.
   */
  @NonNull
  public final UdButton cancelConfirmPassword;

  /**
   * Its type is enforced only by the implicit cast in bind; a different widget under this id fails
   * there.
   */
  @NonNull
  public final LinearLayout confirmPasswordLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView dropCountry;

  /**
   * The only ConstraintLayout in this binding; the root itself is a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout enterPhoneLayout;

  /**
   * etCode and etNumber are plain EditTexts, unlike verifyCode and passwordInputField, which are
   * typed as UdTextInputField.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etNumber;

  /**
   * Typed as UdTextInputField from the settings tabs package, not core.ui where UdButton lives.
   */
  @NonNull
  public final UdTextInputField passwordInputField;

  /**
   * A TextView looked up like the other labels; nothing in this binding sets its text or
   * visibility.
   */
  @NonNull
  public final TextView phoneValidationError;

  @NonNull
  public final UdButton smsErrorBtnTryAgain;

  @NonNull
  public final TextView smsErrorContactSupport;

  /**
   * smsErrorLayout, verifyLayout, confirmPasswordLayout and authorizeGoogleContainer are the four
   * LinearLayout descendants, each held as its own field.
   */
  @NonNull
  public final LinearLayout smsErrorLayout;

  @NonNull
  public final TextView smsErrorPhoneNumber;

  @NonNull
  public final TextView smsErrorReason;

  @NonNull
  public final TextView title;

  @NonNull
  public final UdTextInputField verifyCode;

  @NonNull
  public final TextView verifyDest;

  /**
   * Last field and last lookup in bind; its absence is reported only if all 25 earlier lookups
   * succeeded.
   */
  @NonNull
  public final LinearLayout verifyLayout;

  /**
   * Private and reached only from bind after all 26 lookups succeed. Arguments follow the same
   * alphabetical order as the fields, so adding a view means inserting it in the parameter list,
   * the assignments and the call at the end of bind.
   */
  private SettingsPagePhoneVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout authorizeGoogleContainer, @NonNull UdButton btnAuthorizeGoogle,
      @NonNull UdButton btnCancelAuthorizeGoogle, @NonNull UdButton btnCancelVerify,
      @NonNull UdButton btnContinuePhone, @NonNull UdButton btnNewVerifyCode,
      @NonNull UdButton btnSubmitPassword, @NonNull UdButton btnVerify,
      @NonNull UdButton cancelConfirmPassword, @NonNull LinearLayout confirmPasswordLayout,
      @NonNull TextView description, @NonNull TextView dropCountry,
      @NonNull ConstraintLayout enterPhoneLayout, @NonNull EditText etCode,
      @NonNull EditText etNumber, @NonNull UdTextInputField passwordInputField,
      @NonNull TextView phoneValidationError, @NonNull UdButton smsErrorBtnTryAgain,
      @NonNull TextView smsErrorContactSupport, @NonNull LinearLayout smsErrorLayout,
      @NonNull TextView smsErrorPhoneNumber, @NonNull TextView smsErrorReason,
      @NonNull TextView title, @NonNull UdTextInputField verifyCode, @NonNull TextView verifyDest,
      @NonNull LinearLayout verifyLayout) {
    this.rootView = rootView;
    this.authorizeGoogleContainer = authorizeGoogleContainer;
    this.btnAuthorizeGoogle = btnAuthorizeGoogle;
    this.btnCancelAuthorizeGoogle = btnCancelAuthorizeGoogle;
    this.btnCancelVerify = btnCancelVerify;
    this.btnContinuePhone = btnContinuePhone;
    this.btnNewVerifyCode = btnNewVerifyCode;
    this.btnSubmitPassword = btnSubmitPassword;
    this.btnVerify = btnVerify;
    this.cancelConfirmPassword = cancelConfirmPassword;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.description = description;
    this.dropCountry = dropCountry;
    this.enterPhoneLayout = enterPhoneLayout;
    this.etCode = etCode;
    this.etNumber = etNumber;
    this.passwordInputField = passwordInputField;
    this.phoneValidationError = phoneValidationError;
    this.smsErrorBtnTryAgain = smsErrorBtnTryAgain;
    this.smsErrorContactSupport = smsErrorContactSupport;
    this.smsErrorLayout = smsErrorLayout;
    this.smsErrorPhoneNumber = smsErrorPhoneNumber;
    this.smsErrorReason = smsErrorReason;
    this.title = title;
    this.verifyCode = verifyCode;
    this.verifyDest = verifyDest;
    this.verifyLayout = verifyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsPagePhoneVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsPagePhoneVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params. addView below
    // attaches manually and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.settings_page_phone_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsPagePhoneVerificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before searching, so a break leaves id naming the first view that was
    // not found. Because the order is alphabetical, if both etCode and title are absent, the break
    // happens at etCode and only etCode is reported; once etCode is present, the next run reports
    // title.
    missingId: {
      id = R.id.authorizeGoogleContainer;
      // findChildViewById returns its result as whatever type is assigned here, so a view of
      // another class under this id throws ClassCastException rather than reaching the null check.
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

      id = R.id.btnCancelVerify;
      UdButton btnCancelVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelVerify == null) {
        break missingId;
      }

      id = R.id.btnContinuePhone;
      UdButton btnContinuePhone = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuePhone == null) {
        break missingId;
      }

      id = R.id.btnNewVerifyCode;
      UdButton btnNewVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnNewVerifyCode == null) {
        break missingId;
      }

      id = R.id.btnSubmitPassword;
      UdButton btnSubmitPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitPassword == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      UdButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.cancelConfirmPassword;
      UdButton cancelConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (cancelConfirmPassword == null) {
        break missingId;
      }

      id = R.id.confirmPasswordLayout;
      LinearLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dropCountry;
      TextView dropCountry = ViewBindings.findChildViewById(rootView, id);
      if (dropCountry == null) {
        break missingId;
      }

      id = R.id.enterPhoneLayout;
      ConstraintLayout enterPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterPhoneLayout == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etNumber;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      // UdTextInputField lookups work the same way as the built-in widgets; the view under this id
      // must be that class or a subclass.
      id = R.id.passwordInputField;
      UdTextInputField passwordInputField = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputField == null) {
        break missingId;
      }

      id = R.id.phoneValidationError;
      TextView phoneValidationError = ViewBindings.findChildViewById(rootView, id);
      if (phoneValidationError == null) {
        break missingId;
      }

      id = R.id.smsErrorBtnTryAgain;
      UdButton smsErrorBtnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (smsErrorBtnTryAgain == null) {
        break missingId;
      }

      id = R.id.smsErrorContactSupport;
      TextView smsErrorContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (smsErrorContactSupport == null) {
        break missingId;
      }

      id = R.id.smsErrorLayout;
      LinearLayout smsErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsErrorLayout == null) {
        break missingId;
      }

      id = R.id.smsErrorPhoneNumber;
      TextView smsErrorPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (smsErrorPhoneNumber == null) {
        break missingId;
      }

      id = R.id.smsErrorReason;
      TextView smsErrorReason = ViewBindings.findChildViewById(rootView, id);
      if (smsErrorReason == null) {
        break missingId;
      }

      // The search covers only rootView's tree, so this title id resolves to this page's own view
      // even though the same id name is used by the title row binding.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.verifyCode;
      UdTextInputField verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }

      id = R.id.verifyDest;
      TextView verifyDest = ViewBindings.findChildViewById(rootView, id);
      if (verifyDest == null) {
        break missingId;
      }

      id = R.id.verifyLayout;
      LinearLayout verifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyLayout == null) {
        break missingId;
      }

      // Reached only when all 26 lookups have returned non-null; the root cast requires the layout
      // root to be a LinearLayout.
      return new SettingsPagePhoneVerificationBinding((LinearLayout) rootView,
          authorizeGoogleContainer, btnAuthorizeGoogle, btnCancelAuthorizeGoogle, btnCancelVerify,
          btnContinuePhone, btnNewVerifyCode, btnSubmitPassword, btnVerify, cancelConfirmPassword,
          confirmPasswordLayout, description, dropCountry, enterPhoneLayout, etCode, etNumber,
          passwordInputField, phoneValidationError, smsErrorBtnTryAgain, smsErrorContactSupport,
          smsErrorLayout, smsErrorPhoneNumber, smsErrorReason, title, verifyCode, verifyDest,
          verifyLayout);
    }
    // getResourceName maps the int id back to its resource name so the message identifies the
    // missing view; it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
