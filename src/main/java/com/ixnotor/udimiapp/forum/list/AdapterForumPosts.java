/*
 * Feeds a RecyclerView for a forum screen: a thread picker header sits at adapter position 0,
 * followed by the loaded posts, a single empty-state row, or a trailing loading row while another
 * page is fetched. The owning activity pushes data in through setThreads, setCurrentThreadPos,
 * setPosts, setTotalCnt and addPosts. A scroll listener installed on attach asks the
 * OnLoadMoreListener for the next page once the list end is visible and fewer than totalCnt posts
 * are held, and it appends a null to posts as the loading marker; addPosts later drops that marker
 * and appends the page. Row clicks open thread picking or a post through the host BaseActivity
 * launcher, and the results call back into ActivityForum.
 */
package com.ixnotor.udimiapp.forum.list;

import static android.app.Activity.RESULT_OK;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnotor.udimiapp.BaseActivity;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.adapters.OnLoadMoreListener;
import com.ixnotor.udimiapp.adapters.ViewHolderLoad;
import com.ixnotor.udimiapp.databinding.ItemViewForumEmptyBinding;
import com.ixnotor.udimiapp.databinding.ItemViewForumPostBinding;
import com.ixnotor.udimiapp.databinding.ItemViewForumThreadsPickerBinding;
import com.ixnotor.udimiapp.forum.ActivityForum;
import com.ixnotor.udimiapp.forum.ActivityPickThread;
import com.ixnotor.udimiapp.forum.ActivityPost;
import com.ixnotor.udimiapp.forum.network.response.ForumPost;
import com.ixnotor.udimiapp.forum.network.response.ForumThread;
import com.ixnotor.udimiapp.utility.TimeUtils;
import com.ixnotor.udimiapp.utility.Utils;

import java.util.ArrayList;
import java.util.List;

public class AdapterForumPosts extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder to pick the
     * holder class.
     */
    private static final int VIEW_TYPE_THREADS = 0;
    private static final int VIEW_TYPE_POST = 1;
    private static final int VIEW_TYPE_EMPTY = 2;
    private static final int VIEW_TYPE_LOAD = 3;

    private final Context context;
    private final ArrayList<ForumThread> threads;
    /**
     * Null until setPosts or addPosts runs, and getItemCount shows only the header while it is
     * null; while a page loads, its last element is a null placeholder.
     */
    private ArrayList<ForumPost> posts;
    private OnLoadMoreListener onLoadMoreListener;

    /**
     * Total number of posts available; the scroll listener compares it with posts.size() to decide
     * whether another page exists.
     */
    private int totalCnt;
    /**
     * When true, deleted posts are dimmed and their subject is wrapped in the deleted_post string.
     */
    private boolean userPower = false;

    /**
     * Stops a second page request while one is pending; the scroll listener sets it and addPosts
     * clears it through setLoaded.
     */
    private boolean isLoading = false;

    /**
     * Index into threads of the selected thread; -1 or any out-of-range value hides the dropdown
     * arrow and omits the ThreadName extra.
     */
    private int currentThreadPos = -1;


    public AdapterForumPosts(Context context) {
        this.context = context;
        threads = new ArrayList<>();

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String userRole = sharedPref.getString("role","");

        // With no stored role the default is empty, so userPower stays false.
        if(userRole.equals("power")){
            userPower = true;
        }
    }

    public void setThreads(ArrayList<ForumThread> threads){
        this.threads.clear();
        this.threads.addAll(threads);
        notifyDataSetChanged();
    }

    public void setCurrentThreadPos(int pos){
        this.currentThreadPos = pos;
        // Only the header row shows the current thread, so only position 0 is rebound.
        notifyItemChanged(0);
    }

    public void setPosts(List<ForumPost> posts) {
        if (this.posts == null)
            this.posts = new ArrayList<>();

        this.posts.clear();
        this.posts.addAll(posts);
        notifyDataSetChanged();
    }

    public void addPosts(ArrayList<ForumPost> posts) {
        if (this.posts == null)
            this.posts = new ArrayList<>();

        // Removes the trailing null loading marker added by the scroll listener, so the list is
        // expected to end with that marker when a page arrives.
        this.posts.remove(this.posts.size() - 1);
        notifyItemRemoved(this.posts.size() + 1);

        this.posts.addAll(posts);
        // Example: with 10 posts left after removing the marker, appending 5 gives getItemCount
        // 16, so the inserted range starts at 11 and spans 5 rows.
        notifyItemRangeInserted(getItemCount() - posts.size(), posts.size());

        // Lets the scroll listener request the following page again.
        setLoaded();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private void setLoaded() {
        this.isLoading = false;
    }

    public void setTotalCnt(int cnt){
        this.totalCnt = cnt;
    }

    // Adapter position 0 is the threads picker, so posts start at position 1
    private ForumPost getPostObject(int position) {
        // A position past posts.size(), or the null loading marker, yields null, which
        // onBindViewHolder skips.
        if (position <= posts.size()) {
            return posts.get(position - 1);
        }
        return null;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // The cast requires a LinearLayoutManager; if the manager is null the listener returns
        // without doing anything.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if(layoutManager == null || posts == null)
                    return;

                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                if (!isLoading && posts.size() < totalCnt) {
                    // Example: 6 visible children starting at 10 against 16 items gives 16 >= 16,
                    // so the end is reached; firstVisibleItem is -1 when nothing is laid out.
                    if ((visibleItemCount + firstVisibleItem) >= totalItemCount && firstVisibleItem >= 0) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();

                            isLoading = true;
                            // The null becomes the loading row; with 20 posts it lands at index
                            // 20, which is adapter position 21 once the header is counted.
                            posts.add(null);
                            posts.size();
                            notifyItemInserted(posts.size());
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {

        // The header comes first whatever state posts is in.
        if(position == 0)
            return VIEW_TYPE_THREADS;

        // An empty but non-null list shows one empty-state row, which matches the count of 2 from
        // getItemCount.
        if (posts != null && position == 1 && posts.size() == 0)
            return VIEW_TYPE_EMPTY;

        // The loading row is recognised by a null last element at adapter position posts.size().
        if (posts != null && position > 0 && position == posts.size() && posts.get(position - 1) == null)
            return VIEW_TYPE_LOAD;

        return VIEW_TYPE_POST;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_THREADS)
            return new ViewHolderThreadsPicker(ItemViewForumThreadsPickerBinding.inflate(LayoutInflater.from(context), parent, false));

        else if (viewType == VIEW_TYPE_EMPTY)
            return new ViewHolderEmpty(ItemViewForumEmptyBinding.inflate(LayoutInflater.from(context), parent, false));

        else if (viewType == VIEW_TYPE_POST)
            return new ViewHolderPost(ItemViewForumPostBinding.inflate(LayoutInflater.from(context), parent, false));

        else if (viewType == VIEW_TYPE_LOAD) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_view_load, parent, false);
            return new ViewHolderLoad(view);
        }

        // Not reached for the four defined types; it returns a plain holder over the empty layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_view_empty, parent, false);

        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Load and empty holders have nothing to bind.
        if (holder instanceof ViewHolderPost) {
            ForumPost post = getPostObject(position);

            if (post != null)
                ((ViewHolderPost) holder).bind(post);
        }
        else if(holder instanceof ViewHolderThreadsPicker){
            ((ViewHolderThreadsPicker) holder).bind();
        }
    }

    @Override
    public int getItemCount() {

        // Null posts gives 1 (header only), an empty list gives 2 (header plus empty row), and
        // otherwise it is the header plus each element, including a null loading marker.
        if (posts != null) {
            if (posts.size() > 0) {
                return posts.size() + 1;
            }
            return 2;
        }
        return 1;
    }

    class ViewHolderThreadsPicker extends RecyclerView.ViewHolder {

        private final ItemViewForumThreadsPickerBinding viewBinding;

        ViewHolderThreadsPicker(ItemViewForumThreadsPickerBinding viewBinding){
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        void bind(){

            // The title is set only for a valid selection; otherwise only the arrow is hidden and
            // the title text is left as it was.
            if(threads != null && threads.size() > 0 && currentThreadPos >= 0 && currentThreadPos < threads.size()){
                viewBinding.textViewItemTitle.setText(threads.get(currentThreadPos).getName());
                viewBinding.imageViewDropArrow.setVisibility(View.VISIBLE);
            }else{
                viewBinding.imageViewDropArrow.setVisibility(View.GONE);
            }

            viewBinding.getRoot().setOnClickListener(view -> {

                Intent intent = new Intent(context, ActivityPickThread.class);
                // The whole thread list goes to ActivityPickThread; a returned position other than
                // -1 is passed to onChangeThread, which requires the context to be an
                // ActivityForum.
                intent.putExtra("Threads", threads);
                ((BaseActivity) context).activityLauncher.launch(intent, result -> {
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        int pos = result.getData().getIntExtra("position", -1);
                        if(pos != -1){
                            ((ActivityForum) context).onChangeThread(pos);
                        }
                    }
                });
            });
        }
    }

    class ViewHolderPost extends RecyclerView.ViewHolder {

        private final ItemViewForumPostBinding viewBinding;

        ViewHolderPost(ItemViewForumPostBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        @SuppressLint({"SetTextI18n", "DefaultLocale"})
        void bind(ForumPost post) {

            // Alpha is set on both branches because holders are recycled, and a dimmed row would
            // otherwise carry its alpha over to a live post.
            if (post.getIsDeleted() == 1 && userPower)
                itemView.setAlpha(0.3f);
            else
                itemView.setAlpha(1f);

            // The letter drawable is shown immediately and also serves as Glide's placeholder
            // while the avatar loads.
            TextDrawable drawable = Utils.getTextDrawable(post.getPostUser().getPersonFullname(), 32, 16);
            viewBinding.imageViewAvatar.setImageDrawable(drawable);

            String avatarURL = post.getPostUser().getPersonAvatar();
            if (avatarURL != null) {
                if (Utils.isValidContextForGlide(context))
                    Glide.with(context)
                            .load(avatarURL)
                            .apply(new RequestOptions().override(Utils.dpToPx(50)))
                            .placeholder(drawable)
                            .into(viewBinding.imageViewAvatar);
            } else if (Utils.isValidContextForGlide(context)) {
                // Clearing cancels any earlier Glide request on this recycled view, so a previous
                // user's avatar cannot replace the letter drawable.
                Glide.with(context).clear(viewBinding.imageViewAvatar);
                viewBinding.imageViewAvatar.setImageDrawable(drawable);
            }

            if (post.getPostUser().getPersonIsOnline() == 1)
                viewBinding.onlineView.setVisibility(View.VISIBLE);
            else
                viewBinding.onlineView.setVisibility(View.GONE);

            viewBinding.textViewUserName.setText(post.getPostUser().getPersonFullname());

            StringBuilder strRateBuilder = new StringBuilder();

            // The success count is always shown in green; the separator and grey fail count are
            // added only when fails exceed zero, giving for example 12 / 3, or just 12.
            strRateBuilder.append("<font color=#36921E>");
            strRateBuilder.append(post.getPostUser().getTotalRateSuccess());
            strRateBuilder.append("</font>");

            if (post.getPostUser().getTotalRateFail() > 0) {

                strRateBuilder.append("<font color=#c5c5c5> / </font>");

                strRateBuilder.append("<font color=#8a8a8a>");
                strRateBuilder.append(post.getPostUser().getTotalRateFail());
                strRateBuilder.append("</font>");
            }

            viewBinding.textViewRate.setText(Utils.fromHtml(strRateBuilder.toString()));


            if (post.getIsDeleted() == 1 && userPower) {
                viewBinding.textViewPostSubject.setText(context.getString(R.string.deleted_post, Utils.fromHtml(post.getPostSubject())));
            } else {
                viewBinding.textViewPostSubject.setText(Utils.fromHtml(post.getPostSubject()));
            }


            // Escaped angle brackets are turned back into tags before Html.fromHtml, so markup
            // sent escaped renders as formatting.
            String simpleText = post.getSimpleText().replaceAll("&lt;", "<").replaceAll("&gt;", ">");
            viewBinding.textViewPostBody.setText(Html.fromHtml(simpleText));

            StringBuilder strStat = new StringBuilder();

            // This builds a line such as the view count, then " and " with the reply count only
            // when replies exist, then " from " and the post date in the d MMM yyyy pattern.
            strStat.append(context.getResources().getQuantityString(R.plurals.view_cnt, post.getCntViews(), post.getCntViews()));

            if (post.getCntComments() > 0) {
                strStat.append(" and ");
                strStat.append(context.getResources().getQuantityString(R.plurals.replies_cnt, post.getCntComments(), post.getCntComments()));
            }

            strStat.append(" from ").append(TimeUtils.getStrTimeForPattern(TimeUtils.applyCustomTimezone(post.getPostDta()), "d MMM yyyy"));
            viewBinding.textViewPostStat.setText(strStat);

            viewBinding.containerMain.setOnClickListener(view -> {

                Intent intent = new Intent(context, ActivityPost.class);
                intent.putExtra("PostID", post.getPostID());
                intent.putExtra("Title", post.getPostSubject());

                // ThreadName is added only when currentThreadPos points inside threads.
                if(threads != null && currentThreadPos >= 0 && currentThreadPos < threads.size())
                    intent.putExtra("ThreadName", threads.get(currentThreadPos).getName());

                ((BaseActivity) context).activityLauncher.launch(intent, result -> {
                    // A RESULT_OK from ActivityPost makes an ActivityForum host reload through
                    // tryAgain; any other host ignores the result.
                    if (result.getResultCode() == RESULT_OK) {
                        if (context instanceof ActivityForum)
                            ((ActivityForum) context).tryAgain();
                    }
                });
            });
        }
    }

    private static class ViewHolderEmpty extends RecyclerView.ViewHolder {
        ViewHolderEmpty(ItemViewForumEmptyBinding viewBinding) {
            super(viewBinding.getRoot());
        }
    }


}
