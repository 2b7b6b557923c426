/*
 * Shows one forum post with its paged comments, and lets the user subscribe, reply and, if their
 * stored role is power, delete or restore comments or the post. getComments either builds the
 * adapter from the first page or appends later pages when the adapter asks for more. In
 * scroll-to-end mode it first fetches one item to learn the total count, then fetches every
 * comment as a single page. Selection state is held in repliedItem and in the adapter's selected
 * position; notifyCommentSelected and unselect keep both in step with the reply bar and the
 * options button. Network replies are used only when the body reports error code 0; otherwise a
 * snackbar or the retry container is shown.
 */
package com.ixnotor.udimiapp.forum;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.databinding.ActivityPostBinding;
import com.ixnotor.udimiapp.forum.list.AdapterForumPostComments;
import com.ixnotor.udimiapp.forum.list.ShowCommentOptionsListener;
import com.ixnotor.udimiapp.forum.network.ApiInterfaceForum;
import com.ixnotor.udimiapp.forum.network.reqbody.ForumCommentsReqBody;
import com.ixnotor.udimiapp.forum.network.reqbody.ForumSubscribePostBody;
import com.ixnotor.udimiapp.forum.network.response.ForumPost;
import com.ixnotor.udimiapp.forum.network.response.PostComment;
import com.ixnotor.udimiapp.forum.network.response.ResponseComments;
import com.ixnotor.udimiapp.forum.network.response.ResponseSubscribe;
import com.ixnotor.udimiapp.model.Person;
import com.ixnotor.udimiapp.navigation.NavigationBaseActivity;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.response.ResponseWithError;
import com.ixnotor.udimiapp.profile.network.reqbody.BodyWithId;
import com.ixnotor.udimiapp.utility.CommentParserUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the adapter's selection listener, so taps on list rows arrive in notifyCommentSelected
 * and clearing arrives in unselect.
 */
public class ActivityPost extends NavigationBaseActivity implements ShowCommentOptionsListener
{
    private ActivityPostBinding viewBinding;

    //flag indicate subscribe status 0/1
    private int subscribed = 0;
    //current page
    private int page;
    //scroll to bottom of comment list at loading
    private boolean startFromEnd;
    //retrofit call interface
    private ApiInterfaceForum apiInterfaceForum;
    //post data item
    private ForumPost postData;
    //layout manager
    private LinearLayoutManager layoutManager;
    //adapter
    private AdapterForumPostComments adapter;
    //post ID
    private int postID;
    //current selected comment or post
    private PostComment repliedItem;
    //Thread Name
    private String threadName;

    //pop up menu for Mode power users
    private PopupMenu popupMenuPower;
    //selected item position
    private int selectedPos;
    /**
     * True only when the saved preference "role" equals "power"; it decides whether the popup menu
     * is built and whether the options button can appear on selection.
     */
    private boolean userIsPower = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The API interface is built before anything else because every later step may start a
        // request.
        super.onCreate(savedInstanceState);
        //create retrofit interface
        apiInterfaceForum = ApiClient.getClient(this, this, null).create(ApiInterfaceForum.class);
        //ViewBinding
        viewBinding = ActivityPostBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        // The base class takes the cart views and back arrow from this layout, so this must run
        // after setContentView.
        bindViewsToParent(viewBinding.containerCart, viewBinding.holderCartBadge, viewBinding.textViewNewOrder, viewBinding.imageViewBackArrow);
        userIsPower = getPreferences().getString("role","").equals("power");
        // initTopView runs here with repliedItem still null, so the subscribe container is shown
        // and the reply label is the plain reply text.
        initClickListeners();
        initTopView();
        // Created once and reused by initList, which can run again when the first page is
        // reloaded.
        layoutManager = new LinearLayoutManager(this);
        //get post ID from intent data
        postID = getIntent().getIntExtra("PostID", -1);
        //get flag start list from end form intent data
        startFromEnd = getIntent().getBooleanExtra("ScrollToBottom", false);
        //get thread name from intent data
        threadName = getIntent().getStringExtra("ThreadName");
        // When no thread name came with the intent, the title stays unset until the first comments
        // response supplies the section name.
        if (threadName != null)
            viewBinding.textViewTitle.setText(threadName);


        //only for power mode users
        if (userIsPower)
            initPowerMenu();

        // A missing PostID extra falls back to -1, and then nothing is loaded and no error
        // container is shown. Otherwise, normal mode loads the first 10 comments; end mode asks
        // for one comment only to learn the total count (see getComments).
        if (postID != -1)
        {
            //page equals 1 after starting
            page = 1;
            //api call
            if (!startFromEnd)
                getComments(false,false, 10);
            else
                getComments(false,true, 1);
        }
    }

    private void initClickListeners()
    {
        viewBinding.buttonTry.setOnClickListener(view -> tryAgain());
        viewBinding.containerSubscribe.setOnClickListener(view -> subscribePost());
        viewBinding.containerReply.setOnClickListener(view -> postReply());
        viewBinding.imageViewOptions.setOnClickListener(view -> showMenu());
    }

    /**
     * Resets paging and end mode, then reloads the first 10 comments. start is true, so the list
     * jumps to the last loaded row once the adapter is built.
     */
    void tryAgain()
    {
        page = 1;
        startFromEnd = false;
        viewBinding.errorContainer.setVisibility(View.GONE);
        getComments(true, false,10);
    }

    private void postReply()
    {
        // postData is set only after the first successful load, so before that the reply bar does
        // nothing.
        if (postData == null)
            return;
        Intent intent = new Intent(ActivityPost.this, ActivityPostReply.class);
        intent.putExtra("PostID", postID);
        intent.putExtra("PostTitle", postData.getPostSubject());
        intent.putExtra("Title", threadName);
        // When a comment is selected, it is passed along so the reply screen can quote it;
        // otherwise the reply goes to the post.
        if (repliedItem!=null)
            intent.putExtra("Comment", repliedItem);
        // On RESULT_OK the selection is cleared and the list is reloaded in end mode, so the new
        // reply is visible at the bottom. RESULT_OK is also passed up to this screen's caller.
        activityLauncher.launch(intent, result -> {
            if (result.getResultCode() == RESULT_OK)
            {
                unselect();
                startFromEnd = true;
                page = 1;
                // The existing adapter is told about end mode before the reload, because the
                // reload may replace it or keep it.
                if (adapter != null)
                    adapter.setStartFromEnd(true);
                getComments(false, true,1);
                setResult(RESULT_OK);
            }
        });
    }

    private void showMenu()
    {
        if (popupMenuPower != null)
            popupMenuPower.show();
    }

    /**
     * Switches the bar under the list between "reply to <name>" and the subscribe button plus
     * plain reply text.
     */
    private void initTopView()
    {
        //comment or post is selected
        if (repliedItem != null && repliedItem.getIsDeleted() == 0)
        {
            boolean isDeleted;
            // For the thread starter, the deleted state comes from the post, not from the comment.
            // For other comments, the outer check has already required getIsDeleted() == 0, so
            // isDeleted ends up false.
            if (repliedItem.getIsStarter() == 1)
                isDeleted = postData.getIsDeleted() == 1;
            else
                isDeleted = repliedItem.getIsDeleted() == 1;

            if (!isDeleted)
            {
                // While a reply target is shown, subscribing is hidden. When a deleted item is
                // selected, neither branch runs and the bar keeps its previous state.
                viewBinding.containerSubscribe.setVisibility(View.GONE);
                String text = getString(R.string.reply_to, repliedItem.getUser().getPersonFullname());
                viewBinding.textViewReply.setText(text);
            }
        }
        //nothing was selected
        else
        {
            viewBinding.containerSubscribe.setVisibility(View.VISIBLE);
            viewBinding.textViewReply.setText(R.string.reply);
        }
    }

    /**
     * Built only for power users; showMenu does nothing while popupMenuPower is null.
     */
    private void initPowerMenu()
    {
        popupMenuPower = new PopupMenu(this, viewBinding.imageViewOptions);//Creating the instance of PopupMenu
        popupMenuPower.inflate(R.menu.forum_post_menu); //Inflating the Popup using xml file
        popupMenuPower.setOnMenuItemClickListener(item -> {
            // The adapter's selected position must be read before unselect, because unselect
            // clears the adapter's selection and sets repliedItem to null.
            selectedPos = adapter.getSelectedPos();
            unselect();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Cancelling the dialog drops the target chosen below, so no later action acts on it.
            builder.setOnCancelListener(dialog -> repliedItem = null);
            if (adapter.getItem(selectedPos) instanceof PostComment)
                repliedItem = (PostComment) adapter.getItem(selectedPos);

            // A non-starter comment goes to the comment endpoint. The starter, or any case where
            // no comment is found at the position, goes to the post endpoint.
            if (repliedItem != null && repliedItem.getIsStarter() == 0)
            {
                if (item.getItemId() == R.id.action_delete_comment)
                {
                    builder.setTitle("Delete");
                    builder.setMessage("Are you really want to delete this comment?");
                    // Delete and restore both call the same method, and the request carries only
                    // the comment id, so the chosen menu item is not sent to the server.
                    builder.setPositiveButton("Delete", (dialogInterface, i) -> deleteRestoreComment(selectedPos));
                } else if (item.getItemId() == R.id.action_restore_comment)
                {
                    builder.setTitle("Restore");
                    builder.setMessage("Are you really want to restore this comment?");
                    builder.setPositiveButton("Restore", (dialogInterface, i) -> deleteRestoreComment(selectedPos));
                }
                builder.setNegativeButton("Cancel", (dialog, i) -> dialog.cancel());
            }
            else
            {
                if (item.getItemId() == R.id.action_delete_comment)
                {
                    builder.setTitle("Delete");
                    builder.setMessage("Are you really want to delete this post?");
                    builder.setPositiveButton("Delete", (dialogInterface, i) -> deleteRestorePost());
                }
                else if (item.getItemId() == R.id.action_restore_comment)
                {
                    builder.setTitle("Restore");
                    builder.setMessage("Are you really want to restore this post?");
                    builder.setPositiveButton("Restore", (dialogInterface, i) -> deleteRestorePost());
                }
                builder.setNegativeButton("Cancel", (dialog, i) -> dialog.cancel());
            }
            builder.create().show();
            // Returning false reports the click as not consumed to the menu framework; the dialog
            // has already been shown.
            return false;
        });
    }

    //api call for subscribe/unsubscribe user for post
    private void subscribePost()
    {
        viewBinding.progressBar.setVisibility(View.VISIBLE);
        // The server decides the new state: the request carries only the post ID, and the reply
        // carries the resulting flag.
        apiInterfaceForum.subscribePost(new ForumSubscribePostBody(postID)).enqueue(new Callback<ResponseSubscribe>()
        {
            @Override
            public void onResponse(Call<ResponseSubscribe> call, Response<ResponseSubscribe> response)
            {
                viewBinding.progressBar.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null)
                {
                    // Error code 0 updates the flag and button text from the server value. Code 1
                    // with a message shows that message. Anything else shows the generic retry
                    // text.
                    if (response.body().getError().getErrorCode() == 0)
                    {
                        subscribed = response.body().getData().getIsSubscribe();
                        initSubscribeButton();
                    }
                    else if (response.body().getError().getErrorCode() == 1 && response.body().getError().getErrorMessage() != null)
                    {
                        showSnackBar(response.body().getError().getErrorMessage());
                    }
                    else
                        showSnackBar(getString(R.string.something_went_wrong_try_again));
                }
                else
                    showSnackBar(getString(R.string.something_went_wrong_try_again));
            }

            @Override
            public void onFailure(Call<ResponseSubscribe> call, Throwable t)
            {
                viewBinding.progressBar.setVisibility(View.GONE);
                showSnackBar(getString(R.string.network_error_try_again));
            }
        });
    }

    //init comment list with api data
    private void initList(PostComment topComment, ArrayList<PostComment> list, int totalCount, Person randomPromoted)
    {
        // A new adapter replaces any existing one, so earlier rows, selection and load-more state
        // are discarded.
        viewBinding.listPostComments.setLayoutManager(layoutManager);
        adapter = new AdapterForumPostComments(this, topComment, list, postData);
        adapter.setTotalCnt(totalCount);
        adapter.setStartFromEnd(startFromEnd);
        // Each load-more request asks for the next page of 10, which is appended, because page is
        // then above 1 and the adapter is not empty.
        adapter.setOnLoadMoreListener(() ->
                                      {
                                          page++;
                                          getComments(false, false,10);
                                      });
        adapter.setCommentOptionsListener(this);

        // The promoted person is optional and is only passed on when the response contains one.
        if (randomPromoted != null)
            adapter.setRandomPromoted(randomPromoted);
        viewBinding.listPostComments.setAdapter(adapter);
    }

    //update subscribe button status (text)
    private void initSubscribeButton()
    {
        if (subscribed == 1)
            viewBinding.textViewSubscribe.setText(R.string.unsubscribe);
        else
            viewBinding.textViewSubscribe.setText(R.string.subscribe);
    }

    //api call
    private void getComments(boolean start, boolean pageOnly, int perPage)
    {
        // The spinner is shown only for first-page loads, so load-more requests run without it.
        if (page == 1)
            viewBinding.progressBar.setVisibility(View.VISIBLE);
        apiInterfaceForum.getPostComments(new ForumCommentsReqBody(postID, page, perPage)).enqueue(new Callback<ResponseComments>()
        {
            @Override
            public void onResponse(Call<ResponseComments> call, Response<ResponseComments> response)
            {
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0)
                {
                    //show thread name(at needed case)
                    if (threadName == null)
                    {
                        // Assumes meta and section are present whenever the error code is 0.
                        threadName = response.body().getMeta().getSection().getName();
                        if (threadName != null)
                            viewBinding.textViewTitle.setText(threadName);
                    }

                    if (!pageOnly)
                    {
                        viewBinding.progressBar.setVisibility(View.GONE);
                        ArrayList<PostComment> commentList = new ArrayList<>();
                        for (PostComment comment : response.body().getComments())
                        {
                            // Each comment's text is split into display parts before it reaches
                            // the adapter.
                            comment.setParts(CommentParserUtil.getCommentParts(comment.getText()));
                            commentList.add(comment);
                        }

                        //add comments or init adapter
                        if (page == 1 || adapter == null || adapter.getItemCount() == 0)
                        {
                            postData = response.body().getMeta().getPost();
                            PostComment topComment = response.body().getMeta().getComment();

                            if (topComment != null)
                                topComment.setParts(CommentParserUtil.getCommentParts(topComment.getText()));

                            subscribed = response.body().getMeta().getIsSubscribed();
                            initSubscribeButton();
                            //init adapter with response list
                            initList(topComment, commentList, response.body().getMeta().getTotalCount(), response.body().getMeta().getRandomPromoted());
                        }
                        else
                        {
                            if (adapter != null) adapter.addComments(commentList);
                        }

                        // Runs after either branch, so a reload with start true lands on the last
                        // row, such as the newest reply.
                        if (adapter != null && start)
                            viewBinding.listPostComments.scrollToPosition(adapter.getItemCount() - 1);
                    }
                    else
                    {
                        //reload all comments at once to scroll to the last one
                        int cnt = response.body().getMeta().getTotalCount();
                        page = 1;
                        getComments(true, false, cnt);
                    }
                }
                else
                {
                    // Any unsuccessful body shows the retry container; buttonTry then restarts
                    // from page 1.
                    viewBinding.progressBar.setVisibility(View.GONE);
                    viewBinding.errorContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ResponseComments> call, Throwable t)
            {
                viewBinding.progressBar.setVisibility(View.GONE);
                viewBinding.errorContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    //api call for restore/delete comment for PowerUserMode
    private void deleteRestoreComment(int position)
    {
        viewBinding.progressBar.setVisibility(View.VISIBLE);
        apiInterfaceForum.deleteRestoreComment(new BodyWithId(String.valueOf(repliedItem.getId()))).enqueue(new Callback<ResponseWithError>()
        {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response)
            {
                viewBinding.progressBar.setVisibility(View.GONE);
                // Cleared on every outcome, so each menu action needs a fresh selection.
                repliedItem = null;
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null)
                {
                    if (response.body().getError().getErrorCode() == 0)
                    {
                        // Only a comment row after position 0 is updated locally; for any other
                        // row the list is left unchanged even on success.
                        if (adapter != null && adapter.getItem(position) instanceof PostComment && position > 0)
                            adapter.notifyDeleteRestoreComment(position);
                    }
                    else if (response.body().getError().getErrorMessage() != null && response.body().getError().getErrorMessage().length() > 0)
                    {
                        showSnackBar(response.body().getError().getErrorMessage());
                    }
                    else
                        showSnackBar("Network error");
                }
                else
                    showSnackBar("Network error");
            }

            @Override
            public void onFailure(Call<ResponseWithError> call, Throwable t)
            {
                viewBinding.progressBar.setVisibility(View.GONE);
                repliedItem = null;
                showSnackBar("Network error");

            }
        });
    }

    //api call for restore/delete post for PowerUserMode
    private void deleteRestorePost()
    {
        viewBinding.progressBar.setVisibility(View.VISIBLE);
        // The request carries the comment's post id, not the comment id, so it acts on the whole
        // post.
        apiInterfaceForum.deleteRestorePost(new BodyWithId(String.valueOf(repliedItem.getIdPost()))).enqueue(new Callback<ResponseWithError>()
        {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response)
            {
                viewBinding.progressBar.setVisibility(View.GONE);
                repliedItem = null;
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null)
                {
                    if (response.body().getError().getErrorCode() == 0)
                    {
                        // On success the screen closes with RESULT_OK, so the calling screen can
                        // refresh its post list.
                        Intent returnIntent = new Intent();
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    }
                    else if (response.body().getError().getErrorMessage() != null && response.body().getError().getErrorMessage().length() > 0)
                    {
                        showSnackBar(response.body().getError().getErrorMessage());
                    }
                    else
                        showSnackBar("Network error");
                }
                else
                    showSnackBar("Network error");
            }

            @Override
            public void onFailure(Call<ResponseWithError> call, Throwable t)
            {
                viewBinding.progressBar.setVisibility(View.GONE);
                repliedItem = null;
                showSnackBar("Network error");

            }
        });
    }

    private void showSnackBar(String message)
    {
        // Attached to the root view, so it shows regardless of which part of the layout is
        // visible.
        Snackbar.make(viewBinding.getRoot(), message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Called by the adapter when a row is tapped. Any previous selection is cleared first, so at
     * most one row is marked.
     */
    @Override public void notifyCommentSelected(int position)
    {
        if (repliedItem!=null)
            unselect();

        // Rows that are not comments, such as other item types in the adapter, leave repliedItem
        // null, so only the top view is refreshed.
        if (adapter.getItem(position) instanceof PostComment)
            repliedItem = (PostComment) adapter.getItem(position);

        initTopView();
        if (adapter != null && repliedItem!=null)
            adapter.select(position);

        // The options button appears only for power users with a comment selected, and only one of
        // delete or restore is shown.
        if (userIsPower && popupMenuPower != null && repliedItem != null)
        {
            viewBinding.imageViewOptions.setVisibility(View.VISIBLE);
            MenuItem delete = popupMenuPower.getMenu().findItem(R.id.action_delete_comment);
            MenuItem restore = popupMenuPower.getMenu().findItem(R.id.action_restore_comment);
            boolean isDeleted;
            // As in initTopView, the starter's deleted state comes from postData, which is set by
            // the load that built the adapter.
            if (repliedItem.getIsStarter() == 1)
                isDeleted = postData.getIsDeleted() == 1;
            else
                isDeleted = repliedItem.getIsDeleted() == 1;
            if (isDeleted)
            {
                delete.setVisible(false);
                restore.setVisible(true);
            }
            else
            {
                delete.setVisible(true);
                restore.setVisible(false);
            }
        }
    }

    /**
     * Clears the selection here and in the adapter, resets the bottom bar and hides the options
     * button. postReply and the menu handler both call it before acting.
     */
    @Override public void unselect()
    {
        repliedItem = null;
        if (adapter != null)
            adapter.unselect();

        initTopView();
        viewBinding.imageViewOptions.setVisibility(View.GONE);
    }
}
