package com.ixnotor.udimiapp.support.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.ixnotor.udimiapp.BaseActivity;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.adapters.OnLoadMoreListener;
import com.ixnotor.udimiapp.browsable.BrowsableUtil;
import com.ixnotor.udimiapp.databinding.ItemViewSupportMessageBinding;
import com.ixnotor.udimiapp.gallery.ActivityFullscreenImage;
import com.ixnotor.udimiapp.support.ActivitySupportChat;
import com.ixnotor.udimiapp.support.network.response.SupportMessage;
import com.ixnotor.udimiapp.utility.DownloadUtil;
import com.ixnotor.udimiapp.utility.MyImageUtils;
import com.ixnotor.udimiapp.utility.SpanTextClickListener;
import com.ixnotor.udimiapp.utility.TimeUtils;
import com.ixnotor.udimiapp.utility.Utils;
import com.ixnotor.udimiapp.views.SizableColorDrawable;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;

public class SupportMessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<SupportMessage> supportMessages = new ArrayList<>();
    private Context context;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean isLoading = false;

    private LinearLayoutManager layoutManager;
    private int totalCnt;
    /**
     * -1 means no unread divider is shown.
     */
    private int unreadStartPos = -1;

    public void setMessages(ArrayList<SupportMessage> messages) {

        supportMessages.clear();
        supportMessages.addAll(messages);

        SupportMessage message;
        // The divider goes above the first unread admin message. Ticket open/close rows are
        // skipped, so a status row never carries it.
        for (int i = 0; messages.size() > i; i++) {
            message = messages.get(i);
            if (message.getContentType().equals("open") ||
                    message.getContentType().equals("close")) {
                continue;
            }

            if (message.getAuthor().equals("admin") && !message.isRead()) {
                unreadStartPos = i;

                ((ActivitySupportChat) context).markMessagesRead();

                break;
            }
        }

        // This is a full rebind, because both the list and the divider position may have changed.
        notifyDataSetChanged();
    }

    public void addMessages(ArrayList<SupportMessage> messages) {
        supportMessages.addAll(0, messages);
        notifyItemRangeInserted(0, messages.size());
        if (unreadStartPos != -1) {
            // Older messages are prepended at index 0, so the divider moves down by the page size.
            // For example, a divider at 3 plus 20 older messages moves to 23.
            unreadStartPos += messages.size();
        }
        // This clears isLoading so the scroll listener can ask for the next page.
        setLoaded();
    }

    public void appendMessage(SupportMessage message) {
        supportMessages.add(message);
        notifyItemInserted(supportMessages.size() - 1);
        if (layoutManager != null &&
                layoutManager.findLastVisibleItemPosition() == supportMessages.size() - 2) {
            layoutManager.scrollToPosition(supportMessages.size() - 1);
        }

        // Any new message clears the unread divider.
        removeUnreadDivider();
    }

    /**
     * Only user-authored messages change here. Admin read state is left as it is.
     */
    public void markUserMessagesRead() {
        for (SupportMessage message : supportMessages) {
            if (message.getAuthor().equals("user") && !message.isRead()) {
                message.setRead(true);
            }
        }
        // Read state can change on any row, so the whole list is rebound.
        notifyDataSetChanged();
    }

    private void removeUnreadDivider() {
        if (unreadStartPos != -1) {
            int dividerPos = unreadStartPos;
            // The position is cleared before the notify so the rebind sees -1 and hides the
            // divider.
            unreadStartPos = -1;
            notifyItemChanged(dividerPos);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private void setLoaded() {
        isLoading = false;
    }

    public void setTotalCnt(int totalCnt) {
        this.totalCnt = totalCnt;
    }

    public SupportMessagesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // The list must use a LinearLayoutManager, or this cast throws.
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (layoutManager != null) {
                    final int visibleItemCnt = layoutManager.getChildCount();
                    final int totalItemCnt = layoutManager.getItemCount();
                    final int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    final int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                    // This loads more only while the top row is visible and fewer messages are
                    // held than totalCnt. isLoading stays true until addMessages runs, so repeated
                    // scroll events do not request the same page twice.
                    if (!isLoading && supportMessages.size() < totalCnt && firstVisibleItem == 0) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                            // isLoading is set only when a listener exists, so with no listener
                            // every scroll at the top is checked again.
                            isLoading = true;
                        }
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemViewSupportMessageBinding binding = ItemViewSupportMessageBinding.inflate((LayoutInflater.from(context)), parent, false);
        // There is a single view type, so every row uses this one layout.
        return new ViewHolderSupportMessage(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderSupportMessage) {
            ViewHolderSupportMessage viewHolderSupportMessage = (ViewHolderSupportMessage) holder;
            // Only the row whose position equals unreadStartPos shows the divider.
            viewHolderSupportMessage.bind(supportMessages, position, position == unreadStartPos);
        }
    }

    @Override
    public int getItemCount() {
        return supportMessages.size();
    }

    class ViewHolderSupportMessage extends RecyclerView.ViewHolder {

        private final ItemViewSupportMessageBinding viewBinding;
        private SupportMessage message;
        private DateTime messageDate;
        private YouTubePlayer youTubePlayer;


        private SpanTextClickListener messageClickListener;

        ViewHolderSupportMessage(ItemViewSupportMessageBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;

            // Empty or null link targets are ignored. Other links go to the app's internal URL
            // handling.
            messageClickListener = url -> {
                if (url != null && url.length() > 0) {
                    BrowsableUtil.processInternalUrl(url, context);
                }
            };

        }

        void bind(ArrayList<SupportMessage> messages, int pos, boolean showUnreadMess) {

            // Holders are reused across positions, so the click listener is reset on every bind.
            // playVideo reads the message field set below.
            viewBinding.imageViewPlay.setOnClickListener(v -> playVideo());

            message = messages.get(pos);

            DateTime messageDateTime = TimeUtils.applyCustomTimezone(message.getCreateDta());
            messageDate = messageDateTime;
            // Today's messages and the last message take a separate path. Other messages show the
            // full date unless the previous message falls on the same day.
            if (TimeUtils.isDateToday(messageDate) || pos == messages.size() - 1) {
                if (TimeUtils.isDateToday(messageDate)) {
                    viewBinding.textViewGeneralDate.setVisibility(View.VISIBLE);
                    viewBinding.textViewGeneralDate.setText(R.string.today);
                    // pos != 0 guards the lookup of the previous message. Day comparison uses the
                    // custom timezone on both dates.
                    if (pos != 0 && pos <= messages.size() - 1) {
                        DateTime messageBeforeDateTime = TimeUtils.applyCustomTimezone(messages.get(pos - 1).getCreateDta());
                        if (TimeUtils.isDatesEquals(messageDate, messageBeforeDateTime)) {
                            viewBinding.textViewGeneralDate.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // A last message from an earlier day shows its date only when it is the only
                    // message in the list.
                    if (messages.size() == 1 && !TimeUtils.isDateToday(messageDate)) {
                        viewBinding.textViewGeneralDate.setVisibility(View.VISIBLE);
                        viewBinding.textViewGeneralDate.setText(TimeUtils.getStrTimeForPattern(messageDate, "d MMMM yyyy"));
                    } else
                        viewBinding.textViewGeneralDate.setVisibility(View.GONE);
                }
            } else {
                viewBinding.textViewGeneralDate.setVisibility(View.VISIBLE);
                viewBinding.textViewGeneralDate.setText(TimeUtils.getStrTimeForPattern(messageDate, "d MMMM yyyy"));
                if (pos != 0) {
                    DateTime messageBeforeDateTime = TimeUtils.applyCustomTimezone(messages.get(pos - 1).getCreateDta());
                    if (TimeUtils.isDatesEquals(messageDate, messageBeforeDateTime)) {
                        viewBinding.textViewGeneralDate.setVisibility(View.GONE);
                    }
                }

            }

            if (showUnreadMess) {
                viewBinding.unreadMessagesContainer.setVisibility(View.VISIBLE);
            } else {
                viewBinding.unreadMessagesContainer.setVisibility(View.GONE);
            }

            // Only message-type rows get the bubble layout from initMessageBox. Open/close rows
            // show a status line and hide the bubble.
            switch (message.getContentType()) {
                case "message":
                    initMessageBox(message);
                    bindContentMessage(message);
                    break;
                case "image":
                case "message_image":
                    initMessageBox(message);
                    bindContentMessageImage(message);
                    break;
                case "file":
                case "message_file":
                    initMessageBox(message);
                    bindContentMessageFile(message);
                    break;
                case "video":
                case "message_video":
                    initMessageBox(message);
                    bindContentMessageVideo(message);
                    break;
                case "open":
                    bindContentStatus("open", message);
                    break;
                case "close":
                    bindContentStatus("close", message);
                    break;
                case "rating_set":
                    bindContentMessageRating(message);
                    break;
            }

        }

        // оба состояния показывают одну и ту же иконку
        private void updateIconStatus(boolean isRead, ImageView imageView) {
            if (isRead)
                imageView.setImageResource(R.drawable.ic_double_tick);
            else imageView.setImageResource(R.drawable.ic_double_tick);
        }

        /**
         * Admin messages sit at the start with a 32dp end gap and no read icon. User messages sit
         * at the end with a 32dp start gap and a read icon.
         */
        private void initMessageBox(SupportMessage message) {
            LinearLayout.LayoutParams paramsMessage =
                    (LinearLayout.LayoutParams) viewBinding.messageBox.getLayoutParams();

            if (message.getAuthor().equals("admin")) {
                viewBinding.containerMessage.setGravity(Gravity.START);

                paramsMessage.setMarginStart(0);
                paramsMessage.setMarginEnd(Utils.dpToPx(32));

                viewBinding.messageBox.setBackgroundResource(R.drawable.rounded_background_light_green);

                viewBinding.messageStatusIcon.setVisibility(View.GONE);

            } else {
                viewBinding.containerMessage.setGravity(Gravity.END);
                paramsMessage.setMarginStart(Utils.dpToPx(32));
                paramsMessage.setMarginEnd(0);

                viewBinding.messageBox.setBackgroundResource(R.drawable.rounded_background_input);

                viewBinding.messageStatusIcon.setVisibility(View.VISIBLE);
                updateIconStatus(message.isRead(), viewBinding.messageStatusIcon);
            }

            // The params object is edited in place. Setting it back makes the new margins take
            // effect.
            viewBinding.messageBox.setLayoutParams(paramsMessage);

            viewBinding.textViewMessageDate.setText(TimeUtils.getStrTimeForPattern(messageDate, "HH:mm"));
        }

        private void bindContentStatus(String status, SupportMessage message) {
            viewBinding.containerMessage.setVisibility(View.GONE);
            viewBinding.ticketStatusContainer.setVisibility(View.VISIBLE);
            viewBinding.containerRating.setVisibility(View.GONE);

            String adminUser;
            // "You" is used for user-authored status rows and also when an admin row has no admin
            // details.
            if (message.getAuthor().equals("admin") && message.getAdmin() != null) {
                adminUser = message.getAdmin().getFullName();
            } else {
                adminUser = "You";
            }

            if (status.equals("open")) {
                viewBinding.textViewTicketStatus.setText(
                        context.getString(R.string.support_message_status_open, adminUser)
                );
            } else {
                viewBinding.textViewTicketStatus.setText(
                        context.getString(R.string.support_message_status_closed, adminUser)
                );
            }

        }

        /**
         * Every bindContent method hides the other types' views, because a reused holder may still
         * show them from its last bind.
         */
        private void bindContentMessage(SupportMessage message) {
            viewBinding.containerMessage.setVisibility(View.VISIBLE);
            viewBinding.ticketStatusContainer.setVisibility(View.GONE);

            viewBinding.imageViewMessagePic.setVisibility(View.GONE);
            viewBinding.textViewAttachName.setVisibility(View.GONE);
            viewBinding.youtubeContainer.setVisibility(View.GONE);
            viewBinding.containerRating.setVisibility(View.GONE);

            if (TextUtils.isEmpty(message.getMessage())) {
                viewBinding.textViewMessageText.setVisibility(View.GONE);

            } else {
                viewBinding.textViewMessageText.setVisibility(View.VISIBLE);

                Utils.setTextViewHTMLFormatted(viewBinding.textViewMessageText, message.getMessage(), messageClickListener);
            }

        }

        private void bindContentMessageImage(SupportMessage message) {
            viewBinding.ticketStatusContainer.setVisibility(View.GONE);
            viewBinding.textViewAttachName.setVisibility(View.GONE);

            viewBinding.youtubeContainer.setVisibility(View.GONE);
            viewBinding.containerRating.setVisibility(View.GONE);

            viewBinding.containerMessage.setVisibility(View.VISIBLE);
            viewBinding.imageViewMessagePic.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(message.getMessage())) {
                viewBinding.textViewMessageText.setVisibility(View.GONE);

            } else {
                viewBinding.textViewMessageText.setVisibility(View.VISIBLE);

                Utils.setTextViewHTMLFormatted(viewBinding.textViewMessageText, message.getMessage(), messageClickListener);
            }

            // The attachment is fetched by message id through an authenticated Glide URL.
            String url = "https://support-host.example" +
                    "/api/support/download?id_message=" + message.getId() + "&use_raw_post=1";
            try {
                Glide.with(context)
                        .asBitmap()
                        .load(MyImageUtils.getAuthGlideUrl(url))
                        .into(new CustomTarget<Bitmap>(10, 10) {
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                int width = resource.getWidth();
                                int height = resource.getHeight();
                                int targetWidth = Utils.dpToPx(240);
                                // The first load only measures the image. The bitmap's aspect
                                // ratio sets the row height at a fixed 240dp width. For example,
                                // if dpToPx(240) gives 720 px, a 1200x800 image gets a height of
                                // 800 * 720 / 1200 = 480 px.
                                int targetHeight = (height * targetWidth) / width;
                                LinearLayout.LayoutParams paramsImage =
                                        new LinearLayout.LayoutParams(targetWidth, targetHeight);
                                paramsImage.bottomMargin = Utils.dpToPx(8);
                                viewBinding.imageViewMessagePic.setLayoutParams(paramsImage);
                                // A grey placeholder at the final size fixes the row height before
                                // the real image arrives, so the list does not jump when it loads.
                                viewBinding.imageViewMessagePic.setImageDrawable(new SizableColorDrawable(Color.parseColor("#E8E8E8"), targetWidth, targetHeight));
                                Glide.with(context)
                                        .load(MyImageUtils.getAuthGlideUrl(url))
                                        .apply(new RequestOptions().override(targetWidth, targetHeight).centerCrop())
                                        .into(viewBinding.imageViewMessagePic);
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }

            viewBinding.imageViewMessagePic.setOnClickListener(v -> {
                Intent intent = new Intent(context, ActivityFullscreenImage.class);
                // The full-screen viewer gets the attachment name and message id rather than the
                // bitmap.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("key_file_name", message.getAttachName());
                intent.putExtra("MessageID", message.getId());
                context.startActivity(intent);
            });

        }

        private void bindContentMessageFile(SupportMessage message) {
            viewBinding.ticketStatusContainer.setVisibility(View.GONE);
            viewBinding.imageViewMessagePic.setVisibility(View.GONE);

            viewBinding.youtubeContainer.setVisibility(View.GONE);
            viewBinding.containerRating.setVisibility(View.GONE);

            viewBinding.containerMessage.setVisibility(View.VISIBLE);
            viewBinding.textViewAttachName.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(message.getMessage())) {
                viewBinding.textViewMessageText.setVisibility(View.GONE);

            } else {
                viewBinding.textViewMessageText.setVisibility(View.VISIBLE);

                Utils.setTextViewHTMLFormatted(viewBinding.textViewMessageText, message.getMessage(), messageClickListener);
            }

            SpannableString content = new SpannableString(message.getAttachName());
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            viewBinding.textViewAttachName.setVisibility(View.VISIBLE);
            viewBinding.textViewAttachName.setText(content);

            viewBinding.textViewAttachName.setOnClickListener(v -> {
                // The context must be a BaseActivity. The download starts only when the permission
                // check returns true; otherwise this tap fetches nothing.
                if (Utils.checkAndRequestStoragePermissions(((BaseActivity) context))) {
                    String url = "https://support-host.example" +
                            "/api/support/download?id_message=" + message.getId() + "&use_raw_post=1";
                    new DownloadUtil().download(url, message.getAttachName());
                }
            });

        }

        private void bindContentMessageVideo(SupportMessage message) {
            viewBinding.ticketStatusContainer.setVisibility(View.GONE);
            viewBinding.imageViewMessagePic.setVisibility(View.GONE);
            viewBinding.textViewAttachName.setVisibility(View.GONE);
            viewBinding.containerRating.setVisibility(View.GONE);
            viewBinding.containerMessage.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(message.getMessage())) {
                viewBinding.textViewMessageText.setVisibility(View.GONE);

            } else {
                viewBinding.textViewMessageText.setVisibility(View.VISIBLE);

                Utils.setTextViewHTMLFormatted(viewBinding.textViewMessageText, message.getMessage(), messageClickListener);
            }

            // The video block shows only when a YouTube id is present.
            if (!TextUtils.isEmpty(message.getYtID())) {
                viewBinding.youtubeContainer.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(message.getMessage())) {
                    // With a video above it, the caption is limited to the 240dp image width.
                    viewBinding.textViewMessageText.setMaxWidth(Utils.dpToPx(240));
                }

                String youtubeThumb = "https://img.youtube.com/vi/" + message.getYtID() + "/hqdefault.jpg";

                Glide.with(context).load(youtubeThumb).listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide, and the play button
                        // stays as it was.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The play button appears only after the thumbnail has loaded. Returning
                        // false lets Glide still put the drawable into the view.
                        viewBinding.imageViewPlay.setVisibility(View.VISIBLE);
                        return false;
                    }
                }).into(viewBinding.imageViewThumbnail);

            } else {
                viewBinding.youtubeContainer.setVisibility(View.GONE);
            }

        }

        private void bindContentMessageRating(SupportMessage message) {
            // This repeats the initMessageBox layout by author, then switches the row to
            // rating-only content.
            LinearLayout.LayoutParams paramsMessage =
                    (LinearLayout.LayoutParams) viewBinding.messageBox.getLayoutParams();

            if (message.getAuthor().equals("admin")) {
                viewBinding.containerMessage.setGravity(Gravity.START);

                paramsMessage.setMarginStart(0);
                paramsMessage.setMarginEnd(Utils.dpToPx(32));

                viewBinding.messageBox.setBackgroundResource(R.drawable.rounded_background_light_green);

                viewBinding.messageStatusIcon.setVisibility(View.GONE);

            } else {
                viewBinding.containerMessage.setGravity(Gravity.END);
                paramsMessage.setMarginStart(Utils.dpToPx(32));
                paramsMessage.setMarginEnd(0);

                viewBinding.messageBox.setBackgroundResource(R.drawable.rounded_background_input);

                viewBinding.messageStatusIcon.setVisibility(View.VISIBLE);
                updateIconStatus(message.isRead(), viewBinding.messageStatusIcon);
            }

            viewBinding.messageBox.setLayoutParams(paramsMessage);

            viewBinding.textViewMessageDate.setText(TimeUtils.getStrTimeForPattern(messageDate, "HH:mm"));

            // A rating row always hides the unread divider, even when its position equals
            // unreadStartPos.
            viewBinding.unreadMessagesContainer.setVisibility(View.GONE);
            viewBinding.ticketStatusContainer.setVisibility(View.GONE);
            viewBinding.textViewMessageText.setVisibility(View.GONE);
            viewBinding.imageViewMessagePic.setVisibility(View.GONE);
            viewBinding.youtubeContainer.setVisibility(View.GONE);
            viewBinding.textViewAttachName.setVisibility(View.GONE);

            viewBinding.containerMessage.setVisibility(View.VISIBLE);
            viewBinding.containerRating.setVisibility(View.VISIBLE);
            viewBinding.ratingBar.setRating(message.getRating());

            if (TextUtils.isEmpty(message.getMessage())) {
                viewBinding.textViewRatingComment.setVisibility(View.GONE);

            } else {
                viewBinding.textViewRatingComment.setVisibility(View.VISIBLE);
                viewBinding.textViewRatingComment.setText(message.getMessage());

            }

        }

        /**
         * Each holder keeps one player. Later taps reuse it, and the first tap loads the video
         * once the player reports ready.
         */
        void playVideo() {
            if (!TextUtils.isEmpty(message.getYtID())) {
                viewBinding.youtubePlayerView.setVisibility(View.VISIBLE);
                ((BaseActivity) context).getLifecycle().addObserver(viewBinding.youtubePlayerView);

                viewBinding.imageViewThumbnail.setVisibility(View.GONE);
                viewBinding.imageViewPlay.setVisibility(View.GONE);

                if (this.youTubePlayer != null) {
                    this.youTubePlayer.loadVideo(message.getYtID(), 0);
                } else {
                    viewBinding.youtubePlayerView.initialize(new AbstractYouTubePlayerListener() {
                        @Override
                        public void onReady(@NotNull YouTubePlayer youTubePlayer) {
                            ViewHolderSupportMessage.this.youTubePlayer = youTubePlayer;
                            ViewHolderSupportMessage.this.youTubePlayer.loadVideo(message.getYtID(), 0);
                        }
                    });
                }
            } else {
                // Without a YouTube id, the thumbnail and play button return in place of the
                // player.
                viewBinding.youtubePlayerView.setVisibility(View.GONE);

                viewBinding.imageViewThumbnail.setVisibility(View.VISIBLE);
                viewBinding.imageViewPlay.setVisibility(View.VISIBLE);
            }
        }

    }
}
