/*
 * Turns the fragment_extras_info layout into one object holding its root RelativeLayout and 23
 * descendant views, most of them buttons, cards and linear containers. Callers go through either
 * inflate overload, which creates the tree and passes its top view to bind, or call bind directly
 * on a tree they already have. bind searches for each id once, in alphabetical order, and ends in
 * exactly one of two ways: it returns a fully populated instance, or it throws
 * NullPointerException naming the first id it could not find. The private constructor only copies
 * references, so after creation the fields never change and each one points into the tree returned
 * by getRoot.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class FragmentExtrasInfoBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot on every call, so repeated calls give the same view
   * rather than a new inflation.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, set only by the constructor and never null, because bind refuses
   * to construct the object while any lookup result is null.
   */
  @NonNull
  public final Button buttonAccept;

  @NonNull
  public final Button buttonHelp;

  @NonNull
  public final Button buttonRequestModifications;

  @NonNull
  public final Button buttonRevoke;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final Button buttonSubmitRequirements;

  @NonNull
  public final Button buttonTryAgain;

  @NonNull
  public final CardView containerAccept;

  @NonNull
  public final NestedScrollView containerContent;

  @NonNull
  public final CardView containerExtrasHistory;

  @NonNull
  public final LinearLayout containerExtrasHistoryItems;

  @NonNull
  public final CardView containerExtrasTitle;

  @NonNull
  public final LinearLayout containerRating;

  @NonNull
  public final LinearLayout containerRatingButtons;

  @NonNull
  public final LinearLayout containerRevoke;

  @NonNull
  public final LinearLayout containerTitleContent;

  @NonNull
  public final EditText editTextRatingComment;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshExtrasInfo;

  @NonNull
  public final TextView textViewAcceptTitle;

  @NonNull
  public final TextView textViewErrorMessage;

  @NonNull
  public final TextView textViewExtrasStateTitle;

  @NonNull
  public final TextView textViewRatingTitle;

  /**
   * Takes the root plus 23 views in the same order as the fields; the only caller is bind, which
   * has already checked each argument, so nothing is checked again here.
   */
  private FragmentExtrasInfoBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonAccept,
      @NonNull Button buttonHelp, @NonNull Button buttonRequestModifications,
      @NonNull Button buttonRevoke, @NonNull Button buttonSubmit,
      @NonNull Button buttonSubmitRequirements, @NonNull Button buttonTryAgain,
      @NonNull CardView containerAccept, @NonNull NestedScrollView containerContent,
      @NonNull CardView containerExtrasHistory, @NonNull LinearLayout containerExtrasHistoryItems,
      @NonNull CardView containerExtrasTitle, @NonNull LinearLayout containerRating,
      @NonNull LinearLayout containerRatingButtons, @NonNull LinearLayout containerRevoke,
      @NonNull LinearLayout containerTitleContent, @NonNull EditText editTextRatingComment,
      @NonNull LinearLayout errorContainer, @NonNull SwipeRefreshLayout swipeRefreshExtrasInfo,
      @NonNull TextView textViewAcceptTitle, @NonNull TextView textViewErrorMessage,
      @NonNull TextView textViewExtrasStateTitle, @NonNull TextView textViewRatingTitle) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.buttonHelp = buttonHelp;
    this.buttonRequestModifications = buttonRequestModifications;
    this.buttonRevoke = buttonRevoke;
    this.buttonSubmit = buttonSubmit;
    this.buttonSubmitRequirements = buttonSubmitRequirements;
    this.buttonTryAgain = buttonTryAgain;
    this.containerAccept = containerAccept;
    this.containerContent = containerContent;
    this.containerExtrasHistory = containerExtrasHistory;
    this.containerExtrasHistoryItems = containerExtrasHistoryItems;
    this.containerExtrasTitle = containerExtrasTitle;
    this.containerRating = containerRating;
    this.containerRatingButtons = containerRatingButtons;
    this.containerRevoke = containerRevoke;
    this.containerTitleContent = containerTitleContent;
    this.editTextRatingComment = editTextRatingComment;
    this.errorContainer = errorContainer;
    this.swipeRefreshExtrasInfo = swipeRefreshExtrasInfo;
    this.textViewAcceptTitle = textViewAcceptTitle;
    this.textViewErrorMessage = textViewErrorMessage;
    this.textViewExtrasStateTitle = textViewExtrasStateTitle;
    this.textViewRatingTitle = textViewRatingTitle;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument overload with no parent and no attachment, so the
   * caller must place the returned root into a container itself.
   */
  @NonNull
  public static FragmentExtrasInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtrasInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false because with true the inflater returns parent instead of the
    // new tree, and bind would then search and cast the wrong view; parent is still used to make
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_extras_info, parent, false);
    // Adds the root to parent only after inflation; a true flag with a null parent makes addView
    // throw NullPointerException, so no binding object is built.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each of the 23 lookups walks the tree, so the returned object exists so that callers pay that
   * cost once instead of on every access; if rootView is not a RelativeLayout, the cast in the
   * final return throws ClassCastException.
   */
  @NonNull
  public static FragmentExtrasInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its id can be reported.
    int id;
    missingId: {
      // id is overwritten before each lookup, so whenever a break happens it holds exactly the id
      // that just failed; findViewById infers its result type from the variable, so a view of
      // another class with this id fails with ClassCastException here, not with the missing-view
      // message.
      id = R.id.buttonAccept;
      Button buttonAccept = rootView.findViewById(id);
      if (buttonAccept == null) {
        // The break skips every remaining lookup and the return, and continues at the code after
        // the labelled block, which is the only path to the exception.
        break missingId;
      }

      id = R.id.buttonHelp;
      Button buttonHelp = rootView.findViewById(id);
      if (buttonHelp == null) {
        break missingId;
      }

      id = R.id.buttonRequestModifications;
      Button buttonRequestModifications = rootView.findViewById(id);
      if (buttonRequestModifications == null) {
        break missingId;
      }

      id = R.id.buttonRevoke;
      Button buttonRevoke = rootView.findViewById(id);
      if (buttonRevoke == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      Button buttonSubmit = rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.buttonSubmitRequirements;
      Button buttonSubmitRequirements = rootView.findViewById(id);
      if (buttonSubmitRequirements == null) {
        break missingId;
      }

      id = R.id.buttonTryAgain;
      Button buttonTryAgain = rootView.findViewById(id);
      if (buttonTryAgain == null) {
        break missingId;
      }

      id = R.id.containerAccept;
      CardView containerAccept = rootView.findViewById(id);
      if (containerAccept == null) {
        break missingId;
      }

      id = R.id.containerContent;
      NestedScrollView containerContent = rootView.findViewById(id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.containerExtrasHistory;
      CardView containerExtrasHistory = rootView.findViewById(id);
      if (containerExtrasHistory == null) {
        break missingId;
      }

      id = R.id.containerExtrasHistoryItems;
      LinearLayout containerExtrasHistoryItems = rootView.findViewById(id);
      if (containerExtrasHistoryItems == null) {
        break missingId;
      }

      id = R.id.containerExtrasTitle;
      CardView containerExtrasTitle = rootView.findViewById(id);
      if (containerExtrasTitle == null) {
        break missingId;
      }

      id = R.id.containerRating;
      LinearLayout containerRating = rootView.findViewById(id);
      if (containerRating == null) {
        break missingId;
      }

      id = R.id.containerRatingButtons;
      LinearLayout containerRatingButtons = rootView.findViewById(id);
      if (containerRatingButtons == null) {
        break missingId;
      }

      id = R.id.containerRevoke;
      LinearLayout containerRevoke = rootView.findViewById(id);
      if (containerRevoke == null) {
        break missingId;
      }

      id = R.id.containerTitleContent;
      LinearLayout containerTitleContent = rootView.findViewById(id);
      if (containerTitleContent == null) {
        break missingId;
      }

      id = R.id.editTextRatingComment;
      EditText editTextRatingComment = rootView.findViewById(id);
      if (editTextRatingComment == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.swipeRefreshExtrasInfo;
      SwipeRefreshLayout swipeRefreshExtrasInfo = rootView.findViewById(id);
      if (swipeRefreshExtrasInfo == null) {
        break missingId;
      }

      id = R.id.textViewAcceptTitle;
      TextView textViewAcceptTitle = rootView.findViewById(id);
      if (textViewAcceptTitle == null) {
        break missingId;
      }

      id = R.id.textViewErrorMessage;
      TextView textViewErrorMessage = rootView.findViewById(id);
      if (textViewErrorMessage == null) {
        break missingId;
      }

      id = R.id.textViewExtrasStateTitle;
      TextView textViewExtrasStateTitle = rootView.findViewById(id);
      if (textViewExtrasStateTitle == null) {
        break missingId;
      }

      id = R.id.textViewRatingTitle;
      TextView textViewRatingTitle = rootView.findViewById(id);
      if (textViewRatingTitle == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null views; the argument order must match
      // the constructor's parameter list, because several parameters share a type (seven Buttons,
      // four TextViews) and a swap would still compile.
      return new FragmentExtrasInfoBinding((RelativeLayout) rootView, buttonAccept, buttonHelp,
          buttonRequestModifications, buttonRevoke, buttonSubmit, buttonSubmitRequirements,
          buttonTryAgain, containerAccept, containerContent, containerExtrasHistory,
          containerExtrasHistoryItems, containerExtrasTitle, containerRating, containerRatingButtons,
          containerRevoke, containerTitleContent, editTextRatingComment, errorContainer,
          swipeRefreshExtrasInfo, textViewAcceptTitle, textViewErrorMessage, textViewExtrasStateTitle,
          textViewRatingTitle);
    }
    // Reached only through a break; getResourceName converts the failing id into its full
    // package:type/entry name, so the message names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so callers never receive a partially
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
