/*
 * Shows one newsletter, chosen by the intent extras, either as a list of WTS items or as HTML in a
 * web view. Both onCreate and onNewIntent read the Subject, ID, IsTest and PushID extras into
 * fields. Each reports a push click when PushID is present and then calls getNewsletter, whose
 * callbacks read those same fields. A response that arrives after the id has changed is dropped.
 * Loading an unread, non-test newsletter calls markRead, which on success sets RESULT_OK with the
 * id for the calling screen.
 */
package com.ixnotor.udimiapp.newsletters;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixnotor.udimiapp.AuthorizedBaseActivity;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.databinding.ActivityNewsletterBinding;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.RetrofitErrorHandler;
import com.ixnotor.udimiapp.network.response.ResponseWithError;
import com.ixnotor.udimiapp.newsletters.list.AdapterWts;
import com.ixnotor.udimiapp.newsletters.network.ApiInterfaceNewsletters;
import com.ixnotor.udimiapp.newsletters.network.reqbody.ReadNewsletterBody;
import com.ixnotor.udimiapp.newsletters.network.reqbody.SingleNewsletterBody;
import com.ixnotor.udimiapp.newsletters.network.response.NewslettersItem;
import com.ixnotor.udimiapp.newsletters.network.response.ResponseSingleNewsletter;
import com.ixnotor.udimiapp.newsletters.network.response.WtsNewsletterItem;
import com.ixnotor.udimiapp.notifications.NotificationService;
import com.ixnotor.udimiapp.notifications.network.ApiInterfaceNotifications;
import com.ixnotor.udimiapp.notifications.network.CapturePushBody;
import com.ixnotor.udimiapp.settings.network.response.PushSettingsItem;
import com.ixnotor.udimiapp.utility.Constants;
import com.ixnotor.udimiapp.utility.MyShortcutBadger;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityNewsletter extends AuthorizedBaseActivity implements RetrofitErrorHandler {

    private ActivityNewsletterBinding viewBinding;
    private String subject;
    /**
     * This is -1 when the ID extra is missing. The request callbacks compare it to detect stale
     * responses.
     */
    private int id;
    /**
     * 0 marks a normal newsletter. Any other value stops markRead from being called.
     */
    private int isTest;
    /**
     * This is null unless the screen was opened from a push. markRead only asks the server to
     * capture a click when it is null.
     */
    private String pushId;
    private PushSettingsItem newsPushOption;

    /**
     * Hides the error view before refetching, so only the progress bar shows while the retry runs.
     */
    void tryAgain() {
        viewBinding.errorContainer.setVisibility(View.GONE);
        getNewsletter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityNewsletterBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        viewBinding.imageViewBackArrow.setOnClickListener(view -> finish());
        viewBinding.buttonTry.setOnClickListener(view -> tryAgain());

        subject = getIntent().getStringExtra("Subject");
        id = getIntent().getIntExtra("ID", -1);
        isTest = getIntent().getIntExtra("IsTest", 0);
        if (subject != null) {
            viewBinding.textViewToolbarTitle.setText(subject);
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Cancels the newsletter notification only when the notification service's stored
        // newsletter id is not -1 and equals this one. After cancelling, it updates the launcher
        // badge. Both steps are skipped if the manager is null.
        if (NotificationService.newsletterID != -1 && NotificationService.newsletterID == id) {
            if (notificationManager != null) {
                notificationManager.cancel(Constants.NOTIFICATION_NEWSLETTER_ID);
                new MyShortcutBadger().getAndUpdateBadgeCount(this, null, -1, null);
            }

        }

        pushId = getIntent().getStringExtra("PushID");
        if (pushId != null) {
            // Reads the extra again. It has the same value just stored in pushId.
            capturePush(getIntent().getStringExtra("PushID"));
        }

        getNewsletter();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent != null) {
            // Clears the previous newsletter's views and title before the new extras are applied.
            // This keeps old content from showing under the new subject while the request runs.
            viewBinding.webViewContent.setVisibility(View.GONE);
            viewBinding.listWts.setVisibility(View.GONE);
            viewBinding.textViewToolbarTitle.setText(R.string.newsletters);
            subject = intent.getStringExtra("Subject");
            id = intent.getIntExtra("ID", -1);
            isTest = intent.getIntExtra("IsTest", 0);
            if (subject != null) {
                viewBinding.textViewToolbarTitle.setText(subject);
            }

            pushId = intent.getStringExtra("PushID");
            if (pushId != null) {
                capturePush(intent.getStringExtra("PushID"));
            }

            getNewsletter();
        }
    }

    /**
     * Shows the progress bar and posts the current id and isTest. It then picks the WTS list or
     * the HTML view from the first item of the response, or shows the error view.
     */
    private void getNewsletter () {
        viewBinding.progressBar.setVisibility(View.VISIBLE);

        ApiInterfaceNewsletters apiInterfaceNewsletters = ApiClient.getClient(this, this).create(ApiInterfaceNewsletters.class);
        Call<ResponseSingleNewsletter> call = apiInterfaceNewsletters.getSingleNewsletter(new SingleNewsletterBody(this.id, this.isTest));
        // Captures the id this request is for. Example: ID 5 is loading when onNewIntent switches
        // to ID 7. The later response for 5 sees 5 != 7 and returns, leaving the progress bar and
        // views to the request for 7.
        final int requestedId = this.id;

        call.enqueue(new Callback<ResponseSingleNewsletter>() {
            @Override
            public void onResponse(Call<ResponseSingleNewsletter> call, Response<ResponseSingleNewsletter> response) {
                if (requestedId != id) {
                    return;
                }
                viewBinding.progressBar.setVisibility(View.GONE);

                // Success needs an HTTP success, a body, an error object with code 0 and at least
                // one data item. Anything else, including an empty list, shows the error view.
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null &&
                        response.body().getError().getErrorCode() == 0 && response.body().getData() != null &&
                        response.body().getData().size() > 0) {

                    if (!response.body().getData().get(0).isRead() && isTest == 0) {
                        markRead();
                    }

                    // The subject is taken from the response only when no Subject extra was given.
                    // onNewIntent replaces it from each new intent.
                    if (subject == null) {
                        subject = response.body().getData().get(0).getSubject();
                        viewBinding.textViewToolbarTitle.setText(subject);
                    }

                    // Any non-empty WTS list wins over the HTML text. Otherwise the item's text is
                    // rendered.
                    if (response.body().getData().get(0).getWtsItems() != null && response.body().getData().get(0).getWtsItems().size() > 0) {
                        showWts(response.body().getData().get(0).getWtsItems());
                    } else {
                        loadContent(response.body().getData().get(0));
                    }

                } else {
                    showError();
                }
            }

            @Override
            public void onFailure(Call<ResponseSingleNewsletter> call, Throwable t) {
                if (requestedId != id) {
                    return;
                }
                viewBinding.progressBar.setVisibility(View.GONE);
                showError();
            }
        });
    }

    /**
     * Sends the read flag for the current id. It asks for a click capture only when there is no
     * pushId, since capturePush already reported the click in that case.
     */
    private void markRead() {
        ReadNewsletterBody body = new ReadNewsletterBody(this.id, true);

        if (pushId == null) {
            body.setCaptureClick(true);
        }

        ApiInterfaceNewsletters apiInterfaceNewsletters = ApiClient.getClient(this, this).create(ApiInterfaceNewsletters.class);
        Call<ResponseWithError> call = apiInterfaceNewsletters.markRead(body);
        call.enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null &&
                        response.body().getError().getErrorCode() == 0) {
                    // Returns the read newsletter's id to the calling activity. A failed or
                    // rejected request leaves the result unset.
                    Intent i = new Intent();
                    i.putExtra("ID", id);
                    ActivityNewsletter.this.setResult(RESULT_OK, i);
                }
            }

            @Override
            public void onFailure(Call<ResponseWithError> call, Throwable t) {

            }
        });
    }

    /**
     * Reports a click for the push id. The outcome is not used, and this client is built with null
     * instead of this as the second argument.
     */
    private void capturePush(String pushId) {
        CapturePushBody capturePushBody = new CapturePushBody(pushId, "click");
        ApiInterfaceNotifications apiInterfaceNotifications = ApiClient.getClient(this, null).create(ApiInterfaceNotifications.class);
        Call<ResponseWithError> call = apiInterfaceNotifications.capturePush(capturePushBody);
        call.enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {

            }

            @Override
            public void onFailure(Call<ResponseWithError> call, Throwable t) {

            }
        });
    }

    /**
     * Builds a new adapter and layout manager on every call, replacing any earlier list.
     */
    private void showWts(ArrayList<WtsNewsletterItem> items) {
        viewBinding.webViewContent.setVisibility(View.GONE);
        viewBinding.errorContainer.setVisibility(View.GONE);
        viewBinding.listWts.setVisibility(View.VISIBLE);

        AdapterWts adapterWts = new AdapterWts(this, items);
        viewBinding.listWts.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.listWts.setAdapter(adapterWts);
    }

    private void loadContent(NewslettersItem item) {
        viewBinding.webViewContent.setVisibility(View.VISIBLE);
        viewBinding.errorContainer.setVisibility(View.GONE);
        viewBinding.listWts.setVisibility(View.GONE);

        String content = item.getText();
        viewBinding.webViewContent.getSettings().setDefaultFontSize(16);

        String value = "<html>" +
                "<style type=\"text/css\">" +
                "@font-face {" +
                "    font-family: 'impact';" +
                "    src: url(\"file:///android_asset/fonts/Impact.ttf\")" +
                "}" +

                "@font-face {" +
                "    font-family: 'arial';" +
                "    src: url(\"file:///android_asset/fonts/Arial-Regular.ttf\")" +
                "}" +

                "@font-face {" +
                "    font-family: 'courier';" +
                "    src: url(\"file:///android_asset/fonts/Courier.ttf\")" +
                "}" +
                "</style>" +

                "<style>img { max-width: 100%; height: auto;}</style>" +
                "<style>p {line-height: 1.6;}</style>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1, maximum-scale=1, user-scalable=no\">" +
                content +
                "</html>";
        viewBinding.webViewContent.loadDataWithBaseURL("file:///android_asset/", value, "text/html", "UTF-8", "");
    }

    /**
     * Leaves the progress bar to the caller, which has already hidden it.
     */
    private void showError() {
        viewBinding.errorContainer.setVisibility(View.VISIBLE);
        viewBinding.webViewContent.setVisibility(View.GONE);
        viewBinding.listWts.setVisibility(View.GONE);
    }

    /**
     * Gets errors that ApiClient reports for this screen's requests. The visible state comes from
     * the request callbacks instead.
     */
    @Override
    public void onRequestError(int errCode) {

    }
}
