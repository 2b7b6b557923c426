/*
 * Holds typed, non-null references to every view in the chat_fragment layout that calling code
 * reads directly. The inflate overloads create the layout, optionally add it to a parent, and hand
 * its root to bind. bind looks up each required id beneath that root in a fixed order. Only when
 * every lookup succeeds does it pass all the views to the private constructor, which stores them
 * in final fields. If any id is absent, bind throws instead of returning a partial object, naming
 * the first missing id, and the root must be a ConstraintLayout because bind casts it before
 * construction.
 */
package com.ixnotor.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.ixnotor.chat.R;
import com.ixnotor.chat.RecordDot;
import com.ixnotor.chat.chat.ChatRecyclerView;
import com.ixnotor.chat.util.DimView;
import com.ixnotor.chat.util.FloatingDateView;
import com.ixnotor.chat.util.UserTypingView;
import com.ixnotor.chat.util.VoiceCircleView;
import com.ixnotor.core.ui.OnlineBadgeView;

/**
 * Instances come only from bind, since the constructor is private. Every public field is final and
 * set once, so a binding stays tied to the single view tree it was built from. A recreated layout
 * needs a new inflate or bind call to get matching references.
 */
public final class ChatFragmentBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout to match the cast in bind; callers reach it only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view bind found under the id of the same name, with the one
   * exception noted on btnAudioPlay.
   */
  @NonNull
  public final View anchorView;

  @NonNull
  public final View appBarShadow;

  @NonNull
  public final ConstraintLayout audioPlayerController;

  @NonNull
  public final AppCompatImageView btnAttachFile;

  /**
   * Declared as a plain View, and bind finds it under the id btn_audio_play rather than an id
   * spelled like this field. Renaming either side means updating that lookup too.
   */
  @NonNull
  public final View btnAudioPlay;

  /**
   * Typed as TextView although the name reads like a button, so callers get only TextView methods
   * through this field.
   */
  @NonNull
  public final TextView btnCancelRecord;

  @NonNull
  public final ImageButton btnCloseAudioController;

  @NonNull
  public final AppCompatImageView btnCloseInputMessagePanel;

  @NonNull
  public final ImageButton btnCloseSelectionLayout;

  @NonNull
  public final ImageButton btnCopyMessages;

  @NonNull
  public final ImageButton btnDeleteMessages;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final ImageView btnLockRecord;

  @NonNull
  public final AppCompatImageView btnMic;

  @NonNull
  public final ImageButton btnOpenPartnerMenu;

  @NonNull
  public final ImageButton btnReply;

  @NonNull
  public final AppCompatImageView btnSaveCaption;

  @NonNull
  public final AppCompatImageView btnSend;

  @NonNull
  public final AppCompatImageView btnToggleEmoji;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final DimView dimView;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final RelativeLayout fabScrollContainer;

  @NonNull
  public final ImageView fabScrollDown;

  @NonNull
  public final FloatingDateView floatingDateView;

  @NonNull
  public final ConstraintLayout inputMessageEditorLayout;

  @NonNull
  public final ConstraintLayout inputMessageLayout;

  @NonNull
  public final ConstraintLayout inputMessagePanelLayout;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivRepliedPhoto;

  @NonNull
  public final AppCompatImageView ivReplyStatus;

  @NonNull
  public final ShapeableImageView ivSavedMessages;

  @NonNull
  public final OnlineBadgeView ivStatusOnline;

  @NonNull
  public final LinearProgressIndicator loadingProgressBar;

  @NonNull
  public final ImageView playPauseIcon;

  @NonNull
  public final RecordDot recordDot;

  /**
   * The view for this id must be a ChatRecyclerView or derived from it; otherwise the typed
   * assignment in bind throws ClassCastException before any binding is built.
   */
  @NonNull
  public final ChatRecyclerView rvChatMessages;

  @NonNull
  public final RecyclerView rvRestrictions;

  @NonNull
  public final ConstraintLayout selectionLayout;

  @NonNull
  public final FrameLayout slideTextLayout;

  @NonNull
  public final SwipyRefreshLayout swipeRefreshMessages;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvAudioFileName;

  @NonNull
  public final TextView tvNoMessages;

  @NonNull
  public final TextView tvPartnerName;

  @NonNull
  public final TextView tvPartnerStatus;

  @NonNull
  public final UserTypingView tvPartnerTyping;

  @NonNull
  public final TextView tvRecordAudioHint;

  @NonNull
  public final TextView tvRecordTimeText;

  @NonNull
  public final TextView tvReplaceFile;

  @NonNull
  public final TextView tvRepliedCommentAuthor;

  @NonNull
  public final TextView tvRepliedCommentText;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final TextView tvSlideText;

  @NonNull
  public final TextView tvUnreadCount;

  @NonNull
  public final VoiceCircleView voiceCircleView;

  @NonNull
  public final ConstraintLayout voiceRecorderLayout;

  /**
   * Receives views that bind has already null-checked and performs no checks of its own. The
   * NonNull annotations document the contract bind guarantees rather than enforcing it at run
   * time. Arguments map one to one, in declaration order, onto the fields.
   */
  private ChatFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View anchorView,
      @NonNull View appBarShadow, @NonNull ConstraintLayout audioPlayerController,
      @NonNull AppCompatImageView btnAttachFile, @NonNull View btnAudioPlay,
      @NonNull TextView btnCancelRecord, @NonNull ImageButton btnCloseAudioController,
      @NonNull AppCompatImageView btnCloseInputMessagePanel,
      @NonNull ImageButton btnCloseSelectionLayout, @NonNull ImageButton btnCopyMessages,
      @NonNull ImageButton btnDeleteMessages, @NonNull ImageButton btnEdit,
      @NonNull ImageView btnLockRecord, @NonNull AppCompatImageView btnMic,
      @NonNull ImageButton btnOpenPartnerMenu, @NonNull ImageButton btnReply,
      @NonNull AppCompatImageView btnSaveCaption, @NonNull AppCompatImageView btnSend,
      @NonNull AppCompatImageView btnToggleEmoji, @NonNull ConstraintLayout content,
      @NonNull DimView dimView, @NonNull EditText etMessage,
      @NonNull RelativeLayout fabScrollContainer, @NonNull ImageView fabScrollDown,
      @NonNull FloatingDateView floatingDateView,
      @NonNull ConstraintLayout inputMessageEditorLayout,
      @NonNull ConstraintLayout inputMessageLayout,
      @NonNull ConstraintLayout inputMessagePanelLayout, @NonNull ShapeableImageView ivAvatar,
      @NonNull AppCompatImageView ivRepliedPhoto, @NonNull AppCompatImageView ivReplyStatus,
      @NonNull ShapeableImageView ivSavedMessages, @NonNull OnlineBadgeView ivStatusOnline,
      @NonNull LinearProgressIndicator loadingProgressBar, @NonNull ImageView playPauseIcon,
      @NonNull RecordDot recordDot, @NonNull ChatRecyclerView rvChatMessages,
      @NonNull RecyclerView rvRestrictions, @NonNull ConstraintLayout selectionLayout,
      @NonNull FrameLayout slideTextLayout, @NonNull SwipyRefreshLayout swipeRefreshMessages,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvAudioFileName,
      @NonNull TextView tvNoMessages, @NonNull TextView tvPartnerName,
      @NonNull TextView tvPartnerStatus, @NonNull UserTypingView tvPartnerTyping,
      @NonNull TextView tvRecordAudioHint, @NonNull TextView tvRecordTimeText,
      @NonNull TextView tvReplaceFile, @NonNull TextView tvRepliedCommentAuthor,
      @NonNull TextView tvRepliedCommentText, @NonNull TextView tvSelectedCount,
      @NonNull TextView tvSlideText, @NonNull TextView tvUnreadCount,
      @NonNull VoiceCircleView voiceCircleView, @NonNull ConstraintLayout voiceRecorderLayout) {
    // Plain field stores; their order has no effect because nothing reads the fields until the
    // constructor returns.
    this.rootView = rootView;
    this.anchorView = anchorView;
    this.appBarShadow = appBarShadow;
    this.audioPlayerController = audioPlayerController;
    this.btnAttachFile = btnAttachFile;
    this.btnAudioPlay = btnAudioPlay;
    this.btnCancelRecord = btnCancelRecord;
    this.btnCloseAudioController = btnCloseAudioController;
    this.btnCloseInputMessagePanel = btnCloseInputMessagePanel;
    this.btnCloseSelectionLayout = btnCloseSelectionLayout;
    this.btnCopyMessages = btnCopyMessages;
    this.btnDeleteMessages = btnDeleteMessages;
    this.btnEdit = btnEdit;
    this.btnLockRecord = btnLockRecord;
    this.btnMic = btnMic;
    this.btnOpenPartnerMenu = btnOpenPartnerMenu;
    this.btnReply = btnReply;
    this.btnSaveCaption = btnSaveCaption;
    this.btnSend = btnSend;
    this.btnToggleEmoji = btnToggleEmoji;
    this.content = content;
    this.dimView = dimView;
    this.etMessage = etMessage;
    this.fabScrollContainer = fabScrollContainer;
    this.fabScrollDown = fabScrollDown;
    this.floatingDateView = floatingDateView;
    this.inputMessageEditorLayout = inputMessageEditorLayout;
    this.inputMessageLayout = inputMessageLayout;
    this.inputMessagePanelLayout = inputMessagePanelLayout;
    this.ivAvatar = ivAvatar;
    this.ivRepliedPhoto = ivRepliedPhoto;
    this.ivReplyStatus = ivReplyStatus;
    this.ivSavedMessages = ivSavedMessages;
    this.ivStatusOnline = ivStatusOnline;
    this.loadingProgressBar = loadingProgressBar;
    this.playPauseIcon = playPauseIcon;
    this.recordDot = recordDot;
    this.rvChatMessages = rvChatMessages;
    this.rvRestrictions = rvRestrictions;
    this.selectionLayout = selectionLayout;
    this.slideTextLayout = slideTextLayout;
    this.swipeRefreshMessages = swipeRefreshMessages;
    this.toolbar = toolbar;
    this.tvAudioFileName = tvAudioFileName;
    this.tvNoMessages = tvNoMessages;
    this.tvPartnerName = tvPartnerName;
    this.tvPartnerStatus = tvPartnerStatus;
    this.tvPartnerTyping = tvPartnerTyping;
    this.tvRecordAudioHint = tvRecordAudioHint;
    this.tvRecordTimeText = tvRecordTimeText;
    this.tvReplaceFile = tvReplaceFile;
    this.tvRepliedCommentAuthor = tvRepliedCommentAuthor;
    this.tvRepliedCommentText = tvRepliedCommentText;
    this.tvSelectedCount = tvSelectedCount;
    this.tvSlideText = tvSlideText;
    this.tvUnreadCount = tvUnreadCount;
    this.voiceCircleView = voiceCircleView;
    this.voiceRecorderLayout = voiceRecorderLayout;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, which Java's covariant
   * returns allow, so callers need no cast to use layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent. The root's layout parameters are not resolved against
   * any container, and the returned tree is detached, so the caller must add getRoot to a
   * hierarchy itself.
   */
  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false even when attaching, because inflating with true returns the parent
    // instead of the layout root, and bind needs the root itself. The parent, when given, still
    // lets the inflater build layout parameters suited to it.
    View root = inflater.inflate(R.layout.chat_fragment, parent, false);
    // attachToParent true requires a non-null parent; with null, parent.addView throws
    // NullPointerException before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView, so the views looked up are the ones in the tree that was just
    // attached.
    return bind(root);
  }

  /**
   * rootView must be the root of a chat_fragment tree, or at least a ConstraintLayout with every
   * required id beneath it. Lookups run in field order and stop at the first absence, so later ids
   * are not checked. For example, a layout missing both btnMic and toolbar reports only btnMic,
   * because btnMic is looked up first.
   */
  @NonNull
  public static ChatFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Labeled block: every break jumps past the return to the exception code below. The only way
    // out without an exception is the return at the end of the block.
    missingId: {
      // id is reassigned before each lookup so that, at any break, it still holds the id that just
      // failed.
      id = R.id.anchorView;
      // findChildViewById searches the views beneath rootView and returns null when the id is
      // absent. A view nested several levels down is still found as long as it lies under
      // rootView.
      View anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      id = R.id.appBarShadow;
      View appBarShadow = ViewBindings.findChildViewById(rootView, id);
      if (appBarShadow == null) {
        break missingId;
      }

      id = R.id.audioPlayerController;
      // The lookup method is generic, so the cast to the declared type happens at this assignment.
      // A view with this id but of another class throws ClassCastException here rather than
      // reaching the null check, and the same holds for every typed lookup below.
      ConstraintLayout audioPlayerController = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerController == null) {
        break missingId;
      }

      id = R.id.btnAttachFile;
      AppCompatImageView btnAttachFile = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachFile == null) {
        break missingId;
      }

      // The only lookup whose id name differs from its local and field name, so a search for
      // btnAudioPlay among the ids will not find it.
      id = R.id.btn_audio_play;
      View btnAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioPlay == null) {
        break missingId;
      }

      id = R.id.btnCancelRecord;
      TextView btnCancelRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelRecord == null) {
        break missingId;
      }

      id = R.id.btnCloseAudioController;
      ImageButton btnCloseAudioController = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseAudioController == null) {
        break missingId;
      }

      id = R.id.btnCloseInputMessagePanel;
      AppCompatImageView btnCloseInputMessagePanel = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseInputMessagePanel == null) {
        break missingId;
      }

      id = R.id.btnCloseSelectionLayout;
      ImageButton btnCloseSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseSelectionLayout == null) {
        break missingId;
      }

      id = R.id.btnCopyMessages;
      ImageButton btnCopyMessages = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyMessages == null) {
        break missingId;
      }

      id = R.id.btnDeleteMessages;
      ImageButton btnDeleteMessages = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteMessages == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnLockRecord;
      ImageView btnLockRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnLockRecord == null) {
        break missingId;
      }

      id = R.id.btnMic;
      AppCompatImageView btnMic = ViewBindings.findChildViewById(rootView, id);
      if (btnMic == null) {
        break missingId;
      }

      id = R.id.btnOpenPartnerMenu;
      ImageButton btnOpenPartnerMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenPartnerMenu == null) {
        break missingId;
      }

      id = R.id.btnReply;
      ImageButton btnReply = ViewBindings.findChildViewById(rootView, id);
      if (btnReply == null) {
        break missingId;
      }

      id = R.id.btnSaveCaption;
      AppCompatImageView btnSaveCaption = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveCaption == null) {
        break missingId;
      }

      id = R.id.btnSend;
      AppCompatImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnToggleEmoji;
      AppCompatImageView btnToggleEmoji = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleEmoji == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dimView;
      DimView dimView = ViewBindings.findChildViewById(rootView, id);
      if (dimView == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.fabScrollContainer;
      RelativeLayout fabScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (fabScrollContainer == null) {
        break missingId;
      }

      id = R.id.fabScrollDown;
      ImageView fabScrollDown = ViewBindings.findChildViewById(rootView, id);
      if (fabScrollDown == null) {
        break missingId;
      }

      id = R.id.floatingDateView;
      FloatingDateView floatingDateView = ViewBindings.findChildViewById(rootView, id);
      if (floatingDateView == null) {
        break missingId;
      }

      id = R.id.inputMessageEditorLayout;
      ConstraintLayout inputMessageEditorLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputMessageEditorLayout == null) {
        break missingId;
      }

      id = R.id.inputMessageLayout;
      ConstraintLayout inputMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputMessageLayout == null) {
        break missingId;
      }

      id = R.id.inputMessagePanelLayout;
      ConstraintLayout inputMessagePanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputMessagePanelLayout == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivRepliedPhoto;
      AppCompatImageView ivRepliedPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivRepliedPhoto == null) {
        break missingId;
      }

      id = R.id.ivReplyStatus;
      AppCompatImageView ivReplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyStatus == null) {
        break missingId;
      }

      id = R.id.ivSavedMessages;
      ShapeableImageView ivSavedMessages = ViewBindings.findChildViewById(rootView, id);
      if (ivSavedMessages == null) {
        break missingId;
      }

      id = R.id.ivStatusOnline;
      OnlineBadgeView ivStatusOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusOnline == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      LinearProgressIndicator loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.playPauseIcon;
      ImageView playPauseIcon = ViewBindings.findChildViewById(rootView, id);
      if (playPauseIcon == null) {
        break missingId;
      }

      id = R.id.recordDot;
      RecordDot recordDot = ViewBindings.findChildViewById(rootView, id);
      if (recordDot == null) {
        break missingId;
      }

      id = R.id.rvChatMessages;
      ChatRecyclerView rvChatMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvChatMessages == null) {
        break missingId;
      }

      id = R.id.rvRestrictions;
      RecyclerView rvRestrictions = ViewBindings.findChildViewById(rootView, id);
      if (rvRestrictions == null) {
        break missingId;
      }

      id = R.id.selectionLayout;
      ConstraintLayout selectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectionLayout == null) {
        break missingId;
      }

      id = R.id.slideTextLayout;
      FrameLayout slideTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (slideTextLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshMessages;
      SwipyRefreshLayout swipeRefreshMessages = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshMessages == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAudioFileName;
      TextView tvAudioFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioFileName == null) {
        break missingId;
      }

      id = R.id.tvNoMessages;
      TextView tvNoMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMessages == null) {
        break missingId;
      }

      id = R.id.tvPartnerName;
      TextView tvPartnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerName == null) {
        break missingId;
      }

      id = R.id.tvPartnerStatus;
      TextView tvPartnerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerStatus == null) {
        break missingId;
      }

      id = R.id.tvPartnerTyping;
      UserTypingView tvPartnerTyping = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerTyping == null) {
        break missingId;
      }

      id = R.id.tvRecordAudioHint;
      TextView tvRecordAudioHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordAudioHint == null) {
        break missingId;
      }

      id = R.id.tvRecordTimeText;
      TextView tvRecordTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTimeText == null) {
        break missingId;
      }

      id = R.id.tvReplaceFile;
      TextView tvReplaceFile = ViewBindings.findChildViewById(rootView, id);
      if (tvReplaceFile == null) {
        break missingId;
      }

      id = R.id.tvRepliedCommentAuthor;
      TextView tvRepliedCommentAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvRepliedCommentAuthor == null) {
        break missingId;
      }

      id = R.id.tvRepliedCommentText;
      TextView tvRepliedCommentText = ViewBindings.findChildViewById(rootView, id);
      if (tvRepliedCommentText == null) {
        break missingId;
      }

      id = R.id.tvSelectedCount;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      id = R.id.tvSlideText;
      TextView tvSlideText = ViewBindings.findChildViewById(rootView, id);
      if (tvSlideText == null) {
        break missingId;
      }

      id = R.id.tvUnreadCount;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      id = R.id.voiceCircleView;
      VoiceCircleView voiceCircleView = ViewBindings.findChildViewById(rootView, id);
      if (voiceCircleView == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, every required id has been checked and control falls
      // through to the constructor call.
      id = R.id.voiceRecorderLayout;
      ConstraintLayout voiceRecorderLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecorderLayout == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null views. The root cast throws
      // ClassCastException if rootView is not a ConstraintLayout. Because the cast comes after the
      // lookups, a tree with both a wrong root type and a missing id reports the missing id first.
      return new ChatFragmentBinding((ConstraintLayout) rootView, anchorView, appBarShadow,
          audioPlayerController, btnAttachFile, btnAudioPlay, btnCancelRecord,
          btnCloseAudioController, btnCloseInputMessagePanel, btnCloseSelectionLayout,
          btnCopyMessages, btnDeleteMessages, btnEdit, btnLockRecord, btnMic, btnOpenPartnerMenu,
          btnReply, btnSaveCaption, btnSend, btnToggleEmoji, content, dimView, etMessage,
          fabScrollContainer, fabScrollDown, floatingDateView, inputMessageEditorLayout,
          inputMessageLayout, inputMessagePanelLayout, ivAvatar, ivRepliedPhoto, ivReplyStatus,
          ivSavedMessages, ivStatusOnline, loadingProgressBar, playPauseIcon, recordDot,
          rvChatMessages, rvRestrictions, selectionLayout, slideTextLayout, swipeRefreshMessages,
          toolbar, tvAudioFileName, tvNoMessages, tvPartnerName, tvPartnerStatus, tvPartnerTyping,
          tvRecordAudioHint, tvRecordTimeText, tvReplaceFile, tvRepliedCommentAuthor,
          tvRepliedCommentText, tvSelectedCount, tvSlideText, tvUnreadCount, voiceCircleView,
          voiceRecorderLayout);
    }
    // getResourceName gives the full package:type/entry form; for example, a missing btnMic yields
    // a name ending in id/btnMic. The message therefore identifies the exact view even though only
    // the numeric id was carried out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing ensures no partly filled binding ever escapes, so code holding a binding can read
    // every field without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
