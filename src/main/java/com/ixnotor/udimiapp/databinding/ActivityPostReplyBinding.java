/*
 * Gives typed access to the twenty-nine views of the activity_post_reply layout, among them an
 * EditText, two RoundedImageView instances, a ConstraintLayout and a Toolbar. The two inflate
 * methods both end in bind, which looks up every required view by ID in a fixed order and creates
 * the instance only when all are present. A missing view ends in an exception naming its resource,
 * never in a binding with a null field. All fields are final and set once in the private
 * constructor, so the references do not change while the instance lives.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.roundedimageview.RoundedImageView;

public final class ActivityPostReplyBinding implements ViewBinding {
  /**
   * The root that bind received, cast to RelativeLayout; getRoot is the only way to reach it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonSend;

  @NonNull
  public final RelativeLayout containerCart;

  @NonNull
  public final LinearLayout containerComment;

  @NonNull
  public final LinearLayout containerContent;

  /**
   * A RelativeLayout distinct from the root; bind finds it among the root's descendants, so it is
   * never the root object itself.
   */
  @NonNull
  public final RelativeLayout containerMain;

  @NonNull
  public final RelativeLayout containerQuote;

  @NonNull
  public final RelativeLayout containerQuoteData;

  @NonNull
  public final LinearLayout containerRating;

  @NonNull
  public final LinearLayout containerRepliedComment;

  @NonNull
  public final RelativeLayout containerUserAvatar;

  /**
   * Must be a ConstraintLayout or a subclass: findChildViewById returns whatever view has the ID,
   * and storing it in a variable of this type throws ClassCastException for any other class.
   */
  @NonNull
  public final ConstraintLayout containerUserData;

  /**
   * The binding only holds this reference and never reads or clears its text; the holder fetches
   * what was typed through getText.
   */
  @NonNull
  public final EditText editTextComment;

  /**
   * Stored as a plain View, so any view class under this ID passes the lookup.
   */
  @NonNull
  public final View holderCartBadge;

  /**
   * One of two fields typed with the app's own RoundedImageView; each requires the view under its
   * ID to be of that class or a subclass, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView imageViewAvatar;

  @NonNull
  public final AppCompatImageView imageViewBackArrow;

  @NonNull
  public final AppCompatImageView imageViewCartToolbar;

  @NonNull
  public final RoundedImageView imageViewQuoteAvatar;

  @NonNull
  public final AppCompatImageView imageViewQuoteEnd;

  @NonNull
  public final AppCompatImageView imageViewQuoteStart;

  /**
   * Like holderCartBadge, typed as a plain View, so only the presence of the ID is checked, not
   * its class.
   */
  @NonNull
  public final View onlineView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView textViewNewOrder;

  @NonNull
  public final TextView textViewPostTitle;

  @NonNull
  public final TextView textViewQuoteText;

  @NonNull
  public final TextView textViewQuoteUsername;

  @NonNull
  public final TextView textViewRate;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewUserName;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every instance comes from bind after all twenty-nine lookups succeeded; arguments
   * are stored as given.
   */
  private ActivityPostReplyBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonSend,
      @NonNull RelativeLayout containerCart, @NonNull LinearLayout containerComment,
      @NonNull LinearLayout containerContent, @NonNull RelativeLayout containerMain,
      @NonNull RelativeLayout containerQuote, @NonNull RelativeLayout containerQuoteData,
      @NonNull LinearLayout containerRating, @NonNull LinearLayout containerRepliedComment,
      @NonNull RelativeLayout containerUserAvatar, @NonNull ConstraintLayout containerUserData,
      @NonNull EditText editTextComment, @NonNull View holderCartBadge,
      @NonNull RoundedImageView imageViewAvatar, @NonNull AppCompatImageView imageViewBackArrow,
      @NonNull AppCompatImageView imageViewCartToolbar,
      @NonNull RoundedImageView imageViewQuoteAvatar,
      @NonNull AppCompatImageView imageViewQuoteEnd,
      @NonNull AppCompatImageView imageViewQuoteStart, @NonNull View onlineView,
      @NonNull LinearProgressIndicator progressBar, @NonNull TextView textViewNewOrder,
      @NonNull TextView textViewPostTitle, @NonNull TextView textViewQuoteText,
      @NonNull TextView textViewQuoteUsername, @NonNull TextView textViewRate,
      @NonNull TextView textViewTitle, @NonNull TextView textViewUserName,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.containerCart = containerCart;
    this.containerComment = containerComment;
    this.containerContent = containerContent;
    this.containerMain = containerMain;
    this.containerQuote = containerQuote;
    this.containerQuoteData = containerQuoteData;
    this.containerRating = containerRating;
    this.containerRepliedComment = containerRepliedComment;
    this.containerUserAvatar = containerUserAvatar;
    this.containerUserData = containerUserData;
    this.editTextComment = editTextComment;
    this.holderCartBadge = holderCartBadge;
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewBackArrow = imageViewBackArrow;
    this.imageViewCartToolbar = imageViewCartToolbar;
    this.imageViewQuoteAvatar = imageViewQuoteAvatar;
    this.imageViewQuoteEnd = imageViewQuoteEnd;
    this.imageViewQuoteStart = imageViewQuoteStart;
    this.onlineView = onlineView;
    this.progressBar = progressBar;
    this.textViewNewOrder = textViewNewOrder;
    this.textViewPostTitle = textViewPostTitle;
    this.textViewQuoteText = textViewQuoteText;
    this.textViewQuoteUsername = textViewQuoteUsername;
    this.textViewRate = textViewRate;
    this.textViewTitle = textViewTitle;
    this.textViewUserName = textViewUserName;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, as the ViewBinding interface
   * requires.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller decides where the returned root goes.
   */
  @NonNull
  public static ActivityPostReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value as the new root; with true,
    // LayoutInflater.inflate would return the parent and bind would search it instead. Passing the
    // parent still lets the root receive layout params for it.
    View root = inflater.inflate(R.layout.activity_post_reply, parent, false);
    // Attaching happens by hand after inflation; if the flag is true while parent is null, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from these inflate methods or from elsewhere, as long as its tree holds every
   * ID below; each lookup searches the root's descendants.
   */
  @NonNull
  public static ActivityPostReplyBinding bind(@NonNull View rootView) {
    // Records the ID of the current lookup so the code after the block can report which view was
    // absent.
    int id;
    // Each null result breaks to the throw; the order of the checks decides which ID is reported
    // when several are missing. With containerQuote and toolbar both absent, the message names
    // containerQuote, because its check runs first.
    missingId: {
      id = R.id.buttonSend;
      Button buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.containerCart;
      RelativeLayout containerCart = ViewBindings.findChildViewById(rootView, id);
      if (containerCart == null) {
        break missingId;
      }

      id = R.id.containerComment;
      LinearLayout containerComment = ViewBindings.findChildViewById(rootView, id);
      if (containerComment == null) {
        break missingId;
      }

      id = R.id.containerContent;
      LinearLayout containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.containerMain;
      RelativeLayout containerMain = ViewBindings.findChildViewById(rootView, id);
      if (containerMain == null) {
        break missingId;
      }

      id = R.id.containerQuote;
      RelativeLayout containerQuote = ViewBindings.findChildViewById(rootView, id);
      if (containerQuote == null) {
        break missingId;
      }

      id = R.id.containerQuoteData;
      RelativeLayout containerQuoteData = ViewBindings.findChildViewById(rootView, id);
      if (containerQuoteData == null) {
        break missingId;
      }

      id = R.id.containerRating;
      LinearLayout containerRating = ViewBindings.findChildViewById(rootView, id);
      if (containerRating == null) {
        break missingId;
      }

      id = R.id.containerRepliedComment;
      LinearLayout containerRepliedComment = ViewBindings.findChildViewById(rootView, id);
      if (containerRepliedComment == null) {
        break missingId;
      }

      id = R.id.containerUserAvatar;
      RelativeLayout containerUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (containerUserAvatar == null) {
        break missingId;
      }

      id = R.id.containerUserData;
      ConstraintLayout containerUserData = ViewBindings.findChildViewById(rootView, id);
      if (containerUserData == null) {
        break missingId;
      }

      id = R.id.editTextComment;
      EditText editTextComment = ViewBindings.findChildViewById(rootView, id);
      if (editTextComment == null) {
        break missingId;
      }

      id = R.id.holderCartBadge;
      View holderCartBadge = ViewBindings.findChildViewById(rootView, id);
      if (holderCartBadge == null) {
        break missingId;
      }

      id = R.id.imageViewAvatar;
      RoundedImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.imageViewBackArrow;
      AppCompatImageView imageViewBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackArrow == null) {
        break missingId;
      }

      id = R.id.imageViewCartToolbar;
      AppCompatImageView imageViewCartToolbar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCartToolbar == null) {
        break missingId;
      }

      id = R.id.imageViewQuoteAvatar;
      RoundedImageView imageViewQuoteAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQuoteAvatar == null) {
        break missingId;
      }

      id = R.id.imageViewQuoteEnd;
      AppCompatImageView imageViewQuoteEnd = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQuoteEnd == null) {
        break missingId;
      }

      id = R.id.imageViewQuoteStart;
      AppCompatImageView imageViewQuoteStart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQuoteStart == null) {
        break missingId;
      }

      // A plain View again, so a view of any class with this ID satisfies the check.
      id = R.id.onlineView;
      View onlineView = ViewBindings.findChildViewById(rootView, id);
      if (onlineView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewNewOrder;
      TextView textViewNewOrder = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewOrder == null) {
        break missingId;
      }

      id = R.id.textViewPostTitle;
      TextView textViewPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPostTitle == null) {
        break missingId;
      }

      id = R.id.textViewQuoteText;
      TextView textViewQuoteText = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuoteText == null) {
        break missingId;
      }

      id = R.id.textViewQuoteUsername;
      TextView textViewQuoteUsername = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuoteUsername == null) {
        break missingId;
      }

      id = R.id.textViewRate;
      TextView textViewRate = ViewBindings.findChildViewById(rootView, id);
      if (textViewRate == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewUserName;
      TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups succeeded; the cast of the root throws
      // ClassCastException if it is not a RelativeLayout.
      return new ActivityPostReplyBinding((RelativeLayout) rootView, buttonSend, containerCart,
          containerComment, containerContent, containerMain, containerQuote, containerQuoteData,
          containerRating, containerRepliedComment, containerUserAvatar, containerUserData,
          editTextComment, holderCartBadge, imageViewAvatar, imageViewBackArrow, imageViewCartToolbar,
          imageViewQuoteAvatar, imageViewQuoteEnd, imageViewQuoteStart, onlineView, progressBar,
          textViewNewOrder, textViewPostTitle, textViewQuoteText, textViewQuoteUsername,
          textViewRate, textViewTitle, textViewUserName, toolbar);
    }
    // Converts the ID into its resource name, such as "com.ixnotor.udimiapp:id/editTextComment", so
    // the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so inflate and bind declare nothing, and a layout missing a required view fails
    // as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
