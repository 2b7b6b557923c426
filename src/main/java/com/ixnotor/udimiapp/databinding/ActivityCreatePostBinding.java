/*
 * Binds the create-post screen layout, which has a toolbar with back and cart icons, subject and
 * comment fields, a create button and a progress overlay, to typed fields. inflate creates the
 * view tree and calls bind. bind finds the fourteen required children in order, and wraps the
 * included progress overlay in its own binding. The constructor runs only when every lookup
 * succeeds, so each public field refers to a view inside the tree returned by getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class ActivityCreatePostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCreatePost;

  @NonNull
  public final RelativeLayout containerCart;

  @NonNull
  public final LinearLayout containerComment;

  @NonNull
  public final RelativeLayout containerContent;

  @NonNull
  public final EditText editTextComment;

  @NonNull
  public final EditText editTextSubject;

  /**
   * Declared as a plain View because nothing more specific is needed from it, so its lookup cannot
   * fail on type.
   */
  @NonNull
  public final View holderCartBadge;

  @NonNull
  public final AppCompatImageView imageViewBackArrow;

  @NonNull
  public final AppCompatImageView imageViewCartToolbar;

  /**
   * Holds the binding object of the included overlay rather than its root view; the overlay's own
   * children are reached through this field's members.
   */
  @NonNull
  public final ProgressOverlayBinding progressView;

  @NonNull
  public final TextView textViewNewOrder;

  @NonNull
  public final TextView textViewNewTopic;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Receives views already found by bind, in the same order as the fields, and only stores them.
   */
  private ActivityCreatePostBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonCreatePost, @NonNull RelativeLayout containerCart,
      @NonNull LinearLayout containerComment, @NonNull RelativeLayout containerContent,
      @NonNull EditText editTextComment, @NonNull EditText editTextSubject,
      @NonNull View holderCartBadge, @NonNull AppCompatImageView imageViewBackArrow,
      @NonNull AppCompatImageView imageViewCartToolbar, @NonNull ProgressOverlayBinding progressView,
      @NonNull TextView textViewNewOrder, @NonNull TextView textViewNewTopic,
      @NonNull TextView textViewTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonCreatePost = buttonCreatePost;
    this.containerCart = containerCart;
    this.containerComment = containerComment;
    this.containerContent = containerContent;
    this.editTextComment = editTextComment;
    this.editTextSubject = editTextSubject;
    this.holderCartBadge = holderCartBadge;
    this.imageViewBackArrow = imageViewBackArrow;
    this.imageViewCartToolbar = imageViewCartToolbar;
    this.progressView = progressView;
    this.textViewNewOrder = textViewNewOrder;
    this.textViewNewTopic = textViewNewTopic;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent with attachment turned off, so parent supplies the
   * root's layout params. addView below then attaches the same root when attachToParent is true.
   */
  @NonNull
  public static ActivityCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_post, parent, false);
    // A null parent is allowed only when attachToParent is false; otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Fourteen lookups run in a fixed order, and the first one that returns null breaks out with
    // id still set to that view's id. For example, if only editTextSubject is absent, the earlier
    // five views are found and the error names editTextSubject.
    missingId: {
      id = R.id.buttonCreatePost;
      Button buttonCreatePost = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreatePost == null) {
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
      RelativeLayout containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.editTextComment;
      EditText editTextComment = ViewBindings.findChildViewById(rootView, id);
      if (editTextComment == null) {
        break missingId;
      }

      id = R.id.editTextSubject;
      EditText editTextSubject = ViewBindings.findChildViewById(rootView, id);
      if (editTextSubject == null) {
        break missingId;
      }

      // Any view type is accepted for this id, because the variable asks for View.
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

      // The overlay root is looked up like any other child first; its presence is checked before
      // it is wrapped.
      id = R.id.progressView;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // The found overlay root is passed to ProgressOverlayBinding.bind, and the binding it
      // returns is what the constructor stores in progressView.
      ProgressOverlayBinding progressViewBinding = ProgressOverlayBinding.bind(progressView);

      id = R.id.textViewNewOrder;
      TextView textViewNewOrder = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewOrder == null) {
        break missingId;
      }

      id = R.id.textViewNewTopic;
      TextView textViewNewTopic = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewTopic == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Last required lookup; passing it means all fourteen children exist.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. The arguments follow the
      // constructor's order, with progressViewBinding in place of the raw overlay view.
      return new ActivityCreatePostBinding((RelativeLayout) rootView, buttonCreatePost,
          containerCart, containerComment, containerContent, editTextComment, editTextSubject,
          holderCartBadge, imageViewBackArrow, imageViewCartToolbar, progressViewBinding,
          textViewNewOrder, textViewNewTopic, textViewTitle, toolbar);
    }
    // id still holds the failed lookup's id; its resource name goes into the exception so the
    // missing view is identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
