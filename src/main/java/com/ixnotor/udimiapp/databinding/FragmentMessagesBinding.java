/*
 * Builds a typed holder for the views of the fragment_messages layout. inflate creates the view
 * tree from the layout resource and hands its root to bind, which looks up each required child by
 * ID and passes every result to the private constructor. The resulting object keeps one final
 * reference per view, so callers read views as fields instead of repeating lookups. bind succeeds
 * only when every looked-up ID is present; the first absent one, in the order the lookups run,
 * ends binding with a NullPointerException naming that ID. The root must be a CoordinatorLayout,
 * and it is exposed both through getRoot and as containerMain.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Instances are created only by bind, so every public field refers to a view that was found in the
 * same tree under rootView.
 */
public final class FragmentMessagesBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; the same object is also stored in containerMain,
   * because bind fills that field from the root itself rather than from a lookup.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout containerBottomOptions;

  @NonNull
  public final CoordinatorLayout containerData;

  @NonNull
  public final RelativeLayout containerEditedMessage;

  @NonNull
  public final LinearLayout containerInput;

  @NonNull
  public final LinearLayout containerInputMessage;

  /**
   * Not looked up by ID: bind casts the root view to fill this field, so it is always the same
   * object as getRoot().
   */
  @NonNull
  public final CoordinatorLayout containerMain;

  @NonNull
  public final LinearLayout containerOptionReply;

  @NonNull
  public final FrameLayout containerRecordTime;

  @NonNull
  public final FrameLayout containerRecordingCircle;

  @NonNull
  public final RelativeLayout containerRepliedMessage;

  @NonNull
  public final FrameLayout containerSlideText;

  @NonNull
  public final EditText etNewMessage;

  @NonNull
  public final AppCompatImageView imageViewAttach;

  @NonNull
  public final AppCompatImageView imageViewCloseEditing;

  @NonNull
  public final AppCompatImageView imageViewCloseReply;

  @NonNull
  public final AppCompatImageView imageViewEmoji;

  @NonNull
  public final AppCompatImageView imageViewMic;

  @NonNull
  public final AppCompatImageView imageViewRecordingBigCircle;

  @NonNull
  public final AppCompatImageView imageViewRecordingCircle;

  @NonNull
  public final AppCompatImageView imageViewRepliedPhoto;

  @NonNull
  public final AppCompatImageView ivSendNewMessage;

  @NonNull
  public final LinearLayout llMessagesPlaceholder;

  @NonNull
  public final LinearLayout llNewMessageContainer;

  @NonNull
  public final MaterialProgressBar progressBarMessages;

  @NonNull
  public final RecyclerView rvChatMessages;

  @NonNull
  public final SwipeRefreshLayout swipeMessages;

  @NonNull
  public final TextView textViewEditedMessageLabel;

  @NonNull
  public final TextView textViewEditedMessageText;

  @NonNull
  public final TextView textViewRecordAudioHint;

  @NonNull
  public final TextView textViewRecordTimeText;

  @NonNull
  public final TextView textViewRepliedCommentAuthor;

  @NonNull
  public final TextView textViewRepliedCommentText;

  @NonNull
  public final TextView textViewReply;

  @NonNull
  public final TextView textViewSlideText;

  @NonNull
  public final TextView tvUserOfflineStatus;

  /**
   * Only stores references and performs no checks, relying on bind to have verified that each view
   * exists and has the declared type.
   */
  private FragmentMessagesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout containerBottomOptions, @NonNull CoordinatorLayout containerData,
      @NonNull RelativeLayout containerEditedMessage, @NonNull LinearLayout containerInput,
      @NonNull LinearLayout containerInputMessage, @NonNull CoordinatorLayout containerMain,
      @NonNull LinearLayout containerOptionReply, @NonNull FrameLayout containerRecordTime,
      @NonNull FrameLayout containerRecordingCircle,
      @NonNull RelativeLayout containerRepliedMessage, @NonNull FrameLayout containerSlideText,
      @NonNull EditText etNewMessage, @NonNull AppCompatImageView imageViewAttach,
      @NonNull AppCompatImageView imageViewCloseEditing,
      @NonNull AppCompatImageView imageViewCloseReply, @NonNull AppCompatImageView imageViewEmoji,
      @NonNull AppCompatImageView imageViewMic,
      @NonNull AppCompatImageView imageViewRecordingBigCircle,
      @NonNull AppCompatImageView imageViewRecordingCircle,
      @NonNull AppCompatImageView imageViewRepliedPhoto,
      @NonNull AppCompatImageView ivSendNewMessage, @NonNull LinearLayout llMessagesPlaceholder,
      @NonNull LinearLayout llNewMessageContainer,
      @NonNull MaterialProgressBar progressBarMessages, @NonNull RecyclerView rvChatMessages,
      @NonNull SwipeRefreshLayout swipeMessages, @NonNull TextView textViewEditedMessageLabel,
      @NonNull TextView textViewEditedMessageText, @NonNull TextView textViewRecordAudioHint,
      @NonNull TextView textViewRecordTimeText, @NonNull TextView textViewRepliedCommentAuthor,
      @NonNull TextView textViewRepliedCommentText, @NonNull TextView textViewReply,
      @NonNull TextView textViewSlideText, @NonNull TextView tvUserOfflineStatus) {
    // Many parameters share a type (TextView, LinearLayout, AppCompatImageView), so swapping two
    // arguments at the call in bind would still compile but put views into the wrong fields; the
    // call must follow this parameter order.
    this.rootView = rootView;
    this.containerBottomOptions = containerBottomOptions;
    this.containerData = containerData;
    this.containerEditedMessage = containerEditedMessage;
    this.containerInput = containerInput;
    this.containerInputMessage = containerInputMessage;
    this.containerMain = containerMain;
    this.containerOptionReply = containerOptionReply;
    this.containerRecordTime = containerRecordTime;
    this.containerRecordingCircle = containerRecordingCircle;
    this.containerRepliedMessage = containerRepliedMessage;
    this.containerSlideText = containerSlideText;
    this.etNewMessage = etNewMessage;
    this.imageViewAttach = imageViewAttach;
    this.imageViewCloseEditing = imageViewCloseEditing;
    this.imageViewCloseReply = imageViewCloseReply;
    this.imageViewEmoji = imageViewEmoji;
    this.imageViewMic = imageViewMic;
    this.imageViewRecordingBigCircle = imageViewRecordingBigCircle;
    this.imageViewRecordingCircle = imageViewRecordingCircle;
    this.imageViewRepliedPhoto = imageViewRepliedPhoto;
    this.ivSendNewMessage = ivSendNewMessage;
    this.llMessagesPlaceholder = llMessagesPlaceholder;
    this.llNewMessageContainer = llNewMessageContainer;
    this.progressBarMessages = progressBarMessages;
    this.rvChatMessages = rvChatMessages;
    this.swipeMessages = swipeMessages;
    this.textViewEditedMessageLabel = textViewEditedMessageLabel;
    this.textViewEditedMessageText = textViewEditedMessageText;
    this.textViewRecordAudioHint = textViewRecordAudioHint;
    this.textViewRecordTimeText = textViewRecordTimeText;
    this.textViewRepliedCommentAuthor = textViewRepliedCommentAuthor;
    this.textViewRepliedCommentText = textViewRepliedCommentText;
    this.textViewReply = textViewReply;
    this.textViewSlideText = textViewSlideText;
    this.tvUserOfflineStatus = tvUserOfflineStatus;
  }

  /**
   * Returns the view that was passed to bind, which on the inflate paths is the freshly inflated
   * layout root.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so a non-null parent only supplies
   * layout params. When attachToParent is true, parent must be non-null, because addView is then
   * called on it.
   */
  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_messages, parent, false);
    // Attaching here rather than through inflate keeps the returned view as the layout root;
    // LayoutInflater.inflate with attachToRoot true would return the parent instead, which bind
    // could not use.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the expected IDs, not only one produced by inflate;
   * findViewById searches rootView and all of its descendants.
   */
  @NonNull
  public static FragmentMessagesBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each failed lookup leaves this labeled block early, skipping the constructor call and
    // reaching the error path below. The block ends in a return, so control can never fall off its
    // end.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss: if both containerBottomOptions
      // and etNewMessage were absent, only containerBottomOptions would be reported.
      id = R.id.containerBottomOptions;
      // The cast is not checked against the layout: a view with this ID but a different class
      // throws ClassCastException here instead of the missing-view error.
      RelativeLayout containerBottomOptions = (RelativeLayout) rootView.findViewById(id);
      if (containerBottomOptions == null) {
        break missingId;
      }

      id = R.id.containerData;
      CoordinatorLayout containerData = (CoordinatorLayout) rootView.findViewById(id);
      if (containerData == null) {
        break missingId;
      }

      id = R.id.containerEditedMessage;
      RelativeLayout containerEditedMessage = (RelativeLayout) rootView.findViewById(id);
      if (containerEditedMessage == null) {
        break missingId;
      }

      id = R.id.containerInput;
      LinearLayout containerInput = (LinearLayout) rootView.findViewById(id);
      if (containerInput == null) {
        break missingId;
      }

      id = R.id.containerInputMessage;
      LinearLayout containerInputMessage = (LinearLayout) rootView.findViewById(id);
      if (containerInputMessage == null) {
        break missingId;
      }

      // Needs no null check, because rootView is a non-null parameter, and id is left unchanged
      // because this step cannot miss. A root that is not a CoordinatorLayout throws
      // ClassCastException here, after the five lookups above have succeeded.
      CoordinatorLayout containerMain = (CoordinatorLayout) rootView;

      id = R.id.containerOptionReply;
      LinearLayout containerOptionReply = (LinearLayout) rootView.findViewById(id);
      if (containerOptionReply == null) {
        break missingId;
      }

      id = R.id.containerRecordTime;
      FrameLayout containerRecordTime = (FrameLayout) rootView.findViewById(id);
      if (containerRecordTime == null) {
        break missingId;
      }

      id = R.id.containerRecordingCircle;
      FrameLayout containerRecordingCircle = (FrameLayout) rootView.findViewById(id);
      if (containerRecordingCircle == null) {
        break missingId;
      }

      id = R.id.containerRepliedMessage;
      RelativeLayout containerRepliedMessage = (RelativeLayout) rootView.findViewById(id);
      if (containerRepliedMessage == null) {
        break missingId;
      }

      id = R.id.containerSlideText;
      FrameLayout containerSlideText = (FrameLayout) rootView.findViewById(id);
      if (containerSlideText == null) {
        break missingId;
      }

      // For example, if the layout lacked etNewMessage, id would hold R.id.etNewMessage when the
      // break occurs, and the exception message would end with that ID's resource name.
      id = R.id.etNewMessage;
      EditText etNewMessage = (EditText) rootView.findViewById(id);
      if (etNewMessage == null) {
        break missingId;
      }

      id = R.id.imageViewAttach;
      AppCompatImageView imageViewAttach = (AppCompatImageView) rootView.findViewById(id);
      if (imageViewAttach == null) {
        break missingId;
      }

      id = R.id.imageViewCloseEditing;
      AppCompatImageView imageViewCloseEditing = (AppCompatImageView) rootView.findViewById(id);
      if (imageViewCloseEditing == null) {
        break missingId;
      }

      id = R.id.imageViewCloseReply;
      AppCompatImageView imageViewCloseReply = (AppCompatImageView) rootView.findViewById(id);
      if (imageViewCloseReply == null) {
        break missingId;
      }

      id = R.id.imageViewEmoji;
      AppCompatImageView imageViewEmoji = (AppCompatImageView) rootView.findViewById(id);
      if (imageViewEmoji == null) {
        break missingId;
      }

      id = R.id.imageViewMic;
      AppCompatImageView imageViewMic = (AppCompatImageView) rootView.findViewById(id);
      if (imageViewMic == null) {
        break missingId;
      }

      id = R.id.imageViewRecordingBigCircle;
      AppCompatImageView imageViewRecordingBigCircle = (AppCompatImageView) rootView.findViewById(id);
      if (imageViewRecordingBigCircle == null) {
        break missingId;
      }

      id = R.id.imageViewRecordingCircle;
      AppCompatImageView imageViewRecordingCircle = (AppCompatImageView) rootView.findViewById(id);
      if (imageViewRecordingCircle == null) {
        break missingId;
      }

      id = R.id.imageViewRepliedPhoto;
      AppCompatImageView imageViewRepliedPhoto = (AppCompatImageView) rootView.findViewById(id);
      if (imageViewRepliedPhoto == null) {
        break missingId;
      }

      id = R.id.ivSendNewMessage;
      AppCompatImageView ivSendNewMessage = (AppCompatImageView) rootView.findViewById(id);
      if (ivSendNewMessage == null) {
        break missingId;
      }

      id = R.id.llMessagesPlaceholder;
      LinearLayout llMessagesPlaceholder = (LinearLayout) rootView.findViewById(id);
      if (llMessagesPlaceholder == null) {
        break missingId;
      }

      id = R.id.llNewMessageContainer;
      LinearLayout llNewMessageContainer = (LinearLayout) rootView.findViewById(id);
      if (llNewMessageContainer == null) {
        break missingId;
      }

      id = R.id.progressBarMessages;
      // MaterialProgressBar comes from an external library, so the layout must declare that class,
      // or a subclass, under this ID for the cast to succeed.
      MaterialProgressBar progressBarMessages = (MaterialProgressBar) rootView.findViewById(id);
      if (progressBarMessages == null) {
        break missingId;
      }

      id = R.id.rvChatMessages;
      RecyclerView rvChatMessages = (RecyclerView) rootView.findViewById(id);
      if (rvChatMessages == null) {
        break missingId;
      }

      id = R.id.swipeMessages;
      SwipeRefreshLayout swipeMessages = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeMessages == null) {
        break missingId;
      }

      id = R.id.textViewEditedMessageLabel;
      TextView textViewEditedMessageLabel = (TextView) rootView.findViewById(id);
      if (textViewEditedMessageLabel == null) {
        break missingId;
      }

      id = R.id.textViewEditedMessageText;
      TextView textViewEditedMessageText = (TextView) rootView.findViewById(id);
      if (textViewEditedMessageText == null) {
        break missingId;
      }

      id = R.id.textViewRecordAudioHint;
      TextView textViewRecordAudioHint = (TextView) rootView.findViewById(id);
      if (textViewRecordAudioHint == null) {
        break missingId;
      }

      id = R.id.textViewRecordTimeText;
      TextView textViewRecordTimeText = (TextView) rootView.findViewById(id);
      if (textViewRecordTimeText == null) {
        break missingId;
      }

      id = R.id.textViewRepliedCommentAuthor;
      TextView textViewRepliedCommentAuthor = (TextView) rootView.findViewById(id);
      if (textViewRepliedCommentAuthor == null) {
        break missingId;
      }

      id = R.id.textViewRepliedCommentText;
      TextView textViewRepliedCommentText = (TextView) rootView.findViewById(id);
      if (textViewRepliedCommentText == null) {
        break missingId;
      }

      id = R.id.textViewReply;
      TextView textViewReply = (TextView) rootView.findViewById(id);
      if (textViewReply == null) {
        break missingId;
      }

      id = R.id.textViewSlideText;
      TextView textViewSlideText = (TextView) rootView.findViewById(id);
      if (textViewSlideText == null) {
        break missingId;
      }

      id = R.id.tvUserOfflineStatus;
      TextView tvUserOfflineStatus = (TextView) rootView.findViewById(id);
      // This is the final lookup; a miss here still discards every view found so far, and no
      // binding object is created.
      if (tvUserOfflineStatus == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast again for the
      // rootView parameter, so rootView and containerMain end up as the same object.
      return new FragmentMessagesBinding((CoordinatorLayout) rootView, containerBottomOptions,
          containerData, containerEditedMessage, containerInput, containerInputMessage,
          containerMain, containerOptionReply, containerRecordTime, containerRecordingCircle,
          containerRepliedMessage, containerSlideText, etNewMessage, imageViewAttach,
          imageViewCloseEditing, imageViewCloseReply, imageViewEmoji, imageViewMic,
          imageViewRecordingBigCircle, imageViewRecordingCircle, imageViewRepliedPhoto,
          ivSendNewMessage, llMessagesPlaceholder, llNewMessageContainer, progressBarMessages,
          rvChatMessages, swipeMessages, textViewEditedMessageLabel, textViewEditedMessageText,
          textViewRecordAudioHint, textViewRecordTimeText, textViewRepliedCommentAuthor,
          textViewRepliedCommentText, textViewReply, textViewSlideText, tvUserOfflineStatus);
    }
    // getResourceName turns the stored integer ID into its full "package:type/entry" name, so the
    // message is readable. An ID without a resource name makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends here as a NullPointerException, and no partially filled binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
