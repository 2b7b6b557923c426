/*
 * Turns the fragment_extras_requirements layout into one object holding its root CoordinatorLayout
 * and 16 descendant views, among them a checkbox, a RecyclerView and a FlexboxLayout. Either
 * inflate overload creates the view tree and passes its top view to bind. bind looks up every id
 * in alphabetical order, stops at the first one that is absent, and reports it by resource name in
 * a NullPointerException. When every lookup succeeds, the private constructor stores the
 * references in final fields, so a returned instance always has a non-null view behind each field.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.ixnotor.udimiapp.R;

public final class FragmentExtrasRequirementsBinding implements ViewBinding {
  /**
   * The root is a CoordinatorLayout here, unlike a RelativeLayout root, so getRoot and the cast in
   * bind both use that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Public final fields are filled once by the constructor with views that bind has already
   * confirmed to be non-null.
   */
  @NonNull
  public final Button buttonStartOrder;

  @NonNull
  public final Button buttonTryAgain;

  @NonNull
  public final Button buttonUploadFile;

  @NonNull
  public final AppCompatCheckBox checkBoxApprove;

  @NonNull
  public final LinearLayout containerButtons;

  @NonNull
  public final NestedScrollView containerContent;

  @NonNull
  public final FlexboxLayout containerFiles;

  @NonNull
  public final LinearLayout containerInputs;

  @NonNull
  public final LinearLayout containerItems;

  @NonNull
  public final CardView containerRequirementsSubmit;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final RecyclerView listHistory;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshExtrasRequirements;

  @NonNull
  public final TextView textViewErrorMessage;

  @NonNull
  public final TextView textViewRequirementsText;

  @NonNull
  public final TextView textViewRequirementsTitle;

  /**
   * Only bind calls this, passing the root and 16 views in field order; it stores them without
   * checks of its own.
   */
  private FragmentExtrasRequirementsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button buttonStartOrder, @NonNull Button buttonTryAgain,
      @NonNull Button buttonUploadFile, @NonNull AppCompatCheckBox checkBoxApprove,
      @NonNull LinearLayout containerButtons, @NonNull NestedScrollView containerContent,
      @NonNull FlexboxLayout containerFiles, @NonNull LinearLayout containerInputs,
      @NonNull LinearLayout containerItems, @NonNull CardView containerRequirementsSubmit,
      @NonNull LinearLayout errorContainer, @NonNull RecyclerView listHistory,
      @NonNull SwipeRefreshLayout swipeRefreshExtrasRequirements,
      @NonNull TextView textViewErrorMessage, @NonNull TextView textViewRequirementsText,
      @NonNull TextView textViewRequirementsTitle) {
    this.rootView = rootView;
    this.buttonStartOrder = buttonStartOrder;
    this.buttonTryAgain = buttonTryAgain;
    this.buttonUploadFile = buttonUploadFile;
    this.checkBoxApprove = checkBoxApprove;
    this.containerButtons = containerButtons;
    this.containerContent = containerContent;
    this.containerFiles = containerFiles;
    this.containerInputs = containerInputs;
    this.containerItems = containerItems;
    this.containerRequirementsSubmit = containerRequirementsSubmit;
    this.errorContainer = errorContainer;
    this.listHistory = listHistory;
    this.swipeRefreshExtrasRequirements = swipeRefreshExtrasRequirements;
    this.textViewErrorMessage = textViewErrorMessage;
    this.textViewRequirementsText = textViewRequirementsText;
    this.textViewRequirementsTitle = textViewRequirementsTitle;
  }

  /**
   * Returns the stored root with its CoordinatorLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller is responsible for adding getRoot to a
   * container.
   */
  @NonNull
  public static FragmentExtrasRequirementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtrasRequirementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's own root, not parent, which
    // keeps the cast in bind valid; parent still supplies layout parameters for the root when
    // given.
    View root = inflater.inflate(R.layout.fragment_extras_requirements, parent, false);
    // Manual attachment happens before binding, so a failed lookup in bind leaves the root already
    // added to parent; a true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose top view is a CoordinatorLayout containing all 16 ids; otherwise it
   * ends in a ClassCastException from the cast or a NullPointerException from a missing id.
   */
  @NonNull
  public static FragmentExtrasRequirementsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its id can be reported.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: with both checkBoxApprove and
      // textViewRequirementsTitle absent, the loop breaks at checkBoxApprove and the later id is
      // never checked.
      id = R.id.buttonStartOrder;
      Button buttonStartOrder = rootView.findViewById(id);
      if (buttonStartOrder == null) {
        break missingId;
      }

      id = R.id.buttonTryAgain;
      Button buttonTryAgain = rootView.findViewById(id);
      if (buttonTryAgain == null) {
        break missingId;
      }

      id = R.id.buttonUploadFile;
      Button buttonUploadFile = rootView.findViewById(id);
      if (buttonUploadFile == null) {
        break missingId;
      }

      id = R.id.checkBoxApprove;
      // findViewById infers its result type from this variable, so a view with this id that is not
      // an AppCompatCheckBox fails here with ClassCastException instead of reaching the
      // missing-view message.
      AppCompatCheckBox checkBoxApprove = rootView.findViewById(id);
      if (checkBoxApprove == null) {
        break missingId;
      }

      id = R.id.containerButtons;
      LinearLayout containerButtons = rootView.findViewById(id);
      if (containerButtons == null) {
        break missingId;
      }

      id = R.id.containerContent;
      NestedScrollView containerContent = rootView.findViewById(id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.containerFiles;
      FlexboxLayout containerFiles = rootView.findViewById(id);
      if (containerFiles == null) {
        break missingId;
      }

      id = R.id.containerInputs;
      LinearLayout containerInputs = rootView.findViewById(id);
      if (containerInputs == null) {
        break missingId;
      }

      id = R.id.containerItems;
      LinearLayout containerItems = rootView.findViewById(id);
      if (containerItems == null) {
        break missingId;
      }

      id = R.id.containerRequirementsSubmit;
      CardView containerRequirementsSubmit = rootView.findViewById(id);
      if (containerRequirementsSubmit == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.listHistory;
      RecyclerView listHistory = rootView.findViewById(id);
      if (listHistory == null) {
        break missingId;
      }

      id = R.id.swipeRefreshExtrasRequirements;
      SwipeRefreshLayout swipeRefreshExtrasRequirements = rootView.findViewById(id);
      if (swipeRefreshExtrasRequirements == null) {
        break missingId;
      }

      id = R.id.textViewErrorMessage;
      TextView textViewErrorMessage = rootView.findViewById(id);
      if (textViewErrorMessage == null) {
        break missingId;
      }

      id = R.id.textViewRequirementsText;
      TextView textViewRequirementsText = rootView.findViewById(id);
      if (textViewRequirementsText == null) {
        break missingId;
      }

      id = R.id.textViewRequirementsTitle;
      TextView textViewRequirementsTitle = rootView.findViewById(id);
      if (textViewRequirementsTitle == null) {
        break missingId;
      }

      // Reached only after all 16 lookups returned views; the argument order must follow the
      // constructor, because several views share a type and a swap would still compile.
      return new FragmentExtrasRequirementsBinding((CoordinatorLayout) rootView, buttonStartOrder,
          buttonTryAgain, buttonUploadFile, checkBoxApprove, containerButtons, containerContent,
          containerFiles, containerInputs, containerItems, containerRequirementsSubmit, errorContainer,
          listHistory, swipeRefreshExtrasRequirements, textViewErrorMessage, textViewRequirementsText,
          textViewRequirementsTitle);
    }
    // Reached only by a break, with id still holding the failing lookup; getResourceName turns it
    // into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never see an instance with a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
