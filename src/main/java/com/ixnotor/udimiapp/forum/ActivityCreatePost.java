/*
 * Screen where the user writes a subject and a comment and submits them as a new forum post.
 * onCreate builds the forum API, binds the layout and reads an optional "Thread" extra: its name
 * becomes the title and its uid later becomes the post type. createPost runs from the button or
 * from the keyboard's Done action. It escapes and converts the comment, then sends the post
 * asynchronously. When the reply carries error code 0, the screen finishes with result -1
 * (Activity.RESULT_OK), and ActivityForum reloads on that result.
 */
package com.ixnotor.udimiapp.forum;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.databinding.ActivityCreatePostBinding;
import com.ixnotor.udimiapp.forum.network.ApiInterfaceForum;
import com.ixnotor.udimiapp.forum.network.reqbody.ForumCreatePostBody;
import com.ixnotor.udimiapp.forum.network.response.ForumThread;
import com.ixnotor.udimiapp.navigation.NavigationBaseActivity;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.RetrofitErrorHandler;
import com.ixnotor.udimiapp.network.response.ResponseWithError;
import com.ixnotor.udimiapp.utility.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityCreatePost extends NavigationBaseActivity implements RetrofitErrorHandler {
    private ApiInterfaceForum apiInterfaceForum;
    private ActivityCreatePostBinding viewBinding;
    private ForumThread thread;

    /**
     * Called when the comment container is tapped. Focusable-in-touch-mode is set first because
     * requestFocus does not move focus to a view that lacks it in touch mode; the keyboard is then
     * asked to show for that field.
     */
    void printFocus() {
        viewBinding.editTextComment.setFocusableInTouchMode(true);
        viewBinding.editTextComment.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(viewBinding.editTextComment, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    void createPost() {
        String subject = viewBinding.editTextSubject.getText().toString();
        String comment = viewBinding.editTextComment.getText().toString();
        // Angle brackets are escaped before newlines become <br>, so the added tags are not
        // escaped too. For example, "a<b" then a newline then "c" becomes "a&lt;b<br>c".
        comment = comment.replaceAll("<", "&lt;");
        comment = comment.replaceAll(">", "&gt;");
        comment = comment.replace("\n", "<br>");
        // The comment is checked after conversion, so a comment made of only a newline passes as
        // "<br>".
        if (subject.length() > 0 && comment.length() > 0) {
            // The overlay blocks the form while the request is in flight, and both callbacks hide
            // it again.
            viewBinding.progressView.progressOverlay.setVisibility(View.VISIBLE);
            Utils.hideKeyboard(this);
            ForumCreatePostBody body = new ForumCreatePostBody(subject, comment);
            // A post made with no thread extra goes to type "main"; otherwise the thread uid is
            // the type.
            if (thread!=null){
                body.setType(thread.getUid());
            }else {
                body.setType("main");
            }
            apiInterfaceForum.createPost(body)
                    .enqueue(new Callback<ResponseWithError>() {
                        @Override
                        public void onResponse(@NonNull Call<ResponseWithError> call, @NonNull Response<ResponseWithError> response) {
                            viewBinding.progressView.progressOverlay.setVisibility(View.GONE);
                            // Success needs a body with an error object whose code is 0; any other
                            // outcome leaves the screen open so the user can retry.
                            if (response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                                Intent intent = new Intent();
                                setResult(-1, intent);
                                finish();
                            } else if (response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null && response.body().getError().getErrorMessage().length() > 1) {
                                Toast.makeText(ActivityCreatePost.this, response.body().getError().getErrorMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(ActivityCreatePost.this, R.string.volley_error, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<ResponseWithError> call, @NonNull Throwable t) {
                            viewBinding.progressView.progressOverlay.setVisibility(View.GONE);
                            Toast.makeText(ActivityCreatePost.this, R.string.volley_error, Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            // Only one field is marked per attempt: when both are empty, just the subject gets the
            // error.
            if (subject.length() == 0) {
                viewBinding.editTextSubject.setError(getString(R.string.cant_be_empty));
            } else {
                viewBinding.editTextComment.setError(getString(R.string.cant_be_empty));
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiInterfaceForum = ApiClient.getClient(this, this, null).create(ApiInterfaceForum.class);
        viewBinding=ActivityCreatePostBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        // ActivityForum.newTopic adds this extra only when a section is selected; without it the
        // title keeps its layout text.
        thread = (ForumThread) getIntent().getSerializableExtra("Thread");
        if (thread!=null){
            viewBinding.textViewTitle.setText(thread.getName());
        }

        bindViewsToParent(viewBinding.containerCart,viewBinding.holderCartBadge,
                viewBinding.textViewNewOrder,viewBinding.imageViewBackArrow);

        initClickListeners();
        // Done on the comment keyboard submits like the button, and returning true consumes the
        // action.
        viewBinding.editTextComment.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                createPost();
                return true;
            }
            return false;
        });
        viewBinding.editTextSubject.requestFocus();
        Utils.showKeyboard(this);
    }

    private void initClickListeners() {
        viewBinding.containerComment.setOnClickListener(view -> printFocus());
        viewBinding.buttonCreatePost.setOnClickListener(view -> createPost());
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onRequestError(int errorCode) {
        // Only 503 is handled here; other codes are ignored by this screen.
        if (errorCode == 503) {
            goToMaintenance();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard when the screen loses the foreground, so it does not stay open over
        // the next screen.
        Utils.hideKeyboard(this);
    }
}
