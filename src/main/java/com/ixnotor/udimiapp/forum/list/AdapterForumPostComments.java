/*
 * Shows a forum thread in a RecyclerView. Row 0 is the opening post, built from the starter
 * comment plus the ForumPost header data, and the following rows are replies. When a promoted
 * person is set and at least two replies exist, a promoted-seller card is inserted at row 3.
 * getItem, getItemViewType and getItemCount all apply this same offset rule, so they must be
 * changed together. Paging runs from a scroll listener that calls the load-more listener and
 * appends a null placeholder row, which addComments later replaces with the next page. Each
 * message body is rebuilt at bind time from its CommentPart list by setupPartsView, and the one
 * row recorded in selectedPos gets an overlay.
 */
package com.ixnotor.udimiapp.forum.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.adapters.OnLoadMoreListener;
import com.ixnotor.udimiapp.adapters.ViewHolderLoad;
import com.ixnotor.udimiapp.databinding.ItemViewForumPromotedBinding;
import com.ixnotor.udimiapp.databinding.ItemViewPostCommentBinding;
import com.ixnotor.udimiapp.databinding.ItemViewPostHeaderBinding;
import com.ixnotor.udimiapp.forum.network.response.ForumPost;
import com.ixnotor.udimiapp.forum.network.response.PostComment;
import com.ixnotor.udimiapp.model.comment.CommentPart;
import com.ixnotor.udimiapp.model.comment.CommentPartAddedLater;
import com.ixnotor.udimiapp.model.comment.CommentPartBlockQuote;
import com.ixnotor.udimiapp.model.comment.CommentPartBr;
import com.ixnotor.udimiapp.model.comment.CommentPartCode;
import com.ixnotor.udimiapp.model.comment.CommentPartImage;
import com.ixnotor.udimiapp.model.comment.CommentPartText;
import com.ixnotor.udimiapp.gallery.ActivityFullscreenImage;
import com.ixnotor.udimiapp.model.Person;
import com.ixnotor.udimiapp.new_api.profile.ProfileActivity;
import com.ixnotor.udimiapp.utility.TimeUtils;
import com.ixnotor.udimiapp.utility.Utils;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class AdapterForumPostComments extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType. Any other value, in practice -1 for the null
     * loading placeholder, makes onCreateViewHolder build a ViewHolderLoad.
     */
    private final int VIEW_TYPE_HEADER = 0;
    private final int VIEW_TYPE_COMMENT = 1;
    private final int VIEW_TYPE_PROMOTED_SELLER = 2;

    private final Context context;
    /**
     * Called when the user scrolls to the end of the loaded replies; while it is unset the scroll
     * listener never requests more.
     */
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * True from the moment a page is requested until addComments runs. It blocks further requests,
     * so at most one placeholder is in the list at a time.
     */
    private boolean isLoading;

    /**
     * The thread's opening message. It supplies the body parts, signature, date, profile link and
     * author statistics for row 0, while the author name, avatar, online flag and rating shown
     * there come from post.
     */
    private final PostComment starter;
    private final ForumPost post;
    /**
     * Adapter-owned list of replies. While a page is loading, its last element is null, which
     * stands for the loading row.
     */
    private final ArrayList<PostComment> comments;
    private ShowCommentOptionsListener commentOptionsListener;

    /**
     * When true, the scroll listener never requests another page.
     */
    private boolean startFromEnd = false;
    /**
     * Total number of replies to page through. Paging continues only while comments.size() is
     * below it, so at its default of 0 no page is ever requested.
     */
    private int totalCnt;
    /**
     * Optional promoted person shown at row 3; when it is null that row does not exist and replies
     * are not shifted.
     */
    private Person randomPromoted;

    /**
     * Adapter position that shows the selection overlay, or -1 when no row does.
     */
    private int selectedPos = -1;

    /**
     * Copies the given replies into a list of the adapter's own, so the placeholder added during
     * paging never appears in the caller's list. A null list gives a thread with just the header
     * row.
     */
    public AdapterForumPostComments(Context context, PostComment starter, ArrayList<PostComment> comments, ForumPost post) {
        isLoading = false;
        this.context = context;
        this.comments = new ArrayList<>();
        this.starter = starter;
        this.post = post;
        if(comments != null){
            this.comments.addAll(comments);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setCommentOptionsListener(ShowCommentOptionsListener commentOptionsListener) {
        this.commentOptionsListener = commentOptionsListener;
    }

    /**
     * Replaces the loading placeholder with a fetched page, so it assumes the last element is the
     * null added by the scroll listener; on an empty list remove(-1) throws. After the removal
     * getItemCount() equals the old index of the placeholder, which is why that value is the
     * removed position. For example, with 3 replies plus the placeholder and no promoted row, the
     * count drops from 5 to 4 and row 4 is reported removed. The new page is then reported as the
     * last data.size() rows, and isLoading is cleared so the next scroll to the end can fetch
     * again.
     */
    public void addComments(ArrayList<PostComment> data){
        comments.remove(comments.size() - 1);
        notifyItemRemoved(getItemCount());

        comments.addAll(data);
        notifyItemRangeInserted(getItemCount() - data.size(), data.size());
        setLoaded();
    }

    /**
     * Clears the paging guard; addComments is its only caller.
     */
    private void setLoaded() {
        isLoading = false;
    }

    /**
     * Removes the overlay by redrawing the row that had it, and does nothing when no row is
     * selected.
     */
    public void unselect() {
        if(selectedPos != -1){
            int oldPos = selectedPos;
            selectedPos = -1;
            notifyItemChanged(oldPos);
        }
    }

    /**
     * Only pos is redrawn. A row selected earlier is not notified here, so its overlay stays until
     * that row is rebound.
     */
    public void select(int pos) {
        selectedPos = pos;
        notifyItemChanged(pos);
    }

    public int getSelectedPos() {
        return selectedPos;
    }

    /**
     * Read by the scroll listener on every scroll event; no rows are redrawn here.
     */
    public void setTotalCnt(int totalCnt) {
        this.totalCnt = totalCnt;
    }

    /**
     * Setting or clearing this changes getItemCount and shifts every reply from row 3 onward.
     * Nothing is notified here, so the caller has to refresh the list for the displayed rows to
     * match.
     */
    public void setRandomPromoted(Person randomPromoted) {
        this.randomPromoted = randomPromoted;
    }

    /**
     * Only read by the scroll listener; it does not change any rows.
     */
    public void setStartFromEnd(boolean startFromEnd) {
        this.startFromEnd = startFromEnd;
    }

    /**
     * Maps an adapter position to its object: position 0 is the starter and replies begin at
     * position 1. When the promoted row is active, positions 1 and 2 are replies 0 and 1, position
     * 3 is randomPromoted, and later positions are shifted back by two. Example with 5 replies and
     * a promoted person: the count is 7, position 4 gives reply 2 and position 6 gives reply 4. A
     * null result means the loading placeholder.
     */
    public Object getItem(int position){
        if(position == 0){
            return starter;
        }else if(randomPromoted == null || comments.size() < 2){
            return comments.get(position - 1);
        }else{
            if(position < 3){
                return comments.get(position - 1);
            }else if(position == 3){
                return randomPromoted;
            }else{
                return comments.get(position - 2);
            }
        }
    }

    /**
     * Flips the deleted flag of the item at position: 1 becomes 0, and any other value becomes 1.
     * The row is then redrawn so its faded look follows. The promoted Person row and the null
     * placeholder fail the instanceof check and are left alone, while position 0 resolves to the
     * starter PostComment.
     */
    public void notifyDeleteRestoreComment(int position) {
        if(getItem(position) instanceof PostComment){
            if(((PostComment)getItem(position)).getIsDeleted() == 1){
                ((PostComment)getItem(position)).setIsDeleted(0);
            }else{
                ((PostComment)getItem(position)).setIsDeleted(1);
            }
            notifyItemChanged(position);
        }
    }

    /**
     * Installs the paging trigger once the adapter is attached. The layout manager is read only
     * once here, so the RecyclerView needs a LinearLayoutManager or a subclass set beforehand. Any
     * other manager type fails the cast, and with no manager the listener never requests a page.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);

                if(layoutManager != null) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItemIndex = layoutManager.findFirstVisibleItemPosition();

                    // visible + first >= total means the last row is on screen. For example, 6
                    // rows visible from index 10 with 16 rows in total gives 16 >= 16, so a page
                    // is requested. findFirstVisibleItemPosition returns -1 when nothing is laid
                    // out, which is why the index must be at least 0.
                    if (!startFromEnd && !isLoading && comments.size() < totalCnt && (visibleItemCount + firstVisibleItemIndex >= totalItemCount) && firstVisibleItemIndex >= 0 && onLoadMoreListener != null) {
                        // The placeholder is appended only after onLoadMore returns, so the
                        // fetched page has to arrive later through addComments. If addComments ran
                        // inside onLoadMore, it would remove a real reply instead of the
                        // placeholder.
                        onLoadMoreListener.onLoadMore();
                        isLoading = true;
                        // A null element is drawn as the loading row, because getItemViewType
                        // returns -1 for it. It also counts in comments.size() until addComments
                        // removes it.
                        comments.add(null);
                        notifyItemInserted(getItemCount() - 1);
                    }
                }
            }
        });
    }

    /**
     * Uses the same promoted-row condition as getItemCount and getItem. A position whose item is
     * null, meaning the placeholder, gets -1.
     */
    @Override
    public int getItemViewType(int position) {
        if(position == 0){
            return VIEW_TYPE_HEADER;
        }else if(position == 3 && randomPromoted != null && comments.size() >= 2){
            return VIEW_TYPE_PROMOTED_SELLER;
        }else if(getItem(position) != null){
            return VIEW_TYPE_COMMENT;
        }
        return -1;
    }

    /**
     * Builds a holder from the matching view binding; the fallback branch covers -1 and inflates
     * the shared loading layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == VIEW_TYPE_HEADER){
            return new ViewHolderPostHeader(ItemViewPostHeaderBinding.inflate(LayoutInflater.from(context), parent, false));
        }else if(viewType == VIEW_TYPE_PROMOTED_SELLER){
            return new ViewHolderRandomPromoted(ItemViewForumPromotedBinding.inflate(LayoutInflater.from(context), parent, false));
        }else if (viewType == VIEW_TYPE_COMMENT){
            return new ViewHolderPostComment(ItemViewPostCommentBinding.inflate(LayoutInflater.from(context), parent, false));
        }else{
            view = LayoutInflater.from(context).inflate(R.layout.item_view_load, parent, false);
            return new ViewHolderLoad(view);
        }
    }

    /**
     * Binds by holder class rather than by type code. The header is left unbound when post is
     * null, and the loading holder needs no data, so it has no branch.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ViewHolderPostHeader && post != null){
            ((ViewHolderPostHeader)holder).bind(position);
        }else if(holder instanceof ViewHolderPostComment){
            ((ViewHolderPostComment)holder).bind(position);
        }else if(holder instanceof ViewHolderRandomPromoted){
            ((ViewHolderRandomPromoted)holder).bind();
        }
    }

    /**
     * Adds one row for the header, and a second one while the promoted row is active. The null
     * placeholder is included through comments.size().
     */
    @Override
    public int getItemCount() {
        if(randomPromoted != null && comments.size() >= 2){
            return comments.size() + 2;
        }else{
            return comments.size() + 1;
        }
    }

    /**
     * Rebuilds one message body inside container. Existing views are removed first because holders
     * are recycled and would otherwise keep the parts of the message bound before. Every part
     * after the first gets an 8dp top margin, counted by list index, so an image skipped at index
     * 0 for a null source still leaves the next part with a margin. Part types not matched below
     * add nothing.
     */
    private void setupPartsView(LinearLayout container, ArrayList<CommentPart> list){
        container.removeAllViews();
        for(int i = 0; list.size() > i; i++){
            CommentPart part = list.get(i);
            if(part instanceof CommentPartImage){
                CommentPartImage image = (CommentPartImage) part;
                // An image with a null source is skipped entirely. When the context is not valid
                // for Glide, the view is still added but stays empty. Tapping it opens
                // ActivityFullscreenImage with the URL under "key_image_url".
                if(image.getSrc() != null){
                    ImageView imageView = new ImageView(context);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    imageView.setAdjustViewBounds(true);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    if (i > 0) {
                        lp.setMargins(0, Utils.dpToPx(context, 8), 0, 0);
                    }
                    imageView.setLayoutParams(lp);
                    if(Utils.isValidContextForGlide(context)){
                        Glide.with(context).load(image.getSrc()).into(imageView);
                    }
                    imageView.setOnClickListener(view -> {
                        Intent intent = new Intent(context, ActivityFullscreenImage.class);
                        intent.putExtra("key_image_url", ((CommentPartImage)part).getSrc());
                        context.startActivity(intent);
                    });
                    container.addView(imageView);
                }
            }else if(part instanceof CommentPartText){
                TextView textView = new TextView(context);
                CommentPartText text = (CommentPartText)part;
                // Header levels 1 to 5 map to bold text from 19sp down to 15sp, one step per
                // level. Any other value, including 0, gives normal 14sp body text.
                if(text.getHeader() == 1){
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                    textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                }else if(text.getHeader() == 2){
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                }else if(text.getHeader() == 3){
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                    textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                }else if(text.getHeader() == 4){
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                }else if(text.getHeader() == 5){
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                }else{
                    textView.setTypeface(textView.getTypeface(), Typeface.NORMAL);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                }
                textView.setTextIsSelectable(false);
                textView.setTextColor(Color.BLACK);
                // The text is HTML and is parsed through Utils.fromHtml, as are the code, quote
                // and rating strings further down.
                textView.setText(Utils.fromHtml(text.getCommentText()));
                textView.setLineSpacing(1, 1.4f);
                // Only "right" and "center" change the gravity; any other alignment keeps the
                // TextView default.
                if(text.getAlign() != null){
                    if(text.getAlign().equals("right")){
                        textView.setGravity(Gravity.END);
                    }else if(text.getAlign().equals("center")){
                        textView.setGravity(Gravity.CENTER_HORIZONTAL);
                    }
                }
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (i > 0) {
                    lp.setMargins(0, Utils.dpToPx(context, 8), 0, 0);
                }
                textView.setLayoutParams(lp);
                // LinkMovementMethod lets taps on links in the parsed HTML be followed; without
                // it, links are drawn but do nothing.
                if(text.isUrl()){
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                }
                container.addView(textView);
            }else if(part instanceof CommentPartAddedLater){
                TextView textView = new TextView(context);
                textView.setText(((CommentPartAddedLater)part).getTxt());
                textView.setTextColor(Color.parseColor("#C1C1C1"));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                textView.setLineSpacing(1, 1.1f);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (i > 0) {
                    lp.setMargins(0, Utils.dpToPx(context, 8), 0, 0);
                }
                textView.setLayoutParams(lp);
                container.addView(textView);
            }else if(part instanceof CommentPartCode){
                TextView textView = new TextView(context);
                textView.setText(Utils.fromHtml(((CommentPartCode)part).getCodeTxt()));
                textView.setTextColor(Color.parseColor("#484848"));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                textView.setLineSpacing(1, 1.1f);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (i > 0) {
                    lp.setMargins(0, Utils.dpToPx(context, 8), 0, 0);
                }
                textView.setLayoutParams(lp);
                textView.setPadding(Utils.dpToPx(context, 8), Utils.dpToPx(context, 8), Utils.dpToPx(context, 8), Utils.dpToPx(context, 8));
                textView.setBackgroundResource(R.drawable.background_comment_code);
                container.addView(textView);
            }else if(part instanceof CommentPartBlockQuote){
                TextView textView = new TextView(context);
                textView.setText(Utils.fromHtml("<i>" + ((CommentPartBlockQuote)part).getQuoteText() + "</i>"));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setTextColor(Color.parseColor("#777777"));
                textView.setLineSpacing(1, 1.1f);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (i > 0) {
                    lp.setMargins(0, Utils.dpToPx(context, 8), 0, 0);
                }
                textView.setLayoutParams(lp);
                textView.setPadding(Utils.dpToPx(context, 16), 0, 0, 0);
                container.addView(textView);
            }else if(part instanceof CommentPartBr){
                View emptyView = new View(context);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.height = Utils.dpToPx(context, 8);
                emptyView.setLayoutParams(lp);
                container.addView(emptyView);
            }
        }
    }

    /**
     * Holder for row 0, built from ItemViewPostHeaderBinding.
     */
    class ViewHolderPostHeader extends RecyclerView.ViewHolder {
        private final ItemViewPostHeaderBinding viewBinding;

        ViewHolderPostHeader(ItemViewPostHeaderBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        /**
         * Fills row 0 from two sources. post supplies the title, deleted state, author name,
         * avatar, online flag and rating, while starter supplies the forum counts, avatar profile
         * link, body parts, signature and date. The position passed in is captured by the click
         * listeners and compared with selectedPos to show the overlay.
         */
        void bind(int position) {
            if(post.getPostSubject() != null && !TextUtils.isEmpty(post.getPostSubject())){
                viewBinding.textViewPostTitle.setVisibility(View.VISIBLE);
                viewBinding.textViewPostTitle.setText(Utils.fromHtml(post.getPostSubject()));
            }else{
                viewBinding.textViewPostTitle.setVisibility(View.GONE);
            }

            // A deleted post stays visible but faded to 30% opacity. Both branches set the alpha,
            // so a recycled view does not keep the old value.
            if(post.getIsDeleted() == 1){
                viewBinding.containerMain.setAlpha(0.3f);
            }else{
                viewBinding.containerMain.setAlpha(1.0f);
            }

            // The initials drawable is shown at once and reused as Glide's placeholder. It
            // therefore remains when the avatar is null or the context is not valid for Glide.
            TextDrawable textDrawable = Utils.getTextDrawable(post.getPostUser().getPersonFullname(), 32, 16);
            viewBinding.imageViewAvatar.setImageDrawable(textDrawable);
            if(post.getPostUser().getPersonAvatar() != null && Utils.isValidContextForGlide(context)){
                Glide.with(context).load(post.getPostUser().getPersonAvatar()).apply(new RequestOptions().override(Utils.dpToPx(50))).placeholder(textDrawable).into(viewBinding.imageViewAvatar);
            }
            viewBinding.imageViewAvatar.setOnClickListener(v -> ProfileActivity.Companion.launchByUidProfile(context, starter.getUser().getUidProfile()));
            if(post.getPostUser().getPersonIsOnline() == 1){
                viewBinding.onlineView.setVisibility(View.VISIBLE);
            }else{
                viewBinding.onlineView.setVisibility(View.GONE);
            }
            viewBinding.textViewUserName.setText(post.getPostUser().getPersonFullname());

            // Builds strings such as "1 post / 3 likes" or "0 posts / 1 like", using the singular
            // only for exactly 1.
            StringBuilder statStr = new StringBuilder();
            statStr.append(starter.getUser().getForumProfile().getCntComments());
            if(starter.getUser().getForumProfile().getCntComments() == 1){
                statStr.append(" post / ");
            }else{
                statStr.append(" posts / ");
            }
            statStr.append(starter.getUser().getForumProfile().getCntLikes());
            if(starter.getUser().getForumProfile().getCntLikes() == 1){
                statStr.append(" like");
            }else{
                statStr.append(" likes");
            }
            viewBinding.textViewForumStat.setText(statStr.toString());

            StringBuilder rateStrBuilder = new StringBuilder();
            // The success count is shown in green, and " / " plus the failure count follow only
            // when failures are above 0. For example, 12 and 0 give "12", while 12 and 2 give "12
            // / 2".
            rateStrBuilder.append("<font color=#36921E>").append(post.getPostUser().getTotalRateSuccess()).append("</font>");
            if(post.getPostUser().getTotalRateFail() > 0){
                rateStrBuilder.append("<font color=#c5c5c5> / </font>");
                rateStrBuilder.append("<font color=#8a8a8a>").append(post.getPostUser().getTotalRateFail()).append("</font>");
            }
            viewBinding.textViewRate.setText(Utils.fromHtml(rateStrBuilder.toString()));

            setupPartsView(viewBinding.containerContent, starter.getParts());
            // A signature with a non-empty signatureIdWts goes into the separate clickable view,
            // and any other signature into the plain view. The divider appears with either, and
            // everything is hidden when there is no signature.
            if(starter.getSignature() != null && starter.getSignature().length() > 0){
                viewBinding.divider.setVisibility(View.VISIBLE);
                if(starter.getSignatureIdWts() != null && starter.getSignatureIdWts().length() > 0){
                    viewBinding.textViewSignature.setVisibility(View.GONE);
                    viewBinding.textViewWtsSignature.setVisibility(View.VISIBLE);
                    viewBinding.textViewWtsSignature.setText(starter.getSignature());
                    viewBinding.textViewWtsSignature.setOnClickListener(v -> {
                        int idWts = 0;
                        // An id that is not a number falls back to 0, and the profile is still
                        // opened.
                        try {
                            idWts = Integer.parseInt(starter.getSignatureIdWts());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        ProfileActivity.Companion.launchBySoloDealId(context, starter.getUser().getUidProfile(), idWts);
                    });
                }else{
                    viewBinding.textViewWtsSignature.setVisibility(View.GONE);
                    viewBinding.textViewSignature.setVisibility(View.VISIBLE);
                    viewBinding.textViewSignature.setText(starter.getSignature());
                }
            }else{
                viewBinding.divider.setVisibility(View.GONE);
                viewBinding.textViewSignature.setVisibility(View.GONE);
                viewBinding.textViewWtsSignature.setVisibility(View.GONE);
            }
            // Both labels are filled with getTimeAgo of the time-zone adjusted date;
            // laterThanTwoDays only decides which string resource wraps it.
            if(starter.getDta() != null) {
                viewBinding.textViewPostDate.setVisibility(View.VISIBLE);
                DateTime dateTime = TimeUtils.applyCustomTimezone(starter.getDta());
                if (TimeUtils.laterThanTwoDays(dateTime)) {
                    viewBinding.textViewPostDate.setText(context.getString(R.string.post_date_on_label, TimeUtils.getTimeAgo(dateTime)));
                } else {
                    viewBinding.textViewPostDate.setText(context.getString(R.string.post_date_label, TimeUtils.getTimeAgo(dateTime)));
                }
            }else{
                viewBinding.textViewPostDate.setVisibility(View.GONE);
            }

            if(selectedPos == position){
                viewBinding.selectedOverlay.setVisibility(View.VISIBLE);
            }else{
                viewBinding.selectedOverlay.setVisibility(View.GONE);
            }

            // Returning true consumes the long press, so the plain click listener below does not
            // also fire and clear the selection.
            itemView.setOnLongClickListener(v -> {
                if(commentOptionsListener != null){
                    commentOptionsListener.notifyCommentSelected(position);
                }
                return true;
            });

            itemView.setOnClickListener(v -> {
                if(commentOptionsListener != null){
                    commentOptionsListener.unselect();
                }
            });
        }
    }

    /**
     * Holder for every reply row, built from ItemViewPostCommentBinding.
     */
    class ViewHolderPostComment extends RecyclerView.ViewHolder {
        private final ItemViewPostCommentBinding viewBinding;

        ViewHolderPostComment(ItemViewPostCommentBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        /**
         * The cast holds because getItemViewType gives this type only to non-null items outside
         * row 0 and the promoted row. The steps match the header's, but every value comes from the
         * reply itself, and an optional quoted block is added.
         */
        void bind(int position) {
            PostComment comment = (PostComment) getItem(position);
            if(comment.getIsDeleted() == 1){
                viewBinding.containerMain.setAlpha(0.3f);
            }else{
                viewBinding.containerMain.setAlpha(1.0f);
            }
            TextDrawable textDrawable = Utils.getTextDrawable(comment.getUser().getPersonFullname(), 32, 16);
            // Clearing the Glide request first stops an unfinished avatar load from the comment
            // this recycled holder showed earlier. Otherwise that load could replace the new
            // initials placeholder.
            if(Utils.isValidContextForGlide(context)){
                Glide.with(context).clear(viewBinding.imageViewAvatar);
            }
            viewBinding.imageViewAvatar.setImageDrawable(textDrawable);
            if(comment.getUser().getPersonAvatar() != null && Utils.isValidContextForGlide(context)){
                Glide.with(context).load(comment.getUser().getPersonAvatar()).apply(new RequestOptions().override(Utils.dpToPx(50))).placeholder(textDrawable).into(viewBinding.imageViewAvatar);
            }
            viewBinding.imageViewAvatar.setOnClickListener(v -> ProfileActivity.Companion.launchByUidProfile(context, comment.getUser().getUidProfile()));
            if(comment.getUser().getPersonIsOnline() == 1){
                viewBinding.onlineView.setVisibility(View.VISIBLE);
            }else{
                viewBinding.onlineView.setVisibility(View.GONE);
            }
            viewBinding.textViewUserName.setText(comment.getUser().getPersonFullname());

            StringBuilder statStr = new StringBuilder();
            statStr.append(comment.getUser().getForumProfile().getCntComments());
            if(comment.getUser().getForumProfile().getCntComments() == 1){
                statStr.append(" post / ");
            }else{
                statStr.append(" posts / ");
            }
            statStr.append(comment.getUser().getForumProfile().getCntLikes());
            if(comment.getUser().getForumProfile().getCntLikes() == 1){
                statStr.append(" like");
            }else{
                statStr.append(" likes");
            }
            viewBinding.textViewForumStat.setText(statStr.toString());

            StringBuilder rateStrBuilder = new StringBuilder();
            rateStrBuilder.append("<font color=#36921E>").append(comment.getUser().getTotalRateSuccess()).append("</font>");
            if(comment.getUser().getTotalRateFail() > 0){
                rateStrBuilder.append("<font color=#c5c5c5> / </font>");
                rateStrBuilder.append("<font color=#8a8a8a>").append(comment.getUser().getTotalRateFail()).append("</font>");
            }
            viewBinding.textViewRate.setText(Utils.fromHtml(rateStrBuilder.toString()));

            setupPartsView(viewBinding.containerContent, comment.getParts());

            // The quote block appears only for non-empty quote text. Its author avatar and name
            // are hidden when there is no quote user, so the text can stand alone.
            if(comment.getQuoteText() != null && comment.getQuoteText().length() > 0){
                viewBinding.containerQuote.setVisibility(View.VISIBLE);
                viewBinding.textViewQuoteText.setText(Utils.fromHtml(comment.getQuoteText()));
                if(comment.getQuoteUser() != null){
                    TextDrawable quoteTextDrawable = Utils.getTextDrawable(comment.getQuoteUser().getName(), 50, 18);
                    viewBinding.imageViewQuoteAvatar.setVisibility(View.VISIBLE);
                    if(Utils.isValidContextForGlide(context)){
                        Glide.with(context).clear(viewBinding.imageViewQuoteAvatar);
                    }
                    viewBinding.imageViewQuoteAvatar.setImageDrawable(quoteTextDrawable);
                    if(comment.getQuoteUser().getAvatar() != null && Utils.isValidContextForGlide(context)){
                        Glide.with(context).load(comment.getQuoteUser().getAvatar()).apply(new RequestOptions().override(Utils.dpToPx(50))).placeholder(quoteTextDrawable).into(viewBinding.imageViewQuoteAvatar);
                    }
                    // A saturation of 0 draws the quoted author's avatar in greyscale.
                    ColorMatrix matrix = new ColorMatrix();
                    matrix.setSaturation(0);
                    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                    viewBinding.imageViewQuoteAvatar.setColorFilter(filter);
                    viewBinding.textViewQuoteUsername.setVisibility(View.VISIBLE);
                    viewBinding.textViewQuoteUsername.setText(comment.getQuoteUser().getName());
                }else{
                    viewBinding.imageViewQuoteAvatar.setVisibility(View.GONE);
                    viewBinding.textViewQuoteUsername.setVisibility(View.GONE);
                }
            }else{
                viewBinding.containerQuote.setVisibility(View.GONE);
            }

            // Same signature rules as the header, read from the reply.
            if(comment.getSignature() != null && comment.getSignature().length() > 0){
                viewBinding.divider.setVisibility(View.VISIBLE);
                if(comment.getSignatureIdWts() != null && comment.getSignatureIdWts().length() > 0){
                    viewBinding.textViewSignature.setVisibility(View.GONE);
                    viewBinding.textViewWtsSignature.setVisibility(View.VISIBLE);
                    viewBinding.textViewWtsSignature.setText(comment.getSignature());
                    viewBinding.textViewWtsSignature.setOnClickListener(v -> {
                        int idWts = 0;
                        try {
                            // A non-numeric id again falls back to 0 before the profile is opened.
                            idWts = Integer.parseInt(comment.getSignatureIdWts());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        ProfileActivity.Companion.launchBySoloDealId(context,comment.getUser().getUidProfile(), idWts);
                    });
                }else{
                    viewBinding.textViewWtsSignature.setVisibility(View.GONE);
                    viewBinding.textViewSignature.setVisibility(View.VISIBLE);
                    viewBinding.textViewSignature.setText(comment.getSignature());
                }
            }else{
                viewBinding.divider.setVisibility(View.GONE);
                viewBinding.textViewSignature.setVisibility(View.GONE);
                viewBinding.textViewWtsSignature.setVisibility(View.GONE);
            }

            if(comment.getDta() != null) {
                viewBinding.textViewPostDate.setVisibility(View.VISIBLE);
                DateTime dateTime = TimeUtils.applyCustomTimezone(comment.getDta());
                if (TimeUtils.laterThanTwoDays(dateTime)) {
                    viewBinding.textViewPostDate.setText(context.getString(R.string.post_date_on_label, TimeUtils.getTimeAgo(dateTime)));
                } else {
                    viewBinding.textViewPostDate.setText(context.getString(R.string.post_date_label, TimeUtils.getTimeAgo(dateTime)));
                }
            }else{
                viewBinding.textViewPostDate.setVisibility(View.GONE);
            }

            // The position captured at bind time decides the overlay, so rows must be rebound
            // after selectedPos changes, as select and unselect do.
            if(selectedPos == position){
                viewBinding.selectedOverlay.setVisibility(View.VISIBLE);
            }else{
                viewBinding.selectedOverlay.setVisibility(View.GONE);
            }

            // Consuming the long press keeps the click listener from clearing the selection that
            // was just requested.
            itemView.setOnLongClickListener(v -> {
                if(commentOptionsListener != null){
                    commentOptionsListener.notifyCommentSelected(position);
                }
                return true;
            });

            itemView.setOnClickListener(v -> {
                if(commentOptionsListener != null){
                    commentOptionsListener.unselect();
                }
            });
        }
    }

    /**
     * Holder for the promoted-seller card at row 3. It reads randomPromoted from the adapter at
     * bind time rather than keeping its own copy.
     */
    class ViewHolderRandomPromoted extends RecyclerView.ViewHolder {
        private final ItemViewForumPromotedBinding viewBinding;

        ViewHolderRandomPromoted(ItemViewForumPromotedBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        void bind(){
            viewBinding.containerData.setOnClickListener(v -> openProfile());

            TextDrawable textDrawable = Utils.getTextDrawable(randomPromoted.getPersonFullname(), 40, 18);
            viewBinding.imageViewAvatar.setImageDrawable(textDrawable);
            if(randomPromoted.getPersonAvatar() != null && Utils.isValidContextForGlide(context)){
                Glide.with(context).load(randomPromoted.getPersonAvatar()).apply(new RequestOptions().override(Utils.dpToPx(40))).placeholder(textDrawable).into(viewBinding.imageViewAvatar);
            }

            viewBinding.textViewUserName.setText(randomPromoted.getPersonFullname());
            viewBinding.textViewPersonAbout.setText(randomPromoted.getPersonAbout());

            String rateStr;
            // The failure count is appended only when it is not 0, giving for example "40" or "40
            // / 3".
            if(randomPromoted.getPersonRateFail() == 0){
                rateStr = "<font color=#0b8f14>" + randomPromoted.getPersonRateSuccess() + "</font>";
            }else{
                rateStr = "<font color=#0b8f14>" + randomPromoted.getPersonRateSuccess() + "</font><font color=#A8A8A8> / </font><font color=#c44512>" + randomPromoted.getPersonRateFail() + "</font>";
            }
            viewBinding.textViewRate.setText(Utils.fromHtml(rateStr));
            viewBinding.textViewPrice.setText(Utils.getRelativePriceString(randomPromoted.getPersonClickPrice()));
            // The sales percent and its coin icon are shown only for values above 0, and both are
            // hidden otherwise, so a recycled card does not keep them.
            if(randomPromoted.getSalesPercent() > 0){
                viewBinding.textViewSalesPercent.setVisibility(View.VISIBLE);
                viewBinding.imageViewCoin.setVisibility(View.VISIBLE);
                viewBinding.textViewSalesPercent.setText(context.getString(R.string.percent_val, randomPromoted.getSalesPercent()));
            }else{
                viewBinding.imageViewCoin.setVisibility(View.GONE);
                viewBinding.textViewSalesPercent.setVisibility(View.GONE);
            }
        }

        /**
         * randomPromoted can be set to null after this card was bound, so the click checks it
         * again before opening the profile.
         */
        void openProfile(){
            if(randomPromoted != null){
                ProfileActivity.Companion.launchByUidProfile(context, randomPromoted.getUidProfile());
            }
        }
    }
}
