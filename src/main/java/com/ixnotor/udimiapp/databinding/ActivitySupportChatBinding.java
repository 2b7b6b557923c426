/*
 * Turns the support chat layout into one object that holds the root ConstraintLayout and a typed,
 * non-null reference to each named child view. Callers either inflate the layout through one of
 * the two inflate methods, both of which end in bind, or pass an existing view tree to bind
 * directly. bind looks up every id under the root and calls the private constructor only when all
 * of them are found, so a binding never holds a missing view. If any id is absent, no binding is
 * made and a NullPointerException naming that id is thrown instead.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.roundedimageview.RoundedImageView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Instances do not change after construction: every field is final and is set once by the private
 * constructor, and bind is the only place that calls it.
 */
public final class ActivitySupportChatBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot; its ConstraintLayout type comes from the cast
   * at the end of bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonSkip;

  @NonNull
  public final TextView buttonSubmit;

  @NonNull
  public final Button buttonTry;

  @NonNull
  public final LinearLayout containerAdminName;

  @NonNull
  public final LinearLayout containerAttachStatus;

  @NonNull
  public final RelativeLayout containerFiles;

  @NonNull
  public final LinearLayout containerInputs;

  @NonNull
  public final LinearLayout containerNewMessage;

  @NonNull
  public final ScrollView containerRate;

  @NonNull
  public final LinearLayout containerRateOptions;

  @NonNull
  public final RelativeLayout containerToolbar;

  @NonNull
  public final EditText editTextNewMessage;

  @NonNull
  public final EditText editTextRateComment;

  @NonNull
  public final LinearLayout errorContainer;

  /**
   * Project view class from the views.roundedimageview package; bind needs the view with this id
   * to be that class or a subclass, otherwise the assignment there throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView imageViewAdminAvatar;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final AppCompatImageView imageViewCloseTicket;

  @NonNull
  public final AppCompatImageView imageViewDeleteAttach;

  @NonNull
  public final AppCompatImageView imageViewSendMessage;

  @NonNull
  public final AppCompatImageView imageViewUpload;

  @NonNull
  public final RecyclerView listSupportMessages;

  @NonNull
  public final ProgressBar progressAttachLoading;

  /**
   * Progress view from the me.zhanghai materialprogressbar library, kept apart from the platform
   * ProgressBar held in progressAttachLoading.
   */
  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final TextView textViewAdminName;

  @NonNull
  public final TextView textViewAdminRespTime;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewFileName;

  @NonNull
  public final TextView textViewLabel;

  @NonNull
  public final Toolbar toolbarSupportChat;

  /**
   * Stores the given views without checking them, because bind has already checked each one for
   * null; the parameter order must match the argument list in bind, since many parameters share a
   * type and a swap would still compile.
   */
  private ActivitySupportChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonSkip, @NonNull TextView buttonSubmit, @NonNull Button buttonTry,
      @NonNull LinearLayout containerAdminName, @NonNull LinearLayout containerAttachStatus,
      @NonNull RelativeLayout containerFiles, @NonNull LinearLayout containerInputs,
      @NonNull LinearLayout containerNewMessage, @NonNull ScrollView containerRate,
      @NonNull LinearLayout containerRateOptions, @NonNull RelativeLayout containerToolbar,
      @NonNull EditText editTextNewMessage, @NonNull EditText editTextRateComment,
      @NonNull LinearLayout errorContainer, @NonNull RoundedImageView imageViewAdminAvatar,
      @NonNull AppCompatImageView imageViewBack, @NonNull AppCompatImageView imageViewCloseTicket,
      @NonNull AppCompatImageView imageViewDeleteAttach,
      @NonNull AppCompatImageView imageViewSendMessage, @NonNull AppCompatImageView imageViewUpload,
      @NonNull RecyclerView listSupportMessages, @NonNull ProgressBar progressAttachLoading,
      @NonNull MaterialProgressBar progressBar, @NonNull TextView textViewAdminName,
      @NonNull TextView textViewAdminRespTime, @NonNull TextView textViewError,
      @NonNull TextView textViewFileName, @NonNull TextView textViewLabel,
      @NonNull Toolbar toolbarSupportChat) {
    // Only assignments happen here and no view is changed, so a binding can be built over a tree
    // that is already shown.
    this.rootView = rootView;
    this.buttonSkip = buttonSkip;
    this.buttonSubmit = buttonSubmit;
    this.buttonTry = buttonTry;
    this.containerAdminName = containerAdminName;
    this.containerAttachStatus = containerAttachStatus;
    this.containerFiles = containerFiles;
    this.containerInputs = containerInputs;
    this.containerNewMessage = containerNewMessage;
    this.containerRate = containerRate;
    this.containerRateOptions = containerRateOptions;
    this.containerToolbar = containerToolbar;
    this.editTextNewMessage = editTextNewMessage;
    this.editTextRateComment = editTextRateComment;
    this.errorContainer = errorContainer;
    this.imageViewAdminAvatar = imageViewAdminAvatar;
    this.imageViewBack = imageViewBack;
    this.imageViewCloseTicket = imageViewCloseTicket;
    this.imageViewDeleteAttach = imageViewDeleteAttach;
    this.imageViewSendMessage = imageViewSendMessage;
    this.imageViewUpload = imageViewUpload;
    this.listSupportMessages = listSupportMessages;
    this.progressAttachLoading = progressAttachLoading;
    this.progressBar = progressBar;
    this.textViewAdminName = textViewAdminName;
    this.textViewAdminRespTime = textViewAdminRespTime;
    this.textViewError = textViewError;
    this.textViewFileName = textViewFileName;
    this.textViewLabel = textViewLabel;
    this.toolbarSupportChat = toolbarSupportChat;
  }

  /**
   * Returns the same view that was passed to bind, and every child field lives somewhere beneath
   * it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root is inflated detached, gets no layout params from a
   * container, and must be added somewhere by the caller.
   */
  @NonNull
  public static ActivitySupportChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; if attachToParent is true and parent is
   * null, the addView call below throws a NullPointerException.
   */
  @NonNull
  public static ActivitySupportChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root rather than parent, which bind
    // needs, while a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_support_chat, parent, false);
    if (attachToParent) {
      // The root is added by hand after inflation, so bind runs on a root that is already inside
      // parent; bind itself searches downward from root and does not depend on this.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains the expected ids. rootView itself must be a
   * ConstraintLayout, or the cast in the return throws ClassCastException after every lookup has
   * passed.
   */
  @NonNull
  public static ActivitySupportChatBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    // The labeled block works as a forward jump: a break skips the return and falls through to the
    // throw, with id still holding the id that failed. Lookups run in field order and stop at the
    // first miss, so only the first missing view is reported even when several are absent.
    missingId: {
      // findViewById searches rootView and its descendants, and if an id appears more than once,
      // whichever view the search reaches first is bound. A view with the right id but the wrong
      // class makes the assignment throw ClassCastException.
      id = R.id.buttonSkip;
      TextView buttonSkip = rootView.findViewById(id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      TextView buttonSubmit = rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.buttonTry;
      Button buttonTry = rootView.findViewById(id);
      if (buttonTry == null) {
        break missingId;
      }

      id = R.id.containerAdminName;
      LinearLayout containerAdminName = rootView.findViewById(id);
      if (containerAdminName == null) {
        break missingId;
      }

      id = R.id.containerAttachStatus;
      LinearLayout containerAttachStatus = rootView.findViewById(id);
      if (containerAttachStatus == null) {
        break missingId;
      }

      id = R.id.containerFiles;
      RelativeLayout containerFiles = rootView.findViewById(id);
      if (containerFiles == null) {
        break missingId;
      }

      id = R.id.containerInputs;
      LinearLayout containerInputs = rootView.findViewById(id);
      if (containerInputs == null) {
        break missingId;
      }

      id = R.id.containerNewMessage;
      LinearLayout containerNewMessage = rootView.findViewById(id);
      if (containerNewMessage == null) {
        break missingId;
      }

      id = R.id.containerRate;
      ScrollView containerRate = rootView.findViewById(id);
      if (containerRate == null) {
        break missingId;
      }

      id = R.id.containerRateOptions;
      LinearLayout containerRateOptions = rootView.findViewById(id);
      if (containerRateOptions == null) {
        break missingId;
      }

      id = R.id.containerToolbar;
      RelativeLayout containerToolbar = rootView.findViewById(id);
      if (containerToolbar == null) {
        break missingId;
      }

      id = R.id.editTextNewMessage;
      EditText editTextNewMessage = rootView.findViewById(id);
      if (editTextNewMessage == null) {
        break missingId;
      }

      id = R.id.editTextRateComment;
      EditText editTextRateComment = rootView.findViewById(id);
      if (editTextRateComment == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.imageViewAdminAvatar;
      RoundedImageView imageViewAdminAvatar = rootView.findViewById(id);
      if (imageViewAdminAvatar == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      AppCompatImageView imageViewBack = rootView.findViewById(id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.imageViewCloseTicket;
      AppCompatImageView imageViewCloseTicket = rootView.findViewById(id);
      if (imageViewCloseTicket == null) {
        break missingId;
      }

      id = R.id.imageViewDeleteAttach;
      AppCompatImageView imageViewDeleteAttach = rootView.findViewById(id);
      if (imageViewDeleteAttach == null) {
        break missingId;
      }

      id = R.id.imageViewSendMessage;
      AppCompatImageView imageViewSendMessage = rootView.findViewById(id);
      if (imageViewSendMessage == null) {
        break missingId;
      }

      id = R.id.imageViewUpload;
      AppCompatImageView imageViewUpload = rootView.findViewById(id);
      if (imageViewUpload == null) {
        break missingId;
      }

      id = R.id.listSupportMessages;
      RecyclerView listSupportMessages = rootView.findViewById(id);
      if (listSupportMessages == null) {
        break missingId;
      }

      id = R.id.progressAttachLoading;
      ProgressBar progressAttachLoading = rootView.findViewById(id);
      if (progressAttachLoading == null) {
        break missingId;
      }

      id = R.id.progressBar;
      MaterialProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewAdminName;
      TextView textViewAdminName = rootView.findViewById(id);
      if (textViewAdminName == null) {
        break missingId;
      }

      id = R.id.textViewAdminRespTime;
      TextView textViewAdminRespTime = rootView.findViewById(id);
      if (textViewAdminRespTime == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = rootView.findViewById(id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.textViewFileName;
      TextView textViewFileName = rootView.findViewById(id);
      if (textViewFileName == null) {
        break missingId;
      }

      id = R.id.textViewLabel;
      TextView textViewLabel = rootView.findViewById(id);
      if (textViewLabel == null) {
        break missingId;
      }

      id = R.id.toolbarSupportChat;
      Toolbar toolbarSupportChat = rootView.findViewById(id);
      if (toolbarSupportChat == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so each argument here is non-null.
      return new ActivitySupportChatBinding((ConstraintLayout) rootView, buttonSkip, buttonSubmit,
          buttonTry, containerAdminName, containerAttachStatus, containerFiles, containerInputs,
          containerNewMessage, containerRate, containerRateOptions, containerToolbar,
          editTextNewMessage, editTextRateComment, errorContainer, imageViewAdminAvatar,
          imageViewBack, imageViewCloseTicket, imageViewDeleteAttach, imageViewSendMessage,
          imageViewUpload, listSupportMessages, progressAttachLoading, progressBar,
          textViewAdminName, textViewAdminRespTime, textViewError, textViewFileName, textViewLabel,
          toolbarSupportChat);
    }
    // Worked case: if the first eight lookups succeed but containerRate is absent, the break
    // leaves id equal to R.id.containerRate, and getResourceName turns that into a name of the
    // form package:id/containerRate.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a partly bound screen; the
    // message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
