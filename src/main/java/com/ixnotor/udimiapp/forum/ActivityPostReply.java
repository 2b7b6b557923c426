/*
 * Shows a form for writing a reply to a forum post, optionally under a preview of the comment
 * being answered, and posts the reply to the forum API. onCreate reads the post ID, the replied
 * comment and the titles from the launching Intent. initRepliedCommentView then draws the replied
 * comment's author, rating, body and any quote, and setupPartsView turns its list of parts into
 * stacked views. Tapping send runs sendComment, which escapes and formats the typed text and sends
 * it through the Retrofit interface built in onCreate. Once the server reports error code 0, the
 * screen closes with RESULT_OK. The fields filled in onCreate are the shared state that both later
 * steps read.
 */
package com.ixnotor.udimiapp.forum;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.databinding.ActivityPostReplyBinding;
import com.ixnotor.udimiapp.forum.network.ApiInterfaceForum;
import com.ixnotor.udimiapp.forum.network.reqbody.ForumCreateCommentBody;
import com.ixnotor.udimiapp.forum.network.response.PostComment;
import com.ixnotor.udimiapp.model.comment.CommentPart;
import com.ixnotor.udimiapp.model.comment.CommentPartAddedLater;
import com.ixnotor.udimiapp.model.comment.CommentPartBlockQuote;
import com.ixnotor.udimiapp.model.comment.CommentPartBr;
import com.ixnotor.udimiapp.model.comment.CommentPartCode;
import com.ixnotor.udimiapp.model.comment.CommentPartImage;
import com.ixnotor.udimiapp.model.comment.CommentPartText;
import com.ixnotor.udimiapp.gallery.ActivityFullscreenImage;
import com.ixnotor.udimiapp.navigation.NavigationBaseActivity;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.response.ResponseWithError;
import com.ixnotor.udimiapp.utility.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityPostReply extends NavigationBaseActivity {

    private ActivityPostReplyBinding viewBinding;
    private ApiInterfaceForum apiInterfaceForum;
    /**
     * Read from the "PostID" extra, and -1 when the extra is absent; sendComment puts it into the
     * request body without checking it.
     */
    private int postID;
    /**
     * Null when the Intent carries no "Comment" extra. That hides the preview, and the reply is
     * then sent with no comment ID, so it answers the post itself.
     */
    private PostComment repliedComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Built before any view work so that sendComment can use it from the first click; every
        // comment request in this screen goes through this single instance.
        apiInterfaceForum = ApiClient.getClient(this, this, null).create(ApiInterfaceForum.class);

        viewBinding = ActivityPostReplyBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        // Hands the shared header views (cart, badge, new-order text, back arrow) to
        // NavigationBaseActivity, which is why it runs right after setContentView when the
        // binding's views exist.
        bindViewsToParent(
                viewBinding.containerCart,
                viewBinding.holderCartBadge,
                viewBinding.textViewNewOrder,
                viewBinding.imageViewBackArrow);

        postID = getIntent().getIntExtra("PostID", -1);

        repliedComment = (PostComment) getIntent().getSerializableExtra("Comment");

        String postTitle = getIntent().getStringExtra("PostTitle");
        String replyTitle = getIntent().getStringExtra("Title");

        // The post title is parsed as HTML before display; when the extra is missing, the title
        // view is removed from layout rather than left empty.
        if (postTitle != null) {

            viewBinding.textViewPostTitle.setVisibility(View.VISIBLE);
            viewBinding.textViewPostTitle.setText(Utils.fromHtml(postTitle));
        }
        else {
            viewBinding.textViewPostTitle.setVisibility(View.GONE);
        }

        // Without a "Title" extra, the title view keeps whatever text the layout gives it.
        if (replyTitle != null) {

            viewBinding.textViewTitle.setText(replyTitle);
        }

        // Focus goes to the input before the keyboard is requested, so the keyboard opens on the
        // comment field.
        viewBinding.editTextComment.requestFocus();
        Utils.showKeyboard(this);

        viewBinding.buttonSend.setOnClickListener(v -> sendComment());

        // Called last, after repliedComment has been read from the Intent, because it decides
        // visibility from that field.
        initRepliedCommentView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen loses the foreground, since onCreate opened it.
        Utils.hideKeyboard(this);
    }

    private void initRepliedCommentView() {

        // All preview work below assumes repliedComment and its user are present; the null case
        // only hides the container.
        if (repliedComment == null) {

            viewBinding.containerRepliedComment.setVisibility(View.GONE);
        }
        else {

            viewBinding.containerRepliedComment.setVisibility(View.VISIBLE);

            // An initials drawable is set first and then reused as Glide's placeholder, so the
            // avatar shows the user's name initials until a photo loads, or for good when there is
            // no avatar URL.
            TextDrawable drawable = Utils.getTextDrawable(
                    repliedComment.getUser().getPersonFullname(),
                    32,
                    16
            );

            viewBinding.imageViewAvatar.setImageDrawable(drawable);

            if(repliedComment.getUser().getPersonAvatar() != null) {

                Glide.with(getApplicationContext()).load(repliedComment.getUser().getPersonAvatar())
                        .apply(new RequestOptions().override(Utils.dpToPx(50)))
                        .placeholder(drawable).into(viewBinding.imageViewAvatar);
            }

            // The online dot is shown only for the exact value 1; any other value hides it.
            if (repliedComment.getUser().getPersonIsOnline() == 1) {

                viewBinding.onlineView.setVisibility(View.VISIBLE);
            }
            else {
                viewBinding.onlineView.setVisibility(View.GONE);
            }

            viewBinding.textViewUserName.setText(repliedComment.getUser().getPersonFullname());

            // Builds the rating as HTML: the success count in green, then, only if there are
            // failures, a grey slash and the failure count in dark grey. For example, 12 successes
            // and 0 failures show just "12", while 12 and 3 show "12 / 3".
            StringBuilder finalRate = new StringBuilder("<font color=#2aa924>" + repliedComment.getUser().getTotalRateSuccess() + "</font>");

            if (repliedComment.getUser().getTotalRateFail() > 0) {

                finalRate.append("<font color=#575757> / </font>");
                finalRate.append("<font color=#1F1F1F>").append(repliedComment.getUser().getTotalRateFail()).append("</font>");
            }

            viewBinding.textViewRate.setText(Utils.fromHtml(finalRate.toString()));

            // The replied comment's body is rendered from its parts by the same builder used for
            // any part list.
            setupPartsView(viewBinding.containerContent, repliedComment.getParts());

            // The quote block appears only when the quote text is non-null and non-empty; an empty
            // string hides it just like null.
            if (repliedComment.getQuoteText() != null && repliedComment.getQuoteText().length() > 0) {

                viewBinding.containerQuote.setVisibility(View.VISIBLE);

                viewBinding.textViewQuoteText.setText(Utils.fromHtml(repliedComment.getQuoteText()));

                // With a quoting user known, that user's initials drawable and avatar are loaded
                // the same way as the main avatar, but at a different initials size.
                if (repliedComment.getQuoteUser() != null) {

                    drawable = Utils.getTextDrawable(
                            repliedComment.getQuoteUser().getName(),
                            50,
                            18
                    );

                    viewBinding.imageViewQuoteAvatar.setImageDrawable(drawable);

                    if(repliedComment.getQuoteUser().getAvatar() != null) {

                        Glide.with(getApplicationContext()).load(repliedComment.getQuoteUser().getAvatar())
                                .apply(new RequestOptions().override(Utils.dpToPx(50)))
                                .placeholder(drawable).into(viewBinding.imageViewQuoteAvatar);
                    }

                    // A saturation of 0 makes the color filter draw the quote avatar in grayscale,
                    // whether it shows the initials placeholder or the loaded photo.
                    float mFilterGrade = 0;

                    ColorMatrix cm = new ColorMatrix();
                    cm.setSaturation(mFilterGrade);
                    ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(cm);
                    viewBinding.imageViewQuoteAvatar.setColorFilter(colorMatrixColorFilter);

                    viewBinding.textViewQuoteUsername.setVisibility(View.VISIBLE);
                    viewBinding.textViewQuoteUsername.setText(repliedComment.getQuoteUser().getName());
                }
                else {

                    // Only the avatar is hidden here; the username view's visibility is left as
                    // the layout sets it.
                    viewBinding.imageViewQuoteAvatar.setVisibility(View.GONE);
                }
            }
            else {

                viewBinding.containerQuote.setVisibility(View.GONE);
            }
        }
    }

    private void sendComment() {

        // Angle brackets are escaped before newlines become "<br>", so only the inserted line
        // breaks stay as markup. For example, "a<b" then a newline then "c" is sent as
        // "a&lt;b<br>c". Reversing the order would escape the "<br>" tags too.
        String commentText = viewBinding.editTextComment.getText().toString()
                .replaceAll("<", "&lt;")
                .replaceAll(">", "&gt;")
                .replace("\n", "<br>");

        // The check runs on the escaped text and catches only a zero-length string, so input made
        // of spaces alone still gets sent.
        if (TextUtils.isEmpty(commentText)) {

            // The error is cleared, focus is moved to the field and the error is set again, so the
            // empty-field message is attached to the focused input.
            viewBinding.editTextComment.setError(null);
            viewBinding.editTextComment.requestFocus();
            viewBinding.editTextComment.setError(getString(R.string.empty_field));

            return;
        }

        viewBinding.progressBar.setVisibility(View.VISIBLE);
        Utils.hideKeyboard(this);

        // Send stays disabled while the request is in flight so repeated taps cannot post the same
        // reply twice; both callbacks below enable it again.
        viewBinding.buttonSend.setEnabled(false);

        ForumCreateCommentBody body = new ForumCreateCommentBody(postID, commentText);

        // The reply is tied to a specific comment only when one was passed in; its numeric ID is
        // sent as a string.
        if (repliedComment != null) {

            body.setIdComment(String.valueOf(repliedComment.getId()));
        }

        apiInterfaceForum.createComment(body).enqueue(new Callback<ResponseWithError>() {

            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {

                viewBinding.progressBar.setVisibility(View.GONE);
                viewBinding.buttonSend.setEnabled(true);

                // Success needs a parsed body, an error object inside it, and error code 0; a
                // missing body or missing error object is treated as a failure, just like a
                // non-zero code.
                if(response.body() != null && response.body().getError() != null) {

                    if(response.body().getError().getErrorCode() == 0) {

                        // RESULT_OK tells the launching screen that a reply was created before
                        // this screen closes.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                    else {

                        Toast.makeText(ActivityPostReply.this, R.string.volley_error, Toast.LENGTH_SHORT).show();
                    }
                }
                else {

                    Toast.makeText(ActivityPostReply.this, R.string.volley_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseWithError> call, Throwable t) {

                // Network or parsing failures reset the spinner and button just as onResponse
                // does, so the user can try again.
                viewBinding.progressBar.setVisibility(View.GONE);
                viewBinding.buttonSend.setEnabled(true);

                Toast.makeText(ActivityPostReply.this, R.string.volley_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Turns a comment's parts into child views of containerParts, in list order, one view per
     * supported part. Parts of any other type, and image parts without a source, add nothing.
     */
    private void setupPartsView(LinearLayout containerParts, ArrayList<CommentPart> parts) {

        // Clearing first means calling this again on the same container replaces the old views
        // instead of appending to them.
        containerParts.removeAllViews();
        TextView textView;
        ImageView imageView;

        // Used as a dp value: the top gap between parts, the padding around code blocks and the
        // height of a line-break spacer.
        int marginBetweenParts = 8;

        // The index counts every part, including ones that add no view. So for parts [image with
        // null src, text], the text is at i = 1 and still gets the 8 dp top margin although it is
        // the first visible view.
        for (int i = 0; parts.size() > i; i++) {

            CommentPart commentPart = parts.get(i);

            if (commentPart instanceof CommentPartImage) {

                CommentPartImage commentPartImage = (CommentPartImage) commentPart;

                if (commentPartImage.getSrc() != null) {
                    imageView = new ImageView(this);

                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    imageView.setAdjustViewBounds(true);
                    LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Only parts after the first get a top margin, so the first part sits flush
                    // with the container's top.
                    if (i > 0) {

                        llp.setMargins(0, Utils.dpToPx(this, marginBetweenParts), 0, 0);
                    }
                    imageView.setLayoutParams(llp);

                    Glide.with(getApplicationContext()).load(commentPartImage.getSrc()).into(imageView);

                    // A tap opens the image full screen, passing its source under "key_image_url";
                    // commentPartImage is captured per part, so each image opens its own URL.
                    imageView.setOnClickListener(v -> {

                        Intent intent = new Intent(ActivityPostReply.this, ActivityFullscreenImage.class);
                        intent.putExtra("key_image_url", commentPartImage.getSrc());
                        startActivity(intent);
                    });

                    containerParts.addView(imageView);
                }

            } else if (commentPart instanceof CommentPartText) {

                // text
                textView = new TextView(this);

                CommentPartText commentPartText = (CommentPartText) commentPart;

                // Header levels 1 to 5 map to bold text from 19 sp down to 15 sp, one sp smaller
                // per level, so header 3 gives 17 sp bold. Any other value gives normal 14 sp body
                // text.
                if (commentPartText.getHeader() == 1) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                    textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                }
                else if (commentPartText.getHeader() == 2) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                }
                else if (commentPartText.getHeader() == 3) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                    textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                }
                else if (commentPartText.getHeader() == 4) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                }
                else if (commentPartText.getHeader() == 5) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                }
                else {
                    textView.setTypeface(textView.getTypeface(), Typeface.NORMAL);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                }

                textView.setTextIsSelectable(false);
                textView.setTextColor(Color.BLACK);
                textView.setText(Utils.fromHtml(commentPartText.getCommentText()));
                // No extra spacing is added, and line height is scaled to 1.4 times the font's
                // default.
                textView.setLineSpacing(1.0f, 1.4f);
                // "right" aligns to the end edge and "center" centers the text horizontally; null
                // or any other value keeps the TextView's default gravity.
                if (commentPartText.getAlign() != null) {

                    if (commentPartText.getAlign().equals("right")) {

                        textView.setGravity(Gravity.END);
                    }
                    else if (commentPartText.getAlign().equals("center")) {

                        textView.setGravity(Gravity.CENTER_HORIZONTAL);
                    }
                }

                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (i > 0) {
                    llp.setMargins(0, Utils.dpToPx(this, marginBetweenParts), 0, 0);
                }

                textView.setLayoutParams(llp);

                // LinkMovementMethod makes links inside the parsed HTML respond to taps; without
                // it they would display but not open.
                if (commentPartText.isUrl()) {

                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                }

                containerParts.addView(textView);

            } else if (commentPart instanceof CommentPartAddedLater) {

                // added later
                TextView addedLaterText = new TextView(this);

                CommentPartAddedLater commentPartAddedLater = (CommentPartAddedLater) commentPart;

                addedLaterText.setText(commentPartAddedLater.getTxt());
                // Text added later is shown small and pale grey, as plain text with no HTML
                // parsing, unlike text and code parts.
                addedLaterText.setTextColor(Color.parseColor("#C1C1C1"));
                addedLaterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                addedLaterText.setLineSpacing(1.0f, 1.1f);

                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (i > 0) {
                    llp.setMargins(0, Utils.dpToPx(this, marginBetweenParts), 0, 0);
                }

                addedLaterText.setLayoutParams(llp);

                containerParts.addView(addedLaterText);

            } else if (commentPart instanceof CommentPartCode) {

                // code
                TextView codeTextView = new TextView(this);

                CommentPartCode commentPartCode = (CommentPartCode) commentPart;

                codeTextView.setText(Utils.fromHtml(commentPartCode.getCodeTxt()));
                codeTextView.setTextColor(Color.parseColor("#484848"));
                codeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                codeTextView.setLineSpacing(1.0f, 1.1f);

                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (i > 0) {
                    llp.setMargins(0, Utils.dpToPx(this, marginBetweenParts), 0, 0);
                }

                codeTextView.setLayoutParams(llp);

                // The same 8 dp is used as inner padding on all four sides, so the code text sits
                // inside its background drawable instead of touching its edges.
                codeTextView.setPadding(Utils.dpToPx(this, marginBetweenParts), Utils.dpToPx(this, marginBetweenParts), Utils.dpToPx(this, marginBetweenParts), Utils.dpToPx(this, marginBetweenParts));

                codeTextView.setBackgroundResource(R.drawable.background_comment_code);

                containerParts.addView(codeTextView);

            } else if (commentPart instanceof CommentPartBlockQuote) {

                // blockquote
                TextView blockQuoteTextView = new TextView(this);

                CommentPartBlockQuote commentPartBlockQuote = (CommentPartBlockQuote) commentPart;

                // The quote text is wrapped in italic tags before HTML parsing, so the whole block
                // renders italic, along with any markup the text already contains.
                blockQuoteTextView.setText(Utils.fromHtml("<i>" + commentPartBlockQuote.getQuoteText() + "</i>"));
                blockQuoteTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                blockQuoteTextView.setTextColor(Color.parseColor("#777777"));
                blockQuoteTextView.setLineSpacing(1.0f, 1.1f);

                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (i > 0) {
                    llp.setMargins(0, Utils.dpToPx(this, marginBetweenParts), 0, 0);
                }

                blockQuoteTextView.setLayoutParams(llp);

                // A 16 dp left padding indents quotes against the surrounding text, with no
                // padding on the other sides.
                blockQuoteTextView.setPadding(Utils.dpToPx(this, 16), 0, 0, 0);

                containerParts.addView(blockQuoteTextView);

            } else  if (commentPart instanceof CommentPartBr) {

                // br
                View brView = new View(this);

                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // A line break becomes an empty view with its height forced to 8 dp. Unlike the
                // other parts it gets no top margin, so it always adds a fixed gap whatever its
                // position.
                llp.height = Utils.dpToPx(this, marginBetweenParts);

                brView.setLayoutParams(llp);

                containerParts.addView(brView);
            }
        }
    }
}
