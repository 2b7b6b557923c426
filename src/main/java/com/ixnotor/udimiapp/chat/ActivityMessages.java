/*
 * Runs a one-to-one chat screen with the partner named by the "PartnerID" intent extra: it shows
 * messages cached in the local database, then loads pages of messages from the server, and sends
 * text, image and recorded voice messages. A new outgoing message is added to the MessagesAdapter
 * at once, and the list is reloaded from page 1 when the server confirms it; an edit instead
 * replaces the item at editedMessagePos. Shared fields tie the flows together: repliedMessage and
 * repliedMessageInfo feed the next send, editedMessage and editedMessagePos mark edit mode,
 * selectedItem drives the contextual action mode, and page and total drive paging. Voice recording
 * follows a press, hold and release gesture on the mic icon, with a main-thread Runnable updating
 * the timer and the pulsing circles until release, slide-to-cancel or the length limit. Broadcast
 * events for new, edited and read messages, and a partner menu fragment with friendship actions,
 * complete the screen.
 */
package com.ixnotor.udimiapp.chat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.r0adkll.slidr.Slidr;
import com.ixnotor.udimiapp.AppController;
import com.ixnotor.udimiapp.BroadcastReceiverActivity;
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
import com.ixnotor.udimiapp.databinding.ActivityMessagesBinding;
import com.ixnotor.udimiapp.friends.list.FriendActionsListener;
import com.ixnotor.udimiapp.friends.network.ApiInterfaceFriends;
import com.ixnotor.udimiapp.friends.network.reqbody.BodyUserID;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.RetrofitErrorHandler;
import com.ixnotor.udimiapp.network.reqbody.BodyWithID;
import com.ixnotor.udimiapp.network.response.ResponseWithError;
import com.ixnotor.udimiapp.notifications.NotificationService;
import com.ixnotor.udimiapp.notifications.network.ApiInterfaceNotifications;
import com.ixnotor.udimiapp.notifications.network.CapturePushBody;
import com.ixnotor.udimiapp.profile.data.Profile;
import com.ixnotor.udimiapp.profile.menu.FragmentUserMenu;
import com.ixnotor.udimiapp.profile.menu.ProfileMenuActionListener;
import com.ixnotor.udimiapp.profile.network.ApiInterfaceProfile;
import com.ixnotor.udimiapp.profile.network.reqbody.ProfileBody;
import com.ixnotor.udimiapp.profile.network.response.ResponseFriendshipButton;
import com.ixnotor.udimiapp.profile.network.response.ResponseProfile;
import com.ixnotor.udimiapp.utility.AudioPlayer;
import com.ixnotor.udimiapp.utility.Constants;
import com.ixnotor.udimiapp.utility.FileUtil;
import com.ixnotor.udimiapp.utility.MyShortcutBadger;
import com.ixnotor.udimiapp.utility.Utils;
import com.ixnotor.udimiapp.views.waves.WaveformOptions;
import com.vanniktech.emoji.EmojiPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.blurry.Blurry;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own error handler for ApiClient, as the listener for the partner menu's friendship
 * and menu actions, and as the callback for the selection ActionMode, so each of those paths ends
 * in methods of this class.
 */
public class ActivityMessages extends BroadcastReceiverActivity implements RetrofitErrorHandler, FriendActionsListener, ProfileMenuActionListener, ActionMode.Callback {

    private ApiInterfaceMessages apiInterfaceMessages;
    private MessagesAdapter messagesAdapter;
    private AppDatabase appDatabase;
    private EmojiPopup emojiPopup;
    /**
     * Text taken from the input when the keyboard's Done action fires, just before it is passed to
     * sendMessage.
     */
    private String messageText;
    /**
     * Non-null while the user is editing one of their own messages; sendMessage and
     * processUriAndUpload then send its id as id_message instead of adding a new list item.
     */
    private Message editedMessage;
    /**
     * Message being answered; sendMessage and processUriAndUpload read its id and then call
     * closeReply, which clears it.
     */
    private Message repliedMessage;
    private ActivityMessagesBinding viewBinding;
    /**
     * Message whose long-press selection is active; onPrepareActionMode and onActionItemClicked
     * decide the menu and its actions from it.
     */
    private Message selectedItem;
    /**
     * Diameters in dp of the two recording circles; they persist between timer ticks so that quiet
     * ticks can shrink them gradually from their last size.
     */
    private float smallSize;
    private float bigSize;

    /**
     * Leaves edit mode by clearing both editedMessage and editedMessagePos together, so the send
     * callbacks see -1 and treat the next send as a new message; it also empties the input and
     * hides the keyboard.
     */
    void closeEditingMode() {
        editedMessage = null;
        editedMessagePos = -1;
        viewBinding.containerEditedMessage.setVisibility(View.GONE);
        viewBinding.etNewMessage.setText("");
        Utils.hideKeyboard(this);
    }


    /**
     * Drives the "slide to cancel" nudge while recording: every 30 ms it moves the slide
     * container's start padding one pixel between 0 and 20 and back.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(10000, 30) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Starting from 0 with increasing false, the first tick only flips the direction; the
            // next 20 ticks raise the padding to 20, one tick flips again and 20 ticks lower it,
            // so one full swing is 42 ticks, about 1.26 s.
            if (increasing) {
                if (paddingStart < 20)
                    paddingStart++;
                else
                    increasing = false;
            } else {
                if (paddingStart > 0)
                    paddingStart--;
                else
                    increasing = true;
            }
            viewBinding.containerSlideText.setPaddingRelative(paddingStart, 0, 0, 0);
        }

        @Override
        public void onFinish() {
            // Restarting here turns the 10-second timer into an endless loop; only cancel() in
            // touchRecordIcon or the recording timer stops it.
            countDownTimer.cancel();
            countDownTimer.start();
        }
    };
    /**
     * Direction of the padding swing; kept across restarts, so the animation continues where it
     * left off.
     */
    private boolean increasing = false;
    private int paddingStart = 0;

    /**
     * Opens the partner menu when it is closed and closes it when it is open. It only opens once
     * the partner profile has been loaded and when that profile is not the signed-in user's own id
     * from preferences; otherwise it just closes.
     */
    public void toggleUserActions() {
        String userId = getPreferences().getString(Constants.PREFS_ID, "");
        if (fragmentUserMenu == null) {
            if (profile != null && !profile.getId().equals(userId)) {
                viewBinding.imageViewUserOptions.setVisibility(View.GONE);
                viewBinding.imageViewCloseOptionIcon.setVisibility(View.VISIBLE);
                // The menu receives the latest friendship buttons from getFriendshipButtons and
                // the special-offer flag from checkSpecOfferOption, both fetched in onResume.
                fragmentUserMenu = FragmentUserMenu.newInstance(profile, friendButtons, showSO);
                fragmentUserMenu.setFriendActionsListener(this);
                fragmentUserMenu.setProfileMenuActionListener(this);
                getSupportFragmentManager().beginTransaction().replace(R.id.containerFragment, fragmentUserMenu).commit();
                // Blurs the chat content under the menu; closeUserActions removes the blur with
                // Blurry.delete, so the two must stay paired.
                Blurry.with(this)
                        .radius(15)
                        .sampling(1)
                        .animate(500)
                        .onto(viewBinding.containerData);
            } else closeUserActions();
        } else {
            closeUserActions();
        }
    }

    /**
     * Does nothing when the menu is not shown, so the friendship callbacks and onBackPressed can
     * call it without checking first.
     */
    public void closeUserActions() {
        if (fragmentUserMenu != null) {
            viewBinding.imageViewUserOptions.setVisibility(View.VISIBLE);
            viewBinding.imageViewCloseOptionIcon.setVisibility(View.GONE);
            // commitAllowingStateLoss lets the removal run even when it comes from a network
            // callback after the activity state has been saved.
            getSupportFragmentManager().beginTransaction().remove(fragmentUserMenu).commitAllowingStateLoss();
            fragmentUserMenu = null;
            Blurry.delete(viewBinding.containerData);
        }
    }
    /**
     * Contextual action bar for the selected message; started from the adapter's selection
     * callback and finished after copy, edit, delete or reply.
     */
    private ActionMode selectionActionMode;
    /**
     * Must run after initView and initEmojiPopup, since the listeners use messagesAdapter and
     * emojiPopup, which those methods create.
     */
    private void initViewListeners() {
        viewBinding.imageViewCloseEditing.setOnClickListener(view -> closeEditingMode());
        viewBinding.imageViewBack.setOnClickListener(view -> finish());
        viewBinding.layoutToShowMenu.setOnClickListener(view -> toggleUserActions());
        viewBinding.imageViewEmoji.setOnClickListener(view -> emojiPopup.toggle());
        viewBinding.imageViewAttach.setOnClickListener(view -> sendAttachmentMessage());

        viewBinding.containerOptionReply.setOnClickListener(view -> clickOnReply());
        viewBinding.imageViewCloseReply.setOnClickListener(view -> closeReply());

        // The listener returns false so the touch is not consumed here; touchRecordIcon handles
        // down, move, up and cancel for the recording gesture.
        viewBinding.imageViewMic.setOnTouchListener((view1, motionEvent) -> {
            touchRecordIcon(view1, motionEvent);
            return false;
        });
    }

    /**
     * Opens the system document picker for images and passes the chosen uri to processUriAndUpload
     * with type "image".
     */
    void sendAttachmentMessage() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        // Filter to only show results that can be "opened", such as a
        // file (as opposed to a list of contacts or timezones)
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        // Filter to show only images, using the image MIME data type.
        // If one wanted to search for ogg vorbis files, the type would be "audio/ogg".
        // To search for all documents available via installed storage providers,
        // it would be "*/*".
        intent.setType("image/*");

        // The result callback receives the picker result; a cancelled pick (not RESULT_OK) is
        // ignored without a message.
        activityLauncher.launch(intent, result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() != null) {
                    Uri uri = result.getData().getData();
                    if (uri != null) {
                        // Keeps only the read and write grant bits from the returned intent flags,
                        // since takePersistableUriPermission accepts only those.
                        int takeFlags = result.getData().getFlags();
                        takeFlags &= Intent.FLAG_GRANT_READ_URI_PERMISSION |
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
                        // Persists access to the picked document so the uri can still be read
                        // after this result callback returns.
                        getContentResolver().takePersistableUriPermission(uri, takeFlags);

                        processUriAndUpload(uri, "image");
                    } else {
                        showToast("File choosing error");
                    }
                } else {
                    showToast("File choosing error");
                }
            }
        });
    }

    /**
     * Starts a reply to the message currently selected in the adapter, focuses the input, shows
     * the keyboard and fills the reply preview.
     */
    void clickOnReply() {
        repliedMessage = messagesAdapter.getMessageItem(messagesAdapter.getSelectedPos());
        viewBinding.etNewMessage.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(viewBinding.etNewMessage, InputMethodManager.SHOW_IMPLICIT);
        }
        initRepliedMessageView();

        // Ending the action mode runs onDestroyActionMode, which restores the input area that
        // selection had hidden.
        if (selectionActionMode != null) {
            selectionActionMode.finish();
        }
    }

    /**
     * Clears both the replied message and its ReplyInfo so the next send carries no reply;
     * sendMessage and processUriAndUpload call it after they have read both.
     */
    void closeReply() {
        repliedMessage = null;
        repliedMessageInfo = null;
        Utils.hideKeyboard(this);
        viewBinding.containerRepliedMessage.setVisibility(View.GONE);
    }

    /**
     * Raw screen position where the recording press began; touchRecordIcon measures the horizontal
     * slide from initialRawX.
     */
    private float initialRawX, initialRawY;
    /**
     * Set true when recording starts and set false once the cancel or stop vibration has fired, so
     * each gesture vibrates at most once for the slide or release.
     */
    boolean vibrateOnSlide = true;

    /**
     * Handles the mic icon gesture: press starts recording when the permission check passes,
     * sliding left far enough cancels, and release or cancel sends. After a slide-cancel,
     * stopRecording(false) has already nulled audioRecorder, so the later release only resets the
     * UI and sends nothing.
     */
    @SuppressLint("ClickableViewAccessibility")
    void touchRecordIcon(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (Utils.checkRecordAudioPermission(ActivityMessages.this)) {
                startRecording(view, event);
            }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL ||
                event.getAction() == MotionEvent.ACTION_UP) {
            countDownTimer.cancel();

            if (vibrateOnSlide) {
                Utils.vibrateOneShot(view);
                vibrateOnSlide = false;
            }
            stopRecording(true);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // dx is negative while the finger moves left of where it pressed down.
            int dx = (int) (event.getRawX() - initialRawX);

            // Cancel threshold is 50 dp to the left; at a density of 3 that is dx below -150 px.
            if (vibrateOnSlide && dx < -Utils.dpToPx(50)) {
                Utils.vibrateOneShot(view);
                vibrateOnSlide = false;
                stopRecording(false);
            }

            // The hint text moves with the finger and fades over 70 dp: at a density of 3,
            // dpToPx(70) is 210, so dx = -105 gives alpha 0.5 and dx = -210 or less gives 0.
            if (dx < 0) {
                viewBinding.textViewSlideText.setPaddingRelative(0, 0, -dx, 0);
                float alpha = (float) dx / Utils.dpToPx(70) + 1;
                if (alpha > 1.0f) alpha = 1.0f;
                else if (alpha < 0.0f) alpha = 0.0f;
                viewBinding.textViewSlideText.setAlpha(alpha);
            }
        }
    }

    /**
     * Builds the views, then loads the chat for the partner id from the intent; without a
     * "PartnerID" extra the screen stays empty.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityMessagesBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        // Slidr.attach lets the user close the screen with a swipe from the edge.
        Slidr.attach(ActivityMessages.this);

        appDatabase = AppDatabase.getAppDatabase(ActivityMessages.this);
        // Passes this activity as the RetrofitErrorHandler, so request errors reach
        // onRequestError.
        apiInterfaceMessages = ApiClient.getClient(ActivityMessages.this, this).create(ApiInterfaceMessages.class);

        initView();
        initViewListeners();
        initEmojiPopup();

        partnerId = getIntent().getStringExtra("PartnerID");
        if (partnerId != null) {
            if (getIntent().getStringExtra("PushID") != null) {
                String pushId = getIntent().getStringExtra("PushID");
                // A "PushID" extra means the screen was opened from a notification; the click is
                // reported to the server before loading.
                capturePush(pushId);
            }
            // loadCachedMessages shows the cached list first and then asks the server for page 1.
            loadCachedMessages();
        }
    }

    /**
     * Stops any voice message playback when the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        AudioPlayer.destroyMediaPlayer();
    }

    /**
     * Back closes the partner menu first; only when no menu is shown does it leave the screen.
     */
    @Override
    public void onBackPressed() {
        if (fragmentUserMenu != null) {
            closeUserActions();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * On each return to the screen, clears this partner's message notification and refreshes the
     * friendship buttons and the special-offer flag.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(partnerId != null) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Only cancels the notification when NotificationService.uid matches this partner, so
            // a notification from another chat stays visible.
            if (NotificationService.uid != null && NotificationService.uid.equals(partnerId)) {
                if (notificationManager != null) {
                    notificationManager.cancel(Constants.NOTIFICATION_PM_ID);
                    new MyShortcutBadger().getAndUpdateBadgeCount(this, null, -1, null);
                }
            }
            getFriendshipButtons();
        }

        checkSpecOfferOption();

    }

    /**
     * Writes the current list to the database cache when the screen is destroyed, for
     * loadCachedMessages to show next time.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        saveMessages();
    }

    /**
     * Handles the answer to the record-audio permission request; other request codes only reach
     * the superclass call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case Constants.RC_HANDLE_RECORD_PERM: {
                // An empty result array means the request was interrupted, and it is treated like
                // a denial.
                if (grantResults.length == 0
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                    boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO);
                    // If the system still allows a rationale, a plain explanation is shown;
                    // otherwise the user can only grant the permission in the app's system
                    // settings.
                    if (showRationale) {
                        new AlertDialog.Builder(ActivityMessages.this)
                                .setTitle(R.string.permission_required)
                                .setMessage(R.string.record_audio_permission_rationale)
                                .setPositiveButton(R.string.ok, null)
                                .show();
                    } else {
                        new AlertDialog.Builder(ActivityMessages.this)
                                .setTitle(R.string.permission_required)
                                .setMessage(R.string.record_audio_permission_manually)
                                .setNegativeButton(R.string.cancel, null)
                                .setPositiveButton(R.string.open_settings, (dialog, which) -> {
                                    dialog.dismiss();
                                    Intent intent = new Intent();
                                    intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    // After returning from settings the permission is checked
                                    // again, and a toast confirms it only if it was granted there.
                                    activityLauncher.launch(intent, result -> {
                                        if (ContextCompat.checkSelfPermission(this,
                                                Manifest.permission.RECORD_AUDIO)
                                                == PackageManager.PERMISSION_GRANTED) {
                                            showToast(getString(R.string.record_permission_granted));
                                        }
                                    });

                                })
                                .show();
                    }

                } else {
                    showToast(getString(R.string.record_permission_granted));
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Restarts paging from the newest page and reloads with the progress bar.
     */
    public void reloadMessages() {
        page = 1;
        getMessages(true);
    }

    /**
     * Recording limit in seconds, read from preferences on each start, 59 by default.
     */
    private int maxAudioSec;

    /**
     * Switches the input row to the recording view, resets the slide hint, and starts a
     * MediaRecorder writing AAC in an MPEG-4 container at 16 kHz to a new file in the cache folder
     * "audio_message_cache".
     */
    private void startRecording(View view, MotionEvent event) {
        maxAudioSec = getPreferences().getInt(Constants.PREFS_AUDIO_MAX_SECONDS, 59);
        viewBinding.containerInputMessage.setVisibility(View.GONE);
        viewBinding.containerRecordTime.setVisibility(View.VISIBLE);
        viewBinding.containerRecordingCircle.setVisibility(View.VISIBLE);

        Utils.vibrateOneShot(view);
        vibrateOnSlide = true;

        // Cancel before start so a timer left running from an earlier gesture restarts from a
        // clean state.
        countDownTimer.cancel();
        countDownTimer.start();

        // Stores the press position so ACTION_MOVE can compute the slide distance.
        initialRawX = event.getRawX();
        initialRawY = event.getRawY();
        viewBinding.containerSlideText.setPaddingRelative(0, 0, 0, 0);
        viewBinding.textViewSlideText.setPaddingRelative(0, 0, 0, 0);
        viewBinding.textViewSlideText.setTextColor(Color.parseColor("#8E959B"));
        viewBinding.textViewSlideText.setTypeface(null, Typeface.NORMAL);
        viewBinding.textViewSlideText.setAlpha(1.0f);
        viewBinding.textViewSlideText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_chevron_left, 0, 0, 0);

        // Creates the cache folder if needed so setOutputFile has a directory to write into.
        File audioCacheDir = new File(AppController.getInstance().getCacheDir(), "audio_message_cache");
        FileUtil.checkMakeDir(audioCacheDir);

        File outputFileObj = new File(audioCacheDir, FileUtil.generateUniqueFileNameWithExtension("ogg"));

        outputFile = outputFileObj.getAbsolutePath();

        audioRecorder = new MediaRecorder();
        audioRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        audioRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        audioRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        audioRecorder.setAudioSamplingRate(16000);

        audioRecorder.setOutputFile(outputFile);

        // If prepare or start throws, the exception is printed and the timer Runnable is not
        // posted; the UI stays in recording mode until release, when stopRecording restores it.
        try {
            audioRecorder.prepare();
            audioRecorder.start();

            // uptimeMillis is the base for the elapsed time shown by updateTimerThread.
            startHTime = SystemClock.uptimeMillis();
            customHandler.postDelayed(updateTimerThread, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private long startHTime = 0L;
    private final Handler customHandler = new Handler(Looper.getMainLooper());
    /**
     * Offset added to the elapsed recording time in the timer display; stopRecording resets it to
     * 0.
     */
    private long timeSwapBuff = 0L;

    /**
     * Runs on the main thread while recording: it shows the elapsed time, sizes the two circles
     * from the microphone level, and stops the recording once the limit is passed.
     */
    private final Runnable updateTimerThread = new Runnable() {
        public void run() {
            long timeInMilliseconds = SystemClock.uptimeMillis() - startHTime;
            long updatedTime = timeSwapBuff + timeInMilliseconds;
            long secs = (updatedTime / 1000);
            long mins = secs / 60;
            // Elapsed time is shown as minutes, two-digit seconds and tenths: 65,340 ms gives secs
            // 65, mins 1, tenths 3, so "1:05,3".
            int ms = (int) (updatedTime % 1000) / 100;
            String result = String.format(Locale.ENGLISH, "%01d:%02d,%d", mins, secs % 60, ms);
            viewBinding.textViewRecordTimeText.setText(result);

            // getMaxAmplitude returns the peak since the previous call, so each tick sees the
            // level since the last tick.
            float amplitude = audioRecorder.getMaxAmplitude();
            if (amplitude > 200) {
                // Size grows with the log of the level: amplitude 1000 gives ln 6.91, so a small
                // circle of 111.4 dp and a big one of 152.9 dp; amplitude 32767 gives 132.4 and
                // 194.8, and the small one is capped at 120.
                smallSize = (float) (Math.log(amplitude) * 6 + 70);
                smallSize = Math.min(smallSize, 120);

                bigSize = (float) (Math.log(amplitude) * 12 + 70);
                bigSize = Math.min(bigSize, 200);
            } else {
                // At a level of 200 or less both circles shrink by 1% per tick and never go below
                // 70 dp; for example, 120 becomes 118.8.
                smallSize = (float) Math.max(70, smallSize * 0.99);
                bigSize = (float) Math.max(70, bigSize * 0.99);
            }

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) viewBinding.imageViewRecordingCircle.getLayoutParams();
            params.width = Utils.dpToPx(smallSize);
            params.height = Utils.dpToPx(smallSize);
            viewBinding.imageViewRecordingCircle.setLayoutParams(params);

            FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) viewBinding.imageViewRecordingBigCircle.getLayoutParams();
            params2.width = Utils.dpToPx(bigSize);
            params2.height = Utils.dpToPx(bigSize);
            viewBinding.imageViewRecordingBigCircle.setLayoutParams(params2);

            // Posting with delay 0 makes the Runnable run again on the next pass of the main
            // looper.
            customHandler.postDelayed(this, 0);

            // stop automatically once the total recorded length exceeds the limit
            if (secs > maxAudioSec) {
                // Comes after the reschedule on purpose: stopRecording's removeCallbacks then
                // removes the run that was just posted. secs > 59 is first true when 60 full
                // seconds have passed.
                countDownTimer.cancel();

                if (vibrateOnSlide) {
                    vibrateOnSlide = false;
                }
                // Passing true sends the recording when the limit is reached.
                stopRecording(true);
            }
        }
    };


    /**
     * Ends the recording and restores the input row. With process true the file is uploaded as an
     * audio message; with false the file path is dropped. If no recorder is active, only the UI is
     * reset.
     */
    private void stopRecording(boolean process) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try {
            // Stops the timer Runnable before the recorder is released, since the Runnable reads
            // audioRecorder's amplitude on each tick.
            customHandler.removeCallbacks(updateTimerThread);
        } catch (Exception e) {
            e.printStackTrace();
        }

        viewBinding.containerInputMessage.setVisibility(View.VISIBLE);
        viewBinding.containerRecordTime.setVisibility(View.GONE);
        viewBinding.containerRecordingCircle.setVisibility(View.GONE);

        if (audioRecorder != null) {
            try {
                // stop() throws a RuntimeException when no audio data was captured, for example
                // after a very short press; the catch below handles that case.
                audioRecorder.stop();
                audioRecorder.release();
                audioRecorder = null;
                timeSwapBuff = 0L;

                if (outputFile != null) {
                    if (process) {
                        // The file is given to processUriAndUpload as a file uri, through the same
                        // path as picked images.
                        processUriAndUpload(Uri.fromFile(new File(outputFile)), "audio");
                    } else {
                        outputFile = null;
                    }
                }
            } catch (RuntimeException e) {
                // On a failed stop the recorder is released and a hint is shown for 2 seconds
                // instead of sending a file.
                e.printStackTrace();
                if (audioRecorder != null) {
                    audioRecorder.release();
                    audioRecorder = null;
                }

                viewBinding.textViewRecordAudioHint.setVisibility(View.VISIBLE);
                // A new main-thread Handler hides the hint after 2000 ms.
                new Handler(Looper.getMainLooper()).postDelayed(() -> viewBinding.textViewRecordAudioHint.setVisibility(View.GONE), 2000);

                outputFile = null;
            } catch (Exception e) {
                e.printStackTrace();
                outputFile = null;
            }
        }
    }

    /**
     * Reports the notification click with its push id and "click"; the response and any failure
     * are ignored.
     */
    private void capturePush(String pushId) {
        CapturePushBody body = new CapturePushBody(pushId, "click");
        ApiInterfaceNotifications apiInterfacePush = ApiClient.getClient(ActivityMessages.this, null).create(ApiInterfaceNotifications.class);
        apiInterfacePush.capturePush(body).enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
            }

            @Override
            public void onFailure(Call<ResponseWithError> call, Throwable t) {
            }
        });
    }

    /**
     * Partner profile, filled from the first messages response that has one, or by updateProfile;
     * null until then, and the menu and reply author depend on it.
     */
    private Profile profile;
    private FragmentUserMenu fragmentUserMenu;

    /**
     * Fills the toolbar from the partner profile: name, online or last-seen text, avatar and
     * verified badge.
     */
    private void initProfileData() {
        if (profile.getIs_online() == 1) {
            viewBinding.tvUserOfflineStatus.setVisibility(View.GONE);
        } else {
            viewBinding.tvUserOfflineStatus.setVisibility(View.VISIBLE);
            String toolbarSubtitleText = profile.getFullName() + getString(R.string.was_online) + Utils.getRelTimeFromNow(profile.getLastSeen());
            viewBinding.tvUserOfflineStatus.setText(toolbarSubtitleText);
        }

        if (profile.getFullName() != null) {
            viewBinding.textViewToolbarTitle.setVisibility(View.VISIBLE);
            viewBinding.textViewToolbarTitle.setText(profile.getFullName());
        } else viewBinding.textViewToolbarTitle.setVisibility(View.GONE);

        viewBinding.textViewOnlineStatus.setVisibility(View.VISIBLE);
        if (profile.getIs_online() == 1) {
            viewBinding.textViewOnlineStatus.setText(R.string.online_now);
            viewBinding.textViewOnlineStatus.setTextColor(Color.parseColor("#92E421"));
        } else {
            viewBinding.textViewOnlineStatus.setText(profile.getLastSeenText());
            viewBinding.textViewOnlineStatus.setTextColor(Color.parseColor("#A5A5A5"));
        }

        // While the avatar loads, or when none is given, a drawable made from the partner's name
        // is shown.
        Glide
                .with(getApplicationContext())
                .load(profile.getProfileAvatar())
                .placeholder(Utils.getTextDrawable(profile.getFullName(), 34, 14))
                .into(viewBinding.imageViewAvatar);

        if (profile.isVerified() == 1) {
            viewBinding.imageViewVerified.setVisibility(View.VISIBLE);
        } else viewBinding.imageViewVerified.setVisibility(View.GONE);
    }

    /**
     * Friendship action names from the server, kept in one list and replaced in place on each
     * successful fetch.
     */
    private ArrayList<String> friendButtons = new ArrayList<>();

    /**
     * Refreshes friendButtons for the partner; on failure or an empty response the old list stays.
     */
    private void getFriendshipButtons() {
        ApiInterfaceProfile apiInterfaceProfile = ApiClient.getClient(this, this).create(ApiInterfaceProfile.class);
        apiInterfaceProfile.getFriendshipButtons(new BodyUserID(partnerId)).enqueue(new Callback<ResponseFriendshipButton>() {
            @Override
            public void onResponse(Call<ResponseFriendshipButton> call, Response<ResponseFriendshipButton> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    friendButtons.clear();
                    friendButtons.addAll(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<ResponseFriendshipButton> call, Throwable t) {
            }
        });
    }

    /**
     * Whether the signed-in user may send special offers, passed to the partner menu; false until
     * checkSpecOfferOption gets an answer.
     */
    private boolean showSO = false;

    /**
     * Reads the signed-in user's own profile, using their id from preferences ("0" when missing),
     * to set showSO.
     */
    private void checkSpecOfferOption() {
        ProfileBody profileBody = new ProfileBody();
        profileBody.setId(getPreferences().getString(Constants.PREFS_ID, "0"));
        ApiInterfaceProfile apiInterfaceProfile = ApiClient.getClient(this, this).create(ApiInterfaceProfile.class);
        apiInterfaceProfile.getProfileData(profileBody).enqueue(new Callback<ResponseProfile>() {
            @Override
            public void onResponse(Call<ResponseProfile> call, Response<ResponseProfile> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null && response.body().getData().getProfile() != null) {
                    showSO = response.body().getData().getProfile().getAllowSendSpecialOffer();
                }
            }

            @Override
            public void onFailure(Call<ResponseProfile> call, Throwable t) {
            }
        });
    }

    /**
     * Sets the input row to its empty state (mic and attach shown, send hidden), wires sending,
     * and creates the list.
     */
    private void initView() {
        viewBinding.ivSendNewMessage.setVisibility(View.GONE);
        viewBinding.imageViewMic.setVisibility(View.VISIBLE);
        viewBinding.imageViewAttach.setVisibility(View.VISIBLE);

        // The Done key sends only non-empty text; it still returns true for empty text, so the
        // event is treated as handled.
        viewBinding.etNewMessage.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_DONE) {
                messageText = viewBinding.etNewMessage.getText().toString();
                if (!messageText.isEmpty()) {
                    ActivityMessages.this.sendMessage(messageText, partnerId);
                }
                return true;
            }
            return false;
        });

        // Swaps the send button in whenever the input holds any text, and the mic and attach
        // buttons back in when it is empty.
        viewBinding.etNewMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() != 0) {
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
            public void afterTextChanged(Editable editable) {
            }
        });

        // Unlike the Done key, the send button does not check for empty text before calling
        // sendMessage.
        viewBinding.ivSendNewMessage.setOnClickListener((view) -> {
            sendMessage(viewBinding.etNewMessage.getText().toString(), partnerId);
        });

        initList();
    }

    /**
     * Creates the adapter, the selection callbacks, swipe-to-reply and pull-to-refresh for older
     * pages.
     */
    private void initList() {
        messagesAdapter = new MessagesAdapter(ActivityMessages.this);

        messagesAdapter.setMessageOptionsListener(new ShowMessageOptionsListener() {
            @Override
            public void notifyMessageSelected(int position) {
                // A new selection hides any edit or reply preview and clears the input.
                viewBinding.containerEditedMessage.setVisibility(View.GONE);
                viewBinding.etNewMessage.setText("");
                viewBinding.containerRepliedMessage.setVisibility(View.GONE);

                // When a message was already selected, the adapter selection is cleared and the
                // new item taken; an open action mode is invalidated so onPrepareActionMode
                // recomputes the menu for the new item.
                if (selectedItem != null) {
                    selectedItem = null;
                    if (messagesAdapter != null) {
                        messagesAdapter.unselect();
                        selectedItem = messagesAdapter.getMessageItem(position);
                    }
                    if (selectionActionMode != null) {
                        selectionActionMode.invalidate();
                    } else {
                        selectionActionMode = startSupportActionMode(ActivityMessages.this);
                    }
                } else {
                    selectedItem = messagesAdapter.getMessageItem(position);
                    if (selectedItem != null) {
                        selectionActionMode = startSupportActionMode(ActivityMessages.this);
                    }
                }

                // While a message is selected, the bottom options bar replaces the input area;
                // onDestroyActionMode switches them back.
                viewBinding.containerBottomOptions.setVisibility(View.VISIBLE);
                viewBinding.containerInput.setVisibility(View.GONE);
                messagesAdapter.select(position);
            }

            @Override
            public void unselect() {
                // Finishing the mode runs onDestroyActionMode, which clears selectedItem and the
                // adapter selection.
                if (selectionActionMode != null) {
                    selectionActionMode.finish();
                }
            }
        });

        viewBinding.rvChatMessages.setAdapter(messagesAdapter);

        // Swiping a message sets it as the reply target, then after a delay shows the reply
        // preview and the keyboard.
        SwipeController swipeController = new SwipeController(this, position -> {
            repliedMessage = messagesAdapter.getMessageItem(position);

            // The 300 ms delay lets the swipe gesture finish before focus moves to the input.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                initRepliedMessageView();

                viewBinding.etNewMessage.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(viewBinding.etNewMessage, InputMethodManager.SHOW_IMPLICIT);
                }
            }, 300);

        });
        // The SwipeController receives the refresh layout, which it can use to keep
        // pull-to-refresh from acting during a reply swipe.
        swipeController.setSwipeRefreshLayout(viewBinding.swipeMessages);
        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeController);
        itemTouchhelper.attachToRecyclerView(viewBinding.rvChatMessages);

        // Pulling down loads the next older page, only while the adapter holds fewer items than
        // the server's total; the spinner is stopped at once, since getMessages shows its own
        // progress bar.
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
    }

    /**
     * Path of the current recording file, set in startRecording and dropped when a recording is
     * cancelled or fails.
     */
    private String outputFile;
    private MediaRecorder audioRecorder;
    /**
     * Last attachment upload call, kept so cancelUploadRequest can cancel it.
     */
    private Call<ResponseWithError> uploadFileMessageCall;
    /**
     * Partner user id from the intent; every request and broadcast filter in this screen uses it.
     */
    private String partnerId;

    /**
     * Sends text as a new message or, in edit mode, as a new version of editedMessage. A new
     * message appears in the list at once; on success page 1 is reloaded, and an edit replaces the
     * item at editedMessagePos.
     */
    private void sendMessage(String text, String partnerID) {
        // The local item stores the HTML-escaped text for display, while the request body below
        // carries the raw text.
        Message message = new Message(partnerID, Utils.escapeHtml(text), new Date(), "2", "out");
        viewBinding.etNewMessage.setText("");
        BodyCreateMessage body = new BodyCreateMessage(text, partnerID);

        // Both the body's reply id and the item's ReplyInfo are read before closeReply, which
        // clears the fields they come from.
        if (repliedMessage != null) {
            message.setReplyInfo(repliedMessageInfo);
            body.setId_reply(repliedMessage.getMessageId());
            closeReply();
        }
        message.setSpecOfferInfo(null);
        message.setFileInfo(null);

        // In edit mode nothing is added to the list; the edited item is swapped in only after the
        // server confirms.
        if (editedMessage != null) {
            body.setId_message(editedMessage.getMessageId());
        } else {
            messagesAdapter.addMessage(message);
            viewBinding.rvChatMessages.scrollToPosition(messagesAdapter.getItemCount() - 1);
        }

        apiInterfaceMessages.createNewMessage(body).enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                // Success needs an HTTP success, a body and an error object whose code is 0; a
                // non-zero code with a message shows that message, and anything else a generic
                // toast.
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null) {
                    if (response.body().getError().getErrorCode() == 0) {
                        // editedMessagePos == -1 means a new message: the whole list is reloaded
                        // from page 1 so the local item is replaced by the server's version.
                        if (editedMessagePos == -1) {
                            page = 1;
                            getMessages(true);
                        } else {
                            // The edited item keeps the original id, read state and reply info
                            // from editedMessage, gets the current time as its update date, and
                            // stays editable.
                            message.setMessageId(editedMessage.getMessageId());
                            message.setUpdateDate(new Date());
                            message.setIsRead(editedMessage.getIsRead());
                            message.setReplyInfo(editedMessage.getReplyInfo());
                            message.setEditable(true);

                            if (messagesAdapter != null) {
                                messagesAdapter.replaceMessage(message, editedMessagePos);
                                viewBinding.rvChatMessages.scrollToPosition(editedMessagePos);
                            }

                            closeEditingMode();
                        }
                    } else if (response.body().getError() != null && response.body().getError().getErrorMessage() != null && !TextUtils.isEmpty(response.body().getError().getErrorMessage())) {
                        showToast(response.body().getError().getErrorMessage());
                    } else {
                        showToast(getString(R.string.something_went_wrong_try_again));
                        Toast.makeText(ActivityMessages.this, R.string.something_went_wrong_try_again, Toast.LENGTH_LONG).show();
                    }
                } else {
                    showToast(getString(R.string.something_went_wrong_try_again));
                }
            }

            @Override
            public void onFailure(Call<ResponseWithError> call, Throwable t) {
                t.printStackTrace();
                showToast(getString(R.string.network_error_try_again));
            }
        });
    }

    /**
     * Loads this partner's cached messages on an io thread and delivers them on the main thread;
     * with or without cache, and even on error, it then asks the server for page 1.
     */
    private void loadCachedMessages() {
        appDatabase
                .messagesDao()
                .getChannelMessages(partnerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        // An empty cache shows the placeholder, which manageUIs removes when the
                        // request ends.
                        if (messages.size() > 0) {
                            messagesAdapter.setMessages(messages);
                        } else {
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

    /**
     * Adds a newly inflated placeholder view on each call; manageUIs removes all of them with
     * removeAllViews.
     */
    private void showPlaceholder() {
        View view = getLayoutInflater().inflate(R.layout.placeholder_message, null);
        viewBinding.llMessagesPlaceholder.setVisibility(View.VISIBLE);
        viewBinding.llMessagesPlaceholder.addView(view);
    }

    /**
     * Server message count, Integer.MAX_VALUE until the first response, so pull-to-refresh stays
     * allowed until then.
     */
    private int total = Integer.MAX_VALUE;
    /**
     * Next page to request, counting from 1; it goes up by one after each non-empty page and is
     * reset to 1 for a full reload.
     */
    int page = 1;

    /**
     * Requests the current page for the partner and merges it into the adapter. Pull-to-refresh is
     * disabled while the request runs, and manageUIs turns it back on when it ends, whether the
     * request succeeded or failed.
     */
    private void getMessages(boolean showProgress) {
        viewBinding.swipeMessages.setEnabled(false);

        if (showProgress) {
            viewBinding.progressBarMessages.setVisibility(View.VISIBLE);
        }
        apiInterfaceMessages.getMessages(new BodyGetMessages(partnerId, page)).enqueue(new Callback<ResponseMessages>() {
            @Override
            public void onResponse(Call<ResponseMessages> call, Response<ResponseMessages> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    if (response.body().getMeta() != null) {
                        // The total from meta decides, through manageUIs, whether older pages can
                        // still be pulled.
                        total = response.body().getMeta().getTotalCount();
                        // The profile is taken only once from the messages response; later changes
                        // come from updateProfile.
                        if (profile == null) {
                            profile = response.body().getMeta().getProfile();
                            if (profile != null)
                                initProfileData();
                        }
                    }
                    if (response.body().getMessages() != null && response.body().getMessages().size() > 0) {
                        int lastVisiblePosFromBottom = 0;
                        // Page 1 replaces the whole list; later pages are merged while the view
                        // keeps its place.
                        if (page == 1) {
                            messagesAdapter.clearMessages();
                        } else {
                            LinearLayoutManager manager = (LinearLayoutManager) viewBinding.rvChatMessages.getLayoutManager();
                            if (manager != null) {
                                int position = manager.findLastVisibleItemPosition();
                                // Distance of the last visible row from the end, kept across the
                                // merge: 30 items with row 29 visible gives 1, and if the adapter
                                // then holds 60 items the list scrolls to 59.
                                lastVisiblePosFromBottom = messagesAdapter.getItemCount() - position;
                            }
                        }
                        messagesAdapter.setMessages(response.body().getMessages());

                        if (page == 1) {
                            viewBinding.rvChatMessages.scrollToPosition(messagesAdapter.getItemCount() - 1);
                            // Loading the newest page scrolls to the bottom and marks the
                            // partner's messages read on the server, without a second reload.
                            sendMessagesRead(false);
                        } else {
                            viewBinding.rvChatMessages.scrollToPosition(messagesAdapter.getItemCount() - lastVisiblePosFromBottom);
                        }

                        // An empty page leaves page unchanged, so the same page is requested again
                        // on the next pull.
                        page++;
                    }
                }

                manageUIs();
            }

            @Override
            public void onFailure(Call<ResponseMessages> call, Throwable t) {
                t.printStackTrace();
                manageUIs();
            }
        });
    }

    /**
     * Adapter position of the message being edited, or -1 when not editing; set in
     * onActionItemClicked and reset by closeEditingMode.
     */
    private int editedMessagePos = -1;

    /**
     * Shared end step of getMessages: pull-to-refresh is enabled only while items remain below
     * total, and the progress bar and placeholders are removed.
     */
    private void manageUIs() {
        viewBinding.swipeMessages.setEnabled(messagesAdapter.getItemCount() < total);
        viewBinding.progressBarMessages.setVisibility(View.GONE);
        viewBinding.llMessagesPlaceholder.removeAllViews();
        viewBinding.llMessagesPlaceholder.setVisibility(View.GONE);
    }


    /**
     * Replaces this partner's cached messages with the adapter's current list on a background
     * thread.
     */
    private void saveMessages() {
        new Thread(() -> {
            try {
                appDatabase.messagesDao().clearChannelMessages(partnerId);
                // The adapter marks the partner's messages read and returns the list that is
                // stored; a ConcurrentModificationException while reading the list is caught and
                // printed, skipping the insert.
                appDatabase.messagesDao().insertMessages(messagesAdapter.markPartnerMessagesRead());
            } catch (ConcurrentModificationException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Tells the server the partner's messages were read. With reloadFromApi true, page 1 is
     * reloaded silently whether the call succeeds or fails.
     */
    private void sendMessagesRead(boolean reloadFromApi) {
        apiInterfaceMessages.markMessagesRead(new BodyMarkMessageRead(partnerId)).enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                if (reloadFromApi) {
                    page = 1;
                    getMessages(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseWithError> call, Throwable t) {
                t.printStackTrace();
                if (reloadFromApi) {
                    page = 1;
                    getMessages(false);
                }
            }
        });
    }

    /**
     * Asks for confirmation before deleting. Both buttons end the action mode first; only the
     * delete button calls deleteMessage, with the position captured when the menu item was tapped.
     */
    private void tryDeleteMessage(Message message, int pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityMessages.this);
        builder.setTitle(R.string.delete_message_title);
        builder.setMessage(R.string.delete_message_message);
        builder.setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
            if (selectionActionMode != null){
                selectionActionMode.finish();
            }
            dialogInterface.dismiss();
        });
        builder.setPositiveButton(R.string.delete, (dialog, id) -> {
            if (selectionActionMode != null){
                selectionActionMode.finish();
            }
            deleteMessage(message, pos);
        });
        builder.create().show();
    }

    /**
     * Deletes the message on the server and removes it from the adapter at pos only after an error
     * code of 0.
     */
    private void deleteMessage(Message message, int pos) {
        viewBinding.progressBarMessages.setVisibility(View.VISIBLE);
        apiInterfaceMessages.deleteMessage(new BodyWithID(message.getMessageId())).enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                viewBinding.progressBarMessages.setVisibility(View.GONE);
                if (response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    if (messagesAdapter != null) {
                        messagesAdapter.deleteMessage(pos);
                    }
                } else if (response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null && !TextUtils.isEmpty(response.body().getError().getErrorMessage())) {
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

    /**
     * Enters edit mode for message: its text goes into the input, and the preview shows the text
     * or a type label.
     */
    private void startEditionMode(Message message) {
        if (message != null) {
            editedMessage = message;
            viewBinding.containerEditedMessage.setVisibility(View.VISIBLE);
            viewBinding.etNewMessage.setText(message.getMessageText());

            // A special offer with a price shows "Special Offer", then an audio file "Audio", then
            // an image "Image"; the first match wins.
            String resultText = message.getMessageText();
            if (message.getSpecOfferInfo() != null && message.getSpecOfferInfo().getPrice() != null) {
                resultText = "Special Offer";
            } else if (message.getFileInfo() != null && message.getFileInfo().isAudio()) {
                resultText = "Audio";
            } else if (message.getFileInfo() != null && message.getFileInfo().isImage()) {
                resultText = "Image";
            }

            viewBinding.textViewEditedMessageText.setText(resultText);

            viewBinding.etNewMessage.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(viewBinding.etNewMessage, InputMethodManager.SHOW_IMPLICIT);
            }

            // Places the cursor after the existing text so the user continues typing at the end.
            viewBinding.etNewMessage.setSelection(viewBinding.etNewMessage.getText().length());
        }
    }

    /**
     * Reply summary built by initRepliedMessageView and attached to the next outgoing message so
     * it can show the quote before the server reload.
     */
    private ReplyInfo repliedMessageInfo;

    /**
     * Fills the reply preview for repliedMessage and builds repliedMessageInfo from the same
     * author, text and image.
     */
    private void initRepliedMessageView() {
        if (repliedMessage != null) {
            viewBinding.containerRepliedMessage.setVisibility(View.VISIBLE);
            // Author falls back to "author": incoming messages use the partner's name once the
            // profile is loaded, and outgoing ones use the username stored in preferences.
            String author = "author";
            if (repliedMessage.getDirection().equals("in") && profile != null) {
                author = profile.getFullName();
            } else if (repliedMessage.getDirection().equals("out")) {
                author = getPreferences().getString(Constants.PREFS_USERNAME, "author");
            }
            viewBinding.textViewRepliedCommentAuthor.setText(author);
            String commentText = repliedMessage.getMessageText();

            // The same labels as in edit mode replace the text for special offers, audio and
            // images.
            if (repliedMessage.getSpecOfferInfo() != null && repliedMessage.getSpecOfferInfo().getPrice() != null) {
                commentText = "Special Offer";
            } else if (repliedMessage.getFileInfo() != null && repliedMessage.getFileInfo().isAudio()) {
                commentText = "Audio";
            } else if (repliedMessage.getFileInfo() != null && repliedMessage.getFileInfo().isImage()) {
                commentText = "Image";
            }

            viewBinding.textViewRepliedCommentText.setText(commentText);
            viewBinding.textViewRepliedCommentText.setText(Utils.fromHtml(commentText));
            // Only image attachments with a url give a thumbnail; otherwise the preview image is
            // hidden and the ReplyInfo holds a null image.
            String image = null;
            if (repliedMessage.getFileInfo() != null && repliedMessage.getFileInfo().isImage() && repliedMessage.getFileInfo().getUrl() != null) {
                image = repliedMessage.getFileInfo().getUrl();
            }

            if (image != null) {
                viewBinding.imageViewRepliedPhoto.setVisibility(View.VISIBLE);
                Glide
                        .with(getApplicationContext())
                        .load(image)
                        .into(viewBinding.imageViewRepliedPhoto);
            } else {
                viewBinding.imageViewRepliedPhoto.setVisibility(View.GONE);
            }

            repliedMessageInfo = new ReplyInfo(repliedMessage.getMessageId(), image, author, commentText);
        }
    }


    /**
     * The emoji panel attaches to the root view and types into the message input; its icon
     * switches between keyboard and emoji to show the current state.
     */
    private void initEmojiPopup() {
        emojiPopup = EmojiPopup.Builder
                .fromRootView(viewBinding.containerMain)
                .setIconColor(Color.parseColor("#777777"))
                .setOnEmojiPopupShownListener(() -> viewBinding.imageViewEmoji.setImageResource(R.drawable.ic_keyboard))
                .setOnEmojiPopupDismissListener(() -> viewBinding.imageViewEmoji.setImageResource(R.drawable.ic_emoji))
                .build(viewBinding.etNewMessage);
    }

    /**
     * Turns a uri into a file, builds a local message with audio or image details, and uploads it
     * as multipart form data; the local item is added at once (unless editing) and removed again
     * if the upload fails.
     */
    private void processUriAndUpload(Uri uri, String type) {
        Message message = new Message(partnerId, "", new Date(), "2", "out");

        File file = null;

        try {
            // If the uri cannot be read into a file, nothing is sent and "Error processing file"
            // is shown.
            file = FileUtil.from(ActivityMessages.this, uri);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (file != null) {
            String mimeType = "";
            if (type.equals("audio")) {
                String duration = "0.00";
                MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
                try {
                    metaRetriever.setDataSource(ActivityMessages.this, Uri.parse(file.getAbsolutePath()));
                    // Duration in seconds from the metadata value in milliseconds: 2350 gives
                    // 2.35. If reading fails, duration stays "0.00" and the message is still sent.
                    double audioSec = Integer.parseInt(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000.0f;
                    float minSec = getPreferences().getInt(Constants.PREFS_AUDIO_MIN_SECONDS, 1);
                    // Messages shorter than the minimum from preferences, 1 second by default, are
                    // rejected: 0.8 s shows "Audio message too short" and returns.
                    if (audioSec < minSec) {
                        showToast("Audio message too short");
                        return;
                    }
                    duration = String.valueOf(audioSec);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The finally block also runs on the early return above, so the retriever is
                    // released in every case.
                    try {
                        metaRetriever.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Waveform samples for the audio item are taken from the file itself, before
                // upload.
                AudioFileWaves audioFileWaves = new AudioFileWaves(WaveformOptions.getSampleFrom(file, false));
                message.setFileInfo(new MessageFileInfo(true, duration, file.getPath(), audioFileWaves));

                // MIME type falls back from the file path to the content resolver, then to
                // "audio/ogg".
                mimeType = FileUtil.getMimeTypeFromFilePath(file.getPath());
                if (mimeType == null || mimeType.isEmpty()) {
                    mimeType = getContentResolver().getType(uri);
                }
                if (mimeType == null) {
                    mimeType = "audio/ogg";
                }
            } else if (type.equals("image")) {
                int filePhotoW;
                int filePhotoH;

                BitmapFactory.Options options = new BitmapFactory.Options();
                // inJustDecodeBounds reads only the size and MIME type, without loading the
                // pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getPath(), options);

                filePhotoW = options.outWidth;
                filePhotoH = options.outHeight;
                mimeType = options.outMimeType;

                message.setFileInfo(new MessageFileInfo(true, filePhotoW, filePhotoH, file.getPath()));
            }


            RequestBody file_part = RequestBody.Companion.create(
                    file,
                    MediaType.parse(mimeType)
            );

            // The form carries id_partner and the file, plus id_reply and id_message when replying
            // or editing.
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("id_partner", partnerId)
                    .addFormDataPart("file", file.getName(), file_part);


            if (repliedMessage != null) {
                message.setReplyInfo(repliedMessageInfo);
                builder.addFormDataPart("id_reply", repliedMessage.getMessageId());
                closeReply();
            }

            // When not editing, pos is the count before adding, which is the index the new item
            // gets; the failure paths remove the item at pos.
            int pos = editedMessage != null ? messagesAdapter.getItemCount() - 1 : messagesAdapter.getItemCount();
            if (editedMessage != null) {
                builder.addFormDataPart("id_message", editedMessage.getMessageId());
                message.setUpdateDate(new Date());
            } else {
                messagesAdapter.addMessage(message);
                viewBinding.rvChatMessages.scrollToPosition(pos);
            }

            uploadFileMessageCall = apiInterfaceMessages.createAttachmentMessage(builder.build());

            uploadFileMessageCall.enqueue(new Callback<ResponseWithError>() {
                @Override
                public void onResponse(@NonNull Call<ResponseWithError> call, @NonNull Response<ResponseWithError> response) {
                    if (response != null && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                        // As in sendMessage, -1 means a new message and triggers a reload from
                        // page 1, while an edit replaces the item at editedMessagePos.
                        if (editedMessagePos == -1) {
                            page = 1;
                            getMessages(true);
                        } else {
                            message.setMessageId(editedMessage.getMessageId());
                            message.setIsRead(editedMessage.getIsRead());
                            message.setReplyInfo(editedMessage.getReplyInfo());
                            message.setEditable(true);

                            if (messagesAdapter != null) {
                                messagesAdapter.replaceMessage(message, editedMessagePos);
                                viewBinding.rvChatMessages.scrollToPosition(editedMessagePos);
                            }

                            closeEditingMode();
                        }
                    } else if (response != null && response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null && !TextUtils.isEmpty(response.body().getError().getErrorMessage())) {
                        // Server errors remove the optimistic item only for new messages, since an
                        // edit never added one.
                        if (messagesAdapter != null && editedMessagePos == -1) {
                            messagesAdapter.removeMessage(pos);
                        }
                        showToast(response.body().getError().getErrorMessage());
                    } else {
                        if (messagesAdapter != null && editedMessagePos == -1) {
                            messagesAdapter.removeMessage(pos);
                        }
                        showToast(getString(R.string.network_error));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseWithError> call, @NonNull Throwable t) {
                    if (messagesAdapter != null) {
                        messagesAdapter.removeMessage(pos);
                    }
                    // A call cancelled through cancelUploadRequest gets its own toast.
                    if (call != null && call.isCanceled()) {
                        showToast("Audio message canceled");
                    } else {
                        showToast("Error uploading audio message");
                    }
                }
            });
        } else {
            showToast("Error processing file");
        }
    }

    /**
     * Cancels the running attachment upload, if any; its onFailure then removes the pending item.
     */
    public void cancelUploadRequest() {
        if (uploadFileMessageCall != null) {
            uploadFileMessageCall.cancel();
        }
    }

    /**
     * Reloads the partner's profile into the profile field; the toolbar is not redrawn here.
     * profile must already be set.
     */
    public void updateProfile() {
        ProfileBody body = new ProfileBody();
        body.setId(profile.getId());
        ApiInterfaceProfile apiInterfaceProfile = ApiClient.getClient(this, this).create(ApiInterfaceProfile.class);
        apiInterfaceProfile.getProfileData(body).enqueue(new Callback<ResponseProfile>() {
            @Override
            public void onResponse(Call<ResponseProfile> call, Response<ResponseProfile> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    profile = response.body().getData().getProfile();
                }
            }

            @Override
            public void onFailure(Call<ResponseProfile> call, Throwable t) {
            }
        });
    }


    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Left empty, so request error counts from ApiClient cause no action on this screen.
     */
    @Override
    public void onRequestError(int tokenFailsCount) {
    }

    /**
     * Handles app broadcasts for this partner only: new message, edited message and read receipt;
     * every event is then passed to the superclass.
     */
    @Override
    public void onNewEvent(Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            switch (action) {
                case "com.ixnotor.udimichat.newmessage":
                    // A new message from this partner marks the chat read and reloads when the app
                    // is visible; otherwise it only reloads page 1, leaving the messages unread.
                    Message message = (Message) intent.getSerializableExtra("Message");
                    if (message != null && message.getPartnerID() != null && message.getPartnerID().equals(partnerId)) {
                        if (AppController.isActivityVisible()) {
                            sendMessagesRead(true);
                            viewBinding.tvUserOfflineStatus.setVisibility(View.GONE);
                        } else {
                            page = 1;
                            getMessages(false);
                        }
                    }

                    break;

                case "com.ixnotor.udimichat.editmessage":
                    // Edits from the partner are applied to the matching item by the adapter, with
                    // no server request.
                    EditedMessageData editedMessageData = (EditedMessageData) intent.getSerializableExtra("EditedMessage");
                    if (editedMessageData != null && editedMessageData.getIdPartner() != null && editedMessageData.getIdPartner().equals(partnerId)) {
                        if (messagesAdapter != null) {
                            messagesAdapter.updateMessage(editedMessageData);
                        }
                    }
                    break;

                case "com.ixnotor.udimichat.readmessage":
                    // A read receipt from this partner marks the user's own messages as read in
                    // the adapter.
                    String partner = intent.getStringExtra("Partner");
                    if (partner != null && partner.equals(partnerId)) {
                        if (messagesAdapter != null) {
                            messagesAdapter.markMyMessagesRead();
                        }
                    }
                    break;
            }
        }
        super.onNewEvent(intent);
    }

    /**
     * Each friendship action follows the same pattern: show progress, call the server, refresh
     * friendButtons and show a toast on success or the server message on error, and close the
     * partner menu in every case.
     */
    @Override
    public void addFriend(String id) {
        viewBinding.progressBarMessages.setVisibility(View.VISIBLE);
        ApiInterfaceFriends apiInterfaceFriends = ApiClient.getClient(this, this).create(ApiInterfaceFriends.class);
        apiInterfaceFriends.addFriend(new BodyUserID(id)).enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                viewBinding.progressBarMessages.setVisibility(View.GONE);

                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    getFriendshipButtons();
                    showToast("Friendship proposal successfully sent");
                } else if (response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
                    showToast(response.body().getError().getErrorMessage());
                } else {
                    showToast(getString(R.string.volley_error));
                }
                // The menu closes whatever the outcome, so it is rebuilt with fresh buttons the
                // next time it opens.
                closeUserActions();
            }

            @Override
            public void onFailure(Call<ResponseWithError> call, Throwable t) {
                viewBinding.progressBarMessages.setVisibility(View.GONE);
                showToast(getString(R.string.volley_error));
                closeUserActions();
            }
        });
    }

    /**
     * Cancels the signed-in user's pending friend request to the partner, following the same flow
     * as addFriend.
     */
    @Override
    public void cancelFriendReq(String id) {
        viewBinding.progressBarMessages.setVisibility(View.VISIBLE);
        ApiInterfaceFriends apiInterfaceFriends = ApiClient.getClient(this, this).create(ApiInterfaceFriends.class);
        apiInterfaceFriends.cancelFriendRequest(new BodyUserID(id)).enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                viewBinding.progressBarMessages.setVisibility(View.GONE);

                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    getFriendshipButtons();
                    showToast("Friendship request successfully canceled");
                } else if (response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
                    showToast(response.body().getError().getErrorMessage());
                } else {
                    showToast(getString(R.string.volley_error));
                }
                closeUserActions();
            }

            @Override
            public void onFailure(Call<ResponseWithError> call, Throwable t) {
                viewBinding.progressBarMessages.setVisibility(View.GONE);
                showToast(getString(R.string.volley_error));
                closeUserActions();
            }
        });
    }

    /**
     * Accepts the partner's friend request, following the same flow as addFriend.
     */
    @Override
    public void acceptFriendship(String id) {
        viewBinding.progressBarMessages.setVisibility(View.VISIBLE);
        ApiInterfaceFriends apiInterfaceFriends = ApiClient.getClient(this, this).create(ApiInterfaceFriends.class);
        apiInterfaceFriends.acceptFriendship(new BodyUserID(id)).enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                viewBinding.progressBarMessages.setVisibility(View.GONE);

                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    getFriendshipButtons();
                    showToast("Friendship successfully confirmed");
                } else if (response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
                    showToast(response.body().getError().getErrorMessage());
                } else {
                    showToast(getString(R.string.volley_error));
                }
                closeUserActions();
            }

            @Override
            public void onFailure(Call<ResponseWithError> call, Throwable t) {
                viewBinding.progressBarMessages.setVisibility(View.GONE);
                showToast(getString(R.string.volley_error));
                closeUserActions();
            }
        });
    }

    /**
     * Declines the partner's request, which the success toast reports as hidden.
     */
    @Override
    public void declineFriendship(String id) {
        viewBinding.progressBarMessages.setVisibility(View.VISIBLE);
        ApiInterfaceFriends apiInterfaceFriends = ApiClient.getClient(this, this).create(ApiInterfaceFriends.class);
        apiInterfaceFriends.declineFriendship(new BodyUserID(id)).enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                viewBinding.progressBarMessages.setVisibility(View.GONE);

                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    getFriendshipButtons();
                    showToast("Request hidden");
                } else if (response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
                    showToast(response.body().getError().getErrorMessage());
                } else {
                    showToast(getString(R.string.volley_error));
                }
                closeUserActions();
            }

            @Override
            public void onFailure(Call<ResponseWithError> call, Throwable t) {
                viewBinding.progressBarMessages.setVisibility(View.GONE);
                showToast(getString(R.string.volley_error));
                closeUserActions();
            }
        });
    }

    /**
     * Removes the partner from the user's friends, following the same flow as addFriend.
     */
    @Override
    public void unfriend(String id) {
        viewBinding.progressBarMessages.setVisibility(View.VISIBLE);
        ApiInterfaceFriends apiInterfaceFriends = ApiClient.getClient(this, this).create(ApiInterfaceFriends.class);
        apiInterfaceFriends.unfriend(new BodyUserID(id)).enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                viewBinding.progressBarMessages.setVisibility(View.GONE);

                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    getFriendshipButtons();
                    showToast("User successfully removed from your friends");
                } else if (response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
                    showToast(response.body().getError().getErrorMessage());
                } else {
                    showToast(getString(R.string.volley_error));
                }
                closeUserActions();
            }

            @Override
            public void onFailure(Call<ResponseWithError> call, Throwable t) {
                viewBinding.progressBarMessages.setVisibility(View.GONE);
                showToast(getString(R.string.volley_error));
                closeUserActions();
            }
        });
    }

    /**
     * Called from the partner menu to close itself.
     */
    @Override
    public void closeMenu() {
        closeUserActions();
    }


    /**
     * Inflates the message action menu once when the mode starts; visibility is set in
     * onPrepareActionMode.
     */
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_message, menu);
        return true;
    }

    /**
     * Runs on start and after each invalidate: all items are hidden, then copy is shown for
     * text-only messages, and edit and delete for editable outgoing messages.
     */
    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        MenuItem deleteMe = menu.findItem(R.id.action_delete_message);
        MenuItem editMe = menu.findItem(R.id.action_edit_message);
        MenuItem copyMe = menu.findItem(R.id.action_copy_message);
        deleteMe.setVisible(false);
        editMe.setVisible(false);
        copyMe.setVisible(false);

        if (selectedItem != null) {
            if (selectedItem.isOnlyTextMessage()) {
                copyMe.setVisible(true);
            }
            if (selectedItem.isEditable() && selectedItem.getDirection().equals("out")) {
                editMe.setVisible(true);
                deleteMe.setVisible(true);
            }
        }
        return true;
    }

    /**
     * Acts on selectedItem. Copy and edit end the mode at once, while delete keeps it open until
     * the dialog answers.
     */
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (selectedItem != null) {
            int itemId = item.getItemId();
            if (itemId == R.id.action_copy_message) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the stored message text to the clipboard with an empty label.
                ClipData clip = ClipData.newPlainText("", selectedItem.getMessageText());
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                }
                Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show();
                mode.finish();
            } else if (itemId == R.id.action_delete_message) {
                // The position is read now, while the adapter still has its selection.
                tryDeleteMessage(selectedItem, messagesAdapter.getSelectedPos());
            } else if (itemId == R.id.action_edit_message) {
                // Stored before finish(), because finish runs onDestroyActionMode, which calls the
                // adapter's unselect.
                editedMessagePos = messagesAdapter.getSelectedPos();
                startEditionMode(selectedItem);
                mode.finish();
            }
        }
        return true;
    }

    /**
     * Clears the selection in this class and in the adapter, and brings the input row back in
     * place of the options bar.
     */
    @Override
    public void onDestroyActionMode(ActionMode mode) {
        selectedItem = null;
        if (messagesAdapter != null) {
            messagesAdapter.unselect();
        }

        viewBinding.containerBottomOptions.setVisibility(View.GONE);
        viewBinding.containerInput.setVisibility(View.VISIBLE);
    }
}
