/*
 * Binds the activity_messages layout to typed, final references for each of its views. Callers
 * either use inflate, which inflates R.layout.activity_messages and passes the new root to bind,
 * or call bind directly on a view tree that is already inflated. bind looks up every required view
 * by ID in a fixed order, casts the root to CoordinatorLayout and hands all references to the
 * private constructor. If any lookup returns null it throws NullPointerException naming the
 * missing resource, so a binding object only exists when every view was found, and getRoot then
 * returns the root for the caller to attach or display.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.roundedimageview.RoundedImageView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Holds one final reference per view, so callers reach views as fields instead of calling
 * findViewById themselves; instances come only from bind, since the constructor is private.
 */
public final class ActivityMessagesBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot; bind passes the same object here
   * and to containerMain, so the two always refer to one view.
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
  public final FrameLayout containerFragment;

  @NonNull
  public final LinearLayout containerInput;

  @NonNull
  public final LinearLayout containerInputMessage;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this is the same
   * CoordinatorLayout that getRoot returns.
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
  public final LinearLayout containerUsername;

  /**
   * Filled from the resource ID end_barrier, whose spelling differs from the field name; a search
   * for the field name in the layout will not find it.
   */
  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final EditText etNewMessage;

  @NonNull
  public final AppCompatImageView imageViewAttach;

  /**
   * Declared as RoundedImageView, so the view under imageViewAvatar in the layout must be of that
   * type or a subtype, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView imageViewAvatar;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final AppCompatImageView imageViewCloseEditing;

  @NonNull
  public final AppCompatImageView imageViewCloseOptionIcon;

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
  public final AppCompatImageView imageViewUserOptions;

  @NonNull
  public final AppCompatImageView imageViewVerified;

  @NonNull
  public final AppCompatImageView ivSendNewMessage;

  @NonNull
  public final ConstraintLayout layoutToShowMenu;

  @NonNull
  public final LinearLayout llMessagesPlaceholder;

  @NonNull
  public final LinearLayout llNewMessageContainer;

  /**
   * Typed as the third-party MaterialProgressBar, so the layout must use that widget under this ID
   * for bind to succeed.
   */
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
  public final TextView textViewOnlineStatus;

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
  public final TextView textViewToolbarTitle;

  @NonNull
  public final TextView tvUserOfflineStatus;

  /**
   * Stores the references exactly as bind found them; argument order must match the field list,
   * and because every parameter is the same kind of view reference for many slots, a swapped
   * argument compiles silently.
   */
  private ActivityMessagesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout containerBottomOptions, @NonNull CoordinatorLayout containerData,
      @NonNull RelativeLayout containerEditedMessage, @NonNull FrameLayout containerFragment,
      @NonNull LinearLayout containerInput, @NonNull LinearLayout containerInputMessage,
      @NonNull CoordinatorLayout containerMain, @NonNull LinearLayout containerOptionReply,
      @NonNull FrameLayout containerRecordTime, @NonNull FrameLayout containerRecordingCircle,
      @NonNull RelativeLayout containerRepliedMessage, @NonNull FrameLayout containerSlideText,
      @NonNull LinearLayout containerUsername, @NonNull Barrier endBarrier,
      @NonNull EditText etNewMessage, @NonNull AppCompatImageView imageViewAttach,
      @NonNull RoundedImageView imageViewAvatar, @NonNull AppCompatImageView imageViewBack,
      @NonNull AppCompatImageView imageViewCloseEditing,
      @NonNull AppCompatImageView imageViewCloseOptionIcon,
      @NonNull AppCompatImageView imageViewCloseReply, @NonNull AppCompatImageView imageViewEmoji,
      @NonNull AppCompatImageView imageViewMic,
      @NonNull AppCompatImageView imageViewRecordingBigCircle,
      @NonNull AppCompatImageView imageViewRecordingCircle,
      @NonNull AppCompatImageView imageViewRepliedPhoto,
      @NonNull AppCompatImageView imageViewUserOptions,
      @NonNull AppCompatImageView imageViewVerified, @NonNull AppCompatImageView ivSendNewMessage,
      @NonNull ConstraintLayout layoutToShowMenu, @NonNull LinearLayout llMessagesPlaceholder,
      @NonNull LinearLayout llNewMessageContainer,
      @NonNull MaterialProgressBar progressBarMessages, @NonNull RecyclerView rvChatMessages,
      @NonNull SwipeRefreshLayout swipeMessages, @NonNull TextView textViewEditedMessageLabel,
      @NonNull TextView textViewEditedMessageText, @NonNull TextView textViewOnlineStatus,
      @NonNull TextView textViewRecordAudioHint, @NonNull TextView textViewRecordTimeText,
      @NonNull TextView textViewRepliedCommentAuthor,
      @NonNull TextView textViewRepliedCommentText, @NonNull TextView textViewReply,
      @NonNull TextView textViewSlideText, @NonNull TextView textViewToolbarTitle,
      @NonNull TextView tvUserOfflineStatus) {
    this.rootView = rootView;
    this.containerBottomOptions = containerBottomOptions;
    this.containerData = containerData;
    this.containerEditedMessage = containerEditedMessage;
    this.containerFragment = containerFragment;
    this.containerInput = containerInput;
    this.containerInputMessage = containerInputMessage;
    this.containerMain = containerMain;
    this.containerOptionReply = containerOptionReply;
    this.containerRecordTime = containerRecordTime;
    this.containerRecordingCircle = containerRecordingCircle;
    this.containerRepliedMessage = containerRepliedMessage;
    this.containerSlideText = containerSlideText;
    this.containerUsername = containerUsername;
    this.endBarrier = endBarrier;
    this.etNewMessage = etNewMessage;
    this.imageViewAttach = imageViewAttach;
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewBack = imageViewBack;
    this.imageViewCloseEditing = imageViewCloseEditing;
    this.imageViewCloseOptionIcon = imageViewCloseOptionIcon;
    this.imageViewCloseReply = imageViewCloseReply;
    this.imageViewEmoji = imageViewEmoji;
    this.imageViewMic = imageViewMic;
    this.imageViewRecordingBigCircle = imageViewRecordingBigCircle;
    this.imageViewRecordingCircle = imageViewRecordingCircle;
    this.imageViewRepliedPhoto = imageViewRepliedPhoto;
    this.imageViewUserOptions = imageViewUserOptions;
    this.imageViewVerified = imageViewVerified;
    this.ivSendNewMessage = ivSendNewMessage;
    this.layoutToShowMenu = layoutToShowMenu;
    this.llMessagesPlaceholder = llMessagesPlaceholder;
    this.llNewMessageContainer = llNewMessageContainer;
    this.progressBarMessages = progressBarMessages;
    this.rvChatMessages = rvChatMessages;
    this.swipeMessages = swipeMessages;
    this.textViewEditedMessageLabel = textViewEditedMessageLabel;
    this.textViewEditedMessageText = textViewEditedMessageText;
    this.textViewOnlineStatus = textViewOnlineStatus;
    this.textViewRecordAudioHint = textViewRecordAudioHint;
    this.textViewRecordTimeText = textViewRecordTimeText;
    this.textViewRepliedCommentAuthor = textViewRepliedCommentAuthor;
    this.textViewRepliedCommentText = textViewRepliedCommentText;
    this.textViewReply = textViewReply;
    this.textViewSlideText = textViewSlideText;
    this.textViewToolbarTitle = textViewToolbarTitle;
    this.tvUserOfflineStatus = tvUserOfflineStatus;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, typed as CoordinatorLayout rather than
   * plain View so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for activities: inflates with no parent and no attachment, so the root gets
   * no layout parameters from a parent until it is attached elsewhere.
   */
  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it only supplies layout parameters during inflation; attachment is
   * decided by attachToParent, and passing true requires a non-null parent because addView is
   * called on it.
   */
  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned View is the layout root itself; with
    // true, LayoutInflater would return the parent instead, and bind would then cast the parent to
    // CoordinatorLayout.
    View root = inflater.inflate(R.layout.activity_messages, parent, false);
    if (attachToParent) {
      // Attaching manually after inflation keeps root pointing at the layout's own top view
      // regardless of the flag.
      parent.addView(root);
    }
    // Any missing view makes bind throw here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Resolves each view with findViewById on rootView, which searches rootView and its descendants;
   * the first null result stops the search and leads to the exception below.
   */
  @NonNull
  public static ActivityMessagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block acts as a single exit for every failed lookup: each null check breaks out
    // of it, skipping the return, and control falls through to the code that reports the ID still
    // held in id.
    missingId: {
      // id is set before each lookup so that, after a break, it names exactly the view that was
      // not found; for example if containerData is missing, id equals R.id.containerData when the
      // block exits.
      id = R.id.containerBottomOptions;
      // findViewById is generic, so the cast to the declared type happens at this assignment; a
      // view with the right ID but a different class raises ClassCastException rather than
      // reaching the null check.
      RelativeLayout containerBottomOptions = rootView.findViewById(id);
      if (containerBottomOptions == null) {
        break missingId;
      }

      id = R.id.containerData;
      CoordinatorLayout containerData = rootView.findViewById(id);
      if (containerData == null) {
        break missingId;
      }

      id = R.id.containerEditedMessage;
      RelativeLayout containerEditedMessage = rootView.findViewById(id);
      if (containerEditedMessage == null) {
        break missingId;
      }

      id = R.id.containerFragment;
      FrameLayout containerFragment = rootView.findViewById(id);
      if (containerFragment == null) {
        break missingId;
      }

      id = R.id.containerInput;
      LinearLayout containerInput = rootView.findViewById(id);
      if (containerInput == null) {
        break missingId;
      }

      id = R.id.containerInputMessage;
      LinearLayout containerInputMessage = rootView.findViewById(id);
      if (containerInputMessage == null) {
        break missingId;
      }

      // The root is taken as containerMain directly instead of searched for, and this cast throws
      // ClassCastException if the inflated root is not a CoordinatorLayout; id is left unchanged
      // here.
      CoordinatorLayout containerMain = (CoordinatorLayout) rootView;

      id = R.id.containerOptionReply;
      LinearLayout containerOptionReply = rootView.findViewById(id);
      if (containerOptionReply == null) {
        break missingId;
      }

      id = R.id.containerRecordTime;
      FrameLayout containerRecordTime = rootView.findViewById(id);
      if (containerRecordTime == null) {
        break missingId;
      }

      id = R.id.containerRecordingCircle;
      FrameLayout containerRecordingCircle = rootView.findViewById(id);
      if (containerRecordingCircle == null) {
        break missingId;
      }

      id = R.id.containerRepliedMessage;
      RelativeLayout containerRepliedMessage = rootView.findViewById(id);
      if (containerRepliedMessage == null) {
        break missingId;
      }

      id = R.id.containerSlideText;
      FrameLayout containerSlideText = rootView.findViewById(id);
      if (containerSlideText == null) {
        break missingId;
      }

      id = R.id.containerUsername;
      LinearLayout containerUsername = rootView.findViewById(id);
      if (containerUsername == null) {
        break missingId;
      }

      // Looks up end_barrier, not endBarrier, matching the resource name used in the layout.
      id = R.id.end_barrier;
      Barrier endBarrier = rootView.findViewById(id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.etNewMessage;
      EditText etNewMessage = rootView.findViewById(id);
      if (etNewMessage == null) {
        break missingId;
      }

      id = R.id.imageViewAttach;
      AppCompatImageView imageViewAttach = rootView.findViewById(id);
      if (imageViewAttach == null) {
        break missingId;
      }

      id = R.id.imageViewAvatar;
      RoundedImageView imageViewAvatar = rootView.findViewById(id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      AppCompatImageView imageViewBack = rootView.findViewById(id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.imageViewCloseEditing;
      AppCompatImageView imageViewCloseEditing = rootView.findViewById(id);
      if (imageViewCloseEditing == null) {
        break missingId;
      }

      id = R.id.imageViewCloseOptionIcon;
      AppCompatImageView imageViewCloseOptionIcon = rootView.findViewById(id);
      if (imageViewCloseOptionIcon == null) {
        break missingId;
      }

      id = R.id.imageViewCloseReply;
      AppCompatImageView imageViewCloseReply = rootView.findViewById(id);
      if (imageViewCloseReply == null) {
        break missingId;
      }

      id = R.id.imageViewEmoji;
      AppCompatImageView imageViewEmoji = rootView.findViewById(id);
      if (imageViewEmoji == null) {
        break missingId;
      }

      id = R.id.imageViewMic;
      AppCompatImageView imageViewMic = rootView.findViewById(id);
      if (imageViewMic == null) {
        break missingId;
      }

      id = R.id.imageViewRecordingBigCircle;
      AppCompatImageView imageViewRecordingBigCircle = rootView.findViewById(id);
      if (imageViewRecordingBigCircle == null) {
        break missingId;
      }

      id = R.id.imageViewRecordingCircle;
      AppCompatImageView imageViewRecordingCircle = rootView.findViewById(id);
      if (imageViewRecordingCircle == null) {
        break missingId;
      }

      id = R.id.imageViewRepliedPhoto;
      AppCompatImageView imageViewRepliedPhoto = rootView.findViewById(id);
      if (imageViewRepliedPhoto == null) {
        break missingId;
      }

      id = R.id.imageViewUserOptions;
      AppCompatImageView imageViewUserOptions = rootView.findViewById(id);
      if (imageViewUserOptions == null) {
        break missingId;
      }

      id = R.id.imageViewVerified;
      AppCompatImageView imageViewVerified = rootView.findViewById(id);
      if (imageViewVerified == null) {
        break missingId;
      }

      id = R.id.ivSendNewMessage;
      AppCompatImageView ivSendNewMessage = rootView.findViewById(id);
      if (ivSendNewMessage == null) {
        break missingId;
      }

      // A ConstraintLayout is expected here; the Barrier found above is a ConstraintLayout helper
      // view.
      id = R.id.layoutToShowMenu;
      ConstraintLayout layoutToShowMenu = rootView.findViewById(id);
      if (layoutToShowMenu == null) {
        break missingId;
      }

      id = R.id.llMessagesPlaceholder;
      LinearLayout llMessagesPlaceholder = rootView.findViewById(id);
      if (llMessagesPlaceholder == null) {
        break missingId;
      }

      id = R.id.llNewMessageContainer;
      LinearLayout llNewMessageContainer = rootView.findViewById(id);
      if (llNewMessageContainer == null) {
        break missingId;
      }

      id = R.id.progressBarMessages;
      MaterialProgressBar progressBarMessages = rootView.findViewById(id);
      if (progressBarMessages == null) {
        break missingId;
      }

      // The chat list is required like every other view; the binding does not attach any adapter
      // or layout manager to it.
      id = R.id.rvChatMessages;
      RecyclerView rvChatMessages = rootView.findViewById(id);
      if (rvChatMessages == null) {
        break missingId;
      }

      id = R.id.swipeMessages;
      SwipeRefreshLayout swipeMessages = rootView.findViewById(id);
      if (swipeMessages == null) {
        break missingId;
      }

      id = R.id.textViewEditedMessageLabel;
      TextView textViewEditedMessageLabel = rootView.findViewById(id);
      if (textViewEditedMessageLabel == null) {
        break missingId;
      }

      id = R.id.textViewEditedMessageText;
      TextView textViewEditedMessageText = rootView.findViewById(id);
      if (textViewEditedMessageText == null) {
        break missingId;
      }

      id = R.id.textViewOnlineStatus;
      TextView textViewOnlineStatus = rootView.findViewById(id);
      if (textViewOnlineStatus == null) {
        break missingId;
      }

      id = R.id.textViewRecordAudioHint;
      TextView textViewRecordAudioHint = rootView.findViewById(id);
      if (textViewRecordAudioHint == null) {
        break missingId;
      }

      id = R.id.textViewRecordTimeText;
      TextView textViewRecordTimeText = rootView.findViewById(id);
      if (textViewRecordTimeText == null) {
        break missingId;
      }

      id = R.id.textViewRepliedCommentAuthor;
      TextView textViewRepliedCommentAuthor = rootView.findViewById(id);
      if (textViewRepliedCommentAuthor == null) {
        break missingId;
      }

      id = R.id.textViewRepliedCommentText;
      TextView textViewRepliedCommentText = rootView.findViewById(id);
      if (textViewRepliedCommentText == null) {
        break missingId;
      }

      id = R.id.textViewReply;
      TextView textViewReply = rootView.findViewById(id);
      if (textViewReply == null) {
        break missingId;
      }

      id = R.id.textViewSlideText;
      TextView textViewSlideText = rootView.findViewById(id);
      if (textViewSlideText == null) {
        break missingId;
      }

      id = R.id.textViewToolbarTitle;
      TextView textViewToolbarTitle = rootView.findViewById(id);
      if (textViewToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvUserOfflineStatus;
      TextView tvUserOfflineStatus = rootView.findViewById(id);
      if (tvUserOfflineStatus == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; rootView is cast again for the private root
      // field, so both root references are the same object.
      return new ActivityMessagesBinding((CoordinatorLayout) rootView, containerBottomOptions,
          containerData, containerEditedMessage, containerFragment, containerInput,
          containerInputMessage, containerMain, containerOptionReply, containerRecordTime,
          containerRecordingCircle, containerRepliedMessage, containerSlideText, containerUsername,
          endBarrier, etNewMessage, imageViewAttach, imageViewAvatar, imageViewBack,
          imageViewCloseEditing, imageViewCloseOptionIcon, imageViewCloseReply, imageViewEmoji,
          imageViewMic, imageViewRecordingBigCircle, imageViewRecordingCircle,
          imageViewRepliedPhoto, imageViewUserOptions, imageViewVerified, ivSendNewMessage,
          layoutToShowMenu, llMessagesPlaceholder, llNewMessageContainer, progressBarMessages,
          rvChatMessages, swipeMessages, textViewEditedMessageLabel, textViewEditedMessageText,
          textViewOnlineStatus, textViewRecordAudioHint, textViewRecordTimeText,
          textViewRepliedCommentAuthor, textViewRepliedCommentText, textViewReply,
          textViewSlideText, textViewToolbarTitle, tvUserOfflineStatus);
    }
    // Turns the numeric ID left in id into its resource name for the message, such as a package,
    // type and entry name, which is easier to match against the layout than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first view that was missing in lookup order;
    // later missing views are not reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
