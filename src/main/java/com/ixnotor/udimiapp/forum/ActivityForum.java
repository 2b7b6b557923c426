/*
 * Forum screen that first shows posts cached in the local database, then loads the list of
 * sections from the API and selects the first one. Selecting a section either pages through its
 * posts or, when the section carries a post id, opens that post in ActivityPost. The flow runs
 * getLocalForumPosts, then getForumThreads, then onChangeThread(0), then getThreadPosts. The
 * adapter's load-more listener increments page and fetches the next page. threads,
 * currentThreadPost (-1 when none is selected), page and subscribed are shared by all of these
 * callbacks. Deep-link URIs open a post directly, and RESULT_OK from the create-post or post
 * screens triggers a full reload through tryAgain.
 */
package com.ixnotor.udimiapp.forum;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.data.AppDatabase;
import com.ixnotor.udimiapp.databinding.ActivityForumBinding;
import com.ixnotor.udimiapp.forum.list.AdapterForumPosts;
import com.ixnotor.udimiapp.forum.network.ApiInterfaceForum;
import com.ixnotor.udimiapp.forum.network.reqbody.ForumReqBody;
import com.ixnotor.udimiapp.forum.network.reqbody.ForumSubscribeSectionBody;
import com.ixnotor.udimiapp.forum.network.response.ForumPost;
import com.ixnotor.udimiapp.forum.network.response.ForumThread;
import com.ixnotor.udimiapp.forum.network.response.ResponseForum;
import com.ixnotor.udimiapp.forum.network.response.ResponseForumIndex;
import com.ixnotor.udimiapp.forum.network.response.ResponseSubscribe;
import com.ixnotor.udimiapp.navigation.ActivityDrawerNavigation;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.utility.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.koin.java.KoinJavaComponent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityForum extends ActivityDrawerNavigation {
    private ApiInterfaceForum apiInterfaceForum;
    private AdapterForumPosts adapterForumPosts;
    private ActivityForumBinding viewBinding;
    /**
     * Sections from the last successful getForumThreads; null until then.
     */
    private ArrayList<ForumThread> threads;
    /**
     * page is the 1-based page last requested for the selected section. subscribed is 1 when
     * subscribed. currentThreadPost indexes threads, and -1 means nothing is selected.
     */
    private int page = 1, subscribed = 0, currentThreadPost;

    /**
     * Deep link from the launching intent, kept so it can be opened again after the result with
     * request code 70.
     */
    private Uri uri;
    private AppDatabase appDatabase;

    /**
     * Resets paging and reloads sections. Because getForumThreads reselects index 0, any
     * previously chosen section is replaced by the first one.
     */
    public void tryAgain() {
        viewBinding.errorContainer.setVisibility(View.GONE);
        viewBinding.listForum.setVisibility(View.VISIBLE);
        page = 1;
        getForumThreads();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiInterfaceForum = ApiClient.getClient(this, this, null).create(ApiInterfaceForum.class);
        viewBinding=ActivityForumBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        appDatabase = KoinJavaComponent.get(AppDatabase.class);

        bindViewsToParent(viewBinding.containerCart,viewBinding.holderCartBadge,viewBinding.drawerLayout
                ,viewBinding.containerForumMain,viewBinding.bottomNavigationBar,findViewById(R.id.toolbar));

        // Starting at -1 makes load-more, newTopic and subscribeThread do nothing until a section
        // has been selected.
        currentThreadPost = -1;

        initView();
        initClickListeners();
        // The cache read chains into getForumThreads, so the network load starts only after cached
        // posts (or the placeholder) are shown.
        getLocalForumPosts();


        uri = getIntent().getData();
        // A link is opened at launch only when Utils.checkAccount passes.
        if (uri != null && Utils.checkAccount(this)){
            tryOpenPostFromUrl(uri);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri data = intent.getData();
        // A link arriving in a new intent opens at once; uri still holds the link from the first
        // intent.
        if (data != null){
            tryOpenPostFromUrl(data);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 70 with RESULT_OK reloads the forum and reopens the saved deep link.
        if (requestCode == 70 && resultCode == RESULT_OK) {
            tryAgain();
            if (uri != null){
                tryOpenPostFromUrl(uri);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void updateData(){
        // Clears the selection before the reload so no callback uses a stale index.
        currentThreadPost = -1;
        tryAgain();
    }

    private void initView() {
        adapterForumPosts = new AdapterForumPosts(this);

        // page is incremented before the request, so after page 1 has loaded, the first load-more
        // asks for page 2.
        adapterForumPosts.setOnLoadMoreListener(() -> {
            page++;
            if (threads != null && currentThreadPost >= 0 && threads.size()>currentThreadPost) {
                getThreadPosts(threads.get(currentThreadPost).getUid());
            }
        });

        viewBinding.listForum.setVisibility(View.VISIBLE);
        viewBinding.listForum.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.listForum.setAdapter(adapterForumPosts);




    }

    private void initClickListeners() {

        viewBinding.containerSubscribe.setOnClickListener(view -> subscribeThread());

        viewBinding.containerNewTopic.setOnClickListener(view -> newTopic());

        viewBinding.buttonTry.setOnClickListener(view -> tryAgain());

    }

    private void initSubscribeButton() {
        if (subscribed == 1) {

            viewBinding.textViewSubscribe.setText(R.string.unsubscribe);

        } else {

            viewBinding.textViewSubscribe.setText(R.string.subscribe);

        }
    }


    private void initNewTopicButton(boolean canCreate){
        if (canCreate) {

            viewBinding.containerNewTopic.setVisibility(View.VISIBLE);

        } else {

            viewBinding.containerNewTopic.setVisibility(View.GONE);

        }
    }

    void newTopic() {
        Intent intent = new Intent(this, ActivityCreatePost.class);
        if (threads != null && currentThreadPost >= 0 && threads.size()>currentThreadPost) {
            intent.putExtra("Thread", threads.get(currentThreadPost));
        }
        // ActivityCreatePost returns RESULT_OK after a successful post, which triggers the reload
        // here.
        activityLauncher.launch(intent, result -> {
            if (result.getResultCode() == RESULT_OK) {
                tryAgain();
            }
        });
    }


    /**
     * Reads cached posts on the io scheduler and delivers them on the main thread. Either way
     * getForumThreads follows; an empty result or an error shows the placeholder instead of posts.
     */
    private void getLocalForumPosts() {
        appDatabase.forumPostsDao().getLocalForumPosts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<List<ForumPost>>() {
                    @Override
                    public void onSuccess(List<ForumPost> forumPosts) {
                        if (forumPosts.size() > 0 && adapterForumPosts != null) {
                            adapterForumPosts.setPosts(forumPosts);
                        } else {
                            viewBinding.containerPlaceholder.setVisibility(View.VISIBLE);
                        }
                        getForumThreads();
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewBinding.containerPlaceholder.setVisibility(View.VISIBLE);
                        getForumThreads();
                    }
                });
    }

    private void getForumThreads() {
        viewBinding.progressBar.setVisibility(View.VISIBLE);
        apiInterfaceForum.getForumThreads()
                .enqueue(new Callback<ResponseForumIndex>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseForumIndex> call, @NonNull Response<ResponseForumIndex> response) {
                        // Success needs a 2xx status, a body, an error object with code 0 and
                        // non-null data; anything else swaps the list for the error view.
                        if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0 && response.body().getData()!=null) {
                            threads = response.body().getData();
                            if (adapterForumPosts != null) {
                                adapterForumPosts.setThreads(threads);
                            }
                            // The first section is selected automatically; an empty list only
                            // hides the progress bar.
                            if (threads.size()>0) {
                                onChangeThread(0);
                            } else {
                                viewBinding.progressBar.setVisibility(View.GONE);
                            }
                        } else {
                            viewBinding.progressBar.setVisibility(View.GONE);
                            viewBinding.errorContainer.setVisibility(View.VISIBLE);
                            viewBinding.listForum.setVisibility(View.GONE);
                            viewBinding.containerPlaceholder.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseForumIndex> call, @NonNull Throwable t) {
                        viewBinding.progressBar.setVisibility(View.GONE);

                        viewBinding.errorContainer.setVisibility(View.VISIBLE);
                        viewBinding.listForum.setVisibility(View.GONE);
                        viewBinding.containerPlaceholder.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Stores pos before any check, so even a section that opens ActivityPost becomes current. A
     * section without a post id loads its posts from page 1. A section with a numeric post id
     * opens that post instead, and a non-numeric id is printed and ignored.
     */
    public void onChangeThread(int pos) {

        currentThreadPost = pos;

        if (threads != null && threads.size()>currentThreadPost) {
            ForumThread thread = threads.get(currentThreadPost);

            if (thread.getIdPost() == null) {
                if (adapterForumPosts != null) {
                    // The adapter is told the selected position only for sections that show a post
                    // list.
                    adapterForumPosts.setCurrentThreadPos(currentThreadPost);
                }
                page = 1;
                getThreadPosts(thread.getUid());
            } else {
                try {
                    int postId = Integer.parseInt(thread.getIdPost());
                    Intent intent = new Intent(ActivityForum.this, ActivityPost.class);
                    intent.putExtra("PostID", postId);
                    activityLauncher.launch(intent, result -> {
                        if (result.getResultCode() == RESULT_OK) {
                            tryAgain();
                        }
                    });
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sends the selected section's uid. On code 0 the subscription state from the reply replaces
     * subscribed and relabels the button. Code 1 with a message shows that message, and any other
     * reply shows a generic error.
     */
    public void subscribeThread() {
        if (threads != null && currentThreadPost >= 0 && threads.size()>currentThreadPost) {
            String uid = threads.get(currentThreadPost).getUid();
            viewBinding.progressBar.setVisibility(View.VISIBLE);
            apiInterfaceForum.subscribeSection(new ForumSubscribeSectionBody(uid))
                    .enqueue(new Callback<ResponseSubscribe>() {
                        @Override
                        public void onResponse(@NonNull Call<ResponseSubscribe> call, @NonNull Response<ResponseSubscribe> response) {
                            viewBinding.progressBar.setVisibility(View.GONE);
                            if (response.isSuccessful() && response.body() != null && response.body().getError() != null) {
                                if (response.body().getError().getErrorCode() == 0) {
                                    subscribed = response.body().getData().getIsSubscribe();
                                    initSubscribeButton();
                                } else if (response.body().getError().getErrorCode() == 1 && response.body().getError().getErrorMessage() != null) {
                                    showSnackBar(response.body().getError().getErrorMessage(),false);
                                } else {
                                    showSnackBar(getString(R.string.something_went_wrong_try_again),false);
                                }
                            } else {
                                showSnackBar(getString(R.string.something_went_wrong_try_again),false);
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<ResponseSubscribe> call, @NonNull Throwable t) {
                            viewBinding.progressBar.setVisibility(View.GONE);
                            showSnackBar(getString(R.string.network_error_try_again),false);
                        }
                    });
        }
    }

    private void getThreadPosts(String uid) {
        viewBinding.progressBar.setVisibility(View.VISIBLE);
        ForumReqBody body = new ForumReqBody(uid, page);
        // Captures the page at send time, because load-more, onChangeThread or tryAgain may change
        // page before the reply arrives.
        final int requestPage = page;
        apiInterfaceForum.getForumPosts(body)
                .enqueue(new Callback<ResponseForum>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseForum> call, @NonNull Response<ResponseForum> response) {
                        // A later page that arrives after the page was reset to 1 is dropped.
                        if (requestPage > page) {
                            return;
                        }
                        viewBinding.progressBar.setVisibility(View.GONE);
                        viewBinding.containerPlaceholder.setVisibility(View.GONE);
                        if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                            if (adapterForumPosts != null) {
                                // Page 1 replaces the adapter's posts, the total count, the
                                // subscription state and the cache table. Later pages append to
                                // the adapter and to the cache.
                                if (requestPage == 1) {
                                    adapterForumPosts.setTotalCnt(Integer.parseInt(response.body().getMeta().getTotalCount()));
                                    adapterForumPosts.setPosts(response.body().getPosts());
                                    subscribed = response.body().getMeta().getIsSubscribed();
                                    initSubscribeButton();
                                    addForumPostsToLocalDb(response.body().getPosts(), true);
                                } else {
                                    adapterForumPosts.addPosts(response.body().getPosts());
                                    addForumPostsToLocalDb(response.body().getPosts(), false);
                                }
                            }
                            // The new-topic button follows the section's canCreate flag on every
                            // successful page.
                            initNewTopicButton(response.body().getMeta().getSection().getCanCreate());
                        } else {
                            // A failed first page replaces the list with the error view, whose
                            // button calls tryAgain. A failed later page only shows a snackbar and
                            // keeps the loaded posts.
                            if (requestPage == 1) {
                                viewBinding.progressBar.setVisibility(View.GONE);
                                viewBinding.errorContainer.setVisibility(View.VISIBLE);
                                viewBinding.listForum.setVisibility(View.GONE);
                            } else {
                                showSnackBar("Network error", true);
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseForum> call, @NonNull Throwable t) {
                        viewBinding.progressBar.setVisibility(View.GONE);
                        viewBinding.containerPlaceholder.setVisibility(View.GONE);
                        if (requestPage == 1) {
                            viewBinding.progressBar.setVisibility(View.GONE);
                            viewBinding.errorContainer.setVisibility(View.VISIBLE);
                            viewBinding.listForum.setVisibility(View.GONE);
                        } else {
                            showSnackBar("Network error", true);
                        }
                    }
                });
    }

    /**
     * Runs the database writes on a new plain thread, off the main thread. Truncating first makes
     * the cache start from the latest first page, and later pages are appended after it. Any
     * exception is printed and the write is dropped.
     */
    private void addForumPostsToLocalDb(ArrayList<ForumPost> posts, boolean isTruncateTable) {
        new Thread(() -> {
            try {
                if (isTruncateTable) {
                    appDatabase.forumPostsDao().clearForumPostsTable();
                }
                appDatabase.forumPostsDao().insertForumPosts(posts);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Takes the last "/" segment, splits it on "-" and parses the first piece as the post id. For
     * example, "forum/123-topic?scrollTo=bottom" gives the segment "123-topic?scrollTo=bottom",
     * then pieces "123" and "topic?scrollTo=bottom". That yields id 123, and the scroll flag is
     * true because the lowercased last piece contains "scrollto=bottom". A trailing "/" is
     * harmless because split drops trailing empty strings.
     */
    private void tryOpenPostFromUrl(@NonNull Uri uri){
        String str = uri.toString();
        String[] splitStr = str.split("/");
        if (splitStr.length > 0) {
            String lastParams = splitStr[splitStr.length -1];
            if (lastParams != null) {
                splitStr = lastParams.split("-");
                if ( splitStr.length > 0) {
                    try {
                        int postId = Integer.parseInt(splitStr[0]);
                        // Zero or negative ids open nothing, and a non-numeric first piece is
                        // caught below.
                        if (postId > 0) {
                            String lastParam = splitStr[splitStr.length - 1].toLowerCase();
                            boolean scrollToCommentBottom = lastParam.contains("scrollto=bottom");
                            Intent intent = new Intent(this, ActivityPost.class);
                            intent.putExtra("PostID", postId);
                            intent.putExtra("ScrollToBottom", scrollToCommentBottom);
                            // Started with startActivity rather than the launcher, so returning
                            // from this post does not reload the forum.
                            startActivity(intent);
                        }

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

}
