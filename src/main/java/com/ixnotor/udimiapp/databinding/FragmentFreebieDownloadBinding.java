/*
 * Maps the fragment_freebie_download layout onto twenty-five typed, final view fields. Among them
 * are three CardViews, an EditText, two rating bars of different classes and the app's own
 * RoundedImageView. inflate builds the tree and gives its root to bind. bind fetches the ids in
 * sorted order of their names under that root, breaks out at the first view not found and throws,
 * and otherwise passes all twenty-five to the private constructor. A binding thus exists only with
 * every field set. The root must be a RelativeLayout, as bind casts it, and the instance keeps no
 * state beyond these references.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.SimpleRatingBar;
import com.ixnotor.udimiapp.views.roundedimageview.RoundedImageView;

public final class FragmentFreebieDownloadBinding implements ViewBinding {
  /**
   * Stored as a RelativeLayout so getRoot can return it without a cast; it is the view bind was
   * handed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull @SuppressWarnings("unused") public final Button buttonTryAgain;

  /**
   * containerCancel is the only FrameLayout among the bound views.
   */
  @NonNull @SuppressWarnings("unused") public final FrameLayout containerCancel;

  @NonNull @SuppressWarnings("unused") public final NestedScrollView containerContent;

  @NonNull @SuppressWarnings("unused") public final CardView containerDownload;

  @NonNull @SuppressWarnings("unused") public final LinearLayout containerProductRating;

  @NonNull @SuppressWarnings("unused") public final CardView containerRating;

  @NonNull @SuppressWarnings("unused") public final LinearLayout containerRatingButtons;

  @NonNull @SuppressWarnings("unused") public final CardView containerSetupRating;

  @NonNull @SuppressWarnings("unused") public final EditText editTextRatingComment;

  @NonNull @SuppressWarnings("unused") public final LinearLayout errorContainer;

  /**
   * RoundedImageView and SimpleRatingBar come from the app's own views package, so the layout must
   * declare those classes, or subclasses, under these ids for bind to accept them.
   */
  @NonNull @SuppressWarnings("unused") public final RoundedImageView imageViewAvatar;

  @NonNull @SuppressWarnings("unused") public final AppCompatImageView imageViewFreebieImage;

  /**
   * There are two rating views of separate classes: ratingBarFreebie is a SimpleRatingBar and
   * ratingBarVal an AppCompatRatingBar, so each is read and set through its own class.
   */
  @NonNull @SuppressWarnings("unused") public final SimpleRatingBar ratingBarFreebie;

  @NonNull @SuppressWarnings("unused") public final AppCompatRatingBar ratingBarVal;

  @NonNull @SuppressWarnings("unused") public final SwipeRefreshLayout swipeRefreshFreebieDownload;

  @NonNull @SuppressWarnings("unused") public final TextView textViewDate;

  @NonNull @SuppressWarnings("unused") public final TextView textViewDownloadLabel;

  @NonNull @SuppressWarnings("unused") public final TextView textViewErrorMessage;

  @NonNull @SuppressWarnings("unused") public final TextView textViewFreebieDescription;

  @NonNull @SuppressWarnings("unused") public final TextView textViewFreebieTitle;

  @NonNull @SuppressWarnings("unused") public final TextView textViewRateMessage;

  @NonNull @SuppressWarnings("unused") public final TextView textViewRatingTitle;

  @NonNull @SuppressWarnings("unused") public final TextView textViewRatingsCount;

  @NonNull @SuppressWarnings("unused") public final TextView textViewSubmit;

  @NonNull @SuppressWarnings("unused") public final TextView textViewUserName;

  /**
   * Many TextView parameters sit side by side, so bind must pass them in the same positions;
   * swapping two still compiles but crosses the fields.
   */
  private FragmentFreebieDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonTryAgain, @NonNull FrameLayout containerCancel,
      @NonNull NestedScrollView containerContent, @NonNull CardView containerDownload,
      @NonNull LinearLayout containerProductRating, @NonNull CardView containerRating,
      @NonNull LinearLayout containerRatingButtons, @NonNull CardView containerSetupRating,
      @NonNull EditText editTextRatingComment, @NonNull LinearLayout errorContainer,
      @NonNull RoundedImageView imageViewAvatar,
      @NonNull AppCompatImageView imageViewFreebieImage, @NonNull SimpleRatingBar ratingBarFreebie,
      @NonNull AppCompatRatingBar ratingBarVal,
      @NonNull SwipeRefreshLayout swipeRefreshFreebieDownload, @NonNull TextView textViewDate,
      @NonNull TextView textViewDownloadLabel, @NonNull TextView textViewErrorMessage,
      @NonNull TextView textViewFreebieDescription, @NonNull TextView textViewFreebieTitle,
      @NonNull TextView textViewRateMessage, @NonNull TextView textViewRatingTitle,
      @NonNull TextView textViewRatingsCount, @NonNull TextView textViewSubmit,
      @NonNull TextView textViewUserName) {
    // Plain stores with no checks, because bind has already rejected nulls.
    this.rootView = rootView;
    this.buttonTryAgain = buttonTryAgain;
    this.containerCancel = containerCancel;
    this.containerContent = containerContent;
    this.containerDownload = containerDownload;
    this.containerProductRating = containerProductRating;
    this.containerRating = containerRating;
    this.containerRatingButtons = containerRatingButtons;
    this.containerSetupRating = containerSetupRating;
    this.editTextRatingComment = editTextRatingComment;
    this.errorContainer = errorContainer;
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewFreebieImage = imageViewFreebieImage;
    this.ratingBarFreebie = ratingBarFreebie;
    this.ratingBarVal = ratingBarVal;
    this.swipeRefreshFreebieDownload = swipeRefreshFreebieDownload;
    this.textViewDate = textViewDate;
    this.textViewDownloadLabel = textViewDownloadLabel;
    this.textViewErrorMessage = textViewErrorMessage;
    this.textViewFreebieDescription = textViewFreebieDescription;
    this.textViewFreebieTitle = textViewFreebieTitle;
    this.textViewRateMessage = textViewRateMessage;
    this.textViewRatingTitle = textViewRatingTitle;
    this.textViewRatingsCount = textViewRatingsCount;
    this.textViewSubmit = textViewSubmit;
    this.textViewUserName = textViewUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreebieDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; add it
    // yourself or use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreebieDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value the layout's own RelativeLayout; passing true would make
    // inflate return parent, which bind would then cast and search instead.
    View root = inflater.inflate(R.layout.fragment_freebie_download, parent, false);
    // Needs a non-null parent when true. The view is added before bind checks it, so a missing id
    // throws with the root already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreebieDownloadBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    // Checks run in sorted order of id names. For example, with containerRating and textViewDate
    // both absent, the break happens at containerRating, the sixth check, and textViewDate is
    // never looked up.
    missingId: {
      id = R.id.buttonTryAgain;
      // The generic findViewById casts on assignment, so a view of the wrong class under this id
      // throws ClassCastException here instead of reaching the null check.
      Button buttonTryAgain = rootView.findViewById(id);
      if (buttonTryAgain == null) {
        break missingId;
      }

      id = R.id.containerCancel;
      FrameLayout containerCancel = rootView.findViewById(id);
      if (containerCancel == null) {
        break missingId;
      }

      id = R.id.containerContent;
      // containerContent is a NestedScrollView and swipeRefreshFreebieDownload a
      // SwipeRefreshLayout, both from AndroidX, so the layout must declare those classes or their
      // subclasses.
      NestedScrollView containerContent = rootView.findViewById(id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.containerDownload;
      CardView containerDownload = rootView.findViewById(id);
      if (containerDownload == null) {
        break missingId;
      }

      id = R.id.containerProductRating;
      // Sorted order puts containerProductRating before containerRating, so if both are absent the
      // message names containerProductRating.
      LinearLayout containerProductRating = rootView.findViewById(id);
      if (containerProductRating == null) {
        break missingId;
      }

      id = R.id.containerRating;
      CardView containerRating = rootView.findViewById(id);
      if (containerRating == null) {
        break missingId;
      }

      id = R.id.containerRatingButtons;
      // containerRatingButtons shares a prefix with containerRating but is a LinearLayout, not a
      // CardView.
      LinearLayout containerRatingButtons = rootView.findViewById(id);
      if (containerRatingButtons == null) {
        break missingId;
      }

      id = R.id.containerSetupRating;
      CardView containerSetupRating = rootView.findViewById(id);
      if (containerSetupRating == null) {
        break missingId;
      }

      id = R.id.editTextRatingComment;
      // An EditText is required here; a plain TextView under editTextRatingComment would fail the
      // cast on this line.
      EditText editTextRatingComment = rootView.findViewById(id);
      if (editTextRatingComment == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.imageViewAvatar;
      // Found by id anywhere under rootView, however deeply nested.
      RoundedImageView imageViewAvatar = rootView.findViewById(id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.imageViewFreebieImage;
      AppCompatImageView imageViewFreebieImage = rootView.findViewById(id);
      if (imageViewFreebieImage == null) {
        break missingId;
      }

      id = R.id.ratingBarFreebie;
      SimpleRatingBar ratingBarFreebie = rootView.findViewById(id);
      if (ratingBarFreebie == null) {
        break missingId;
      }

      id = R.id.ratingBarVal;
      AppCompatRatingBar ratingBarVal = rootView.findViewById(id);
      if (ratingBarVal == null) {
        break missingId;
      }

      id = R.id.swipeRefreshFreebieDownload;
      // Looked up by swipeRefreshFreebieDownload, not by the swipeRefresh id that the list
      // bindings use.
      SwipeRefreshLayout swipeRefreshFreebieDownload = rootView.findViewById(id);
      if (swipeRefreshFreebieDownload == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = rootView.findViewById(id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewDownloadLabel;
      TextView textViewDownloadLabel = rootView.findViewById(id);
      if (textViewDownloadLabel == null) {
        break missingId;
      }

      id = R.id.textViewErrorMessage;
      // errorContainer, textViewErrorMessage and buttonTryAgain use the same ids as in the list
      // bindings; the search is confined to rootView, so those copies never clash.
      TextView textViewErrorMessage = rootView.findViewById(id);
      if (textViewErrorMessage == null) {
        break missingId;
      }

      id = R.id.textViewFreebieDescription;
      TextView textViewFreebieDescription = rootView.findViewById(id);
      if (textViewFreebieDescription == null) {
        break missingId;
      }

      id = R.id.textViewFreebieTitle;
      TextView textViewFreebieTitle = rootView.findViewById(id);
      if (textViewFreebieTitle == null) {
        break missingId;
      }

      id = R.id.textViewRateMessage;
      TextView textViewRateMessage = rootView.findViewById(id);
      if (textViewRateMessage == null) {
        break missingId;
      }

      id = R.id.textViewRatingTitle;
      // textViewRatingTitle precedes textViewRatingsCount because uppercase 'T' sorts before
      // lowercase 's', so when both are missing the title view is the one reported.
      TextView textViewRatingTitle = rootView.findViewById(id);
      if (textViewRatingTitle == null) {
        break missingId;
      }

      id = R.id.textViewRatingsCount;
      TextView textViewRatingsCount = rootView.findViewById(id);
      if (textViewRatingsCount == null) {
        break missingId;
      }

      id = R.id.textViewSubmit;
      TextView textViewSubmit = rootView.findViewById(id);
      if (textViewSubmit == null) {
        break missingId;
      }

      id = R.id.textViewUserName;
      TextView textViewUserName = rootView.findViewById(id);
      if (textViewUserName == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed; the RelativeLayout cast throws
      // ClassCastException if the root is of another class.
      return new FragmentFreebieDownloadBinding((RelativeLayout) rootView, buttonTryAgain,
          containerCancel, containerContent, containerDownload, containerProductRating,
          containerRating, containerRatingButtons, containerSetupRating, editTextRatingComment,
          errorContainer, imageViewAvatar, imageViewFreebieImage, ratingBarFreebie, ratingBarVal,
          swipeRefreshFreebieDownload, textViewDate, textViewDownloadLabel, textViewErrorMessage,
          textViewFreebieDescription, textViewFreebieTitle, textViewRateMessage, textViewRatingTitle,
          textViewRatingsCount, textViewSubmit, textViewUserName);
    }
    // getResourceName yields "package:type/entry", e.g. "com.ixnotor.udimiapp:id/ratingBarVal", so
    // the message names the missing view rather than a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is an unchecked NullPointerException, so inflate and bind declare nothing and
    // callers meet it only at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
