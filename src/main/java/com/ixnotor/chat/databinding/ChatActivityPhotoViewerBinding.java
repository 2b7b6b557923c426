/*
 * Gives typed access to the views of the chat_activity_photo_viewer layout: the zoomable image,
 * the menu and share buttons, the toolbar and the text, author and date block. Both inflate
 * overloads end in bind, which finds each required view by id and only then calls the private
 * constructor, so every public field is set once and is never null. If any view cannot be found,
 * bind throws instead of returning a partly filled object. getRoot hands back the inflated
 * FrameLayout for setContentView or for adding to a hierarchy.
 */
package com.ixnotor.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.chat.R;
import com.ixnotor.chat.util.ZoomImageView;

public final class ChatActivityPhotoViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final ConstraintLayout clText;

  @NonNull
  public final ZoomImageView imageView;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvText;

  /**
   * Private, so an instance exists only after bind has found all nine views.
   */
  private ChatActivityPhotoViewerBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnMenu, @NonNull ImageButton btnShare, @NonNull ConstraintLayout clText, @NonNull ZoomImageView imageView, @NonNull LinearLayout layoutInfo, @NonNull Toolbar toolbar, @NonNull TextView tvAuthor, @NonNull TextView tvDate, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnMenu = btnMenu;
    this.btnShare = btnShare;
    this.clText = clText;
    this.imageView = imageView;
    this.layoutInfo = layoutInfo;
    this.toolbar = toolbar;
    this.tvAuthor = tvAuthor;
    this.tvDate = tvDate;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent still supplies layout params, and
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.chat_activity_photo_viewer, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityPhotoViewerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a null result breaks out of this block with id
    // still naming the missing view; a layout that has every earlier view but lacks tvDate leaves
    // id at R.id.tvDate.
    missingId: {
      id = R.id.btnMenu;
      ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.clText;
      ConstraintLayout clText = ViewBindings.findChildViewById(rootView, id);
      if (clText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ZoomImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ChatActivityPhotoViewerBinding((FrameLayout) rootView, btnMenu, btnShare, clText, imageView, layoutInfo, toolbar, tvAuthor, tvDate, tvText);
    }
    // Reached only through a break; it turns the id of the first missing view, in lookup order,
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
