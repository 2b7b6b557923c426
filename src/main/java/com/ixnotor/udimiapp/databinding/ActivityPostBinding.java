/*
 * Maps the views of the activity_post layout onto typed fields so callers reach them without
 * repeated lookups. Both inflate methods end in bind, and a caller holding an already inflated
 * tree can call bind directly. bind looks up each of the nineteen required views by ID and builds
 * the instance only when every one is found, so no caller ever receives a partly filled binding.
 * The fields are final and set once in the private constructor, so an instance keeps the same view
 * objects for its whole life.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixnotor.udimiapp.R;

public final class ActivityPostBinding implements ViewBinding {
  /**
   * Root of the tree, reachable only through getRoot; bind casts the view it was given to
   * RelativeLayout, so this is always that same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonTry;

  @NonNull
  public final RelativeLayout containerCart;

  @NonNull
  public final LinearLayout containerOptionButtons;

  @NonNull
  public final CardView containerReply;

  @NonNull
  public final LinearLayout containerSubTop;

  @NonNull
  public final CardView containerSubscribe;

  @NonNull
  public final LinearLayout errorContainer;

  /**
   * Typed as a plain View, so bind accepts a view of any class under this ID, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View holderCartBadge;

  @NonNull
  public final AppCompatImageView imageViewBackArrow;

  @NonNull
  public final AppCompatImageView imageViewCartToolbar;

  @NonNull
  public final AppCompatImageView imageViewOptions;

  /**
   * Only the reference is stored; this class sets no adapter or layout manager, so the holder of
   * the binding supplies both before the list can show items.
   */
  @NonNull
  public final RecyclerView listPostComments;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewNewOrder;

  @NonNull
  public final TextView textViewReply;

  @NonNull
  public final TextView textViewSubscribe;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that bind, which checks every view first, is the only way to build an instance;
   * each argument is stored as given, with no further check.
   */
  private ActivityPostBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonTry,
      @NonNull RelativeLayout containerCart, @NonNull LinearLayout containerOptionButtons,
      @NonNull CardView containerReply, @NonNull LinearLayout containerSubTop,
      @NonNull CardView containerSubscribe, @NonNull LinearLayout errorContainer,
      @NonNull View holderCartBadge, @NonNull AppCompatImageView imageViewBackArrow,
      @NonNull AppCompatImageView imageViewCartToolbar, @NonNull AppCompatImageView imageViewOptions,
      @NonNull RecyclerView listPostComments, @NonNull LinearProgressIndicator progressBar,
      @NonNull TextView textViewError, @NonNull TextView textViewNewOrder,
      @NonNull TextView textViewReply, @NonNull TextView textViewSubscribe,
      @NonNull TextView textViewTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonTry = buttonTry;
    this.containerCart = containerCart;
    this.containerOptionButtons = containerOptionButtons;
    this.containerReply = containerReply;
    this.containerSubTop = containerSubTop;
    this.containerSubscribe = containerSubscribe;
    this.errorContainer = errorContainer;
    this.holderCartBadge = holderCartBadge;
    this.imageViewBackArrow = imageViewBackArrow;
    this.imageViewCartToolbar = imageViewCartToolbar;
    this.imageViewOptions = imageViewOptions;
    this.listPostComments = listPostComments;
    this.progressBar = progressBar;
    this.textViewError = textViewError;
    this.textViewNewOrder = textViewNewOrder;
    this.textViewReply = textViewReply;
    this.textViewSubscribe = textViewSubscribe;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
  }

  /**
   * Satisfies the ViewBinding contract by handing back the root passed to bind, not any of the
   * child fields.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and the caller
   * must place it, for example with setContentView.
   */
  @NonNull
  public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false because, with true, LayoutInflater.inflate returns
    // the parent instead of the new root and bind would search the wrong tree. The parent is still
    // passed so the root gets layout params built for it.
    View root = inflater.inflate(R.layout.activity_post, parent, false);
    // Attaching is done by hand after inflating; a true flag with a null parent makes addView
    // throw NullPointerException, so parent may be null only when the flag is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from activity_post, whether by the methods above or by the caller,
   * and finds each view among the root's descendants by ID.
   */
  @NonNull
  public static ActivityPostBinding bind(@NonNull View rootView) {
    // Holds the ID being sought at each step, so after a break it names the view that was not
    // found.
    int id;
    // Any failed lookup jumps past the return to the throw below. Checks run in field order and
    // stop at the first miss: with both buttonTry and toolbar absent, the message names only
    // buttonTry.
    missingId: {
      id = R.id.buttonTry;
      Button buttonTry = ViewBindings.findChildViewById(rootView, id);
      if (buttonTry == null) {
        break missingId;
      }

      id = R.id.containerCart;
      RelativeLayout containerCart = ViewBindings.findChildViewById(rootView, id);
      if (containerCart == null) {
        break missingId;
      }

      id = R.id.containerOptionButtons;
      LinearLayout containerOptionButtons = ViewBindings.findChildViewById(rootView, id);
      if (containerOptionButtons == null) {
        break missingId;
      }

      id = R.id.containerReply;
      CardView containerReply = ViewBindings.findChildViewById(rootView, id);
      if (containerReply == null) {
        break missingId;
      }

      id = R.id.containerSubTop;
      LinearLayout containerSubTop = ViewBindings.findChildViewById(rootView, id);
      if (containerSubTop == null) {
        break missingId;
      }

      id = R.id.containerSubscribe;
      CardView containerSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (containerSubscribe == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.holderCartBadge;
      View holderCartBadge = ViewBindings.findChildViewById(rootView, id);
      if (holderCartBadge == null) {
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

      id = R.id.imageViewOptions;
      AppCompatImageView imageViewOptions = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOptions == null) {
        break missingId;
      }

      id = R.id.listPostComments;
      RecyclerView listPostComments = ViewBindings.findChildViewById(rootView, id);
      if (listPostComments == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.textViewNewOrder;
      TextView textViewNewOrder = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewOrder == null) {
        break missingId;
      }

      id = R.id.textViewReply;
      TextView textViewReply = ViewBindings.findChildViewById(rootView, id);
      if (textViewReply == null) {
        break missingId;
      }

      id = R.id.textViewSubscribe;
      TextView textViewSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubscribe == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityPostBinding((RelativeLayout) rootView, buttonTry, containerCart,
          containerOptionButtons, containerReply, containerSubTop, containerSubscribe,
          errorContainer, holderCartBadge, imageViewBackArrow, imageViewCartToolbar,
          imageViewOptions, listPostComments, progressBar, textViewError, textViewNewOrder,
          textViewReply, textViewSubscribe, textViewTitle, toolbar);
    }
    // Turns the numeric ID into its full resource name, such as "com.ixnotor.udimiapp:id/buttonTry",
    // so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no throws clause, and a layout
    // lacking a view fails at binding time rather than later at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
