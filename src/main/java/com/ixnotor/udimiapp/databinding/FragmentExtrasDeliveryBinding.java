/*
 * Turns the fragment_extras_delivery layout into one object that holds its root RelativeLayout and
 * 13 descendant views as fields. Both inflate overloads build the view tree and pass its top view
 * to bind. bind looks up each id once, in a fixed order, and then either hands every result to the
 * private constructor or throws with the first id it could not find. All fields are final and set
 * only by that constructor, so a returned instance holds a non-null reference for every view and
 * keeps pointing at the same views.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.ixnotor.udimiapp.R;

public final class FragmentExtrasDeliveryBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it with its concrete RelativeLayout
   * type while still meeting the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is set once, from a lookup in bind that has already rejected null,
   * which is what lets the annotation hold.
   */
  @NonNull
  public final Button buttonSend;

  @NonNull
  public final Button buttonTryAgain;

  @NonNull
  public final Button buttonUploadFile;

  @NonNull
  public final LinearLayout containerButtons;

  @NonNull
  public final NestedScrollView containerContent;

  @NonNull
  public final CardView containerDeliverySubmit;

  @NonNull
  public final FlexboxLayout containerFiles;

  @NonNull
  public final LinearLayout containerItems;

  @NonNull
  public final EditText editTextAnswer;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final RecyclerView listHistory;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshExtrasDelivery;

  @NonNull
  public final TextView textViewErrorMessage;

  /**
   * Private, so bind is the only way to create an instance; it stores its arguments as given and
   * relies on bind for the non-null guarantee.
   */
  private FragmentExtrasDeliveryBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonSend,
      @NonNull Button buttonTryAgain, @NonNull Button buttonUploadFile,
      @NonNull LinearLayout containerButtons, @NonNull NestedScrollView containerContent,
      @NonNull CardView containerDeliverySubmit, @NonNull FlexboxLayout containerFiles,
      @NonNull LinearLayout containerItems, @NonNull EditText editTextAnswer,
      @NonNull LinearLayout errorContainer, @NonNull RecyclerView listHistory,
      @NonNull SwipeRefreshLayout swipeRefreshExtrasDelivery, @NonNull TextView textViewErrorMessage) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.buttonTryAgain = buttonTryAgain;
    this.buttonUploadFile = buttonUploadFile;
    this.containerButtons = containerButtons;
    this.containerContent = containerContent;
    this.containerDeliverySubmit = containerDeliverySubmit;
    this.containerFiles = containerFiles;
    this.containerItems = containerItems;
    this.editTextAnswer = editTextAnswer;
    this.errorContainer = errorContainer;
    this.listHistory = listHistory;
    this.swipeRefreshExtrasDelivery = swipeRefreshExtrasDelivery;
    this.textViewErrorMessage = textViewErrorMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree; with a null parent the inflater has no container to make layout
   * parameters for the root, so the caller must add the root to a container itself.
   */
  @NonNull
  public static FragmentExtrasDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtrasDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the layout's own top view rather than parent,
    // which bind needs; parent is still passed so the root gets layout parameters suited to that
    // container.
    View root = inflater.inflate(R.layout.fragment_extras_delivery, parent, false);
    // Attaches by hand after inflation; if attachToParent is true while parent is null, addView
    // throws NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants; the cast in the final return throws
   * ClassCastException if rootView is not a RelativeLayout.
   */
  @NonNull
  public static FragmentExtrasDeliveryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its id can be reported.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, so when several views are absent only the earliest
      // is reported; if buttonTryAgain and listHistory are both missing, the message names
      // buttonTryAgain.
      id = R.id.buttonSend;
      Button buttonSend = rootView.findViewById(id);
      if (buttonSend == null) {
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

      id = R.id.containerDeliverySubmit;
      CardView containerDeliverySubmit = rootView.findViewById(id);
      if (containerDeliverySubmit == null) {
        break missingId;
      }

      id = R.id.containerFiles;
      FlexboxLayout containerFiles = rootView.findViewById(id);
      if (containerFiles == null) {
        break missingId;
      }

      id = R.id.containerItems;
      LinearLayout containerItems = rootView.findViewById(id);
      if (containerItems == null) {
        break missingId;
      }

      id = R.id.editTextAnswer;
      EditText editTextAnswer = rootView.findViewById(id);
      if (editTextAnswer == null) {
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

      id = R.id.swipeRefreshExtrasDelivery;
      SwipeRefreshLayout swipeRefreshExtrasDelivery = rootView.findViewById(id);
      if (swipeRefreshExtrasDelivery == null) {
        break missingId;
      }

      id = R.id.textViewErrorMessage;
      TextView textViewErrorMessage = rootView.findViewById(id);
      if (textViewErrorMessage == null) {
        break missingId;
      }

      // Reached only when all 13 lookups succeeded.
      return new FragmentExtrasDeliveryBinding((RelativeLayout) rootView, buttonSend, buttonTryAgain,
          buttonUploadFile, containerButtons, containerContent, containerDeliverySubmit,
          containerFiles, containerItems, editTextAnswer, errorContainer, listHistory,
          swipeRefreshExtrasDelivery, textViewErrorMessage);
    }
    // Reached only through a break, while id still holds the id whose lookup returned null;
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
