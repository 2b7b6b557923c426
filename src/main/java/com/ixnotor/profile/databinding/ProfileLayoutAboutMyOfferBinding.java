/*
 * Holds typed references to the about-my-offer layout, whose root is an AboutMyOfferView: its
 * action buttons, text editing area, video block and three RecyclerViews. inflate builds the view
 * tree and hands it to bind. bind resolves twenty-six children in a fixed order, stops at the
 * first absent one, and passes them all to the private constructor. One child, initLoaderLayout,
 * is an included layout, so it is held as a nested CoreLayoutInitLoaderBinding instead of a plain
 * view, and that class's bind resolves its own children.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.ixnotor.core.databinding.CoreLayoutInitLoaderBinding;
import com.ixnotor.core.ui.TextField;
import com.ixnotor.core.ui.UdButton;
import com.ixnotor.profile.R;
import com.ixnotor.profile.about_my_offer.view.AboutMyOfferView;
import com.ixnotor.profile.about_my_offer.view.util.DivLinearLayout;
import com.ixnotor.profile.about_my_offer.view.util.ExpandTextView;

public final class ProfileLayoutAboutMyOfferBinding implements ViewBinding {
  @NonNull
  private final AboutMyOfferView rootView;

  @NonNull
  public final FlexboxLayout actionsLayout;

  @NonNull
  public final TextView btnAddImage;

  @NonNull
  public final TextView btnAddText;

  @NonNull
  public final TextView btnAddVideo;

  @NonNull
  public final TextView btnCancelText;

  @NonNull
  public final TextView btnDeleteCurrentVideo;

  @NonNull
  public final ImageView btnDeleteVideo;

  @NonNull
  public final ImageView btnEditText;

  @NonNull
  public final ImageView btnEditVideo;

  @NonNull
  public final UdButton btnSaveText;

  /**
   * Declared as DivLinearLayout, so the view under the content id must be that class. A view of
   * another class makes the assignment in bind throw ClassCastException instead of breaking out.
   */
  @NonNull
  public final DivLinearLayout content;

  @NonNull
  public final ConstraintLayout contentVideo;

  @NonNull
  public final RelativeLayout editTextLayout;

  /**
   * Typed as a nested binding, not a View: bind wraps the found include root with
   * CoreLayoutInitLoaderBinding.bind and stores the result here.
   */
  @NonNull
  public final CoreLayoutInitLoaderBinding initLoaderLayout;

  @NonNull
  public final RecyclerView rvHotFires;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextField textField;

  @NonNull
  public final FrameLayout textLayout;

  @NonNull
  public final TextView textMaxLengthCounter;

  @NonNull
  public final TextView tvNoText;

  @NonNull
  public final ExpandTextView tvText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView videoCaption;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final ImageView videoPreview;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null.
   * Adding a view means adding a field, a parameter here and a lookup in bind.
   */
  private ProfileLayoutAboutMyOfferBinding(@NonNull AboutMyOfferView rootView,
      @NonNull FlexboxLayout actionsLayout, @NonNull TextView btnAddImage,
      @NonNull TextView btnAddText, @NonNull TextView btnAddVideo, @NonNull TextView btnCancelText,
      @NonNull TextView btnDeleteCurrentVideo, @NonNull ImageView btnDeleteVideo,
      @NonNull ImageView btnEditText, @NonNull ImageView btnEditVideo,
      @NonNull UdButton btnSaveText, @NonNull DivLinearLayout content,
      @NonNull ConstraintLayout contentVideo, @NonNull RelativeLayout editTextLayout,
      @NonNull CoreLayoutInitLoaderBinding initLoaderLayout, @NonNull RecyclerView rvHotFires,
      @NonNull RecyclerView rvImages, @NonNull RecyclerView rvTags, @NonNull TextField textField,
      @NonNull FrameLayout textLayout, @NonNull TextView textMaxLengthCounter,
      @NonNull TextView tvNoText, @NonNull ExpandTextView tvText, @NonNull TextView tvTitle,
      @NonNull TextView videoCaption, @NonNull TextView videoDuration,
      @NonNull ImageView videoPreview) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.btnAddImage = btnAddImage;
    this.btnAddText = btnAddText;
    this.btnAddVideo = btnAddVideo;
    this.btnCancelText = btnCancelText;
    this.btnDeleteCurrentVideo = btnDeleteCurrentVideo;
    this.btnDeleteVideo = btnDeleteVideo;
    this.btnEditText = btnEditText;
    this.btnEditVideo = btnEditVideo;
    this.btnSaveText = btnSaveText;
    this.content = content;
    this.contentVideo = contentVideo;
    this.editTextLayout = editTextLayout;
    this.initLoaderLayout = initLoaderLayout;
    this.rvHotFires = rvHotFires;
    this.rvImages = rvImages;
    this.rvTags = rvTags;
    this.textField = textField;
    this.textLayout = textLayout;
    this.textMaxLengthCounter = textMaxLengthCounter;
    this.tvNoText = tvNoText;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.videoCaption = videoCaption;
    this.videoDuration = videoDuration;
    this.videoPreview = videoPreview;
  }

  /**
   * Returns the root with its concrete AboutMyOfferView type, so callers need no cast.
   */
  @Override
  @NonNull
  public AboutMyOfferView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLayoutAboutMyOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: the view is inflated without a parent and is not attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLayoutAboutMyOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout parameters; attaching is done separately below.
    View root = inflater.inflate(R.layout.profile_layout_about_my_offer, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this call throws, so a parent must be supplied
      // whenever attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLayoutAboutMyOfferBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each id is stored before its lookup so that, after a break, id still names the failing view.
    missingId: {
      id = R.id.actionsLayout;
      // findChildViewById searches the root's descendants and returns null when the id is absent.
      // The result takes the type of the variable it is assigned to, so a view of the wrong class
      // throws ClassCastException here instead of reaching the null check.
      FlexboxLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.btnAddImage;
      TextView btnAddImage = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImage == null) {
        break missingId;
      }

      id = R.id.btnAddText;
      TextView btnAddText = ViewBindings.findChildViewById(rootView, id);
      if (btnAddText == null) {
        break missingId;
      }

      id = R.id.btnAddVideo;
      TextView btnAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnAddVideo == null) {
        break missingId;
      }

      id = R.id.btnCancelText;
      TextView btnCancelText = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelText == null) {
        break missingId;
      }

      id = R.id.btnDeleteCurrentVideo;
      TextView btnDeleteCurrentVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteCurrentVideo == null) {
        break missingId;
      }

      id = R.id.btnDeleteVideo;
      ImageView btnDeleteVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteVideo == null) {
        break missingId;
      }

      id = R.id.btnEditText;
      ImageView btnEditText = ViewBindings.findChildViewById(rootView, id);
      if (btnEditText == null) {
        break missingId;
      }

      id = R.id.btnEditVideo;
      ImageView btnEditVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnEditVideo == null) {
        break missingId;
      }

      id = R.id.btnSaveText;
      UdButton btnSaveText = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveText == null) {
        break missingId;
      }

      id = R.id.content;
      DivLinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentVideo;
      ConstraintLayout contentVideo = ViewBindings.findChildViewById(rootView, id);
      if (contentVideo == null) {
        break missingId;
      }

      id = R.id.editTextLayout;
      RelativeLayout editTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextLayout == null) {
        break missingId;
      }

      id = R.id.initLoaderLayout;
      // Looked up as a plain View because it is the root of an included layout; this null check
      // covers only the include itself.
      View initLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (initLoaderLayout == null) {
        break missingId;
      }
      // The included layout's own children are resolved by CoreLayoutInitLoaderBinding.bind. It
      // runs before the remaining lookups, so any exception it raises leaves this method before
      // rvHotFires and the later ids are checked.
      CoreLayoutInitLoaderBinding binding_initLoaderLayout = CoreLayoutInitLoaderBinding.bind(initLoaderLayout);

      id = R.id.rvHotFires;
      RecyclerView rvHotFires = ViewBindings.findChildViewById(rootView, id);
      if (rvHotFires == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.rvTags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.textField;
      TextField textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      id = R.id.textLayout;
      FrameLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.textMaxLengthCounter;
      TextView textMaxLengthCounter = ViewBindings.findChildViewById(rootView, id);
      if (textMaxLengthCounter == null) {
        break missingId;
      }

      id = R.id.tvNoText;
      TextView tvNoText = ViewBindings.findChildViewById(rootView, id);
      if (tvNoText == null) {
        break missingId;
      }

      id = R.id.tvText;
      ExpandTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoCaption;
      TextView videoCaption = ViewBindings.findChildViewById(rootView, id);
      if (videoCaption == null) {
        break missingId;
      }

      id = R.id.videoDuration;
      TextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.videoPreview;
      ImageView videoPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoPreview == null) {
        break missingId;
      }

      // This is the only return in bind. The cast throws ClassCastException if the root is not an
      // AboutMyOfferView.
      return new ProfileLayoutAboutMyOfferBinding((AboutMyOfferView) rootView, actionsLayout,
          btnAddImage, btnAddText, btnAddVideo, btnCancelText, btnDeleteCurrentVideo,
          btnDeleteVideo, btnEditText, btnEditVideo, btnSaveText, content, contentVideo,
          editTextLayout, binding_initLoaderLayout, rvHotFires, rvImages, rvTags, textField,
          textLayout, textMaxLengthCounter, tvNoText, tvText, tvTitle, videoCaption, videoDuration,
          videoPreview);
    }
    // For example, if rvImages is the first absent id, id still holds R.id.rvImages here, and the
    // message is the fixed prefix followed by a name of the form package:id/rvImages.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure type is NullPointerException, so code that wants to handle a missing view has to
    // catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
