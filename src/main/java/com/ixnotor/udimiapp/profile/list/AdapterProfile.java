/*
 * Renders a seller profile screen as a RecyclerView of typed sections and runs the solo order form
 * that sits inside it. setDataItems filters and stores the items, builds one video player per
 * video rating and records where that section lands; getItemViewType maps each item's type string
 * to a holder, and onBindViewHolder casts the item's data to the type that holder expects. The
 * order choices (picked date, visitor count, early start, filters and extras) live in adapter
 * fields, so they survive rebinds and newly created holders. Buying first checks the ad URL with
 * the verify endpoint, then posts the order and either calls the buy listener or opens the cart.
 */
package com.ixnotor.udimiapp.profile.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.TextKeyListener;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.chip.Chip;
import com.ixnotor.udimiapp.BaseActivity;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.adapters.AutoSuggestAdapter;
import com.ixnotor.udimiapp.browsable.BrowsableUtil;
import com.ixnotor.udimiapp.cart.ActivityCart;
import com.ixnotor.udimiapp.databinding.ItemViewProfileAboutSellerBinding;
import com.ixnotor.udimiapp.databinding.ItemViewProfileFaqBinding;
import com.ixnotor.udimiapp.databinding.ItemViewProfileFreebieBinding;
import com.ixnotor.udimiapp.databinding.ItemViewProfileFriendsBinding;
import com.ixnotor.udimiapp.databinding.ItemViewProfileHistoryBinding;
import com.ixnotor.udimiapp.databinding.ItemViewProfileOrderBinding;
import com.ixnotor.udimiapp.databinding.ItemViewProfileRatingBinding;
import com.ixnotor.udimiapp.databinding.ItemViewProfileRatingFooterBinding;
import com.ixnotor.udimiapp.databinding.ItemViewProfileTelemetryBinding;
import com.ixnotor.udimiapp.databinding.ItemViewProfileUserFiresBinding;
import com.ixnotor.udimiapp.databinding.ItemViewProfileVideoRatingsBinding;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.profile.ActivityProfile;
import com.ixnotor.udimiapp.profile.ActivityProfileBuyClicksPicker;
import com.ixnotor.udimiapp.profile.ActivityProfileBuyLinksPicker;
import com.ixnotor.udimiapp.profile.ActivityProfileCards;
import com.ixnotor.udimiapp.profile.ActivityProfileRatings;
import com.ixnotor.udimiapp.profile.data.AboutSellerData;
import com.ixnotor.udimiapp.profile.data.Profile;
import com.ixnotor.udimiapp.profile.data.ProfileDataItem;
import com.ixnotor.udimiapp.model.Rating;
import com.ixnotor.udimiapp.profile.data.VideoRatingsData;
import com.ixnotor.udimiapp.profile.list.viewholder.ViewHolderRating;
import com.ixnotor.udimiapp.profile.network.ApiInterfaceProfile;
import com.ixnotor.udimiapp.profile.network.reqbody.BuyBody;
import com.ixnotor.udimiapp.profile.network.reqbody.ProfileUrlBody;
import com.ixnotor.udimiapp.profile.network.reqbody.SolosBuyBody;
import com.ixnotor.udimiapp.model.FilterBuyData;
import com.ixnotor.udimiapp.model.FilterPrice;
import com.ixnotor.udimiapp.profile.network.response.ProfileExtras;
import com.ixnotor.udimiapp.profile.network.response.ProfileFaq;
import com.ixnotor.udimiapp.profile.network.response.ProfileFires;
import com.ixnotor.udimiapp.profile.network.response.ResponseBuySolo;
import com.ixnotor.udimiapp.profile.network.response.ResponseVerifyUrl;
import com.ixnotor.udimiapp.profile.network.response.SoloLink;
import com.ixnotor.udimiapp.model.telemetry.TelemetryCountry;
import com.ixnotor.udimiapp.model.telemetry.TelemetryObject;
import com.ixnotor.udimiapp.profile.network.response.VideoRatingItem;
import com.ixnotor.udimiapp.search.ActivitySearch;
import com.ixnotor.udimiapp.soloagenda.network.response.Freebie;
import com.ixnotor.udimiapp.utility.TimeUtils;
import com.ixnotor.udimiapp.utility.Utils;
import com.ixnotor.udimiapp.video.PlayerDataItem;
import com.ixnotor.udimiapp.video.VideoPlayerHelper;
import com.ixnotor.udimiapp.views.roundedimageview.RoundedImageView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.rhanza.constraintexpandablelayout.State;

/**
 * The context given here is used as an activity. The order form casts it to BaseActivity for the
 * keyboard and the activity launcher, so it must be one. Features that need ActivityProfile check
 * with instanceof and are skipped for any other context.
 */
public class AdapterProfile extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Optional. When it is null, order progress is not reported to anyone, and a successful add
     * opens ActivityCart instead of calling onBuySolo.
     */
    private OnBuySoloListener onBuySoloListener;

    /**
     * Only setDataItems replaces these items. An index here is the adapter position used by
     * getItemViewType and onBindViewHolder.
     */
    private ArrayList<ProfileDataItem> dataItems;

    /**
     * Saved ad links handed to the links picker. The same list object is kept for the adapter's
     * lifetime; setLinks refills it, and a null argument leaves it as it was.
     */
    private ArrayList<SoloLink> links;

    /**
     * These values must stay distinct, because getItemViewType returns them and onCreateViewHolder
     * switches on them to pick a holder.
     */
    private static final int VIEW_TYPE_ORDER        = 0;
    private static final int VIEW_TYPE_FREEBIE      = 1;
    private static final int VIEW_TYPE_TELEMETRY    = 2;
    private static final int VIEW_TYPE_VIDEO_RATINGS    = 3;
    private static final int VIEW_TYPE_RATING       = 4;
    private static final int VIEW_TYPE_ABOUT_SELLER = 5;
    private static final int VIEW_TYPE_SELLER_FAQ   = 6;
    private static final int VIEW_TYPE_RATINGS_FOOTER = 7;
    private static final int VIEW_TYPE_FRIENDS        = 8;
    private static final int VIEW_TYPE_HISTORY        = 9;
    private static final int VIEW_TYPE_USER_FIRES     = 10;


    /**
     * Owns the video players. setDataItems fills it, and the video row's scroll listener plays or
     * pauses through it.
     */
    private VideoPlayerHelper videoPlayerHelper;

    /**
     * One horizontal layout manager, reused on every bind of the video row. Because of this, its
     * scroll position and getCurrentlyVisibleRatingPos outlive any single holder. A layout manager
     * can belong to only one RecyclerView at a time, so only one video row can use it at once.
     */
    private LinearLayoutManager videosThumbnailLayoutManager;

    /**
     * Thumbnail scroll state saved in onViewRecycled and restored on the next bind of the video
     * row. It stays null until the row is first recycled.
     */
    private Parcelable videosInstanceState;

    /**
     * -1 means no visitor count has been chosen yet; the first order bind then fills it in. After
     * that the seek bar listener keeps it equal to the bar's progress. setDataItems does not reset
     * it.
     */
    private int visitors = -1;

    /**
     * -1 until the first order bind copies buyData.isEarlyStart(). Afterwards it is 1 or 0,
     * following the early-start checkbox.
     */
    private int earlyStart = -1;

    /**
     * Sent as id_wts only when it is not -1. The field starts at 0, so it is sent unless
     * setWtsID(-1) has been called.
     */
    private int wtsID;

    private String userID;

    private String sourceHash;

    private String source;

    /**
     * Index of the chosen day. The same index is used for getDayItems() and for getFilterDates(),
     * so both lists must line up by index. It is -1 until the first order bind, and setDataItems
     * does not reset it.
     */
    private int currentValue = -1;

    /**
     * Taken from the order data, or from any extra that carries one. The last one met during bind
     * wins, and it is sent with the order in addToCart.
     */
    private String uidSO;

    /**
     * Passed unchanged to each rating holder's bind.
     */
    private String ratingsMode;

    /**
     * extrasToOrder holds extra types. It drives calcExtras and is sent with the order.
     * filtersToOrder holds filter IDs as strings and is used only to restore the four filter
     * checkboxes on rebind; calcPrice and addToCart read the checkboxes themselves.
     */
    private ArrayList<String> extrasToOrder = new ArrayList<>();
    private ArrayList<String> filtersToOrder = new ArrayList<>();

    /**
     * Adapter position of the VideoRatings item, or -1 when there is none. setDataItems resets it
     * and then sets it again.
     */
    private int videoRatingsPosition = -1;

    /**
     * Sets up empty lists and the shared horizontal layout manager for video thumbnails. Rows
     * arrive later through setDataItems.
     */
    public AdapterProfile(Context c, VideoPlayerHelper helper)
    {
        context = c;
        dataItems = new ArrayList<>();
        videoPlayerHelper = helper;
        videosThumbnailLayoutManager = new LinearLayoutManager(c);
        videosThumbnailLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        links = new ArrayList<>();
    }

    public void setOnBuySoloListener(OnBuySoloListener listener)
    {
        onBuySoloListener = listener;
    }

    /**
     * A null argument keeps the current links. Otherwise the existing list is cleared and
     * refilled, so anything holding this same list object sees the new contents.
     */
    public void setLinks(ArrayList<SoloLink> solosLinks)
    {
        if (solosLinks != null) {
            links.clear();
            links.addAll(solosLinks);
        }
    }

    public void setUserID(String id)
    {
        userID = id;
    }

    public void setWtsID(int id)
    {
        wtsID = id;
    }

    public void setSourceHash(String hash)
    {
        sourceHash = hash;
    }

    public void setSource(String src)
    {
        source = src;
    }

    /**
     * Rebuilds the rows from items, then redraws everything. A BuyForm item holding FilterBuyData
     * is kept only when its links, prices or dates are non-null, and its links are always passed
     * to setLinks. A BuyForm item holding other data is kept unchanged. Every other item is kept,
     * and a VideoRatings item also gets its players built first. items must be non-null, and each
     * VideoRatings item must hold VideoRatingsData with a non-null ratings list.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setDataItems(ArrayList<ProfileDataItem> items)
    {
        dataItems.clear();
        videoRatingsPosition = -1;

        for (int i = 0; items.size() > i; i++)
        {
            ProfileDataItem item = items.get(i);

            if (item.getType() != null && item.getType().equals("BuyForm"))
            {
                if (item.getData() instanceof FilterBuyData)
                {
                    FilterBuyData filterBuyData = (FilterBuyData) item.getData();

                    if (filterBuyData != null)
                    {
                        // For example, a form whose links, prices and dates are all null is
                        // dropped. setLinks is still called, and with null links it leaves the
                        // saved list unchanged.
                        if (filterBuyData.getLinks() != null || filterBuyData.getFilterPrices() != null || filterBuyData.getFilterDates() != null)
                        {
                            dataItems.add(item);
                        }

                        setLinks(filterBuyData.getLinks());
                    }
                }
                else
                {
                    dataItems.add(item);
                }
            }
            else
            {
                if (item.getType() != null && item.getType().equals("VideoRatings"))
                {
                    // This is the index in dataItems, where the item is added below.
                    videoRatingsPosition = dataItems.size();

                    // Builds one player per rating, each created with its index j, so that player
                    // j lines up with thumbnail j. The whole list goes to the helper in one
                    // setPlayers call.
                    ArrayList<PlayerDataItem> players = new ArrayList<>();

                    VideoRatingsData videoRatingsData = (VideoRatingsData) item.getData();

                    for (int j = 0; videoRatingsData.getRatings().size() > j; j++)
                    {
                        VideoRatingItem videoRatingItem = videoRatingsData.getRatings().get(j);

                        PlayerDataItem playerDataItem = new PlayerDataItem(videoPlayerHelper.createPlayer(context, videoRatingItem, j));

                        players.add(playerDataItem);
                    }

                    videoPlayerHelper.setPlayers(players);
                }

                dataItems.add(item);
            }
        }
        // A full refresh is used because one call can drop rows, add rows or change their types.
        notifyDataSetChanged();
    }

    public void setRatingsMode(String mode)
    {
        ratingsMode = mode;
    }

    public int getVideoRatingsPosition()
    {
        return videoRatingsPosition;
    }

    /**
     * Position of the fully visible video thumbnail. It is RecyclerView.NO_POSITION (-1) when no
     * thumbnail is fully visible or the row has not been laid out.
     */
    public int getCurrentlyVisibleRatingPos()
    {
        return videosThumbnailLayoutManager.findFirstCompletelyVisibleItemPosition();
    }

    /**
     * Maps the item's type string to a view type. The string is compared exactly, so it must be
     * one of the names below to get a dedicated holder.
     */
    @Override
    public int getItemViewType(int position) {
        String itemType = dataItems.get(position).getType();

        switch (itemType)
        {
            case "UserFires":
                return VIEW_TYPE_USER_FIRES;
            case "VideoRatings":
                return VIEW_TYPE_VIDEO_RATINGS;
            case "Friends":
                return VIEW_TYPE_FRIENDS;
            case "History":
                return VIEW_TYPE_HISTORY;
            case "Faq":
                return VIEW_TYPE_SELLER_FAQ;
            case "AboutSeller":
                return VIEW_TYPE_ABOUT_SELLER;
            case "Rating":
                return VIEW_TYPE_RATING;
            case "BuyForm":
                return VIEW_TYPE_ORDER;
            case "Freebie":
                return VIEW_TYPE_FREEBIE;
            case "Telemetry":
                return VIEW_TYPE_TELEMETRY;
            case "RatingsFooter":
                return VIEW_TYPE_RATINGS_FOOTER;
            default:
                return super.getItemViewType(position);
        }
    }

    /**
     * Inflates the binding that matches the view type. The false argument means the parent is used
     * only for layout parameters and RecyclerView attaches the view itself. Any other view type
     * gets a holder over an empty layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType)
        {
            case VIEW_TYPE_FREEBIE:
                return new ViewHolderFreebie(ItemViewProfileFreebieBinding.inflate(LayoutInflater.from(context), parent, false));
            case VIEW_TYPE_VIDEO_RATINGS:
                return new ViewHolderVideoRatings(ItemViewProfileVideoRatingsBinding.inflate(LayoutInflater.from(context), parent, false));
            case VIEW_TYPE_FRIENDS:
                return new ViewHolderFriends(ItemViewProfileFriendsBinding.inflate(LayoutInflater.from(context), parent, false));
            case VIEW_TYPE_HISTORY:
                return new ViewHolderHistory(ItemViewProfileHistoryBinding.inflate(LayoutInflater.from(context), parent, false));
            case VIEW_TYPE_USER_FIRES:
                return new ViewHolderUserFires(ItemViewProfileUserFiresBinding.inflate(LayoutInflater.from(context), parent, false));
            case VIEW_TYPE_SELLER_FAQ:
                return new ViewHolderFaq(ItemViewProfileFaqBinding.inflate(LayoutInflater.from(context), parent, false));
            case VIEW_TYPE_RATING:
                return new ViewHolderRating(ItemViewProfileRatingBinding.inflate(LayoutInflater.from(context), parent, false));
            case VIEW_TYPE_ORDER:
                return new ViewHolderOrder(ItemViewProfileOrderBinding.inflate(LayoutInflater.from(context), parent, false));
            case VIEW_TYPE_ABOUT_SELLER:
                return new ViewHolderAboutSeller(ItemViewProfileAboutSellerBinding.inflate(LayoutInflater.from(context), parent, false));
            case VIEW_TYPE_TELEMETRY:
                return new ViewHolderTelemetry(ItemViewProfileTelemetryBinding.inflate(LayoutInflater.from(context), parent, false));
            case VIEW_TYPE_RATINGS_FOOTER:
                return new ViewHolderRatingsFooter(ItemViewProfileRatingFooterBinding.inflate(LayoutInflater.from(context), parent, false));
            default:
                View view = LayoutInflater.from(context).inflate(R.layout.item_view_empty, parent, false);
                return new RecyclerView.ViewHolder(view) {};
        }
    }

    /**
     * Dispatches on the holder's class and casts the item's data to what that holder's bind
     * expects. The data must match the item's type string, or the cast fails. The ratings footer
     * and the empty placeholder need no data and are left alone.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderOrder)
        {
            ((ViewHolderOrder)holder).bind(dataItems.get(position).getData());
        }
        else if (holder instanceof ViewHolderTelemetry)
        {
            ((ViewHolderTelemetry)holder).bind(dataItems.get(position).getData());
        }
        else if (holder instanceof ViewHolderRating)
        {
            ((ViewHolderRating)holder).bind((Rating) dataItems.get(position).getData(), context, ratingsMode);
        }
        else if (holder instanceof ViewHolderAboutSeller)
        {
            ((ViewHolderAboutSeller)holder).bind((AboutSellerData) dataItems.get(position).getData());
        }
        else if (holder instanceof ViewHolderFaq)
        {
            ((ViewHolderFaq)holder).bind((ArrayList<ProfileFaq>) dataItems.get(position).getData());
        }
        else if (holder instanceof ViewHolderFriends)
        {
            ((ViewHolderFriends)holder).bind((ArrayList<Profile>) dataItems.get(position).getData());
        }
        else if (holder instanceof ViewHolderHistory)
        {
            ((ViewHolderHistory)holder).bind((ArrayList<Profile>) dataItems.get(position).getData());
        }
        else if (holder instanceof ViewHolderVideoRatings)
        {
            ((ViewHolderVideoRatings)holder).bind((VideoRatingsData) dataItems.get(position).getData());
        }
        else if (holder instanceof ViewHolderUserFires)
        {
            ((ViewHolderUserFires)holder).bind((ArrayList<ProfileFires>) dataItems.get(position).getData());
        }
        else if (holder instanceof ViewHolderFreebie)
        {
            ((ViewHolderFreebie)holder).bind((Freebie) dataItems.get(position).getData());
        }
    }

    /**
     * Before a video row is recycled, saves its thumbnail scroll state. The next bind of that row
     * can then restore the same thumbnail.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof ViewHolderVideoRatings)
        {
            ViewHolderVideoRatings hld = (ViewHolderVideoRatings) holder;

            LinearLayoutManager layoutManager = (LinearLayoutManager) hld.viewBinding.listThumbnails.getLayoutManager();

            if (layoutManager != null)
            {
                videosInstanceState = layoutManager.onSaveInstanceState();
            }
        }
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return dataItems.size();
    }

    /**
     * Footer under the ratings. Its link opens ActivityProfileRatings for the current userID, read
     * at click time.
     */
    class ViewHolderRatingsFooter extends RecyclerView.ViewHolder
    {
        ViewHolderRatingsFooter(ItemViewProfileRatingFooterBinding viewBinding)
        {
            super(viewBinding.getRoot());

            viewBinding.textViewAllRating.setOnClickListener(v -> showMoreRatings());
        }

        void showMoreRatings()
        {
            Intent intent = new Intent(context, ActivityProfileRatings.class);
            intent.putExtra("UserID", userID);
            context.startActivity(intent);
        }
    }

    /**
     * The buy form: date stepper, visitor seek bar, targeting filters, ad link or swipe, early
     * start and extras, with a running total shown on the buy button. Fields here belong to one
     * holder instance; order choices that must outlive the holder are kept in the adapter.
     */
    public class ViewHolderOrder extends RecyclerView.ViewHolder
    {
        private final ItemViewProfileOrderBinding viewBinding;

        private FilterBuyData buyData;

        /**
         * True from pingLink until a network result or failure comes back. A rebind reads it to
         * keep the button disabled while a request is running.
         */
        private boolean isOrderProcessed = false;

        /**
         * The ad source. Type "link" takes its URL from the text field; type "swipe" is a saved
         * swipe whose name is shown. It falls back to a blank "link" when nothing else applies,
         * and it survives rebinds of this holder.
         */
        private SoloLink link;

        /**
         * Set when the user steps the date by hand. While it is set, the seek bar moves the date
         * only if visitors exceed that day's maximum.
         */
        private boolean isFixedDate = false;

        /**
         * minClicks, maxClicksDay and maxClicks are the limits for the current day index. They are
         * refreshed whenever that index changes.
         */
        private int minClicks;

        private int maxClicksDay;

        private int maxClicks;

        /**
         * Steps left in the date-notice blink. A value above zero means a blink chain is already
         * running.
         */
        private int dateNotifAnimCnt = 0;

        /**
         * Kept so that a rebind can remove the old watcher before adding a new one; otherwise the
         * watchers would pile up on the field.
         */
        private TextWatcher linkWatcher;

        /**
         * setProgress fires the seek bar listener, which snaps and clamps the value, stores
         * visitors and reprices the order.
         */
        public void setVisitors(int visitors)
        {
            viewBinding.seekBarVisitors.setProgress(visitors);
        }

        /**
         * Applies the chosen ad source to the text field and the drop-arrow layout.
         */
        public void setLink(SoloLink item)
        {
            link = item;

            // null starts a fresh, editable "link" entry: it clears the field, focuses it and
            // opens the keyboard. This needs context to be a BaseActivity.
            if (item == null)
            {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Utils.dpToPx(40), Utils.dpToPx(40));
                params.addRule(RelativeLayout.ALIGN_PARENT_END);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                viewBinding.imageViewDropArrow.setLayoutParams(params);
                viewBinding.imageViewDropArrow.setScaleType(ImageView.ScaleType.CENTER);

                link = new SoloLink();
                link.setAdType("link");
                viewBinding.editTextLink.setKeyListener(TextKeyListener.getInstance());
                viewBinding.editTextLink.setText("");
                viewBinding.editTextLink.requestFocus();
                Utils.showKeyboard((BaseActivity) context);
            }
            else if (item.getAdType() != null)
            {
                // A "link" entry keeps a 40 dp arrow at the top end and stays editable. The text
                // is set to the saved URL, with the cursor placed after it.
                if (link.getAdType().equals("link"))
                {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Utils.dpToPx(40), Utils.dpToPx(40));
                    params.addRule(RelativeLayout.ALIGN_PARENT_END);
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    viewBinding.imageViewDropArrow.setLayoutParams(params);
                    viewBinding.imageViewDropArrow.setScaleType(ImageView.ScaleType.CENTER);

                    viewBinding.editTextLink.setKeyListener(TextKeyListener.getInstance());
                    viewBinding.editTextLink.setText(link.getSpUrl());
                    viewBinding.editTextLink.setSelection(viewBinding.editTextLink.getText().length());
                }
                else if (link.getAdType().equals("swipe"))
                {
                    // A "swipe" entry makes the arrow view span the row width, with the image
                    // drawn at its end. The field shows the swipe's name, and the null key
                    // listener makes it read-only.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dpToPx(40));
                    viewBinding.imageViewDropArrow.setLayoutParams(params);
                    viewBinding.imageViewDropArrow.setScaleType(ImageView.ScaleType.FIT_END);

                    viewBinding.editTextLink.setText(link.getName());
                    viewBinding.editTextLink.setKeyListener(null);
                }
            }
        }

        ViewHolderOrder(ItemViewProfileOrderBinding viewBinding)
        {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        /**
         * Fills the form from FilterBuyData, or shows the other container for any other data.
         * Click listeners are attached again on every bind because the holder may be reused.
         * Values already held in adapter fields take priority over the server data, so a rebind
         * shows what the user picked.
         */
        void bind(Object object)
        {
            viewBinding.textViewDateNotification.setOnClickListener(v -> {
                viewBinding.textViewDateNotification.setVisibility(View.GONE);
                viewBinding.containerDatePicker.setVisibility(View.VISIBLE);
            });

            viewBinding.imageViewPrev.setOnClickListener(v -> datePrev());

            viewBinding.imageViewNext.setOnClickListener(v -> dateNext());

            viewBinding.buttonBuySolo.setOnClickListener(v -> buySolo());

            viewBinding.textViewVisitors.setOnClickListener(v -> openVisitorsPicker());

            viewBinding.imageViewDropArrow.setOnClickListener(v -> openLinksPicker());

            if (object instanceof FilterBuyData)
            {
                viewBinding.containerMyForm.setVisibility(View.GONE);
                viewBinding.containerBuyForm.setVisibility(View.VISIBLE);

                buyData = (FilterBuyData) object;

                // Without day items, nothing else in the buy form is filled in, although its
                // container is already visible.
                if (buyData.getDayItems() != null)
                {
                    // keep a date already picked on an earlier bind
                    if (currentValue == -1)
                    currentValue = buyData.getCurrentValue();

                    minClicks = buyData.getMinClicks(currentValue);
                    maxClicksDay = buyData.getMaxDayClicks(currentValue);
                    maxClicks = buyData.getMaxClicks(currentValue);

                    // The picker label switches text through a factory that adds its child views.
                    // Clearing the old children first keeps a rebind from adding more than the two
                    // views the switcher allows.
                    viewBinding.textViewPickerVal.removeAllViews();
                    viewBinding.textViewPickerVal.setFactory(() -> {

                        TextView textView = new TextView(context);
                        textView.setTypeface(null, Typeface.BOLD);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        textView.setTextColor(Color.parseColor("#c44512"));
                        textView.setGravity(Gravity.CENTER);
                        textView.setAllCaps(true);

                        return textView;
                    });

                    // Enables or disables the date arrows for currentValue before the label text
                    // is set.
                    checkDatePicker();

                    Animation in = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
                    Animation out = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);

                    in.setDuration(200);
                    out.setDuration(200);

                    viewBinding.textViewPickerVal.setInAnimation(in);
                    viewBinding.textViewPickerVal.setOutAnimation(out);

                    // setText on the switcher fades the old day label out and the new one in,
                    // using the 200 ms animations set just above.
                    viewBinding.textViewPickerVal.setText(buyData.getDayItems().get(currentValue).getDayMonth());

                    // Per-click price, always with two decimals in English format; for example 0.4
                    // is shown as 0.40 inside the dollar string.
                    viewBinding.textViewClickPrice.setText(context.getString(R.string.dollar_price_formatted,
                            String.format(Locale.ENGLISH, "%.2f", buyData.getSoloPrice())));

                    viewBinding.seekBarVisitors.setPadding(0, 0, 0, 0);

                    viewBinding.seekBarVisitors.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            // Snaps to steps of 25 using integer division, then clamps to the
                            // day's limits. For example, 137 becomes 125; if minClicks is 150 it
                            // is raised to 150, and if maxClicks is 1000 a value of 1010 becomes
                            // 1000. The setProgress call re-enters this listener with the adjusted
                            // value.
                            progress = seekBar.getProgress() / 25 * 25;
                            if (progress < minClicks) {
                                seekBar.setProgress(minClicks);
                            } else {
                                seekBar.setProgress(Math.min(progress, maxClicks));
                            }
                            viewBinding.textViewVisitors.setText(context.getString(R.string.solo_visitors_formatted,
                                    viewBinding.seekBarVisitors.getProgress()));
                            visitors = viewBinding.seekBarVisitors.getProgress();

                            // Moves the date to the closest one for this many clicks, unless the
                            // user fixed the date and the count still fits that day. For example,
                            // with a fixed date and maxClicksDay 250, dragging to 300 switches the
                            // date and clears isFixedDate.
                            int newDateIndex = buyData.getClosestDateIndexByClicks(seekBar.getProgress());
                            if (newDateIndex != currentValue && (visitors > maxClicksDay || !isFixedDate)) {
                                isFixedDate = false;
                                currentValue = newDateIndex;
                                initViewOnCurrentDateValueChanged();
                                checkDatePicker();
                                // Starts a six-step blink only when no blink chain is already
                                // running.
                                if (dateNotifAnimCnt <= 0) {
                                    dateNotifAnimCnt = 6;
                                    blinkDateNotification();
                                }
                            }
                            // Reprices after visitors has been updated, because calcPrice
                            // multiplies by visitors.
                            calcPrice();

                            // The overall maximum is checked before the day maximum, so when both
                            // equal the progress the seller-maximum warning wins. Alpha 0 hides
                            // the warning while keeping its space in the layout.
                            if (seekBar.getProgress() == maxClicks) {
                                viewBinding.textViewVisitorsWarn.setAlpha(1.0f);
                                viewBinding.textViewVisitorsWarn.setText(R.string.sellers_maximum);
                            } else if (seekBar.getProgress() == maxClicksDay) {
                                viewBinding.textViewVisitorsWarn.setAlpha(1.0f);
                                viewBinding.textViewVisitorsWarn.setText(R.string.seller_maximum_for_selected_date);
                            } else if (seekBar.getProgress() == minClicks) {
                                viewBinding.textViewVisitorsWarn.setAlpha(1.0f);
                                viewBinding.textViewVisitorsWarn.setText(R.string.seller_minimum);
                            } else {
                                viewBinding.textViewVisitorsWarn.setAlpha(0.0f);
                            }
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {

                        }
                    });

                    // On the first bind, uses the order's own click count if it lies within
                    // [minClicks, maxClicksDay] and is not -1. Otherwise it uses the day maximum.
                    // For example, with limits 100 to 500, an order count of 50 gives 500.
                    int orderClicks = buyData.getOrderClicks();

                    if (visitors == -1) {
                        if (minClicks <= orderClicks && maxClicksDay >= orderClicks && orderClicks != -1) {
                            visitors = orderClicks;
                        } else {
                            visitors = maxClicksDay;
                        }
                    }

                    viewBinding.seekBarVisitors.setProgress(visitors);

                    viewBinding.textViewVisitors.setText(context.getString(R.string.solo_visitors_formatted,
                            viewBinding.seekBarVisitors.getProgress()));

                    // Enables each filter checkbox from its price entry. Entries with any ID other
                    // than the four wired to checkboxes are ignored.
                    if (buyData != null && buyData.getFilterPrices() != null) {
                        for (FilterPrice price : buyData.getFilterPrices()) {
                            if (price.getIdFilter() == 12) {
                                viewBinding.checkBoxOnlyMobile.setEnabled(price.isEnabled());
                            } else if (price.getIdFilter() == 9) {
                                viewBinding.checkBoxNoMobile.setEnabled(price.isEnabled());
                            } else if (price.getIdFilter() == 13) {
                                viewBinding.checkBoxPrime.setEnabled(price.isEnabled());
                            } else if (price.getIdFilter() == 5) {
                                viewBinding.checkBoxTop.setEnabled(price.isEnabled());
                            }
                        }
                    }

                    // Listeners are removed before the checked states are restored. Otherwise each
                    // setChecked would toggle an ID in filtersToOrder again and reprice.
                    viewBinding.checkBoxOnlyMobile.setOnCheckedChangeListener(null);
                    viewBinding.checkBoxNoMobile.setOnCheckedChangeListener(null);
                    viewBinding.checkBoxPrime.setOnCheckedChangeListener(null);
                    viewBinding.checkBoxTop.setOnCheckedChangeListener(null);

                    viewBinding.checkBoxOnlyMobile.setChecked(filtersToOrder.contains("12"));
                    viewBinding.checkBoxNoMobile.setChecked(filtersToOrder.contains("9"));
                    viewBinding.checkBoxPrime.setChecked(filtersToOrder.contains("13"));
                    viewBinding.checkBoxTop.setChecked(filtersToOrder.contains("5"));

                    // A filter marked as default for ID 13 is forced on and locked. It is priced
                    // anyway, because calcPrice reads the checkbox, although its ID is not added
                    // to filtersToOrder here.
                    if (buyData != null && buyData.getFilterDefaultByID("13"))
                    {
                        viewBinding.checkBoxPrime.setChecked(true);
                        viewBinding.checkBoxPrime.setEnabled(false);
                    }

                    // Each change toggles the ID's presence in filtersToOrder instead of reading
                    // isChecked. This stays in step as long as each real change fires exactly
                    // once.
                    CompoundButton.OnCheckedChangeListener buyFormChangeListener = (buttonView, isChecked) -> {

                        int btnId = buttonView.getId();

                        if (btnId == R.id.checkBoxNoMobile)
                        {
                            if (filtersToOrder.contains("9"))
                            {
                                filtersToOrder.remove("9");
                            }
                            else
                            {
                                filtersToOrder.add("9");
                            }
                            // The two device filters exclude each other. Checking ID 9 unchecks ID
                            // 12, which fires this listener again and removes "12" from the list.
                            if (isChecked)
                            {
                                if (viewBinding.checkBoxOnlyMobile.isChecked())
                                {
                                    viewBinding.checkBoxOnlyMobile.setChecked(false);
                                }
                            }
                        }
                        else if (btnId == R.id.checkBoxOnlyMobile)
                        {
                            if (filtersToOrder.contains("12"))
                            {
                                filtersToOrder.remove("12");
                            }
                            else
                            {
                                filtersToOrder.add("12");
                            }
                            if (isChecked)
                            {
                                if (viewBinding.checkBoxNoMobile.isChecked())
                                {
                                    viewBinding.checkBoxNoMobile.setChecked(false);
                                }
                            }
                        }
                        else if (btnId == R.id.checkBoxPrime)
                        {
                            if (filtersToOrder.contains("13"))
                            {
                                filtersToOrder.remove("13");
                            }
                            else
                            {
                                filtersToOrder.add("13");
                            }
                        }
                        else if (btnId == R.id.checkBoxTop)
                        {
                            if (filtersToOrder.contains("5"))
                            {
                                filtersToOrder.remove("5");
                            }
                            else
                            {
                                filtersToOrder.add("5");
                            }
                        }

                        calcPrice();
                    };

                    viewBinding.checkBoxNoMobile.setOnCheckedChangeListener(buyFormChangeListener);
                    viewBinding.checkBoxOnlyMobile.setOnCheckedChangeListener(buyFormChangeListener);

                    viewBinding.checkBoxTop.setOnCheckedChangeListener(buyFormChangeListener);
                    viewBinding.checkBoxPrime.setOnCheckedChangeListener(buyFormChangeListener);

                    // With saved links, the arrow is shown and the field's end padding widens to
                    // 40 dp so text does not run under it.
                    if (buyData.getStringLinks().size() > 0)
                    {
                        viewBinding.imageViewDropArrow.setVisibility(View.VISIBLE);
                        viewBinding.editTextLink.setPadding(Utils.dpToPx(12), Utils.dpToPx(6), Utils.dpToPx(40), Utils.dpToPx(6));
                    }
                    else
                    {
                        viewBinding.imageViewDropArrow.setVisibility(View.GONE);
                        viewBinding.editTextLink.setPadding(Utils.dpToPx(12), Utils.dpToPx(6), Utils.dpToPx(12), Utils.dpToPx(6));
                    }

                    // Picks the link to show only when this holder has none yet: the link whose ID
                    // matches getIdLink(), or else the first saved link.
                    if (buyData.getStringLinks().size() >= 1 && link == null)
                    {
                        if (buyData.getLinkById(buyData.getIdLink()) != null)
                        {
                            link = buyData.getLinkById(buyData.getIdLink());
                        }
                        else
                        {
                            link = buyData.getLinks().get(0);
                        }
                    }


                    // With no saved links, a blank "link" entry is used, so later code can always
                    // read link.getAdType().
                    if (link == null)
                    {
                        link = new SoloLink();
                        link.setAdType("link");
                    }

                    // Suggests the saved link strings while the user types into the field.
                    AutoSuggestAdapter adapter = new AutoSuggestAdapter(context,
                            android.R.layout.simple_list_item_1,
                            buyData.getStringLinks());

                    viewBinding.editTextLink.setAdapter(adapter);

                    if (link != null)
                    {
                        setLink(link);
                    }

                    // Pressing Done validates the URL the same way buySolo does and, if it is
                    // valid, starts pingLink. Returning false leaves the action unconsumed, so the
                    // default Done handling still runs.
                    viewBinding.editTextLink.setOnEditorActionListener((v, actionId, event) -> {
                        if (actionId == EditorInfo.IME_ACTION_DONE)
                        {
                            String link_url;
                            if (link.getAdType().equals("swipe"))
                            {
                                link_url = link.getSpUrl();
                            }
                            else
                            {
                                link_url = viewBinding.editTextLink.getText().toString();
                            }
                            if (link_url.length() < 1)
                            {
                                Toast.makeText(context, R.string.link_cant_be_empty, Toast.LENGTH_LONG).show();
                            }
                            else if (!link_url.contains("http://") && !link_url.contains("https://"))
                            {
                                if (Patterns.WEB_URL.matcher(link_url).matches())
                                {
                                    String url = "http://" + link_url;
                                    link.setSpUrl(url);
                                    pingLink();
                                }
                                else
                                {
                                    Toast.makeText(context, R.string.invalid_link, Toast.LENGTH_LONG).show();
                                }
                            }
                            else
                            {
                                if (Patterns.WEB_URL.matcher(link_url).matches())
                                {
                                    link.setSpUrl(link_url);
                                    pingLink();
                                }
                                else
                                {
                                    Toast.makeText(context, R.string.invalid_link, Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                        return false;
                    });

                    // The watcher is replaced on each bind so that only one copies text into the
                    // current link.
                    viewBinding.editTextLink.removeTextChangedListener(linkWatcher);
                    linkWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Only "link" entries mirror the typed text into the URL. For a swipe,
                            // setLink writes the swipe's name into the field, and that text must
                            // not overwrite the swipe's URL.
                            if (link.getAdType().equals("link"))
                            {
                                link.setSpUrl(s.toString());
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    };
                    viewBinding.editTextLink.addTextChangedListener(linkWatcher);

                    // Seeds earlyStart from the server on the first bind only. After that the
                    // user's choice is kept across rebinds.
                    if (earlyStart == -1) {
                        earlyStart = buyData.isEarlyStart();
                    }

                    viewBinding.textViewDateNotification.setText(Utils.fromHtml(getDateNotificationText("#000000")));

                    if (earlyStart == -1)
                    {
                        earlyStart = buyData.isEarlyStart();
                    }

                    viewBinding.checkBoxEarlyStart.setChecked(earlyStart == 1);

                    // The listener is attached after setChecked, so restoring the state does not
                    // write earlyStart again.
                    viewBinding.checkBoxEarlyStart.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (isChecked)
                        {
                            earlyStart = 1;
                        }
                        else
                        {
                            earlyStart = 0;
                        }
                    });

                    // Re-applies the busy or idle state after a rebind and tells the listener
                    // which one it is, so the screen stays in step with a request that is still
                    // running.
                    if (isOrderProcessed)
                    {
                        if (onBuySoloListener != null)
                        {
                            onBuySoloListener.onStartProcessOrder();
                        }
                        viewBinding.buttonBuySolo.setEnabled(false);
                        viewBinding.buttonBuySolo.setBackgroundResource(R.drawable.rounded_button_grey);
                    }
                    else
                    {
                        if (onBuySoloListener != null)
                        {
                            onBuySoloListener.onEndProcessOrder();
                        }
                        viewBinding.buttonBuySolo.setEnabled(true);
                        viewBinding.buttonBuySolo.setBackgroundResource(R.drawable.rounded_background_accent);
                    }

                    if (buyData.getNotification() != null && !buyData.getNotification().isEmpty())
                    {
                        viewBinding.textViewNotification.setVisibility(View.VISIBLE);
                        viewBinding.textViewNotification.setText(buyData.getNotification());
                    }
                    else
                    {
                        viewBinding.textViewNotification.setVisibility(View.GONE);
                    }

                    // The special-offer label is shown only when an offer ID exists and no
                    // notification is shown; the notification takes the place.
                    if (buyData.getUidSO() != null && !buyData.getUidSO().isEmpty() &&
                            (buyData.getNotification() == null || buyData.getNotification().isEmpty()))
                    {
                        viewBinding.textViewSpecialOffer.setVisibility(View.VISIBLE);
                        uidSO = buyData.getUidSO();
                    }
                    else
                    {
                        viewBinding.textViewSpecialOffer.setVisibility(View.GONE);
                    }


                    // Rebuilds the extras rows from scratch on every bind. Their checked state
                    // comes from extrasToOrder.
                    if (buyData.getExtras() != null && buyData.getExtras().size() > 0)
                    {
                        viewBinding.containerExtras.setVisibility(View.VISIBLE);
                        viewBinding.containerExtras.removeAllViews();

                        for (ProfileExtras item : buyData.getExtras())
                        {
                            View v = LayoutInflater.from(context).inflate(R.layout.item_view_profile_order_extras, viewBinding.containerExtras, false);

                            TextView textViewSpecialOffer = v.findViewById(R.id.textViewSpecialOffer);

                            // An extra carrying an offer ID also overwrites uidSO, so the last
                            // such extra decides the offer sent with the order.
                            if (item.getUidSo() != null && item.getUidSo().length() > 0)
                            {
                                textViewSpecialOffer.setVisibility(View.VISIBLE);
                                uidSO = item.getUidSo();
                            }
                            else
                            {
                                textViewSpecialOffer.setVisibility(View.GONE);
                            }

                            CheckBox checkBoxAddExtras = v.findViewById(R.id.checkBoxAddExtras);

                            // An extra of type "ad_text" is labelled as custom ad text; any other
                            // type is labelled as a custom landing page.
                            if (item.getType().equals("ad_text"))
                            {
                                checkBoxAddExtras.setText(R.string.custom_ad_text);
                            }
                            else
                            {
                                checkBoxAddExtras.setText(R.string.custom_landing_page);
                            }

                            // Extras that carry an offer ID are added to the order automatically,
                            // once, because of the contains check.
                            if ((item.getUidSo() != null && item.getUidSo().length() > 0) && !extrasToOrder.contains(item.getType()))
                            {
                                extrasToOrder.add(item.getType());
                            }

                            checkBoxAddExtras.setChecked(extrasToOrder.contains(item.getType()));

                            // Tapping an unchecked row opens the extras info screen when the
                            // context is ActivityProfile. Tapping a checked row removes that
                            // extra, unchecks it and reprices.
                            v.setOnClickListener(v1 -> {
                                if (!checkBoxAddExtras.isChecked() && context instanceof ActivityProfile)
                                {
                                    ((ActivityProfile)context).showExtrasInfoFragment(item);
                                }
                                else
                                {
                                    if (extrasToOrder.contains(item.getType()))
                                    {
                                        extrasToOrder.remove(item.getType());
                                        checkBoxAddExtras.setChecked(false);
                                        calcPrice();
                                    }
                                }
                            });

                            TextView textViewExtrasPrice = v.findViewById(R.id.textViewExtrasPrice);

                            StringBuilder priceSb = new StringBuilder();

                            priceSb.append("<font color=#000000>$");

                            // Whole prices drop their decimals: 15.0 becomes "$15". Other prices
                            // are appended as the raw double, so 12.5 becomes "$12.5".
                            if (item.getPrice() % 1 == 0)
                            {
                                priceSb.append((int)item.getPrice());
                            }
                            else
                            {
                                priceSb.append(item.getPrice());
                            }

                            priceSb.append("</font>");

                            // A positive discount adds a second, discounted price after a slash;
                            // 100 percent shows "Free". For example, price 40 with 25 percent off
                            // gives 40 × 0.75 = 30.0, shown as "$30".
                            if (item.getDiscountPercent() > 0)
                            {
                                priceSb.append(" / <font color=#c44512>");

                                if (item.getDiscountPercent() == 100)
                                {
                                    priceSb.append("Free");
                                }
                                else
                                {
                                    double price = item.getPrice();

                                    float percentage = item.getDiscountPercent() / 100f;

                                    double priceWithDiscount = price * (1 -  percentage);

                                    // Rounds half up to cents, so 19.99 at 15 percent off, which
                                    // is 16.9915, becomes 16.99. That value is not whole, so Utils
                                    // formats it.
                                    priceWithDiscount = new BigDecimal(priceWithDiscount).setScale(2, RoundingMode.HALF_UP).doubleValue();

                                    if (priceWithDiscount % 1 == 0)
                                    {
                                        priceSb.append("$");
                                        priceSb.append((int)priceWithDiscount);
                                    }
                                    else
                                    {
                                        priceSb.append(Utils.getRelativePriceString(priceWithDiscount));
                                    }
                                }
                            }

                            textViewExtrasPrice.setText(Utils.fromHtml(priceSb.toString()));

                            View containerRate = v.findViewById(R.id.containerRate);
                            AppCompatRatingBar ratingBarVal = v.findViewById(R.id.ratingBarVal);
                            TextView textViewRatingCnt = v.findViewById(R.id.textViewRatingCnt);

                            // The star rating and its count are shown only when the extra has at
                            // least one rating.
                            if (item.getRatingCnt() > 0)
                            {
                                containerRate.setVisibility(View.VISIBLE);

                                textViewRatingCnt.setText(context.getString(R.string.extras_ratings_cnt_formatted, item.getRatingCnt()));
                                ratingBarVal.setRating(item.getRating());
                            }
                            else
                            {
                                containerRate.setVisibility(View.GONE);
                            }

                            viewBinding.containerExtras.addView(v);
                        }
                    }
                    else
                    {
                        viewBinding.containerExtras.setVisibility(View.GONE);
                    }

                    // Prices the form once everything, including the extras, is in place.
                    calcPrice();

                }
            }
            else
            {
                // Data that is not FilterBuyData shows the other container, and the buy form stays
                // hidden.
                viewBinding.containerMyForm.setVisibility(View.VISIBLE);
                viewBinding.containerBuyForm.setVisibility(View.GONE);

            }
        }

        /**
         * Opens the clicks picker with the step size and the current limits. A returned "Visitors"
         * value other than -1 goes through setVisitors, so the seek bar listener snaps and clamps
         * it.
         */
        private void openVisitorsPicker()
        {
            Intent intent = new Intent(context, ActivityProfileBuyClicksPicker.class);

            intent.putExtra("ClicksStep", buyData.getClicksStep());

            intent.putExtra("ClicksMin", minClicks);

            intent.putExtra("ClicksMax", maxClicks);

            ((BaseActivity)context).activityLauncher.launch(intent, result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null)
                {
                    int visitors = result.getData().getIntExtra("Visitors", -1);

                    if (visitors != -1)
                    {
                        setVisitors(visitors);
                    }
                }
            });
        }

        /**
         * Opens the links picker with the saved links. A returned "Link" becomes the current
         * source, and a returned "Links" list replaces the saved list, for example after the
         * picker edits it.
         */
        private void openLinksPicker()
        {
            Intent intent = new Intent(context, ActivityProfileBuyLinksPicker.class);

            intent.putExtra("Links", links);

            ((BaseActivity)context).activityLauncher.launch(intent, result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null)
                {
                    SoloLink item = (SoloLink) result.getData().getSerializableExtra("Link");

                    if (item != null)
                    {
                        setLink(item);
                    }

                    if (result.getData().hasExtra("Links"))
                    {
                        ArrayList<SoloLink> items = (ArrayList<SoloLink>) result.getData().getSerializableExtra("Links");

                        if (items != null)
                        {
                            setLinks(items);
                        }
                    }
                }
            });
        }

        /**
         * Builds the HTML notice for the date at currentValue, taken from getFilterDates() (not
         * from day items). Only the date part takes the color argument, which is how the blink
         * recolors just the date.
         */
        private String getDateNotificationText(String color)
        {
            Date currentDte = buyData.getFilterDates().get(currentValue).getFilterDate();
            return "<font color=#64799a>Your order will be placed on </font>"+
                    "<font color="+color+">" +
                    TimeUtils.getStrTimeForPattern(new DateTime(currentDte),"d MMMM yyyy") +
                    "</font>"+
                    "<font color=#64799a>. It is seller's closest available date. Seller has also an option </font>"+
                    "<font color=#000000>to send earlier </font>"+
                    "<font color=#64799a> than scheduled, even immediately. Tap to change</font>";
        }

        /**
         * Each call sleeps 200 ms on a new thread, then posts to the Handler made on the calling
         * thread (the UI thread here) to redraw the notice and call itself again. Starting from 6,
         * the even and odd counts alternate the two blink colors; at 0 the normal color returns.
         * That is seven posts, about 1.4 s in all.
         */
        @SuppressLint("HandlerLeak")
        private void blinkDateNotification()
        {
            Handler handler = new Handler();

            new Thread(() -> {
                try{
                    Thread.sleep(200);
                }catch(Exception e){
                    e.printStackTrace();
                }
                handler.post(() -> {
                    if (dateNotifAnimCnt > 0) {
                        String color = (dateNotifAnimCnt % 2 == 0) ? "#C44512" : "#FFFFFF";
                        viewBinding.textViewDateNotification.setText(Utils.fromHtml(getDateNotificationText(color)));
                        --dateNotifAnimCnt;
                        blinkDateNotification();
                    } else {
                        viewBinding.textViewDateNotification.setText(Utils.fromHtml(getDateNotificationText("#000000")));
                    }
                });
            }).start();
        }

        /**
         * Shows the date picker container if it is gone, otherwise hides it.
         */
        void toggleDatePicker()
        {
            if (viewBinding.containerDatePicker.getVisibility() == View.GONE)
            {
                viewBinding.containerDatePicker.setVisibility(View.VISIBLE);
            }
            else
            {
                viewBinding.containerDatePicker.setVisibility(View.GONE);
            }
        }

        /**
         * Steps one day back when not already on the first day, refreshes the limits and marks the
         * date as fixed. Price and arrows are refreshed even when no step happened.
         */
        void datePrev()
        {
            if (currentValue > 0  && buyData != null)
            {
                currentValue--;
                initViewOnCurrentDateValueChanged();
                isFixedDate = true;
            }
            calcPrice();
            checkDatePicker();
        }

        /**
         * Steps one day forward when not already on the last day, then does the same refresh as
         * datePrev.
         */
        void dateNext()
        {
            if (buyData != null && currentValue < buyData.getDayItems().size() - 1)
            {
                currentValue++;
                initViewOnCurrentDateValueChanged();
                isFixedDate = true;
            }
            calcPrice();
            checkDatePicker();
        }

        /**
         * Shows the day label and notice for the new currentValue, reloads its limits and pulls
         * the visitor count into range.
         */
        void initViewOnCurrentDateValueChanged()
        {
            viewBinding.textViewPickerVal.setText(buyData.getDayItems().get(currentValue).getDayMonth());

            viewBinding.textViewDateNotification.setText(Utils.fromHtml(getDateNotificationText("#000000")));

            minClicks = buyData.getMinClicks(currentValue);
            maxClicksDay = buyData.getMaxDayClicks(currentValue);
            maxClicks = buyData.getMaxClicks(currentValue);

            // Progress at or below the new minimum is raised to it, with the minimum warning.
            // Above the day maximum it is lowered to that maximum. Below the day maximum the
            // warning is hidden. Equal to it, the warning names the overall maximum if the two are
            // equal, else the day maximum. For example, 100 with a minimum of 150 becomes 150.
            if (viewBinding.seekBarVisitors.getProgress() <= minClicks * 1) {
                viewBinding.seekBarVisitors.setProgress(minClicks * 1);
                viewBinding.textViewVisitorsWarn.setAlpha(1.0f);
                viewBinding.textViewVisitorsWarn.setText(R.string.seller_minimum);
            } else if (viewBinding.seekBarVisitors.getProgress() > maxClicksDay) {
                viewBinding.seekBarVisitors.setProgress(maxClicksDay);
            } else if (viewBinding.seekBarVisitors.getProgress() < maxClicksDay) {
                viewBinding.textViewVisitorsWarn.setAlpha(0.0f);
            } else if (viewBinding.seekBarVisitors.getProgress() == maxClicks) {
                viewBinding.textViewVisitorsWarn.setAlpha(1.0f);
                viewBinding.textViewVisitorsWarn.setText(R.string.sellers_maximum);
            } else if (viewBinding.seekBarVisitors.getProgress() == maxClicksDay) {
                viewBinding.textViewVisitorsWarn.setAlpha(1.0f);
                viewBinding.textViewVisitorsWarn.setText(R.string.seller_maximum_for_selected_date);
            }
        }

        /**
         * Takes the URL from the swipe or from the field, validates it like the Done action, and
         * starts pingLink only when it is valid.
         */
        void buySolo()
        {
            String url;

            if (link.getAdType().equals("swipe"))
            {
                url = link.getSpUrl();
            }
            else
            {
                url = viewBinding.editTextLink.getText().toString();
            }

            if (url.length() < 1)
            {
                Toast.makeText(context, R.string.link_cant_be_empty, Toast.LENGTH_LONG).show();
            }
            else if (!url.contains("http://") && !url.contains("https://"))
            {
                if (Patterns.WEB_URL.matcher(url).matches())
                {
                    String link_url = "http://" + url;
                    link.setSpUrl(link_url);
                    pingLink();
                }
                else
                {
                    Toast.makeText(context, R.string.invalid_link, Toast.LENGTH_LONG).show();
                }
            }
            else
            {
                if (Patterns.WEB_URL.matcher(url).matches())
                {
                    link.setSpUrl(url);
                    pingLink();
                }
                else
                {
                    Toast.makeText(context, R.string.invalid_link, Toast.LENGTH_LONG).show();
                }
            }
        }

        /**
         * Shows the total on the buy button: per-click price plus the sum of the checked filters'
         * prices, times visitors, plus the click filter price and the extras. Nothing happens
         * until day items exist.
         */
        private void calcPrice()
        {
            if (buyData != null && buyData.getDayItems() != null)
            {
                StringBuilder ids = new StringBuilder();

                // ID "0" always leads the list, so its price is always added, whatever
                // getFilterPriceById returns for it.
                ids.append("0");

                if (viewBinding.checkBoxOnlyMobile.isChecked())
                {
                    ids.append(",").append("12");
                }
                if (viewBinding.checkBoxNoMobile.isChecked())
                {
                    ids.append(",").append("9");
                }
                if (viewBinding.checkBoxPrime.isChecked())
                {
                    ids.append(",").append("13");
                }
                if (viewBinding.checkBoxTop.isChecked())
                {
                    ids.append(",").append("5");
                }

                String[] arr = ids.toString().split(",");

                double filterPrice = 0;

                for (String id : arr)
                {
                    filterPrice += buyData.getFilterPriceById(id);
                }

                double soloPrice = buyData.getSoloPrice();

                // For example, solo 0.40 with 200 visitors gives 80. A filter at 0.05 (with ID 0
                // at 0) gives 10. With click filter 0 and extras 10, the total is 100, shown as
                // "Add to Cart ($100.00)".
                double totalPrice = soloPrice * visitors + filterPrice * visitors + buyData.getClickFilterPrice() + calcExtras();
                viewBinding.buttonBuySolo.setText(String.format(Locale.ENGLISH, "Add to Cart ($%.2f)", totalPrice));
            }
        }

        /**
         * Adds getPrice() of the first extra matching each chosen type, once for each entry in
         * extrasToOrder. Types with no matching extra add nothing.
         */
        private double calcExtras()
        {
            double price = 0;

            for (String t : extrasToOrder)
            {
                for (ProfileExtras item : buyData.getExtras())
                {
                    if (t.equals(item.getType()))
                    {
                        price += item.getPrice();
                        break;
                    }
                }
            }
            return price;
        }

        /**
         * Locks the form and asks the server whether link.getSpUrl() is acceptable. A positive
         * answer goes straight on to addToCart. A negative answer unlocks the form and shows the
         * warning dialog. Any error unlocks the form and shows a toast.
         */
        private void pingLink()
        {
            isOrderProcessed = true;
            viewBinding.buttonBuySolo.setEnabled(false);
            viewBinding.buttonBuySolo.setBackgroundResource(R.drawable.rounded_button_grey);

            if (onBuySoloListener != null) {
                onBuySoloListener.onStartProcessOrder();
            }

            // Built ahead of time but shown only when the server rejects the link. Continue adds
            // to the cart anyway; Edit refocuses the field and asks for the soft keyboard.
            AlertDialog.Builder dialBuilder = new AlertDialog.Builder(context).setTitle(R.string.warning)
                    .setMessage(link.getSpUrl() + context.getString(R.string.bad_link_message))
                    .setCancelable(false)
                    .setPositiveButton(R.string.bad_link_ok, (dialog, which) -> {
                        dialog.dismiss();
                        addToCart();
                    }).setNegativeButton(R.string.edit, (dialog, which) -> {
                        dialog.dismiss();
                        viewBinding.editTextLink.requestFocus();
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.showSoftInput(viewBinding.editTextLink, InputMethodManager.SHOW_IMPLICIT);
                        }
                    });

            // Builds an API client with a no-op callback for this one request.
            ApiInterfaceProfile apiInterfaceProfile = ApiClient.getClient(context, i -> {}).create(ApiInterfaceProfile.class);
            apiInterfaceProfile.verifyUrl(new ProfileUrlBody(userID, link.getSpUrl())).enqueue(new Callback<ResponseVerifyUrl>() {
                @Override
                public void onResponse(@NonNull Call<ResponseVerifyUrl> call, @NonNull Response<ResponseVerifyUrl> response) {
                    // Success needs an HTTP success, a body and an error object with code 0. A
                    // non-zero code shows the server's message when there is one, else the generic
                    // message.
                    if (response.isSuccessful() && response.body() != null && response.body().getError() != null)
                    {
                        if (response.body().getError().getErrorCode() == 0)
                        {
                            if (response.body().getData().getResult())
                            {
                                addToCart();
                            }
                            else
                            {
                                viewBinding.buttonBuySolo.setEnabled(true);
                                viewBinding.buttonBuySolo.setBackgroundResource(R.drawable.rounded_background_accent);
                                if (onBuySoloListener != null) {
                                    onBuySoloListener.onEndProcessOrder();
                                }
                                isOrderProcessed = false;
                                dialBuilder.create().show();
                            }
                        }
                        else
                        {
                            if (response.body().getError().getErrorMessage() != null)
                            {
                                viewBinding.buttonBuySolo.setEnabled(true);
                                viewBinding.buttonBuySolo.setBackgroundResource(R.drawable.rounded_background_accent);
                                if (onBuySoloListener != null) {
                                    onBuySoloListener.onEndProcessOrder();
                                }
                                isOrderProcessed = false;
                                Toast.makeText(context, response.body().getError().getErrorMessage(), Toast.LENGTH_SHORT).show();
                            }
                            else
                            {
                                viewBinding.buttonBuySolo.setEnabled(true);
                                viewBinding.buttonBuySolo.setBackgroundResource(R.drawable.rounded_background_accent);
                                if (onBuySoloListener != null) {
                                    onBuySoloListener.onEndProcessOrder();
                                }
                                isOrderProcessed = false;
                                Toast.makeText(context, R.string.volley_error, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    else
                    {
                        viewBinding.buttonBuySolo.setEnabled(true);
                        viewBinding.buttonBuySolo.setBackgroundResource(R.drawable.rounded_background_accent);
                        if (onBuySoloListener != null) {
                            onBuySoloListener.onEndProcessOrder();
                        }
                        isOrderProcessed = false;
                        Toast.makeText(context, R.string.volley_error, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseVerifyUrl> call, @NonNull Throwable t) {
                    viewBinding.buttonBuySolo.setEnabled(true);
                    viewBinding.buttonBuySolo.setBackgroundResource(R.drawable.rounded_background_accent);
                    if (onBuySoloListener != null) {
                        onBuySoloListener.onEndProcessOrder();
                    }
                    isOrderProcessed = false;
                    Toast.makeText(context, R.string.volley_error, Toast.LENGTH_SHORT).show();
                }
            });
        }

        /**
         * Builds the order body from the current checkbox states, the ad source, the seek bar, the
         * chosen day and extrasToOrder, then posts it. Success calls onBuySolo, or opens the cart
         * when no listener is set. Code 410 reloads the profile. Other failures show the retry
         * dialog.
         */
        private void addToCart()
        {

            BuyBody buyBody = new BuyBody();
            SolosBuyBody solosBuyBody = new SolosBuyBody();

            StringBuilder ids = new StringBuilder();

            ids.append("0");

            if (viewBinding.checkBoxOnlyMobile.isChecked())
            {
                ids.append(",").append("12");
            }
            if (viewBinding.checkBoxNoMobile.isChecked())
            {
                ids.append(",").append("9");
            }
            if (viewBinding.checkBoxPrime.isChecked())
            {
                ids.append(",").append("13");
            }
            if (viewBinding.checkBoxTop.isChecked())
            {
                ids.append(",").append("5");
            }

            // Same ID list as calcPrice, for example "0,12,5" with two boxes checked.
            solosBuyBody.setFilterPrices(ids.toString());

            // A swipe sends its subject, text and ID, flagged as neither changed nor new. A link
            // sends the field's text as the destination URL.
            if (link != null && link.getAdType().equals("swipe"))
            {
                solosBuyBody.setAdType("swipe");
                solosBuyBody.setSwipeSubject(link.getName());
                solosBuyBody.setSwipeText(link.getText());
                solosBuyBody.setIdSwipe(link.getId());
                solosBuyBody.setIs_changed_swipe(0);
                solosBuyBody.setIs_new_swipe(0);
            }
            else
            {
                solosBuyBody.setTrackDestUrl(viewBinding.editTextLink.getText().toString());
            }

            // The count is read from the seek bar, which the listener keeps in step with visitors.
            solosBuyBody.setOrderClicks(String.valueOf(viewBinding.seekBarVisitors.getProgress()));

            DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd");

            // Sends the date of the day item at currentValue as yyyy-MM-dd.
            solosBuyBody.setSoloDta(buyData.getDayItems().get(currentValue).getDate().toString(dateTimeFormatter));

            solosBuyBody.setExtrasTypes(extrasToOrder);

            if (viewBinding.checkBoxEarlyStart.isChecked())
            {
                solosBuyBody.setIsEarlyStart(1);
            }
            else
            {
                solosBuyBody.setIsEarlyStart(0);
            }

            // price_only 0, set just below, marks a real order rather than a price query.
            buyBody.setId(userID);

            buyBody.setPrice_only(0);

            buyBody.setSolos(solosBuyBody);

            buyBody.setUidSo(uidSO);

            if (sourceHash != null)
            {
                buyBody.setSourceHash(sourceHash);
            }

            // As noted on the field, 0 is sent too; only -1 omits id_wts.
            if (wtsID != -1)
            {
                buyBody.setId_wts(wtsID);
            }

            ApiInterfaceProfile apiInterfaceProfile = ApiClient.getClient(context, i -> {}).create(ApiInterfaceProfile.class);
            apiInterfaceProfile.buySolo(buyBody).enqueue(new Callback<ResponseBuySolo>() {
                @Override
                public void onResponse(Call<ResponseBuySolo> call, Response<ResponseBuySolo> response) {

                    // Every response unlocks the form first, so none of the branches below leaves
                    // the button disabled.
                    isOrderProcessed = false;
                    viewBinding.buttonBuySolo.setEnabled(true);
                    viewBinding.buttonBuySolo.setBackgroundResource(R.drawable.rounded_background_accent);

                    if (onBuySoloListener != null) {
                        onBuySoloListener.onEndProcessOrder();
                    }

                    if (response.isSuccessful() && response.body() != null && response.body().getError() != null)
                    {
                        if (response.body().getError().getErrorCode() == 0)
                        {
                            // Success also needs data with a total above zero. Otherwise the
                            // server's message, or a generic one, is shown with a retry option.
                            if(response.body().getData() != null && response.body().getData().getTotal() > 0)
                            {
                                if (onBuySoloListener != null)
                                {
                                    onBuySoloListener.onBuySolo();
                                }
                                else
                                {
                                    Intent intent = new Intent(context, ActivityCart.class);
                                    StringBuilder source = new StringBuilder();
                                    source.append("Profile");
                                    if (AdapterProfile.this.source != null)
                                    {
                                        source.append(".").append(AdapterProfile.this.source);
                                    }
                                    intent.putExtra("Source", source.toString());
                                    context.startActivity(intent);
                                }
                            }
                            else
                            {
                                if(response.body().getError().getErrorMessage() != null)
                                {
                                    showErrorDialog(response.body().getError().getErrorMessage());
                                }
                                else
                                {
                                    showErrorDialog(null);
                                }
                            }
                        }
                        else if(response.body().getError().getErrorCode() == 410)
                        {
                            // Code 410 shows "Expired" and, on ActivityProfile, asks it to try
                            // again.
                            Toast.makeText(context, "Expired", Toast.LENGTH_SHORT).show();
                            if (context instanceof ActivityProfile)
                            {
                                ((ActivityProfile)context).tryAgain();
                            }
                        }
                        else
                        {
                            if(response.body().getError().getErrorMessage() != null)
                            {
                                showErrorDialog(response.body().getError().getErrorMessage());
                            }
                            else
                            {
                                showErrorDialog(null);
                            }
                        }
                    }
                    else
                    {
                        showErrorDialog(null);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBuySolo> call, Throwable t) {
                    viewBinding.buttonBuySolo.setEnabled(true);
                    viewBinding.buttonBuySolo.setBackgroundResource(R.drawable.rounded_background_accent);

                    if (onBuySoloListener != null) {
                        onBuySoloListener.onEndProcessOrder();
                    }

                    isOrderProcessed = false;
                    showErrorDialog(null);
                }
            });
        }

        /**
         * Shows an error with Try again, which calls addToCart with the form as it is now and
         * skips URL verification, and Cancel. The HTML message's links become tappable.
         */
        private void showErrorDialog(String error)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(R.string.error)
                    .setCancelable(false).setPositiveButton(R.string.try_again, (dialog, which) -> addToCart())
                    .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());

            if (error != null)
            {
                builder.setMessage(Utils.fromHtml(error));
            }
            else
            {
                builder.setMessage(R.string.error_while_processing_request);
            }

            AlertDialog dialog = builder.create();
            dialog.show();
            // The message view exists only after show(), so the movement method must be set after
            // it.
            TextView message = dialog.findViewById(android.R.id.message);
            if (message != null) {
                message.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }

        /**
         * The first day disables the back arrow, the last day disables the forward arrow, and any
         * day between enables both; each state has its own tint. Nothing changes without day
         * items.
         */
        private void checkDatePicker()
        {
            if (buyData != null && buyData.getDayItems() != null)
            {
                if (currentValue == 0)
                {
                    viewBinding.imageViewPrev.setColorFilter(Color.parseColor("#777777"));
                    viewBinding.imageViewPrev.setEnabled(false);
                    viewBinding.imageViewNext.setColorFilter(Color.parseColor("#2567c0"));
                    viewBinding.imageViewNext.setEnabled(true);
                }
                else if (currentValue == buyData.getDayItems().size() - 1)
                {
                    viewBinding.imageViewPrev.setColorFilter(Color.parseColor("#2567c0"));
                    viewBinding.imageViewPrev.setEnabled(true);
                    viewBinding.imageViewNext.setColorFilter(Color.parseColor("#777777"));
                    viewBinding.imageViewNext.setEnabled(false);
                }
                else
                {
                    viewBinding.imageViewPrev.setColorFilter(Color.parseColor("#2567c0"));
                    viewBinding.imageViewPrev.setEnabled(true);
                    viewBinding.imageViewNext.setColorFilter(Color.parseColor("#2567c0"));
                    viewBinding.imageViewNext.setEnabled(true);
                }
            }
        }

        /**
         * Adds an extra type, then rebinds position 0, where bind rebuilds the extras rows and
         * reprices from extrasToOrder.
         */
        public void addExtrasToOrder(String type)
        {
            extrasToOrder.add(type);
            notifyItemChanged(0);
        }
    }

    /**
     * Traffic by country: one row per top country plus an optional top-tier row, and a chart page
     * loaded into a WebView.
     */
    class ViewHolderTelemetry extends RecyclerView.ViewHolder
    {
        private final ItemViewProfileTelemetryBinding viewBinding;

        ViewHolderTelemetry(ItemViewProfileTelemetryBinding viewBinding)
        {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        /**
         * Does nothing unless the data is a TelemetryObject with a top-country list.
         */
        @SuppressLint("SetJavaScriptEnabled")
        void bind(Object object)
        {
            if (object instanceof  TelemetryObject)
            {
                TelemetryObject data = (TelemetryObject) object;

                if (data.getCountriesStats() != null && data.getCountriesStats().getTopCountries() != null)
                {
                    TelemetryChartInterface telemetryChartInterface = new TelemetryChartInterface();

                    ArrayList<TelemetryCountry> topCountries = data.getCountriesStats().getTopCountries();

                    viewBinding.containerCountries.removeAllViews();

                    for (int i = 0; topCountries.size() > i; i++)
                    {
                        TelemetryCountry country = topCountries.get(i);

                        // Countries 0 to 4 go to the chart interface; country 5 gets a row but no
                        // chart slot; the loop stops at country 6.
                        if (i == 0)
                        {
                            telemetryChartInterface.setAbbr1(country.getAbr());
                        }
                        else if (i == 1)
                        {
                            telemetryChartInterface.setAbbr2(country.getAbr());
                        }
                        else if (i == 2)
                        {
                            telemetryChartInterface.setAbbr3(country.getAbr());
                        }
                        else if (i == 3)
                        {
                            telemetryChartInterface.setAbbr4(country.getAbr());
                        }
                        else if (i == 4)
                        {
                            telemetryChartInterface.setAbbr5(country.getAbr());
                        }
                        else if (i > 5)
                        {
                            break;
                        }

                        View v = LayoutInflater.from(context).inflate(R.layout.item_view_solo_geo_country, viewBinding.containerCountries, false);

                        ((TextView)v.findViewById(R.id.textViewCountryName)).setText(country.getName());

                        ((TextView)v.findViewById(R.id.textViewVisitorsPercent)).setText(context.getString(R.string.percent_val, country.getPercent()));

                        AppCompatImageView imageViewFlag = v.findViewById(R.id.imageViewFlag);

                        // Flag resources are named by the lower-case abbreviation. "do" is a Java
                        // keyword and cannot be a resource name, so it maps to "d_o"; "other" maps
                        // to the "earth" image.
                        String countryAbr = country.getAbr().toLowerCase();

                        if (countryAbr.equals("do"))
                        {
                            countryAbr = "d_o";
                        }
                        else if (countryAbr.equals("other"))
                        {
                            countryAbr = "earth";
                        }

                        // Looks the flag up by name at run time. getIdentifier returns 0 when no
                        // such mipmap exists.
                        int res = context.getResources().getIdentifier("mipmap/" + countryAbr, null, context.getPackageName());

                        imageViewFlag.setImageResource(res);

                        viewBinding.containerCountries.addView(v);
                    }

                    // A top-tier row is appended only for a positive top-tier percentage.
                    if (data.getCountriesStats().getTopTierPercent() > 0)
                    {
                        View v = LayoutInflater.from(context).inflate(R.layout.item_view_solo_geo_country, viewBinding.containerCountries, false);

                        ((TextView)v.findViewById(R.id.textViewCountryName)).setText(R.string.top_tier_countries);

                        ((TextView)v.findViewById(R.id.textViewVisitorsPercent)).setText(context.getString(R.string.percent_val, data.getCountriesStats().getTopTierPercent()));

                        AppCompatImageView imageViewFlag = v.findViewById(R.id.imageViewFlag);

                        imageViewFlag.setImageResource(R.mipmap.tier1);

                        viewBinding.containerCountries.addView(v);
                    }

                    // The chart page runs JavaScript and can call the interface under the name
                    // Android, which holds the country abbreviations set above.
                    viewBinding.webViewMap.setVerticalScrollBarEnabled(false);
                    viewBinding.webViewMap.getSettings().setJavaScriptEnabled(true);
                    viewBinding.webViewMap.getSettings().setLoadWithOverviewMode(true);
                    viewBinding.webViewMap.getSettings().setUseWideViewPort(true);
                    viewBinding.webViewMap.addJavascriptInterface(telemetryChartInterface, "Android");

                    viewBinding.webViewMap.loadUrl("file:///android_asset/chart.html");

                }
            }
        }
    }

    /**
     * Seller summary: highlight rows, location row, image carousel, expandable about text and
     * search tags.
     */
    class ViewHolderAboutSeller extends RecyclerView.ViewHolder
    {
        private final ItemViewProfileAboutSellerBinding viewBinding;

        ViewHolderAboutSeller(ItemViewProfileAboutSellerBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;

            // The fling listener is cleared first because attachToRecyclerView throws when an
            // OnFlingListener is already set.
            SnapHelper snapHelper = new PagerSnapHelper();
            viewBinding.listAboutImages.setOnFlingListener(null);
            snapHelper.attachToRecyclerView(viewBinding.listAboutImages);

            viewBinding.listAboutImages.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        }

        /**
         * Rebuilds the highlight and location rows from scratch, then shows or hides the images,
         * the text and the tags based on what data holds.
         */
        void bind(AboutSellerData data)
        {
            viewBinding.containerSellerStats.removeAllViews();

            if (data.getFires() != null)
            {
                for (ProfileFires fire : data.getFires())
                {
                    View v = LayoutInflater.from(context).inflate(R.layout.view_seller_stat, viewBinding.containerSellerStats, false);

                    AppCompatImageView imageViewHotIcon = v.findViewById(R.id.imageViewHotIcon);
                    imageViewHotIcon.setVisibility(View.VISIBLE);

                    RoundedImageView imageViewFlag = v.findViewById(R.id.imageViewFlag);
                    imageViewFlag.setVisibility(View.GONE);

                    AppCompatImageView imageViewShowCards = v.findViewById(R.id.imageViewShowCards);

                    ((TextView)v.findViewById(R.id.textViewStatValue)).setText(fire.getText());

                    // A card highlight opens the seller's cards for userID. Otherwise a non-empty
                    // link opens in the app's URL handling.
                    v.setOnClickListener(v1 -> {
                        if (fire.isCard())
                        {
                            Intent intent = new Intent(context, ActivityProfileCards.class);
                            intent.putExtra("UserID", userID);
                            context.startActivity(intent);
                        }
                        else if (!TextUtils.isEmpty(fire.getLink()))
                        {
                            String link = fire.getLink();
                            // A link that does not start with the site root, over https or http,
                            // is treated as a path and gets the https root put in front.
                            if (!link.startsWith("https://solo-market.example") && !link.startsWith("http://solo-market.example"))
                            {
                                link = "https://solo-market.example" + link;
                            }
                            BrowsableUtil.processInternalUrl(link, context);
                        }
                    });

                    // Rows with neither a card nor a link are not tappable and hide their chevron.
                    if (!fire.isCard() && TextUtils.isEmpty(fire.getLink()))
                    {
                        v.setClickable(false);
                        v.setFocusable(false);
                        imageViewShowCards.setVisibility(View.GONE);
                    }
                    else
                    {
                        v.setClickable(true);
                        v.setFocusable(true);
                        imageViewShowCards.setVisibility(View.VISIBLE);
                    }

                    viewBinding.containerSellerStats.addView(v);
                }
            }

            // The location row needs both the country abbreviation and the name; the city is added
            // after a comma when present.
            if (data.getCountry() != null && !TextUtils.isEmpty(data.getCountry().getCountryAbbr()) && !TextUtils.isEmpty(data.getCountry().getCountryName()))
            {
                View v = LayoutInflater.from(context).inflate(R.layout.view_seller_stat, viewBinding.containerSellerStats, false);

                TextView textViewStatValue = v.findViewById(R.id.textViewStatValue);

                StringBuilder countryTxt = new StringBuilder();

                countryTxt.append(data.getCountry().getCountryName());

                if (data.getCountry().getCountryCity() != null && !TextUtils.isEmpty(data.getCountry().getCountryCity()))
                {
                    countryTxt.append(", ").append(data.getCountry().getCountryCity());
                }

                textViewStatValue.setText(countryTxt.toString());

                AppCompatImageView imageViewHotIcon = v.findViewById(R.id.imageViewHotIcon);
                imageViewHotIcon.setVisibility(View.GONE);

                RoundedImageView imageViewFlag = v.findViewById(R.id.imageViewFlag);
                imageViewFlag.setVisibility(View.VISIBLE);

                String countryAbbr = data.getCountry().getCountryAbbr().toLowerCase();

                if (countryAbbr.equals("do"))
                {
                    countryAbbr = "d_o";
                }

                int res = context.getResources().getIdentifier("mipmap/" + countryAbbr, null, context.getPackageName());

                imageViewFlag.setImageResource(res);

                v.setClickable(false);
                v.setFocusable(false);

                AppCompatImageView imageViewShowCards = v.findViewById(R.id.imageViewShowCards);
                imageViewShowCards.setVisibility(View.GONE);

                viewBinding.containerSellerStats.addView(v);
            }

            // The carousel gets a new adapter on every bind and is hidden when there are no
            // images.
            if (data.getImages() != null && data.getImages().getImages() != null && data.getImages().getImages().size() > 0)
            {
                viewBinding.listAboutImages.setVisibility(View.VISIBLE);
                AdapterProfileAboutImages adapterProfileAboutImages = new AdapterProfileAboutImages(context, data.getImages().getImages(), data.getImages());
                viewBinding.listAboutImages.setAdapter(adapterProfileAboutImages);
            }
            else
            {
                viewBinding.listAboutImages.setVisibility(View.GONE);
            }

            // The expandable container is shown when there is about text or at least one tag. Once
            // it is expanded, its toggle button is hidden, so it cannot collapse again.
            if (!TextUtils.isEmpty(data.getAboutText()) || (data.getTags() != null && data.getTags().size() > 0))
            {
                viewBinding.sellerAboutTextContainer.setVisibility(View.VISIBLE);

                viewBinding.sellerAboutTextContainer.setOnStateChangeListener((currentState, targetState) -> {

                    if (targetState == State.Expanded)
                    {
                        viewBinding.sellerAboutTextContainer.setShowButton(false);
                    }

                    // The listener must return a value, and null is returned here.
                    return null;
                });
            }
            else
            {
                viewBinding.sellerAboutTextContainer.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(data.getAboutText()))
            {
                viewBinding.textViewAboutSellerText.setVisibility(View.VISIBLE);
                viewBinding.textViewAboutSellerText.setText(Utils.fromHtml(data.getAboutText()));
            }
            else
            {
                viewBinding.textViewAboutSellerText.setVisibility(View.GONE);
            }

            // Each tag becomes a chip that opens search with the tag as keyword.
            if (data.getTags() != null && data.getTags().size() > 0)
            {
                viewBinding.chipGroupSellerTags.setVisibility(View.VISIBLE);

                viewBinding.chipGroupSellerTags.removeAllViews();

                for (String t : data.getTags())
                {
                    Chip chip = new Chip(context);
                    chip.setText(t);
                    chip.setEnsureMinTouchTargetSize(false);
                    chip.setChipBackgroundColor(ColorStateList.valueOf(Color.parseColor("#D6D6D6")));
                    chip.setTextAppearanceResource(R.style.AboutSellerTagTextStyle);
                    chip.setOnClickListener(v -> {
                        Intent intent = new Intent(context, ActivitySearch.class);
                        intent.putExtra("Keyword", t);
                        context.startActivity(intent);
                    });
                    viewBinding.chipGroupSellerTags.addView(chip);
                }
            }
            else
            {
                viewBinding.chipGroupSellerTags.setVisibility(View.GONE);
            }
        }
    }

    /**
     * FAQ entries, each question and answer rendered from HTML.
     */
    class ViewHolderFaq extends RecyclerView.ViewHolder
    {
        private final ItemViewProfileFaqBinding viewBinding;

        ViewHolderFaq(ItemViewProfileFaqBinding viewBinding) {
            super(viewBinding.getRoot());

            this.viewBinding = viewBinding;
        }

        void bind(ArrayList<ProfileFaq> items)
        {
            viewBinding.containerFaq.removeAllViews();

            for (int i = 0; items.size() > i; i++)
            {
                View itemView = LayoutInflater.from(context).inflate(R.layout.profile_faq_view, viewBinding.containerFaq, false);

                TextView textViewQuestion = itemView.findViewById(R.id.textViewQuestion);
                TextView textViewAnswer = itemView.findViewById(R.id.textViewAnswer);

                textViewQuestion.setText(Utils.fromHtml(items.get(i).getQuestion()));
                textViewAnswer.setText(Utils.fromHtml(items.get(i).getAnswer()));

                View faqDivider = itemView.findViewById(R.id.divider);

                // Every entry but the last gets a divider; an empty list leaves the container
                // empty.
                if (i == items.size() - 1)
                {
                    faqDivider.setVisibility(View.GONE);
                }
                else
                {
                    faqDivider.setVisibility(View.VISIBLE);
                }

                viewBinding.containerFaq.addView(itemView);
            }
        }
    }

    /**
     * Row of friend profiles. null entries are skipped.
     */
    class ViewHolderFriends extends RecyclerView.ViewHolder
    {
        private final ItemViewProfileFriendsBinding viewBinding;

        ViewHolderFriends(ItemViewProfileFriendsBinding viewBinding)
        {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        void bind(ArrayList<Profile> friends)
        {
            viewBinding.containerFriends.removeAllViews();

            for (Profile p : friends)
            {
                if (p != null)
                {
                    View itemView = LayoutInflater.from(context).inflate(R.layout.profile_user_view, viewBinding.containerFriends, false);

                    RoundedImageView imageViewAvatar = itemView.findViewById(R.id.imageViewAvatar);
                    TextView textViewUsername = itemView.findViewById(R.id.textViewUsername);
                    TextView textViewRate = itemView.findViewById(R.id.textViewRate);

                    // A text drawable from the full name fills the avatar at once and stays as
                    // Glide's placeholder while the photo, sized to 50 dp, loads.
                    TextDrawable drawable = Utils.getTextDrawable(p.getFullName(), 48, 16);

                    imageViewAvatar.setImageDrawable(drawable);

                    if (p.getProfileAvatar() != null)
                    {
                        Glide.with(context)
                                .load(p.getProfileAvatar())
                                .apply(new RequestOptions().override(Utils.dpToPx(50)))
                                .placeholder(drawable)
                                .into(imageViewAvatar);
                    }

                    textViewUsername.setText(p.getFullName());

                    // With no failures, only the success count is shown; otherwise it shows, for
                    // example, 12 and 3 as "12 / 3".
                    if (p.getUserRateFail() == 0)
                    {
                        textViewRate.setText(Utils.fromHtml("<font color=#0b8f14>" + p.getUserRateSuccess() + "</font>"));
                    }
                    else
                    {
                        textViewRate.setText(Utils.fromHtml(
                                "<font color=#0b8f14>" + p.getUserRateSuccess() + "</font>" +
                                        "<font color=#A8A8A8> / " + p.getUserRateFail() + "</font>"));
                    }

                    // Opens that user's profile, tagged with Source "Profile.Friends".
                    itemView.setOnClickListener(v -> {
                        Intent intent = new Intent(itemView.getContext(), ActivityProfile.class);
                        intent.putExtra("UserID", p.getId());
                        intent.putExtra("Source", "Profile.Friends");
                        itemView.getContext().startActivity(intent);
                    });

                    viewBinding.containerFriends.addView(itemView);
                }
            }
        }
    }

    /**
     * Same row layout as friends, for the history list, tagged with Source "Profile.History".
     */
    class ViewHolderHistory extends RecyclerView.ViewHolder
    {
        private final ItemViewProfileHistoryBinding viewBinding;

        ViewHolderHistory(ItemViewProfileHistoryBinding viewBinding) {
            super(viewBinding.getRoot());

            this.viewBinding = viewBinding;
        }

        void bind(ArrayList<Profile> history)
        {
            viewBinding.containerHistory.removeAllViews();

            for (Profile p : history)
            {
                if (p != null)
                {
                    View itemView = LayoutInflater.from(context).inflate(R.layout.profile_user_view, viewBinding.containerHistory, false);

                    RoundedImageView imageViewAvatar = itemView.findViewById(R.id.imageViewAvatar);
                    TextView textViewUsername = itemView.findViewById(R.id.textViewUsername);
                    TextView textViewRate = itemView.findViewById(R.id.textViewRate);

                    TextDrawable drawable = Utils.getTextDrawable(p.getFullName(), 48, 16);

                    imageViewAvatar.setImageDrawable(drawable);

                    if (p.getProfileAvatar() != null)
                    {
                        Glide.with(context)
                                .load(p.getProfileAvatar())
                                .apply(new RequestOptions().override(Utils.dpToPx(50)))
                                .placeholder(drawable)
                                .into(imageViewAvatar);
                    }

                    textViewUsername.setText(p.getFullName());

                    if (p.getUserRateFail() == 0)
                    {
                        textViewRate.setText(Utils.fromHtml("<font color=#0b8f14>" + p.getUserRateSuccess() + "</font>"));
                    }
                    else
                    {
                        textViewRate.setText(Utils.fromHtml(
                                "<font color=#0b8f14>" + p.getUserRateSuccess() + "</font>" +
                                        "<font color=#A8A8A8> / " + p.getUserRateFail() + "</font>"));
                    }

                    itemView.setOnClickListener(v -> {
                        Intent intent = new Intent(itemView.getContext(), ActivityProfile.class);
                        intent.putExtra("UserID", p.getId());
                        intent.putExtra("Source", "Profile.History");
                        itemView.getContext().startActivity(intent);
                    });

                    viewBinding.containerHistory.addView(itemView);
                }
            }
        }
    }

    /**
     * Highlight rows with the same tap and clickable rules as in the about-seller section. A null
     * list leaves the container empty.
     */
    class ViewHolderUserFires extends RecyclerView.ViewHolder
    {
        private final ItemViewProfileUserFiresBinding viewBinding;

        public ViewHolderUserFires(ItemViewProfileUserFiresBinding viewBinding) {
            super(viewBinding.getRoot());

            this.viewBinding = viewBinding;
        }

        void bind(ArrayList<ProfileFires> fires)
        {
            viewBinding.containerData.removeAllViews();

            if (fires != null)
            {
                for (ProfileFires fire : fires)
                {
                    View v = LayoutInflater.from(context).inflate(R.layout.view_seller_stat, viewBinding.containerData, false);

                    v.findViewById(R.id.imageViewHotIcon).setVisibility(View.VISIBLE);
                    v.findViewById(R.id.imageViewFlag).setVisibility(View.GONE);

                    AppCompatImageView imageViewShowCards = v.findViewById(R.id.imageViewShowCards);

                    ((TextView)v.findViewById(R.id.textViewStatValue)).setText(fire.getText());

                    v.setOnClickListener(v1 -> {
                        if (fire.isCard())
                        {
                            Intent intent = new Intent(context, ActivityProfileCards.class);
                            intent.putExtra("UserID", userID);
                            context.startActivity(intent);
                        }
                        else if (!TextUtils.isEmpty(fire.getLink()))
                        {
                            String link = fire.getLink();
                            if (!link.startsWith("https://solo-market.example") && !link.startsWith("http://solo-market.example"))
                            {
                                link = "https://solo-market.example" + link;
                            }
                            BrowsableUtil.processInternalUrl(link, context);
                        }
                    });

                    if (!fire.isCard() && TextUtils.isEmpty(fire.getLink()))
                    {
                        v.setClickable(false);
                        v.setFocusable(false);
                        imageViewShowCards.setVisibility(View.GONE);
                    }
                    else
                    {
                        v.setClickable(true);
                        v.setFocusable(true);
                        imageViewShowCards.setVisibility(View.VISIBLE);
                    }

                    viewBinding.containerData.addView(v);
                }
            }
        }
    }

    /**
     * Horizontal, snapping video thumbnail carousel whose scrolling drives playback through the
     * shared helper.
     */
    class ViewHolderVideoRatings extends RecyclerView.ViewHolder
    {
        private final ItemViewProfileVideoRatingsBinding viewBinding;

        /**
         * Kept so that a rebind can remove the old listener before adding a new one.
         */
        private RecyclerView.OnScrollListener thumbnailsScrollListener;

        ViewHolderVideoRatings(ItemViewProfileVideoRatingsBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        /**
         * Attaches the shared layout manager and a fresh adapter, restores any saved scroll state,
         * then replaces the scroll listener.
         */
        void bind(VideoRatingsData data)
        {
            if (data != null && data.getRatings() != null)
            {
                viewBinding.listThumbnails.setLayoutManager(videosThumbnailLayoutManager);

                SnapHelper snapHelper = new PagerSnapHelper();
                // The fling listener is cleared because bind runs again on reuse and a snap helper
                // cannot attach while one is set.
                viewBinding.listThumbnails.setOnFlingListener(null);
                snapHelper.attachToRecyclerView(viewBinding.listThumbnails);

                AdapterProfileVideoRatings adapterProfileVideoRatings = new AdapterProfileVideoRatings(context, data, userID, videoPlayerHelper);

                viewBinding.listThumbnails.setAdapter(adapterProfileVideoRatings);

                // The state is restored after the adapter is set, so the next layout returns to
                // the saved thumbnail.
                if (videosInstanceState != null)
                {
                    videosThumbnailLayoutManager.onRestoreInstanceState(videosInstanceState);
                }

                viewBinding.listThumbnails.removeOnScrollListener(thumbnailsScrollListener);
                thumbnailsScrollListener = new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                        // While a player is current, it resumes when its thumbnail is the fully
                        // visible one and it was not paused by the user. It pauses when another
                        // thumbnail is fully visible. With none fully visible, nothing changes.
                        int currentPosition = videosThumbnailLayoutManager.findFirstCompletelyVisibleItemPosition();

                        int playingPos = videoPlayerHelper.getCurrentPlayingPos();

                        if (playingPos != -1)
                        {
                            if (playingPos == currentPosition)
                            {
                                if (videoPlayerHelper.getCurrentPlayingPos() != -1 &&
                                        !videoPlayerHelper.isPlaying() &&
                                        !videoPlayerHelper.isPausedByUser())
                                {
                                    videoPlayerHelper.playCurrent();
                                }
                            }
                            else
                            {
                                if (currentPosition != RecyclerView.NO_POSITION)
                                {
                                    if (videoPlayerHelper.getCurrentPlayingPos() != -1 &&
                                            videoPlayerHelper.isPlaying())
                                    {
                                        videoPlayerHelper.pauseCurrent();
                                    }
                                }
                            }
                        }
                        super.onScrolled(recyclerView, dx, dy);
                    }
                };
                viewBinding.listThumbnails.addOnScrollListener(thumbnailsScrollListener);
            }
        }
    }

    /**
     * Freebie card: title, rating, image and description, each shown only when present.
     */
    class ViewHolderFreebie extends RecyclerView.ViewHolder
    {
        private final ItemViewProfileFreebieBinding viewBinding;

        ViewHolderFreebie(ItemViewProfileFreebieBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        void bind(Freebie data)
        {
            if (data != null)
            {
                if (data.getSnippet() != null && !TextUtils.isEmpty(data.getSnippet()))
                {
                    viewBinding.textViewFreebieTitle.setVisibility(View.VISIBLE);

                    viewBinding.textViewFreebieTitle.setText(data.getSnippet());
                }
                else
                {
                    viewBinding.textViewFreebieTitle.setVisibility(View.GONE);
                }

                // The rating block appears only for a rating value above 0.
                if (data.getRating() != null && data.getRating().getValue() > 0)
                {
                    viewBinding.containerProductRating.setVisibility(View.VISIBLE);

                    viewBinding.ratingBarFreebie.setRating(data.getRating().getValue());

                    viewBinding.textViewRatingsCount.setText(context.getString(R.string.freebie_rating_cnt, data.getRating().getCount()));
                }
                else
                {
                    viewBinding.containerProductRating.setVisibility(View.GONE);
                }

                if (data.getImg() != null)
                {
                    viewBinding.imageViewFreebieImage.setVisibility(View.VISIBLE);

                    Glide.with(context).load(data.getImg().getUrl()).into(viewBinding.imageViewFreebieImage);
                }
                else
                {
                    viewBinding.imageViewFreebieImage.setVisibility(View.GONE);
                }

                if (data.getDescription() != null && !TextUtils.isEmpty(data.getDescription()))
                {
                    viewBinding.textViewFreebieDescription.setVisibility(View.VISIBLE);

                    viewBinding.textViewFreebieDescription.setText(Utils.fromHtml(data.getDescription()));
                }
                else
                {
                    viewBinding.textViewFreebieDescription.setVisibility(View.GONE);
                }
            }
        }
    }
}
