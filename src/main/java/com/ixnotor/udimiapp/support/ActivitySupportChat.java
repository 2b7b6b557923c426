/*
 * Shows the user's support conversation and lets them send text with file attachments, close the
 * conversation and rate the support they got. History loads in pages of 50 through the adapter's
 * load-more callback. Single messages returned by sends, status changes, ratings or socket events
 * are fetched one at a time and appended. The toolbar, the close icon and whether the rating panel
 * replaces the message input all follow the support profile, which is fetched again after most
 * actions. Socket events reach a listener that is attached only between onResume and onPause, and
 * an uploaded file's server-side name waits in attachFilename until the next send.
 */
package com.ixnotor.udimiapp.support;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.databinding.ActivitySupportChatBinding;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.RetrofitErrorHandler;
import com.ixnotor.udimiapp.network.endpoint.ApiInterfaceStaticData;
import com.ixnotor.udimiapp.network.reqbody.BodyWithPageAndLimit;
import com.ixnotor.udimiapp.network.response.ResponseWithError;
import com.ixnotor.udimiapp.network.response.staticdata.ResponseStaticData;
import com.ixnotor.udimiapp.notifications.network.ApiInterfaceNotifications;
import com.ixnotor.udimiapp.notifications.network.CapturePushBody;
import com.ixnotor.udimiapp.socket.HelperChatListener;
import com.ixnotor.udimiapp.socket.SocketActivity;
import com.ixnotor.udimiapp.support.list.SupportMessagesAdapter;
import com.ixnotor.udimiapp.support.network.endpoint.ApiInterfaceSupport;
import com.ixnotor.udimiapp.support.network.reqbody.MessageBody;
import com.ixnotor.udimiapp.support.network.reqbody.MessageIdBody;
import com.ixnotor.udimiapp.support.network.reqbody.RatingBody;
import com.ixnotor.udimiapp.support.network.reqbody.TicketStatusBody;
import com.ixnotor.udimiapp.support.network.response.ResponseNewMessage;
import com.ixnotor.udimiapp.support.network.response.ResponseOneMessage;
import com.ixnotor.udimiapp.support.network.response.ResponseSendRating;
import com.ixnotor.udimiapp.support.network.response.ResponseSupportMessages;
import com.ixnotor.udimiapp.support.network.response.ResponseSupportProfile;
import com.ixnotor.udimiapp.support.network.response.ResponseTicketStatus;
import com.ixnotor.udimiapp.support.network.response.ResponseUploadedFile;
import com.ixnotor.udimiapp.support.network.response.SupportProfileData;
import com.ixnotor.udimiapp.utility.Constants;
import com.ixnotor.udimiapp.utility.FileUtil;
import com.ixnotor.udimiapp.utility.MyShortcutBadger;
import com.ixnotor.udimiapp.utility.Utils;

import io.socket.emitter.Emitter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own RetrofitErrorHandler when building API clients, and as the HelperChatListener
 * whose callbacks the socket listener below invokes.
 */
public class ActivitySupportChat extends SocketActivity implements RetrofitErrorHandler, HelperChatListener {
    private ActivitySupportChatBinding viewBinding;
    private ApiInterfaceSupport apiInterfaceSupport;
    private SupportMessagesAdapter adapter;
    /**
     * Maps each rating value to its label text. It stays null until static data has been loaded
     * once, and getSupportProfile checks that before building the rating panel from cache.
     */
    private Map<Integer, String> supportRateOptions;
    /**
     * Radio buttons of the rating rows currently shown, in map iteration order. They are cleared
     * and refilled each time the rating panel is built, and sendRate scans them for the checked
     * one.
     */
    private ArrayList<RadioButton> rateButtons = new ArrayList<>();
    /**
     * Last history page requested, 1-based. The load-more callback pre-increments it, and every
     * full reload resets it to 1.
     */
    private int page;
    /**
     * Filename returned by the upload endpoint, not the local name. It is null when no file is
     * attached and while an upload is still running, so a send only includes a file once its
     * upload has succeeded.
     */
    private String attachFilename;
    /**
     * Created once in onCreate and reused, because socket off() in onPause must receive the same
     * instance that onResume passed to on().
     */
    private Emitter.Listener incomeEventListener;

    //                                                          ******* on Click listeners *******

    void closeTicket() {
        viewBinding.progressBar.setVisibility(View.VISIBLE);

        // A code of 0 means the server closed the conversation. The profile is then re-read, which
        // updates the close icon and may show the rating panel, and the status message whose id
        // comes back is appended.
        apiInterfaceSupport.changeTicketStatus(new TicketStatusBody("close")).enqueue(new Callback<ResponseTicketStatus>() {
            @Override
            public void onResponse(@NonNull Call<ResponseTicketStatus> call, @NonNull Response<ResponseTicketStatus> response) {
                viewBinding.progressBar.setVisibility(View.GONE);
                // Each branch needs a successful HTTP status, a body and an error object. A
                // response without an error object falls through to the generic network error
                // toast.
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    getSupportProfile();
                    ArrayList<String> messages = new ArrayList<>();
                    messages.add(response.body().getData().getIdMessage());
                    getSingleMessage(messages, 0);
                } else if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 410) {
                    showErrorToast("You are trying to access expired page");
                    getSupportProfile();
                    page = 1;
                    getSupportMessages(page);
                } else if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() > 0 && !TextUtils.isEmpty(response.body().getError().getErrorMessage())) {
                    showErrorToast(response.body().getError().getErrorMessage());
                } else {
                    showErrorToast(null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseTicketStatus> call, @NonNull Throwable t) {
                showErrorToast(null);
                viewBinding.progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Bound to the retry button inside the error container that getSupportMessages shows when a
     * load fails. It hides the container and reloads from page 1 together with the profile.
     */
    void tryAgain() {
        viewBinding.errorContainer.setVisibility(View.GONE);
        page = 1;
        getSupportMessages(page);
        getSupportProfile();
    }

    void trySendMessage() {
        String message = viewBinding.editTextNewMessage.getText().toString();
        // A message with empty text is still sent when an attachment has finished uploading. An
        // empty text with no attachment does nothing.
        if (!TextUtils.isEmpty(message) || attachFilename != null) {
            sendMessage(message);
        }
    }

    void tryChooseFile() {
        // Proceeds only when Utils.checkAndRequestStoragePermissions returns true. Otherwise the
        // user has to tap again after that call returns false.
        if (Utils.checkAndRequestStoragePermissions(this)) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");

            activityLauncher.launch(intent, result -> {
                // The picker returns the chosen file's Uri in the result intent's data. A
                // RESULT_OK with no intent or no Uri shows an error, while a cancelled pick is
                // ignored silently.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    Uri selectedFileUri = result.getData().getData();
                    if (selectedFileUri != null) {
                        uploadFile(selectedFileUri);
                    } else {
                        Toast.makeText(this, "File choosing error", Toast.LENGTH_SHORT).show();
                    }
                } else if (result.getResultCode() == Activity.RESULT_OK) {
                    Toast.makeText(this, "File choosing error", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Only forgets the server filename and hides the chip. The uploaded file itself is not
     * touched.
     */
    void deleteAttach() {
        attachFilename = null;
        viewBinding.containerFiles.setVisibility(View.GONE);
    }

    /**
     * Shared by the Skip and Submit buttons. Skip sends an empty RatingBody with no rating or
     * comment, and Submit fills it from the checked row and the comment box.
     */
    void sendRate(View buttonView) {
        RatingBody ratingBody = new RatingBody();
        if (buttonView.getId() == R.id.buttonSubmit) {
            int rateId = -1;
            for (RadioButton radioButton : rateButtons) {
                if (radioButton.isChecked()) {
                    // The tag holds the Integer key that updateRateView set from
                    // supportRateOptions, so rateId is the rating value itself. For example, the
                    // row for key 4 yields "4".
                    rateId = (int) radioButton.getTag();
                    break;
                }
            }

            String comment = viewBinding.editTextRateComment.getText().toString();

            // Submit is blocked until a row is checked, before any request or spinner. The comment
            // is optional and only set when non-empty.
            if (rateId == -1) {
                Toast.makeText(this, "Please select an option", Toast.LENGTH_SHORT).show();
                return;
            }

            if (!TextUtils.isEmpty(comment)) {
                ratingBody.setComment(comment);
            }
            ratingBody.setRating(String.valueOf(rateId));
        }
        viewBinding.progressBar.setVisibility(View.VISIBLE);
        
        apiInterfaceSupport.sendRating(ratingBody).enqueue(new Callback<ResponseSendRating>() {
            @Override
            public void onResponse(@NonNull Call<ResponseSendRating> call,
                                   @NonNull Response<ResponseSendRating> response) {
                viewBinding.progressBar.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null &&
                        response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    // Success hides the rating panel and restores the input, then appends the
                    // messages whose ids the server returns.
                    updateRateView(false);
                    getSingleMessage(response.body().getData().getIds(), 0);
                } else if (response.isSuccessful() && response.body() != null &&
                        response.body().getError() != null) {
                    // On any server or network failure the profile is reloaded, so the panel
                    // matches whether rating is still available on the server.
                    showErrorToast(response.body().getError().getErrorMessage());
                    getSupportProfile();

                } else {
                    showErrorToast(null);
                    getSupportProfile();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseSendRating> call,
                                  @NonNull Throwable t) {
                viewBinding.progressBar.setVisibility(View.GONE);
                showErrorToast(null);
                getSupportProfile();
            }
        });
    }
    
//                                                      ******* end on Click Listeners *******

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivitySupportChatBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        initClickListeners();
        initView();

        // Opening the chat clears the support notification. The badge update runs only when the
        // notification service was obtained.
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(Constants.NOTIFICATION_SUPPORT_ID);
            MyShortcutBadger myShortcutBadger = new MyShortcutBadger();
            myShortcutBadger.getAndUpdateBadgeCount(this, null, -1,null);
        }

        // The listener parses socket payloads whose first argument is a JSON object with a command
        // and a params object. Two of the commands carry one message id, which is wrapped in a
        // one-element list to reuse the batch handlers. Unknown commands, and those two commands
        // without params, are ignored.
        incomeEventListener = args -> {
            if (args.length > 0) {
                JSONObject mJSONObject = (JSONObject) args[0];
                if (mJSONObject != null) {
                    String command = mJSONObject.optString("command");
                    ArrayList<String> messages = new ArrayList<>();
                    JSONObject params = mJSONObject.optJSONObject("params");
                    switch (command) {
                        case "adminNewMessage":
                            if (params != null) {
                                messages.add(params.optString("id_message"));
                                onNewMessage(messages);
                            }
                            break;
                        case "adminChangeStatus":
                            if (params != null) {
                                messages.add(params.optString("id_message"));
                                onChangeStatus(messages);
                            }
                            break;
                        case "adminReadMessages":
                            onAdminReadMessage();
                            break;
                    }
                }
            }
        };

        // Must be created before getSupportProfile and getSupportMessages run, since both use it
        // right away.
        apiInterfaceSupport = ApiClient.getClient(this, this).create(ApiInterfaceSupport.class);
        
        getSupportProfile();
        
        page = 1;
        getSupportMessages(page);

        // report the push click to the backend
        if (getIntent().getStringExtra("PushID") != null)
            capturePush(getIntent().getStringExtra("PushID"));
    }

    private void initClickListeners() {
        viewBinding.imageViewBack.setOnClickListener(v -> finish());
        viewBinding.imageViewCloseTicket.setOnClickListener(v -> closeTicket());
        viewBinding.buttonTry.setOnClickListener(v -> tryAgain());
        viewBinding.imageViewSendMessage.setOnClickListener(v -> trySendMessage());
        viewBinding.imageViewUpload.setOnClickListener(v -> tryChooseFile());
        viewBinding.imageViewDeleteAttach.setOnClickListener(v -> deleteAttach());
        viewBinding.buttonSkip.setOnClickListener(this::sendRate);
        viewBinding.buttonSubmit.setOnClickListener(this::sendRate);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The event name comes from getSocketHelperEventUid, so only this user's support events
        // are received. The listener is detached in onPause, which means events that arrive while
        // the chat is in the background are not handled here.
        if (getSocket() != null) {
            getSocket().on(getSocketHelperEventUid(), incomeEventListener);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getSocket() != null) {
            getSocket().off(getSocketHelperEventUid(), incomeEventListener);
        }
    }

    private void uploadFile(Uri fileUri) {
        File attachFile = null;
        try {
            // The picked content Uri is copied to a local File through FileUtil. An IOException
            // leaves attachFile null, so the user sees a second "Bad file" toast after the first
            // one.
            attachFile = FileUtil.from(this, fileUri);
        } catch (IOException e) {
            showErrorToast("File choosing error");
            e.printStackTrace();
        }
        if (attachFile != null) {
            // Clearing the old name first blocks an attachment-only send while the new upload
            // runs. The spinner replaces the delete button until the request finishes.
            attachFilename = null;
            viewBinding.containerFiles.setVisibility(View.VISIBLE);
            viewBinding.textViewFileName.setText(attachFile.getName());
            viewBinding.progressAttachLoading.setVisibility(View.VISIBLE);
            viewBinding.imageViewDeleteAttach.setVisibility(View.GONE);

            String mimeType = getContentResolver().getType(fileUri);
            // When the content resolver reports no MIME type, the part is sent with a null media
            // type.
            RequestBody requestFile = RequestBody.Companion.create(attachFile,
                    mimeType != null ? MediaType.parse(mimeType) : null);
            try {
                // The file is sent in a form field named "qqfile". OkHttp can reject a filename
                // with characters that cannot go in a header, and that IllegalArgumentException is
                // caught below.
                MultipartBody.Part body = MultipartBody.Part.createFormData("qqfile", attachFile.getName(), requestFile);
                apiInterfaceSupport.uploadSupportFile(body).enqueue(new Callback<ResponseUploadedFile>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseUploadedFile> call,
                                           @NonNull Response<ResponseUploadedFile> response) {
                        if (response.isSuccessful() && response.body() != null && response.body().getError() != null &&
                                response.body().getError().getErrorCode() == 0) {
                            // Only the server's name is kept. sendMessage later passes it as the
                            // attachment, and the delete button becomes usable again.
                            attachFilename = response.body().getData().getUploadFilename();
                            viewBinding.progressAttachLoading.setVisibility(View.GONE);
                            viewBinding.imageViewDeleteAttach.setVisibility(View.VISIBLE);
                        } else if (response.isSuccessful() && response.body() != null && response.body().getError() != null
                                && !TextUtils.isEmpty(response.body().getError().getErrorMessage())) {
                            viewBinding.containerFiles.setVisibility(View.GONE);
                            showErrorToast(response.body().getError().getErrorMessage());
                        } else {
                            viewBinding.containerFiles.setVisibility(View.GONE);
                            showErrorToast(null);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseUploadedFile> call, @NonNull Throwable t) {
                        viewBinding.containerFiles.setVisibility(View.GONE);
                        showErrorToast(null);
                    }
                });
            } catch (IllegalArgumentException e) {
                viewBinding.containerFiles.setVisibility(View.GONE);
                showErrorToast("Bad file name");
            }
        } else {
            showErrorToast("Bad file");
        }
    }

    private void initView() {
        adapter = new SupportMessagesAdapter(this);
        // The page field is incremented before the request. As a result a later load-more asks for
        // the next page even when the previous one failed.
        adapter.setOnLoadMoreListener(() -> getSupportMessages(++page));
        viewBinding.listSupportMessages.setAdapter(adapter);
    }
    
    private void  getSupportProfile() {
        apiInterfaceSupport.getSupportProfile().enqueue(new Callback<ResponseSupportProfile>() {
            @Override
            public void onResponse(@NonNull Call<ResponseSupportProfile> call, @NonNull Response<ResponseSupportProfile> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null &&
                        response.body().getError().getErrorCode() == 0) {

                    updateToolbar(response.body().getData());
                    // Rating options are cached after the first load. With a cached map the panel
                    // is built directly, otherwise they are fetched first. When rating is not
                    // available this method leaves the panel as it is.
                    if (response.body().getData().isRatingAvailable() && supportRateOptions != null) {
                        updateRateView(response.body().getData().isRatingAvailable());
                    } else if (response.body().getData().isRatingAvailable()) {
                        getRateOptions(response.body().getData().isRatingAvailable());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseSupportProfile> call, @NonNull Throwable t) {
            }
        });
    }
    
    private void getRateOptions(boolean isRatingAvailable) {
        // Static data is fetched on its own client each time the options are missing, and only
        // successful non-null options are stored.
        ApiInterfaceStaticData apiInterfaceStaticData = ApiClient.getClient(this, this).create(ApiInterfaceStaticData.class);
        apiInterfaceStaticData.getStaticData().enqueue(new Callback<ResponseStaticData>() {
            @Override
            public void onResponse(@NonNull Call<ResponseStaticData> call, @NonNull Response<ResponseStaticData> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null &&
                        response.body().getError().getErrorCode() == 0 && response.body().getData().getSupportRateOptions() != null) {
                    supportRateOptions = response.body().getData().getSupportRateOptions();
                    updateRateView(isRatingAvailable);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseStaticData> call, @NonNull Throwable t) {
            }
        });
    }
    
    /**
     * The page parameter shadows the field, so the callback tests the page this call asked for,
     * not a later value of the field.
     */
    private void getSupportMessages(int page) {
        viewBinding.progressBar.setVisibility(View.VISIBLE);
        apiInterfaceSupport.getSupportMessages(new BodyWithPageAndLimit(page, 50))
                .enqueue(new Callback<ResponseSupportMessages>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseSupportMessages> call,
                                           @NonNull Response<ResponseSupportMessages> response) {
                        viewBinding.progressBar.setVisibility(View.GONE);
                        if (response.isSuccessful() && response.body() != null && response.body().getError() != null &&
                                response.body().getError().getErrorCode() == 0) {
                            if (adapter != null) {
                                // Total count is taken from the response meta on every page,
                                // before the page is placed in the adapter.
                                adapter.setTotalCnt(response.body().getMeta().getTotalCount());
                                ArrayList messages = new ArrayList<>(response.body().getData());
                                // Each page of 50 is reversed before reaching the adapter. Page 1
                                // replaces the whole list, and later pages go through addMessages.
                                Collections.reverse(messages);
                                if (page == 1) {
                                    adapter.setMessages(messages);
                                } else {
                                    adapter.addMessages(messages);
                                }
                            }
                        } else {
                            // Any unsuccessful load shows the error container, including one for a
                            // later page. Its retry button restarts from page 1.
                            viewBinding.errorContainer.setVisibility(View.VISIBLE);
                        }
                    }
                    
                    @Override
                    public void onFailure(@NonNull Call<ResponseSupportMessages> call, @NonNull Throwable t) {
                        viewBinding.progressBar.setVisibility(View.GONE);
                        viewBinding.errorContainer.setVisibility(View.VISIBLE);
                    }
                });
    }
    
    private void sendMessage(String message) {
        viewBinding.progressBar.setVisibility(View.VISIBLE);
        MessageBody messageBody = new MessageBody(message);
        // The attachment name is added only after an upload has completed, because attachFilename
        // is null during an upload.
        if (attachFilename != null) {
            messageBody.setAttachName(attachFilename);
        }
        apiInterfaceSupport.sendMessage(messageBody).enqueue(new Callback<ResponseNewMessage>() {
            @Override
            public void onResponse(@NonNull Call<ResponseNewMessage> call, @NonNull Response<ResponseNewMessage> response) {
                viewBinding.progressBar.setVisibility(View.GONE);

                if (response.isSuccessful() && response.body() != null && response.body().getError() != null &&
                        response.body().getError().getErrorCode() == 0 && response.body().getData().getIds() != null) {

                    // On success the input and the attachment chip are cleared, and the profile is
                    // re-read because sending can change the conversation's status. Each returned
                    // id is then fetched and appended.
                    viewBinding.editTextNewMessage.setText("");
                    deleteAttach();
                    getSupportProfile();
                    if (response.body().getData().getIds().size() > 0) {
                      getSingleMessage(response.body().getData().getIds(), 0);
                    }

                } else if (response.isSuccessful() && response.body() != null && response.body().getError() != null
                        && !TextUtils.isEmpty(response.body().getError().getErrorMessage())) {
                    showErrorToast(response.body().getError().getErrorMessage());
                }  else {
                    showErrorToast(null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseNewMessage> call, @NonNull Throwable t) {
                viewBinding.progressBar.setVisibility(View.GONE);
                showErrorToast(null);
            }
        });
    }

    /**
     * Fetches ids strictly one after another by recursing from each success callback, so messages
     * are appended in list order. For ids [a, b] it fetches a, appends it, fetches b, appends it,
     * then index 2 ends the chain. A failure shows a toast and skips the remaining ids.
     */
    private void getSingleMessage(ArrayList<String> ids, int index) {
        if (index < ids.size()) {
            String id = ids.get(index);
            apiInterfaceSupport.getOneMessage(new MessageIdBody(id)).enqueue(new Callback<ResponseOneMessage>() {
                @Override
                public void onResponse(@NonNull Call<ResponseOneMessage> call, @NonNull Response<ResponseOneMessage> response) {
                    if (response.isSuccessful() && response.body() != null && response.body().getError() != null &&
                            response.body().getError().getErrorCode() == 0 && response.body().getData() != null) {
                        if (adapter != null)
                            adapter.appendMessage(response.body().getData());
                        getSingleMessage(ids, index + 1);
                    } else if (response.isSuccessful() && response.body() != null && response.body().getError() != null
                            && !TextUtils.isEmpty(response.body().getError().getErrorMessage())) {
                        showErrorToast(response.body().getError().getErrorMessage());
                    } else {
                        showErrorToast(null);
                    }
                }
    
                @Override
                public void onFailure(@NonNull Call<ResponseOneMessage> call, @NonNull Throwable t) {
                    showErrorToast(null);
                }
            });
        }
    }
    
    private void updateToolbar(SupportProfileData supportProfileData) {
        if (supportProfileData != null && supportProfileData.getDutyAdmin() != null) {
            viewBinding.textViewAdminName.setText(supportProfileData.getDutyAdmin().getFullName());

            // The avatar is loaded at 32 dp, and a drawable drawn from the admin's name is shown
            // until it loads.
            Glide.with(getApplicationContext()).load(supportProfileData.getDutyAdmin().getAvatarUrl())
                    .apply(new RequestOptions().override(Utils.dpToPx(32)))
                    .placeholder(Utils.getTextDrawable(supportProfileData.getDutyAdmin().getFullName(), 36, 16))
                    .into(viewBinding.imageViewAdminAvatar);

            String formattedTime;
            // Average response seconds are shown with one or two units. For example, 45 s shows
            // seconds only, 125 s becomes 2 minutes 5 seconds, and 3725 s becomes 1 hour 2
            // minutes, since 3725 / 3600 = 1 and 3725 % 3600 / 60 = 2. From 10800 s up only whole
            // hours appear, so 12000 s shows 3 hours.
            if (supportProfileData.getRespSecAvg() < 60) {
                formattedTime = getResources().getQuantityString(R.plurals.seconds_formatted, supportProfileData.getRespSecAvg(), supportProfileData.getRespSecAvg());
            } else if (supportProfileData.getRespSecAvg() < 60 * 60) {
                int minutes = supportProfileData.getRespSecAvg() / 60;
                int seconds = supportProfileData.getRespSecAvg() % 60;
                formattedTime = getResources().getQuantityString(R.plurals.minutes_formatted, minutes, minutes)
                        + " " + getResources().getQuantityString(R.plurals.seconds_formatted, seconds, seconds);
            } else if (supportProfileData.getRespSecAvg() < 60 * 60 * 3) {
                int hours = supportProfileData.getRespSecAvg() / (60 * 60);
                int minutes = (supportProfileData.getRespSecAvg() % (60 * 60)) / 60;
                formattedTime = getResources().getQuantityString(R.plurals.hours_formatted, hours, hours)
                        + " " + getResources().getQuantityString(R.plurals.minutes_formatted, minutes, minutes);
            } else {
                int hours = supportProfileData.getRespSecAvg() / (60 * 60);
                formattedTime = getResources().getQuantityString(R.plurals.hours_formatted, hours, hours);
            }

            viewBinding.textViewAdminRespTime.setText(getString(R.string.response_time, formattedTime));

            // Closing is offered only for a conversation whose status is "open" and that is not a
            // new record.
            if (supportProfileData.getStatus() != null && supportProfileData.getStatus().equals("open") && !supportProfileData.isNewRecord()) {
                viewBinding.imageViewCloseTicket.setVisibility(View.VISIBLE);
            } else {
                viewBinding.imageViewCloseTicket.setVisibility(View.GONE);
            }

            
        }
    }

    private void updateRateView(boolean isRatingAvailable) {
        // The panel is built only while it is hidden, so a later profile refresh does not rebuild
        // the rows and lose the user's selection. It needs supportRateOptions to be non-null, and
        // both callers that pass true make sure it is.
        if (isRatingAvailable && viewBinding.containerRate.getVisibility() == View.GONE) {
            viewBinding.containerRate.setVisibility(View.VISIBLE);
            viewBinding.containerNewMessage.setVisibility(View.GONE);
            viewBinding.containerRateOptions.removeAllViews();
            rateButtons.clear();
            for(Map.Entry<Integer, String> entry : supportRateOptions.entrySet()) {
                View view = getLayoutInflater().inflate(R.layout.item_view_rating, viewBinding.containerRateOptions, false);
                TextView textViewRatingValue = view.findViewById(R.id.textViewRatingValue);
                AppCompatRatingBar ratingBar = view.findViewById(R.id.ratingBar);
                RadioButton radioButton = view.findViewById(R.id.radioButton);
                radioButton.setTag(entry.getKey());
                // Tapping anywhere on a row unchecks every tracked button and then checks that
                // row's own one, keeping a single choice.
                view.setOnClickListener(v -> {
                    for (RadioButton button : rateButtons) {
                        button.setChecked(false);
                    }
                    radioButton.setChecked(true);
                });
                ratingBar.setTag(entry.getKey());
                // The rating bar shows the option's key as its star count. For example, key 3
                // shows three stars next to that option's label.
                ratingBar.setRating(entry.getKey());
                textViewRatingValue.setText(entry.getValue());
                rateButtons.add(radioButton);
                viewBinding.containerRateOptions.addView(view);
            }
        } else if (!isRatingAvailable) {
            viewBinding.containerRate.setVisibility(View.GONE);
            viewBinding.containerNewMessage.setVisibility(View.VISIBLE);
        }
    }

    private void showErrorToast(String message) {
        // A null message falls back to the generic network error string resource.
        Toast.makeText(this, message != null ? message : getString(R.string.network_error), Toast.LENGTH_SHORT).show();
    }
    
    /**
     * Tells the server that the user has seen the admin's messages, without waiting for or
     * checking the reply. It runs after each socket-delivered message or status change while the
     * chat is open.
     */
    public void markMessagesRead() {
        apiInterfaceSupport.markSupportMessagesRead().enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(@NonNull Call<ResponseWithError> call,
                                   @NonNull Response<ResponseWithError> response) {
            }

            @Override
            public void onFailure(@NonNull Call<ResponseWithError> call,
                                  @NonNull Throwable t) {
            }
        });
    }

    private void capturePush(String push_id) {
        // The push id is reported with the action "click", and any reply or failure is ignored.
        final CapturePushBody body = new CapturePushBody(push_id, "click");
        ApiInterfaceNotifications api_cap = ApiClient.getClient(this, null).create(ApiInterfaceNotifications.class);
        Call<ResponseWithError> call = api_cap.capturePush(body);
        call.enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(@NonNull Call<ResponseWithError> call, @NonNull Response<ResponseWithError> response) {
            }
            @Override
            public void onFailure(@NonNull Call<ResponseWithError> call, @NonNull Throwable t) {
            }
        });
    }

    @Override
    public void onRequestError(int errorCode) {

    }

//                                                          *** Socket callbacks ***

    @Override
    public void onNewMessage(ArrayList<String> ids) {
        // Appends the new message, refreshes the profile and marks it read because the user is
        // viewing the chat. onChangeStatus below does the same three steps.
        getSingleMessage(ids, 0);
        getSupportProfile();
        markMessagesRead();
    }

    @Override
    public void onChangeStatus(ArrayList<String> ids) {
        getSingleMessage(ids, 0);
        getSupportProfile();
        markMessagesRead();
    }

    @Override
    public void onAdminReadMessage() {
        // Socket events can arrive off the main thread, so the adapter change is posted to the UI
        // thread here.
        runOnUiThread(() -> {
            if (adapter != null)
                adapter.markUserMessagesRead();
        });
    }
}
