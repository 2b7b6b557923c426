/*
 * Runs the chat screen for one conversation, taken from a SoloListItem, with partnerId as the
 * other party (buyer or seller). Messages cached in the Room database are shown first. Then page 1
 * is fetched from the server, and pull-to-refresh loads further pages until the adapter holds the
 * server's total. Text, picked images and hold-to-record voice messages appear in the list at once
 * and are then posted; a successful post refetches page 1. An edit or reply chosen from the
 * message options changes what the next send carries. Broadcasts about new, read or edited
 * messages update the list, and onDestroy writes the adapter's list back to the cache.
 */
package com.ixnotor.udimiapp.chat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.ixnotor.udimiapp.AppController;
import com.ixnotor.udimiapp.BaseActivity;
import com.ixnotor.udimiapp.IncomeEventInterface;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.chat.list.MessagesAdapter;
import com.ixnotor.udimiapp.chat.list.ShowMessageOptionsListener;
import com.ixnotor.udimiapp.chat.list.swipetoreply.SwipeController;
import com.ixnotor.udimiapp.chat.model.AudioFileWaves;
import com.ixnotor.udimiapp.chat.model.EditedMessageData;
import com.ixnotor.udimiapp.chat.model.Message;
import com.ixnotor.udimiapp.chat.model.MessageFileInfo;
import com.ixnotor.udimiapp.chat.model.ReplyInfo;
import com.ixnotor.udimiapp.chat.network.endpoint.ApiInterfaceMessages;
import com.ixnotor.udimiapp.chat.network.reqbody.BodyCreateMessage;
import com.ixnotor.udimiapp.chat.network.reqbody.BodyGetMessages;
import com.ixnotor.udimiapp.chat.network.reqbody.BodyMarkMessageRead;
import com.ixnotor.udimiapp.chat.network.response.ResponseMessages;
import com.ixnotor.udimiapp.data.AppDatabase;
import com.ixnotor.udimiapp.databinding.FragmentMessagesBinding;
import com.ixnotor.udimiapp.navigation.ActivityDrawerNavigation;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.RetrofitErrorHandler;
import com.ixnotor.udimiapp.network.reqbody.BodyWithID;
import com.ixnotor.udimiapp.network.response.ResponseWithError;
import com.ixnotor.udimiapp.notifications.NotificationService;
import com.ixnotor.udimiapp.profile.data.Profile;
import com.ixnotor.udimiapp.soloagenda.network.response.SoloListItem;
import com.ixnotor.udimiapp.utility.Constants;
import com.ixnotor.udimiapp.utility.FileUtil;
import com.ixnotor.udimiapp.utility.MyShortcutBadger;
import com.ixnotor.udimiapp.utility.Utils;
import com.ixnotor.udimiapp.views.waves.WaveformOptions;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.EmojiPopup;
import com.vanniktech.emoji.google.GoogleEmojiProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Besides being the screen itself, the fragment is the Retrofit error handler handed to ApiClient,
 * the target of chat broadcasts through onNewEvent, and the adapter's ShowMessageOptionsListener.
 * Taps inside the adapter therefore come back as notifyMessageSelected and unselect calls here.
 */
public class FragmentMessages extends Fragment implements RetrofitErrorHandler, IncomeEventInterface, ShowMessageOptionsListener {

    /**
     * Bundle key under which newInstance stores the SoloListItem and onCreate reads it back.
     */
    private static final String ARG_SOLO_LIST_ITEM = "Solo";

    private SoloListItem soloListItem;
    private ApiInterfaceMessages apiInterfaceMessages;
    /**
     * Id of the other side of the conversation, chosen in onCreateView. It keys the cache queries,
     * every request body and the filtering of incoming broadcasts.
     */
    private String partnerId;

    private AppDatabase appDatabase;

    private FragmentMessagesBinding viewBinding;
    private MessagesAdapter messagesAdapter;
    /**
     * Server-side message count from the response meta. Starting at Integer.MAX_VALUE keeps
     * pull-to-refresh usable until the first successful response replaces it.
     */
    private int total = Integer.MAX_VALUE;
    /**
     * Next page number to request. Each non-empty response increments it; sends, uploads and
     * new-message broadcasts reset it to 1 so the newest page is refetched.
     */
    private int page = 1;
    /**
     * Text read from the editor when the keyboard's Done action fires.
     */
    private String messageText;

    /**
     * Partner profile taken from the response meta. initRepliedMessageView uses its full name as
     * the author of incoming messages, so a reply started before any response arrives shows
     * "author".
     */
    private Profile profile;
    private BroadcastReceiver newEventBroadcastReceiver;

    /**
     * Message currently under the options bar, set by notifyMessageSelected and cleared by
     * unselect; startEditionMode copies it into the edit fields.
     */
    private Message selectedItem, repliedMessage;
    /**
     * Preview data for the reply panel, built by initRepliedMessageView. It is attached only to
     * the local copy of the outgoing message, while the request carries the replied message id.
     */
    private ReplyInfo repliedMessageInfo;
    /**
     * When non-null, the next text or attachment send carries this message's id as id_message
     * instead of adding a new row. The success callbacks branch on editedMessagePos instead, so
     * startEditionMode sets both and closeEditingMode clears both.
     */
    private Message editedItem;
    /**
     * Both positions use -1 to mean that no message is selected or being edited.
     */
    private int selectedMessagePos = -1;
    private int editedMessagePos = -1;

    private EmojiPopup emojiPopup;

    /**
     * Recorder for the voice message in progress. It is null when no recording is running, which
     * turns the recorder part of stopRecording into a no-op.
     */
    private MediaRecorder audioRecorder;
    /**
     * Absolute path of the recording file in the cache directory. It is set to null after a
     * cancelled or failed recording.
     */
    private String outputFile;
    /**
     * Longest allowed recording in seconds, read from preferences each time a recording starts.
     */
    private int maxAudioSec;

    /**
     * Raw screen position at ACTION_DOWN; touchRecordIcon measures the slide-to-cancel distance
     * from the X value.
     */
    private float initialRawX;
    private float initialRawY;
    /**
     * These sizes persist between timer runs, so during quiet input both circles shrink gradually
     * instead of snapping back.
     */
    private float smallSize; // smaller circle size in dp
    private float bigSize; // bigger circle size in dp

    /**
     * The item travels in the arguments bundle, which the framework keeps when it re-creates the
     * fragment; onCreate reads it back under ARG_SOLO_LIST_ITEM.
     */
    public static FragmentMessages newInstance(SoloListItem item) {
        FragmentMessages fragment = new FragmentMessages();
        Bundle args = new Bundle();
        args.putSerializable(ARG_SOLO_LIST_ITEM, item);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the conversation item, registers one receiver for three chat actions on the hosting
     * activity, and installs the emoji provider before onCreateView builds the popup.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments soloListItem stays null, and onCreateView then returns the bare layout
        // with no adapter, listeners or requests.
        if (getArguments() != null) {
            soloListItem = (SoloListItem) getArguments().getSerializable(ARG_SOLO_LIST_ITEM);
        }

        // One receiver serves all three actions. It forwards non-null intents to onNewEvent, which
        // switches on the action string.
        newEventBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null)
                    onNewEvent(intent);
            }
        };
        // Registration uses RECEIVER_NOT_EXPORTED, so other apps cannot deliver these actions. If
        // the activity is missing here, nothing is registered and the unregister in onDestroy
        // throws the IllegalArgumentException it catches.
        if (getActivity() != null) {
            IntentFilter intentFilterNewMessage = new IntentFilter("com.ixnotor.udimichat.newmessage");
            IntentFilter intentFilterReadMessage = new IntentFilter("com.ixnotor.udimichat.readmessage");
            IntentFilter intentFilterEditMessage = new IntentFilter("com.ixnotor.udimichat.editmessage");
            ContextCompat.registerReceiver(getActivity(), newEventBroadcastReceiver, intentFilterNewMessage,
                    ContextCompat.RECEIVER_NOT_EXPORTED);
            ContextCompat.registerReceiver(getActivity(), newEventBroadcastReceiver, intentFilterReadMessage,
                    ContextCompat.RECEIVER_NOT_EXPORTED);
            ContextCompat.registerReceiver(getActivity(), newEventBroadcastReceiver, intentFilterEditMessage,
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        EmojiManager.install(new GoogleEmojiProvider());
    }

    /**
     * Persists the adapter's list, then detaches the receiver from the activity it was registered
     * on.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Runs on a new thread, so the database write can finish after the fragment is gone; it
        // still reads messagesAdapter and partnerId, which onCreateView sets.
        saveMessages();

        // A single unregister removes the receiver for all three filters. Unregistering a receiver
        // that was never registered throws IllegalArgumentException, which is caught here.
        if (newEventBroadcastReceiver != null && getActivity() != null) {
            try {
                getActivity().unregisterReceiver(newEventBroadcastReceiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is inflated in every case; everything else needs both an activity and a
        // conversation item.
        viewBinding = FragmentMessagesBinding.inflate(inflater, container, false);

        if (getActivity() != null && soloListItem != null) {
            appDatabase = AppDatabase.getAppDatabase(getActivity());

            // This fragment is the RetrofitErrorHandler, and its onRequestError is empty, so each
            // callback below handles its own errors.
            apiInterfaceMessages = ApiClient.getClient(getActivity(), this).create(ApiInterfaceMessages.class);

            // When getIsSeller returns 1 the partner is the buyer; any other value makes the
            // seller the partner.
            if (soloListItem.getIsSeller() == 1) {
                partnerId = soloListItem.getIdBuyer();
            } else {
                partnerId = soloListItem.getIdSeller();
            }

            initView();
            initViewListeners();

            NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            // The notification with Constants.NOTIFICATION_PM_ID is cancelled, and the badge
            // helper called with -1, only when NotificationService.uid matches this partner;
            // notifications for other conversations stay.
            if (NotificationService.uid != null && NotificationService.uid.equals(partnerId)) {
                if (notificationManager != null) {
                    notificationManager.cancel(Constants.NOTIFICATION_PM_ID);
                    new MyShortcutBadger().getAndUpdateBadgeCount(getContext(), null, -1, null);
                }
            }

            // The adapter is created after initView even though the swipe-to-reply callback uses
            // it. That works because the callback reads messagesAdapter only when a swipe happens.
            messagesAdapter = new MessagesAdapter(getActivity());
            viewBinding.rvChatMessages.setAdapter(messagesAdapter);
            messagesAdapter.setMessageOptionsListener(this);

            // Pull-to-refresh requests the current page, the one after those already loaded, and
            // only while the adapter holds fewer than total. The spinner is cleared immediately
            // because getMessages shows its own progress bar and disables the layout until the
            // response.
            viewBinding.swipeMessages.setOnRefreshListener(() -> {
                if (Utils.isNetworkAvailable()) {
                    if (messagesAdapter.getItemCount() < total) {
                        getMessages(true);
                    }
                } else {
                    Toast.makeText(AppController.getInstance(), R.string.no_internet_connection, Toast.LENGTH_LONG).show();
                }
                viewBinding.swipeMessages.setRefreshing(false);
            });

            // The cache load triggers the first network fetch from both its success and error
            // callbacks, so no separate fetch is started here.
            loadCachedMessages();
            initEmojiPopup();
        }
        return viewBinding.getRoot();
    }

    private void initViewListeners() {
        viewBinding.imageViewCloseEditing.setOnClickListener(v -> closeEditingMode());

        viewBinding.imageViewEmoji.setOnClickListener(v -> emojiPopup.toggle());

        viewBinding.imageViewAttach.setOnClickListener(v -> sendAttachmentMessage());

        viewBinding.containerOptionReply.setOnClickListener(v -> clickOnReply());

        viewBinding.imageViewCloseReply.setOnClickListener(v -> closeReply());

        // Every touch phase on the mic icon goes to touchRecordIcon, which starts, slides to
        // cancel or stops the recording.
        viewBinding.imageViewMic.setOnTouchListener((v, motionEvent) -> {
            touchRecordIcon(v, motionEvent);
            return false;
        });
    }

    /**
     * Clears the edit fields together, which sends later posts down the new-message branch, and
     * also empties the editor.
     */
    void closeEditingMode() {
        editedItem = null;
        editedMessagePos = -1;
        viewBinding.containerEditedMessage.setVisibility(View.GONE);
        viewBinding.etNewMessage.setText("");
        if (getActivity() != null) {
            Utils.hideKeyboard(getActivity());
        }
    }

    void sendAttachmentMessage() {
        // Opens the system document picker restricted to images; the result arrives through
        // BaseActivity's activityLauncher callback.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");

        if (getActivity() != null) {
            ((BaseActivity) getActivity()).activityLauncher.launch(intent, result -> {
                // A cancelled picker does nothing. An OK result without data, or without a URI,
                // shows a toast.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (result.getData() != null) {
                        if (getActivity() != null && getActivity() instanceof BaseActivity) {
                            Uri uri = result.getData().getData();
                            if (uri != null) {
                                // Masks the result flags down to the read and write grant bits,
                                // the only bits takePersistableUriPermission accepts, so access to
                                // the picked image persists beyond this result.
                                int flags = result.getData().getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION |
                                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                                getActivity().getContentResolver().takePersistableUriPermission(uri, flags);
                                processUriAndUpload((BaseActivity) getActivity(), uri, "image");
                            } else {
                                showToast("File choosing error");
                            }
                        }
                    } else {
                        showToast("File choosing error");
                    }
                }
            });
        }
    }

    /**
     * Drives hold-to-record: press starts, release or cancel sends, and sliding left past 50 dp
     * discards. While the finger moves, the slide hint follows and fades.
     */
    @SuppressLint("ClickableViewAccessibility")
    void touchRecordIcon(View v, MotionEvent motionEvent) {
        if (getActivity() != null) {
            // Recording starts on press only when Utils.checkRecordAudioPermission reports the
            // permission as granted.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (Utils.checkRecordAudioPermission((BaseActivity) getActivity())) {
                    startRecording(v, motionEvent);
                }
            } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                // Cancel and release both stop the pulsing hint and send. After a slide-cancel,
                // audioRecorder is already null, so this stop sends nothing, and vibrateOnSlide,
                // already false, does not vibrate again.
                countDownTimer.cancel();
                if (vibrateOnSlide) {
                    Utils.vibrateOneShot(v);
                    vibrateOnSlide = false;
                }
                stopRecording(true);
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                countDownTimer.cancel();
                if (vibrateOnSlide) {
                    Utils.vibrateOneShot(v);
                    vibrateOnSlide = false;
                }
                stopRecording(true);
            } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                float mY = motionEvent.getY();
                int diffX = (int) (motionEvent.getRawX() - initialRawX);
                float mYr = motionEvent.getRawY();
                // The cancel fires once per recording: clearing vibrateOnSlide blocks later moves,
                // and stopRecording(false) drops the file instead of uploading it.
                if (vibrateOnSlide && (diffX < -Utils.dpToPx(50))) {
                    Utils.vibrateOneShot(v);
                    vibrateOnSlide = false;
                    stopRecording(false);
                }

                // The hint is padded by the drag distance and fades linearly. At 35 dp to the
                // left, alpha is -35/70 + 1 = 0.5; at 70 dp or more it is clamped to 0. Moves to
                // the right leave the hint untouched.
                if (diffX < 0) {
                    viewBinding.textViewSlideText.setPaddingRelative(0, 0, -diffX, 0);
                    float alpha = ((float) diffX / Utils.dpToPx(70)) + 1;
                    if (alpha > 1) {
                        alpha = 1;
                    } else if (alpha < 0) {
                        alpha = 0;
                    }
                    viewBinding.textViewSlideText.setAlpha(alpha);
                }
            }
        }
    }

    void clickOnReply() {
        // Uses the adapter's selected position as the reply target, opens the keyboard on the
        // editor and fills the reply panel. Only then does unselect hide the options bar and
        // restore the input row.
        repliedMessage = messagesAdapter.getMessageItem(messagesAdapter.getSelectedPos());

        viewBinding.etNewMessage.requestFocus();
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(viewBinding.etNewMessage, InputMethodManager.SHOW_IMPLICIT);
            }
        }

        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            initRepliedMessageView((BaseActivity) getActivity());
        }

        unselect();
    }

    /**
     * Clears the reply target and its preview, so the next send goes without id_reply.
     */
    void closeReply() {
        repliedMessage = null;
        repliedMessageInfo = null;

        if (getActivity() != null) {
            Utils.hideKeyboard(getActivity());
        }
        viewBinding.containerRepliedMessage.setVisibility(View.GONE);
    }

    private void loadCachedMessages() {
        // The Room query runs on the io scheduler and delivers on the main thread, where the
        // adapter can be changed. Either way, page 1 is then fetched from the network, so the
        // cache only fills the screen until the server answers.
        appDatabase.messagesDao().getChannelMessages(partnerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> items) {
                        if (items.size() > 0) {
                            messagesAdapter.setMessages(items);
                        } else {
                            // The placeholder appears only for an empty or failed cache, and
                            // manageUIs removes it once the network fetch finishes.
                            showPlaceholder();
                        }
                        getMessages(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showPlaceholder();
                        getMessages(true);
                    }
                });
    }

    private void initView() {
        // The screen starts with the mic and attach buttons; the text watcher swaps them for the
        // send button while the editor holds any text.
        viewBinding.ivSendNewMessage.setVisibility(View.GONE);
        viewBinding.imageViewMic.setVisibility(View.VISIBLE);
        viewBinding.imageViewAttach.setVisibility(View.VISIBLE);

        viewBinding.etNewMessage.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // Done sends only non-empty text, but returns true for Done even when nothing is sent.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                messageText = viewBinding.etNewMessage.getText().toString();
                if (!messageText.isEmpty()) {
                    sendMessage(messageText, partnerId);
                }
                return true;
            }
            return false;
        });

        viewBinding.etNewMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-zero length hides mic and attach, so a voice message or an image cannot
                // be started while text is typed; clearing the editor brings them back.
                if (s.length() != 0) {
                    viewBinding.ivSendNewMessage.setVisibility(View.VISIBLE);
                    viewBinding.imageViewMic.setVisibility(View.GONE);
                    viewBinding.imageViewAttach.setVisibility(View.GONE);
                } else {
                    viewBinding.ivSendNewMessage.setVisibility(View.GONE);
                    viewBinding.imageViewMic.setVisibility(View.VISIBLE);
                    viewBinding.imageViewAttach.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The send button has no empty check because the watcher makes it visible only while the
        // editor has text.
        viewBinding.ivSendNewMessage.setOnClickListener(v -> {
            sendMessage(viewBinding.etNewMessage.getText().toString(), partnerId);
        });

        // Swipe-to-reply stores the swiped message at once. The reply panel and keyboard follow
        // 300 ms later on the main looper, and only if the fragment still has an activity.
        SwipeController swipeController = new SwipeController(AppController.getInstance(), position -> {
            repliedMessage = messagesAdapter.getMessageItem(position);

            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (getActivity() != null) {
                    initRepliedMessageView((BaseActivity) getActivity());

                    viewBinding.etNewMessage.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(viewBinding.etNewMessage, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
            }, 300);
        });
        swipeController.setSwipeRefreshLayout(viewBinding.swipeMessages);

        new ItemTouchHelper(swipeController).attachToRecyclerView(viewBinding.rvChatMessages);
    }

    private void initRepliedMessageView(BaseActivity baseActivity) {
        if (repliedMessage != null) {
            viewBinding.containerRepliedMessage.setVisibility(View.VISIBLE);
            String name;
            // Author name: "in" uses the loaded partner profile, "out" uses the stored username,
            // defaulting to "author". Any other direction, or "in" before the profile has loaded,
            // also gives "author".
            if (repliedMessage.getDirection().equals("in") && profile != null) {
                name = profile.getFullName();
            } else if (repliedMessage.getDirection().equals("out")) {
                name = baseActivity.getPreferences().getString(Constants.PREFS_USERNAME, "author");
            } else {
                name = "author";
            }
            viewBinding.textViewRepliedCommentAuthor.setText(name);

            String commentText;
            // The preview label prefers a special offer with a price, then audio, then image, and
            // otherwise the message text. The second setText shows the text parsed by
            // Utils.fromHtml, matching the HTML-escaped text that sendMessage stores locally.
            if (repliedMessage.getSpecOfferInfo() != null && repliedMessage.getSpecOfferInfo().getPrice() != null) {
                commentText = "Special Offer";
            } else if (repliedMessage.getFileInfo() != null && repliedMessage.getFileInfo().isAudio()) {
                commentText = "Audio";
            } else if (repliedMessage.getFileInfo() != null && repliedMessage.getFileInfo().isImage()) {
                commentText = "Image";
            } else {
                commentText = repliedMessage.getMessageText();
            }
            viewBinding.textViewRepliedCommentText.setText(commentText);
            viewBinding.textViewRepliedCommentText.setText(Utils.fromHtml(commentText));

            // A thumbnail is shown only for image messages that have a URL; otherwise the image
            // view is hidden and the ReplyInfo gets a null image.
            String imageUrl = repliedMessage.getFileInfo() != null && repliedMessage.getFileInfo().isImage()
                    ? (repliedMessage.getFileInfo().getUrl() != null ? repliedMessage.getFileInfo().getUrl() : null) : null;
            if (imageUrl != null) {
                viewBinding.imageViewRepliedPhoto.setVisibility(View.VISIBLE);
                Glide.with(baseActivity).load(imageUrl).into(viewBinding.imageViewRepliedPhoto);
            } else {
                viewBinding.imageViewRepliedPhoto.setVisibility(View.GONE);
            }

            // This is what the local copy of the outgoing message shows as its quote; sendMessage
            // and processUriAndUpload send only the replied message id.
            repliedMessageInfo = new ReplyInfo(repliedMessage.getMessageId(), imageUrl, name, commentText);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the record-audio request code is handled here; every result is still passed to
        // super afterwards.
        if (getActivity() != null && requestCode == Constants.RC_HANDLE_RECORD_PERM) {
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showToast(getString(R.string.record_permission_granted));
            } else /*Denied permission*/ {
                // A true rationale flag after a denial is treated as an ordinary refusal and gets
                // an explanation only. False is treated as never-ask-again and offers the app's
                // system settings page.
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.RECORD_AUDIO)) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.permission_required)
                            .setMessage(R.string.record_audio_permission_rationale)
                            .setPositiveButton(R.string.ok, null)
                            .show();
                } else /*Never-ask-again*/ {
                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.permission_required)
                            .setMessage(R.string.record_audio_permission_manually)
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(R.string.open_settings, (dialog, which) -> {
                                dialog.dismiss();
                                // Open settings
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                intent.setData(uri);

                                ((BaseActivity) getActivity()).activityLauncher.launch(intent, result -> {
                                    // When the user comes back from settings, the permission is
                                    // checked again; the toast appears only if it is now granted.
                                    if (getActivity() != null) {
                                        if (ContextCompat.checkSelfPermission(getActivity(),
                                                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                                            // Granted
                                            showToast(getString(R.string.record_permission_granted));
                                        }
                                    }
                                });
                            })
                            .show();
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Adds an optimistic row for a new message, or targets the edited one, then posts the text;
     * the reply and edit state decide the extra body fields.
     */
    private void sendMessage(String messageText, String partnerId) {
        // The local row stores HTML-escaped text while the request body gets the raw text. The row
        // is dated now and has direction "out".
        Message newMessage = new Message(partnerId, Utils.escapeHtml(messageText), new Date(), "2", "out");
        // Clearing the editor also makes the watcher restore the mic and attach buttons.
        viewBinding.etNewMessage.setText("");

        BodyCreateMessage body = new BodyCreateMessage(messageText, partnerId);
        // The reply info is copied into the message and body before closeReply, because closeReply
        // nulls both reply fields.
        if (repliedMessage != null) {
            newMessage.setReplyInfo(repliedMessageInfo);
            body.setId_reply(repliedMessage.getMessageId());
            closeReply();
        }

        // In edit mode no row is added; the server receives id_message, and the existing row is
        // changed only after success.
        if (editedItem != null) {
            body.setId_message(editedItem.getMessageId());
        } else {
            messagesAdapter.addMessage(newMessage);
            viewBinding.rvChatMessages.scrollToPosition(messagesAdapter.getItemCount() - 1);
        }

        apiInterfaceMessages.createNewMessage(body).enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                // Success needs an error object with code 0. Code 1 shows an error dialog; any
                // other code, an unsuccessful response or a missing error object shows a retry
                // toast.
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null)
                    if (response.body().getError().getErrorCode() == 0) {
                        // For a new message, page goes back to 1 and page 1 is refetched, which
                        // clears the adapter and replaces the optimistic row with the server's
                        // list. For an edit, the stored item loses offer and file data, takes the
                        // sent text and the current date, and replaces the row at
                        // editedMessagePos.
                        if (editedMessagePos == -1) {
                            page = 1;
                            getMessages(true);
                        } else {
                            editedItem.setSpecOfferInfo(null);
                            editedItem.setFileInfo(null);
                            editedItem.setMessageText(messageText);
                            editedItem.setUpdateDate(new Date());
                            messagesAdapter.replaceMessage(editedItem, editedMessagePos);
                            closeEditingMode();
                        }
                    } else if (response.body().getError().getErrorCode() == 1 && getActivity() != null) {
                        new AlertDialog.Builder(getActivity())
                                .setTitle(R.string.error)
                                .setMessage(R.string.error_message)
                                .setPositiveButton(R.string.ok, (dialogInterface, i) -> {
                                    dialogInterface.dismiss();
                                })
                                .show();
                    } else {
                        Toast.makeText(getActivity(), R.string.something_went_wrong_try_again, Toast.LENGTH_LONG).show();
                    }
                else {
                    Toast.makeText(getActivity(), R.string.something_went_wrong_try_again, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseWithError> call, Throwable t) {
                t.printStackTrace();
                if (getActivity() != null)
                    Toast.makeText(getActivity(), R.string.network_error_try_again, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Fetches the current page for this partner. getLastMessages only controls whether the
     * progress bar is shown; which page is fetched depends solely on the page field.
     */
    private void getMessages(boolean getLastMessages) {
        // Pull-to-refresh is disabled until manageUIs runs, so a second page request cannot start
        // while one is pending. The broadcast-driven reload passes false and runs without the
        // progress bar.
        viewBinding.swipeMessages.setEnabled(false);
        if (getLastMessages)
            viewBinding.progressBarMessages.setVisibility(View.VISIBLE);
        apiInterfaceMessages.getMessages(new BodyGetMessages(partnerId, page)).enqueue(new Callback<ResponseMessages>() {
            @Override
            public void onResponse(Call<ResponseMessages> call, Response<ResponseMessages> response) {
                if (response.isSuccessful() && response.body() != null &&
                        response.body().getError() != null && response.body().getError().getErrorCode() == 0) {

                    // total and profile are refreshed from the meta of every successful page, not
                    // only the first.
                    if (response.body().getMeta() != null) {
                        total = response.body().getMeta().getTotalCount();
                        profile = response.body().getMeta().getProfile();
                    }

                    // An empty or missing message list leaves the adapter and page unchanged, so
                    // the same page is requested next time.
                    if (response.body().getMessages() != null && response.body().getMessages().size() > 0) {
                        int el = 0;
                        // Page 1 replaces the whole list, dropping cached and optimistic rows.
                        if (page == 1) {
                            messagesAdapter.clearMessages();
                        } else {
                            // For later pages, el is how far the last visible row sits from the
                            // end. With 20 rows and row 15 visible, el is 5; after 20 more arrive,
                            // the list scrolls to 40 - 5 = 35, again 5 from the end.
                            LinearLayoutManager layoutManager = (LinearLayoutManager) viewBinding.rvChatMessages.getLayoutManager();
                            if (layoutManager != null) {
                                el = messagesAdapter.getItemCount() - layoutManager.findLastVisibleItemPosition();
                            }
                        }

                        messagesAdapter.setMessages(response.body().getMessages());

                        // Page 1 scrolls to the bottom and tells the server the conversation is
                        // read. It passes false, so that call does not start another reload.
                        if (page == 1) {
                            viewBinding.rvChatMessages.scrollToPosition(messagesAdapter.getItemCount() - 1);
                            sendMessagesRead(false);
                        } else {
                            viewBinding.rvChatMessages.scrollToPosition(messagesAdapter.getItemCount() - el);
                        }
                        page += 1;

                        if (getActivity() != null &&
                                getActivity() instanceof ActivityDrawerNavigation) {
                            ((ActivityDrawerNavigation) getActivity()).getAppDataBase();
                        }
                    }
                }
                // Runs after every response, successful or not, to re-enable refresh and hide the
                // loaders.
                manageUIs();
            }

            @Override
            public void onFailure(Call<ResponseMessages> call, Throwable t) {
                t.printStackTrace();
                manageUIs();
            }
        });
    }

    private void manageUIs() {
        // Refresh stays enabled while fewer messages than the server total are loaded. With total
        // 45, 40 loaded keeps it on and 45 turns it off.
        viewBinding.swipeMessages.setEnabled(messagesAdapter.getItemCount() < total);
        viewBinding.progressBarMessages.setVisibility(View.GONE);

        // The placeholder is removed after any fetch, even one that returned no messages.
        viewBinding.llMessagesPlaceholder.removeAllViews();
        viewBinding.llMessagesPlaceholder.setVisibility(View.GONE);
    }

    private void showPlaceholder() {
        // Guarded by isAdded because it is called from an async database callback, and
        // getLayoutInflater needs an attached fragment.
        if (isAdded()) {
            @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.placeholder_message, null);
            viewBinding.llMessagesPlaceholder.setVisibility(View.VISIBLE);
            viewBinding.llMessagesPlaceholder.addView(view);
        }
    }

    private void saveMessages() {
        // Clear and insert run in order on the same new thread, so the channel's cached rows are
        // replaced by the list markPartnerMessagesRead returns. loadCachedMessages reads that list
        // on the next open.
        new Thread(() -> {
            appDatabase.messagesDao().clearChannelMessages(partnerId);
            appDatabase.messagesDao().insertMessages(messagesAdapter.markPartnerMessagesRead());
        }).start();
    }

    private void sendMessagesRead(boolean getMessages) {
        // With getMessages true, page 1 is reloaded after the call whether it succeeded or failed.
        // The page-1 load calls this with false, so the two never trigger each other in a loop.
        apiInterfaceMessages.markMessagesRead(new BodyMarkMessageRead(partnerId)).enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                if (getMessages) {
                    page = 1;
                    getMessages(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseWithError> call, Throwable t) {
                t.printStackTrace();
                if (getMessages) {
                    page = 1;
                    getMessages(false);
                }
            }
        });
    }

    private void showToast(String message) {
        if (getActivity() != null)
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    // Region Emoji
    private void initEmojiPopup() {
        // The popup is attached to the root container and types into the editor; its show and
        // dismiss listeners swap the button between keyboard and emoji icons.
        emojiPopup = EmojiPopup.Builder.fromRootView(viewBinding.containerMain)
                .setIconColor(Color.parseColor("#777777"))
                .setOnEmojiPopupShownListener(() -> {
                    viewBinding.imageViewEmoji.setImageResource(R.drawable.ic_keyboard);
                })
                .setOnEmojiPopupDismissListener(() -> {
                    viewBinding.imageViewEmoji.setImageResource(R.drawable.ic_emoji);
                })
                .build(viewBinding.etNewMessage);
    }

    // Region Audio Recording

    private final Runnable updateTimerThread = new Runnable() {
        public void run() {
            // startHTime is taken right after the recorder starts, and timeSwapBuff is 0 after
            // each stop, so updatedTime is the elapsed recording time in milliseconds.
            long timeInMilliseconds = SystemClock.uptimeMillis() - startHTime;

            long updatedTime = timeSwapBuff + timeInMilliseconds;

            // For 75,340 ms: sec is 75, sec2 is (75340 % 1000) / 100 = 3, and the text reads
            // "1:15,3".
            long sec = (updatedTime / 1000L);

            int sec2 = (int) (updatedTime % 1000) / 100;

            String result = String.format(Locale.ENGLISH,"%01d:%02d,%d",
                    sec / 60,
                    sec % 60,
                    sec2);
            viewBinding.textViewRecordTimeText.setText(result);

            // Update and animate the recording circle
            float amplitude = audioRecorder.getMaxAmplitude();
            // getMaxAmplitude reports the peak since its previous call. Above 200, sizes follow
            // the natural log: an amplitude of 1000 gives about 6 × 6.91 + 70 ≈ 111 dp small and
            // 12 × 6.91 + 70 ≈ 153 dp big, capped at 120 and 200.
            if (amplitude > 200) {
                smallSize = (float) (6 * Math.log(amplitude) + 70);
                smallSize = Math.min(smallSize, 120 /*max*/);
                bigSize = (float) (12 * Math.log(amplitude) + 70);
                bigSize = Math.min(bigSize, 200 /*max*/);
            } else {
                // Quiet input shrinks each circle by 1% per run, never below 70 dp.
                smallSize = (float) Math.max(70, smallSize * 0.99);
                bigSize = (float) Math.max(70, bigSize * 0.99);
            }
            FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) viewBinding.imageViewRecordingCircle.getLayoutParams();
            params1.width = Utils.dpToPx(smallSize);
            params1.height = Utils.dpToPx(smallSize);
            viewBinding.imageViewRecordingCircle.setLayoutParams(params1);
            FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) viewBinding.imageViewRecordingBigCircle.getLayoutParams();
            params2.width = Utils.dpToPx(bigSize);
            params2.height = Utils.dpToPx(bigSize);
            viewBinding.imageViewRecordingBigCircle.setLayoutParams(params2);

            // Re-posting with no delay makes this run again on the next pass of the main looper
            // until stopRecording removes it.
            customHandler.postDelayed(this, 0);

            // Stop when the maximum duration is exceeded
            if (sec > maxAudioSec) {
                // sec counts whole seconds, so with the default limit of 59 the recording stops at
                // 60 s. stopRecording(true) uploads what was recorded.
                countDownTimer.cancel();
                if (vibrateOnSlide) {
                    vibrateOnSlide = false;
                }
                stopRecording(true);
            }
        }
    };

    /**
     * Animates the slide hint. Each 30 ms tick moves its start padding one pixel between 0 and 20
     * and back, about 42 ticks or 1.3 s per cycle. onFinish restarts the 10 s timer, so the
     * animation loops until a stop path cancels it.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(10000, 30) {

        public void onTick(long millisUntilFinished) {
            if (increasing) {
                if (paddingStart < 20) {
                    paddingStart += 1;
                } else {
                    increasing = false;
                }
            } else {
                if (paddingStart > 0) {
                    paddingStart -= 1;
                } else {
                    increasing = true;
                }
            }
            viewBinding.containerSlideText.setPaddingRelative(paddingStart, 0, 0, 0);
        }

        public void onFinish() {
            countDownTimer.cancel();
            countDownTimer.start();
        }
    };
    /**
     * Direction and padding of the hint animation; they carry over between recordings because
     * startRecording resets only the view padding.
     */
    private boolean increasing = false;
    private int paddingStart = 0;

    /**
     * Set true when recording starts; the first stop or slide-cancel path that sees it vibrates
     * (the time limit path does not) and clears it, so feedback happens once per recording.
     */
    boolean vibrateOnSlide = true;
    private long startHTime = 0L;
    /**
     * Main-looper handler, so the timer runnable can update views directly.
     */
    private final Handler customHandler = new Handler(Looper.getMainLooper());
    private long timeSwapBuff = 0L;

    private void startRecording(View v, MotionEvent motionEvent) {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            // The maximum length is read fresh for every recording, with a default of 59 seconds.
            maxAudioSec = ((BaseActivity) getActivity()).getPreferences().getInt(Constants.PREFS_AUDIO_MAX_SECONDS, 59);

            // The input row is swapped for the timer and pulsing circles; stopRecording reverses
            // this.
            viewBinding.containerInputMessage.setVisibility(View.GONE);
            viewBinding.containerRecordTime.setVisibility(View.VISIBLE);
            viewBinding.containerRecordingCircle.setVisibility(View.VISIBLE);

            Utils.vibrateOneShot(v);
            vibrateOnSlide = true;

            // Cancelling before starting restarts the hint animation from a full 10 s run.
            countDownTimer.cancel();
            countDownTimer.start();

            // Anchor for the slide-to-cancel distance measured in touchRecordIcon.
            initialRawX = motionEvent.getRawX();
            initialRawY = motionEvent.getRawY();

            // Resets padding, color, weight, alpha and icon of the slide hint left over from the
            // previous drag.
            viewBinding.containerSlideText.setPaddingRelative(0, 0, 0, 0);
            viewBinding.textViewSlideText.setPaddingRelative(0, 0, 0, 0);
            viewBinding.textViewSlideText.setTextColor(Color.parseColor("#8E959B"));
            viewBinding.textViewSlideText.setTypeface(null, Typeface.NORMAL);
            viewBinding.textViewSlideText.setAlpha(1);
            viewBinding.textViewSlideText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_chevron_left,
                    0, 0, 0);

            // Each recording gets a unique file name with an "ogg" extension inside a dedicated
            // cache subdirectory, created if missing.
            File audioCacheDir = new File(AppController.getInstance().getCacheDir(),
                    "audio_message_cache");
            FileUtil.checkMakeDir(audioCacheDir);
            File outputFileRef = new File(audioCacheDir, FileUtil.generateUniqueFileNameWithExtension("ogg"));
            outputFile = outputFileRef.getAbsolutePath();

            // MediaRecorder needs source, output format, encoder and output file set in this order
            // before prepare. The recording is AAC in an MPEG-4 container at 16 kHz.
            audioRecorder = new MediaRecorder();
            audioRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            audioRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            audioRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            audioRecorder.setAudioSamplingRate(16000);
            audioRecorder.setOutputFile(outputFile);

            try {
                audioRecorder.prepare();
                audioRecorder.start();

                // The timer starts only after start succeeds, with the first update 100 ms later;
                // a prepare or start failure is only logged.
                startHTime = SystemClock.uptimeMillis();
                customHandler.postDelayed(updateTimerThread, 100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Ends a recording: removes the timer, restores the input row, and then, if a recorder exists,
     * stops it and either uploads the file (send true) or forgets its path.
     */
    private void stopRecording(boolean send) {
        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        try {
            // The runnable is removed first so it cannot query a recorder that is released below.
            customHandler.removeCallbacks(updateTimerThread);
        } catch (Exception e) {
            e.printStackTrace();
        }

        viewBinding.containerInputMessage.setVisibility(View.VISIBLE);
        viewBinding.containerRecordTime.setVisibility(View.GONE);
        viewBinding.containerRecordingCircle.setVisibility(View.GONE);

        // No recorder means nothing to stop, which is the case after a slide-cancel or when
        // prepare failed.
        if (audioRecorder != null) {
            try {
                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured,
                // for example on a very short press. That case releases the recorder, shows the
                // hint for 2 s and drops the file.
                audioRecorder.stop();
                audioRecorder.release();
                audioRecorder = null;
                timeSwapBuff = 0;
                if (outputFile != null) {
                    // Only a send request uploads the file as audio; a cancel clears the path and
                    // uploads nothing.
                    if (send) {
                        if (getActivity() != null && getActivity() instanceof BaseActivity) {
                            processUriAndUpload((BaseActivity) getActivity(),
                                    Uri.fromFile(new File(outputFile)), "audio");
                        }
                    } else {
                        outputFile = null;
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                if (audioRecorder != null) {
                    audioRecorder.release();
                    audioRecorder = null;
                }
                viewBinding.textViewRecordAudioHint.setVisibility(View.VISIBLE);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    viewBinding.textViewRecordAudioHint.setVisibility(View.GONE);
                }, 2000);
                outputFile = null;
            } catch (Exception e) {
                e.printStackTrace();
                outputFile = null;
            }
        }
    }

    /**
     * Turns a picked image or a recorded file into an attachment message. The row is added before
     * the upload, and on failure the index recorded before the add is removed.
     */
    private void processUriAndUpload(BaseActivity baseActivity, Uri inputUri, String fileType) {
        // Placeholder row with empty text, dated now, direction "out"; file info is attached below
        // according to the type.
        Message newMessage = new Message(partnerId, "", new Date(), "2", "out");
        File attachment = null;
        try {
            // An IOException leaves attachment null, which ends in the "Error processing file"
            // toast with nothing added or sent.
            attachment = FileUtil.from(baseActivity, inputUri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (attachment != null) {
            String contentType = "";
            if (fileType.equals("audio")) { // Audio
                String duration;
                try {
                    // The retriever is released in finally even when reading the duration throws.
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    try {
                        mediaMetadataRetriever.setDataSource(baseActivity, Uri.parse(attachment.getAbsolutePath()));
                        duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    } finally {
                        mediaMetadataRetriever.release();
                    }
                    // Duration arrives in milliseconds: "2500" becomes 2.5 and is stored as "2.5".
                    // Anything shorter than the minimum preference (default 1 s) is rejected with
                    // a toast before any row is added. Any failure, including a missing duration,
                    // falls back to "0.00" and the upload continues.
                    double seconds = Integer.parseInt(duration) / (float) 1000;
                    if (seconds < baseActivity.getPreferences().getInt(Constants.PREFS_AUDIO_MIN_SECONDS, 1)) {
                        showToast("Audio message too short");
                        return;
                    }
                    duration = String.valueOf(seconds);
                } catch (Exception e) {
                    e.printStackTrace();
                    duration = "0.00";
                }
                AudioFileWaves waves = new AudioFileWaves(WaveformOptions.getSampleFrom(attachment, false));
                newMessage.setFileInfo(new MessageFileInfo(true, duration, attachment.getPath(), waves));

                // Content type falls back from the file path, to the content resolver for the URI,
                // to "audio/ogg".
                contentType = FileUtil.getMimeTypeFromFilePath(attachment.getPath());
                if (contentType == null || contentType.isEmpty()) {
                    contentType = baseActivity.getContentResolver().getType(inputUri);
                }
                if (contentType == null) {
                    contentType = "audio/ogg";
                }
            } else if (fileType.equals("image")) { // Image
                // Retrieve image size and content type
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inJustDecodeBounds reads only the image header, so width, height and MIME type
                // are filled in without allocating pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(attachment.getPath(), options);
                int imageWidth = options.outWidth;
                int imageHeight = options.outHeight;
                contentType = options.outMimeType;
                newMessage.setFileInfo(new MessageFileInfo(true, imageWidth, imageHeight, attachment.getPath()));
            }

            // Multipart form with id_partner and the file part named after the attachment's file
            // name; id_reply and id_message are added below when set.
            RequestBody requestBody = RequestBody.create(attachment, MediaType.parse(contentType));
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("id_partner", partnerId)
                    .addFormDataPart("file", attachment.getName(), requestBody);

            // As in sendMessage, the reply info is copied before closeReply clears it.
            if (repliedMessage != null) {
                newMessage.setReplyInfo(repliedMessageInfo);
                builder.addFormDataPart("id_reply", repliedMessage.getMessageId());
                closeReply();
            }
            // Taken before the add, so it is the new row's index; the failure paths remove that
            // index.
            int insertPosition = messagesAdapter.getItemCount();
            // In edit mode no row is added; id_message targets the existing message, and its row
            // is replaced only after success.
            if (editedItem != null) {
                builder.addFormDataPart("id_message", editedItem.getMessageId());
                newMessage.setUpdateDate(new Date());
            } else {
                messagesAdapter.addMessage(newMessage);
                viewBinding.rvChatMessages.scrollToPosition(insertPosition);
            }

            apiInterfaceMessages.createAttachmentMessage(builder.build()).enqueue(new Callback<ResponseWithError>() {

                @Override
                public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                    // Error code 0 means success. A non-empty server error message is shown as a
                    // toast, and any other failure shows the network error string.
                    if (response != null && response.body() != null && response.body().getError() != null) {
                        if (response.body().getError().getErrorCode() == 0) {
                            // For a new attachment, page 1 is refetched to replace the optimistic
                            // row. For an edit, the new message takes the old id, read flag and
                            // reply info, is marked editable, and replaces the row at
                            // editedMessagePos.
                            if (editedMessagePos == -1) {
                                page = 1;
                                getMessages(true);
                            } else {
                                newMessage.setMessageId(editedItem.getMessageId());
                                newMessage.setIsRead(editedItem.getIsRead());
                                newMessage.setReplyInfo(editedItem.getReplyInfo());
                                newMessage.setEditable(true);
                                if (messagesAdapter != null) {
                                    messagesAdapter.replaceMessage(newMessage, editedMessagePos);
                                    viewBinding.rvChatMessages.scrollToPosition(editedMessagePos);
                                }
                                closeEditingMode();
                            }
                        } else if (response.body().getError().getErrorMessage() != null
                                && !TextUtils.isEmpty(response.body().getError().getErrorMessage())) {
                            if (messagesAdapter != null)
                                messagesAdapter.removeMessage(insertPosition);
                            showToast(response.body().getError().getErrorMessage());
                        } else {
                            if (messagesAdapter != null)
                                messagesAdapter.removeMessage(insertPosition);
                            showToast(getString(R.string.network_error));
                        }
                    } else {
                        if (messagesAdapter != null)
                            messagesAdapter.removeMessage(insertPosition);
                        showToast(getString(R.string.network_error));
                    }
                }

                @Override
                public void onFailure(Call<ResponseWithError> call, Throwable t) {
                    if (messagesAdapter != null)
                        messagesAdapter.removeMessage(insertPosition);
                    // A cancelled call and other failures get different toasts.
                    if (call != null && call.isCanceled()) {
                        showToast("Audio message canceled");
                    } else
                        showToast("Error uploading audio message");
                }
            });
        } else {
            showToast("Error processing file");
        }
    }

    // Region Messages Options
    public void startEditionMode(Context context) {
        // Does nothing unless a message is selected. The editor is prefilled with the message
        // text, and the preview label uses the same precedence as the reply panel: offer, audio,
        // image, text.
        if (selectedItem != null) {
            editedItem = selectedItem;
            editedMessagePos = selectedMessagePos;
            viewBinding.containerEditedMessage.setVisibility(View.VISIBLE);
            viewBinding.etNewMessage.setText(editedItem.getMessageText());

            String commentText = "";
            if (editedItem.getSpecOfferInfo() != null && editedItem.getSpecOfferInfo().getPrice() != null) {
                commentText = "Special Offer";
            } else if (editedItem.getFileInfo() != null && editedItem.getFileInfo().isAudio()) {
                commentText = "Audio";
            } else if (editedItem.getFileInfo() != null && editedItem.getFileInfo().isImage()) {
                commentText = "Image";
            } else {
                commentText = editedItem.getMessageText();
            }
            viewBinding.textViewEditedMessageText.setText(commentText);

            viewBinding.etNewMessage.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(viewBinding.etNewMessage, InputMethodManager.SHOW_IMPLICIT);
            }
            // setText leaves the cursor at the start, so it is moved to the end for editing.
            viewBinding.etNewMessage.setSelection(viewBinding.etNewMessage.getText().length()); // Put cursor to the end
        }
    }

    /**
     * Deletion happens only through the dialog's positive button; cancel just dismisses it.
     */
    public void tryDeleteMessage(Context context, Message messageItem, int pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.delete_message_title);
        builder.setMessage(R.string.delete_message_message);
        builder.setNegativeButton(R.string.cancel, (dialogInterface, i) -> dialogInterface.dismiss());
        builder.setPositiveButton(R.string.delete, (dialogInterface, i) -> deleteMessage(context, messageItem, pos));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Shows the progress bar and asks the server to delete; the row is removed from the adapter
     * only after the server confirms.
     */
    private void deleteMessage(Context context, Message messageItem, final int pos) {
        viewBinding.progressBarMessages.setVisibility(View.VISIBLE);

        // Uses a separate client with a null error handler; all outcomes are handled in the
        // callback.
        ApiInterfaceMessages apiInterface = ApiClient.getClient(context, null).create(ApiInterfaceMessages.class);
        Call<ResponseWithError> call = apiInterface.deleteMessage(new BodyWithID(messageItem.getMessageId()));
        call.enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                viewBinding.progressBarMessages.setVisibility(View.GONE);
                // Code 0 means deleted. A non-empty server error message is shown as a toast, and
                // anything else shows the network error string.
                if (response.body() != null && response.body().getError() != null &&
                        response.body().getError().getErrorCode() == 0) {
                    //success
                    if (pos >= 0) { // Time to delete from the list
                        // The row is removed only for a non-negative position; a negative position
                        // leaves the list untouched even after a successful delete.
                        if (messagesAdapter != null)
                            messagesAdapter.deleteMessage(pos);
                    }
                } else if (response.body() != null && response.body().getError() != null &&
                        response.body().getError().getErrorMessage() != null
                        && !TextUtils.isEmpty(response.body().getError().getErrorMessage())) {
                    showToast(response.body().getError().getErrorMessage());
                } else {
                    showToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call<ResponseWithError> call, Throwable t) {
                viewBinding.progressBarMessages.setVisibility(View.GONE);
                showToast(getString(R.string.network_error));
            }
        });
    }

    // Region Other Events
    @Override
    public void onNewEvent(Intent intent) {
        // Each action is acted on only when its payload names this fragment's partner; broadcasts
        // for other conversations are ignored.
        String action = intent.getAction();
        if (action != null) {
            switch (action) {
                case "com.ixnotor.udimichat.newmessage": // new message
                    Message message = (Message) intent.getSerializableExtra("Message");
                    if (message != null && message.getPartnerID() != null) {
                        if (message.getPartnerID().equals(partnerId)) {
                            // A new message from this partner is not inserted directly. The
                            // conversation is marked read, and then page 1 is reloaded without the
                            // progress bar.
                            sendMessagesRead(true);
                        }
                    }
                    break;
                case "com.ixnotor.udimichat.editmessage": // receive edited message
                    EditedMessageData editedMessageData = (EditedMessageData) intent.getSerializableExtra("EditedMessage");
                    if (editedMessageData != null && editedMessageData.getIdPartner() != null) {
                        if (editedMessageData.getIdPartner().equals(partnerId)) {
                            if (messagesAdapter != null) {
                                // Edits from the partner are applied to the existing row by the
                                // adapter.
                                messagesAdapter.updateMessage(editedMessageData);
                            }
                        }
                    }
                    break;
                case "com.ixnotor.udimichat.readmessage":
                    String conversation = intent.getStringExtra("Partner");
                    if (conversation != null) {
                        if (conversation.equals(partnerId)) {
                            if (messagesAdapter != null) {
                                // The partner has read the conversation, so the adapter marks this
                                // user's own messages as read.
                                messagesAdapter.markMyMessagesRead();
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Left empty, so request errors for the client built in onCreateView are handled only in each
     * callback.
     */
    @Override
    public void onRequestError(int error) {

    }

    /**
     * Shows the options bar for the tapped message. It first hides the edit and reply panels,
     * clears the editor and drops any earlier selection.
     */
    @Override
    public void notifyMessageSelected(int pos) {
        viewBinding.containerEditedMessage.setVisibility(View.GONE);
        viewBinding.etNewMessage.setText("");
        viewBinding.containerRepliedMessage.setVisibility(View.GONE);
        if (selectedItem != null) {
            unselect();
        }

        // The options bar replaces the input row only when the adapter returns a message for the
        // position.
        selectedItem = messagesAdapter.getMessageItem(pos);
        selectedMessagePos = pos;

        if (selectedItem != null && messagesAdapter != null) {
            viewBinding.containerBottomOptions.setVisibility(View.VISIBLE);
            viewBinding.containerInput.setVisibility(View.GONE);
            messagesAdapter.select(pos);
        }
    }

    /**
     * Clears the selection in this fragment and in the adapter, and swaps the options bar back for
     * the input row.
     */
    @Override
    public void unselect() {
        selectedItem = null;
        selectedMessagePos = -1;
        if (messagesAdapter != null) {
            messagesAdapter.unselect();
        }
        viewBinding.containerBottomOptions.setVisibility(View.GONE);
        viewBinding.containerInput.setVisibility(View.VISIBLE);
    }
}
