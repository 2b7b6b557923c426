/*
 * Feeds a RecyclerView with a paged list of visitor click records of one kind, chosen by the type
 * string at construction, optionally led by an info message row that the user can dismiss. Callers
 * fill it through setItems or addItems and also supply setTotalCnt and setClickGroupsRaw. A scroll
 * listener added on attach asks the load-more listener for more when the last row comes into view
 * and fewer than totalCnt items are loaded; addItems then clears the loading flag. A row whose
 * date differs from the row above starts a date group header, whose count is read from
 * clickGroupsRaw. Whether the message row shows is read from and written to default shared
 * preferences under a key tied to the type.
 */
package com.ixnotor.udimiapp.soloagenda.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.adapters.OnLoadMoreListener;
import com.ixnotor.udimiapp.adapters.ViewHolderInfoMessage;
import com.ixnotor.udimiapp.databinding.ItemViewClickLogBinding;
import com.ixnotor.udimiapp.databinding.ItemViewInfoMessageBinding;
import com.ixnotor.udimiapp.model.SoloStatItem;
import com.ixnotor.udimiapp.utility.ResourceUtils;
import com.ixnotor.udimiapp.utility.Utils;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ClickLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Holds only data rows; the message row is not stored, so while it shows, adapter positions
     * are one ahead of indexes here and are mapped back through getItemPos.
     */
    private final ArrayList<SoloStatItem> items;
    /**
     * Per-day counts keyed by a yyyyMMdd date string, each value an object read by getClickCnt;
     * while this is null every group header shows a count of zero.
     */
    private JSONObject clickGroupsRaw;
    private OnLoadMoreListener onLoadMoreListener;

    /**
     * Number of items available in all; paging stops once items.size() reaches it, and while it is
     * zero no load-more request fires.
     */
    private int totalCnt;

    /**
     * Set when a load-more request fires and cleared only by addItems, so at most one request is
     * outstanding and none fire again until addItems is called.
     */
    private boolean isLoading = false;

    /**
     * "Quality", "Filtered" or "Useless" select the message text, the preference key, the IP color
     * and the JSON count field; any other value gives no message text and makes every count zero.
     */
    private final String type;
    private final String hiddenInfoMessagePrefName;
    private final String infoMessageText;
    private boolean shouldShowInfoMessage;

    /**
     * Data rows use view type 1.
     */
    private final int VIEW_TYPE_INFO_MESSAGE = 0;

    public ClickLogAdapter(Context context, String type) {
        this.context = context;
        this.items = new ArrayList<>();
        this.type = type;

        switch (type) {
            case "Quality":
                hiddenInfoMessagePrefName = "prefs_quality_visitors_info_message_hidden_by_user";
                infoMessageText = context.getString(R.string.quality_visitors_info_message);
                break;

            case "Filtered":
                hiddenInfoMessagePrefName = "prefs_filtered_visitors_info_message_hidden_by_user";
                infoMessageText = context.getString(R.string.filtered_visitors_info_message);
                break;

            case "Useless":
                hiddenInfoMessagePrefName = "prefs_useless_visitors_info_message_hidden_by_user";
                infoMessageText = context.getString(R.string.useless_visitors_info_message);
                break;

            default:
                hiddenInfoMessagePrefName = "";
                infoMessageText = "";
                break;
        }

        // The message shows unless removeInfoMessage earlier stored true under this type's key.
        shouldShowInfoMessage = !PreferenceManager.getDefaultSharedPreferences(context).getBoolean(hiddenInfoMessagePrefName, false);
    }

    public boolean isShouldShowInfoMessage() {
        return shouldShowInfoMessage;
    }

    /**
     * Only stored; rows bound later read it, while rows already on screen keep their counts until
     * rebound.
     */
    public void setClickGroupsRaw(JSONObject clickGroupsRaw) {
        this.clickGroupsRaw = clickGroupsRaw;
    }

    /**
     * Replaces the whole list and redraws everything; unlike addItems it leaves isLoading as it
     * is.
     */
    public void setItems(ArrayList<SoloStatItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void addItems(ArrayList<SoloStatItem> items) {
        this.items.addAll(items);
        // The parameter shadows the field, so items.size() is the number added, and getItemCount
        // already includes them. Example: 20 items plus the message gives 21; adding 10 makes 31,
        // so rows are inserted from position 21.
        notifyItemRangeInserted(getItemCount() - items.size(), items.size());
        setLoaded();
    }

    private void setLoaded() {
        isLoading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setTotalCnt(int totalCnt) {
        this.totalCnt = totalCnt;
    }

    /**
     * Stores the hidden flag so adapters created later for this type start without the message,
     * then removes row 0; repeated calls do nothing.
     */
    public void removeInfoMessage() {
        if (shouldShowInfoMessage) {
            shouldShowInfoMessage = false;

            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(hiddenInfoMessagePrefName, true).apply();
            notifyItemRemoved(0);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && shouldShowInfoMessage) {
            return VIEW_TYPE_INFO_MESSAGE;
        } else {
            return 1;
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Paging needs a LinearLayoutManager: any other manager fails this cast, and a null
        // manager leaves the listener inactive.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (layoutManager != null) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();

                    int[] firstVisibleItems = {layoutManager.findFirstVisibleItemPosition()};

                    int firstVisibleItem = firstVisibleItems[0];

                    if (!isLoading && items.size() < totalCnt) {
                        // Fires when the last adapter position is visible, e.g. 5 visible children
                        // from position 16 out of 21 gives 21 >= 21; findFirstVisibleItemPosition
                        // returns -1 when nothing is laid out, which the second check excludes.
                        if ((visibleItemCount + firstVisibleItem) >= totalItemCount
                              && firstVisibleItem >= 0) {
                            if (onLoadMoreListener != null) {
                                onLoadMoreListener.onLoadMore();
                                // Only set when a listener exists, so scrolling without one never
                                // blocks later requests.
                                isLoading = true;
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_INFO_MESSAGE) {
            return new ViewHolderInfoMessage(ItemViewInfoMessageBinding
                    .inflate(LayoutInflater.from(context), parent, false));
        } else {
            return new ViewHolderClickLogItem(ItemViewClickLogBinding
                    .inflate(LayoutInflater.from(context), parent, false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderClickLogItem) {
            ((ViewHolderClickLogItem) holder).bind(position);
        } else if (holder instanceof ViewHolderInfoMessage) {
            ((ViewHolderInfoMessage) holder).bind(infoMessageText);
        }
    }

    @Override
    public int getItemCount() {
        //include one item if we show info message
        return items.size() > 0 && shouldShowInfoMessage ? items.size() + 1 : items.size();
    }

    //get item position in list without info message
    private int getItemPos(int position) {
        int res;

        // Must use the same condition as getItemCount; e.g. with the message showing, adapter
        // position 1 maps to items index 0.
        if (items.size() > 0 && shouldShowInfoMessage) {
            res = position - 1;
        } else {
            res = position;
        }

        return res;
    }

    /**
     * An inner class, so it reads the adapter's items, type, context and clickGroupsRaw directly.
     */
    class ViewHolderClickLogItem extends RecyclerView.ViewHolder {
        private final ItemViewClickLogBinding viewBinding;
        /**
         * Kept from the last bind so initGroupClicksData can decide whether to show the divider.
         */
        private int position;

        public ViewHolderClickLogItem(ItemViewClickLogBinding viewBinding) {
            super(viewBinding.getRoot());

            this.viewBinding = viewBinding;
        }

        void bind(int position) {
            this.position = position;

            final SoloStatItem item = items.get(getItemPos(position));

            if (getItemPos(position) == 0) { //draw first date cnt label
                initGroupClicksData(item);
            } else { //for below dates check date groups
                // A header appears wherever the date changes between neighbouring items, so items
                // of one day split by another day get separate headers.
                final SoloStatItem prevItem = items.get(getItemPos(position) - 1);
                final Date date = Utils.parseDate(item.getDta());
                final Date prevDate = Utils.parseDate(prevItem.getDta());

                boolean isEqualGroup = Utils.isDatesEquals(date, prevDate);
                if(isEqualGroup) {
                    // Hidden explicitly because a recycled view may still show a header from an
                    // earlier bind.
                    viewBinding.containerGroupStat.setVisibility(View.GONE);
                    viewBinding.dividerGroup.setVisibility(View.GONE);
                } else {
                    initGroupClicksData(item);
                }
            }

            if(type != null && type.equals("Quality")) {             // Item detail ip text color
                viewBinding.textViewIP.setTextColor(Color.parseColor("#377BE2"));
            } else {
                viewBinding.textViewIP.setTextColor(Color.parseColor("#C44512"));
            }
            viewBinding.textViewIP.setText(item.getIp());

            viewBinding.textViewClickTime.setText(Utils.getTimeHHMM(Utils.parseDate(item.getDta())));

            // getCountryShort must not return null here; the lowercase code names the flag
            // resource.
            String countryShortCode = item.getCountryShort().toLowerCase();
            if(countryShortCode.equals("do")) {
                // Android resource names must be valid Java identifiers and do is a keyword, so
                // that flag uses another name.
                countryShortCode = "d_o";               //replace code do
            }

            @SuppressLint("DiscouragedApi")
            int resourceId = context.getResources().getIdentifier("mipmap/"+countryShortCode, null, context.getPackageName());
            viewBinding.imageViewFlag.setImageResource(resourceId);     //Item flag

            StringBuilder countryAndCity = new StringBuilder();             //Country and city
            // Builds "country, city"; with only a country the text ends in the separator, and the
            // unknown text is used only when both parts are missing.
            if(item.getIp2Data() != null && item.getIp2Data().getCountryLong() != null) {
                countryAndCity.append(item.getIp2Data().getCountryLong());
                countryAndCity.append(", ");
            }

            if(item.getIp2Data() != null && item.getIp2Data().getIpCity() != null) {
                countryAndCity.append(item.getIp2Data().getIpCity());
            }
            if(countryAndCity.length() > 0) {
                viewBinding.textViewCountryCity.setText(countryAndCity.toString());
            } else {
                viewBinding.textViewCountryCity.setText(R.string.unknown);
            }

            String browserString = item.getBrowser() != null ? item.getBrowser().toLowerCase() : null;
            //Item browser icon
            viewBinding.imageViewBrowser.setImageResource(
                    ResourceUtils.getPlatformBrowserIconResID(item.getBrowserIcon()));

            String platform = item.getPlatform() != null ? item.getPlatform().toLowerCase() : null;
            //Item platform icon
            viewBinding.imageViewPlatform.setImageResource(
                    ResourceUtils.getPlatformBrowserIconResID(item.getPlatformIcon()));

            //Item click text
            viewBinding.textViewUsage.setText(Utils.fromHtml(item.getUsage()));

            // Cleared in the other case because recycled views could still show the robot icon.
            if(item.getPlatform() != null && item.getPlatform().equalsIgnoreCase("bot")) {
                viewBinding.imageViewRobot.setImageResource(R.drawable.ic_robot);
            } else {
                viewBinding.imageViewRobot.setImageDrawable(null);
            }

            // The filter reason is shown for every type except Quality, and only when the item
            // carries one.
            if(type != null && !type.equals("Quality") && item.getFilteredReason() != null) {
                viewBinding.textViewIgnoreReason.setVisibility(View.VISIBLE);
                viewBinding.textViewIgnoreReason.setText(item.getFilteredReason());
            } else {
                viewBinding.textViewIgnoreReason.setVisibility(View.GONE);
            }

        }

        /**
         * Shows the header with the day's date and its visitor count, and shows the divider only
         * when this is not the first data row, so the list top has no divider.
         */
        private void initGroupClicksData (final SoloStatItem item) {
            final int cnt = getClickCnt(item.getDta());
            // getQuantityString picks the plural form for cnt and also formats cnt into the text.
            final String clicksCntText = context.getResources().getQuantityString(R.plurals.visitors_cnt, cnt, cnt);

            viewBinding.containerGroupStat.setVisibility(View.VISIBLE);
            viewBinding.textViewGroupDate.setText(Utils.getStringDatedMMMM(Utils.parseDate(item.getDta())));
            viewBinding.textViewGroupCnt.setText(clicksCntText);
            if(getItemPos(position) != 0) {
                viewBinding.dividerGroup.setVisibility(View.VISIBLE);
            } else {
                viewBinding.dividerGroup.setVisibility(View.GONE);
            }
        }

        /**
         * Looks up the day's object by its yyyyMMdd key and reads the count field for this type; a
         * missing day or field throws JSONException, which is logged and yields 0.
         */
        private int getClickCnt(final String date) {
            String dateyyyyMMdd = Utils.getDateyyyyMMdd(Utils.parseDate(date));
            int result = 0;
            if(clickGroupsRaw != null && type != null) {
                try {
                    switch (type) {
                        case "Quality":
                            result = clickGroupsRaw.getJSONObject(dateyyyyMMdd).getInt("count");
                            break;

                        case "Filtered":
                            result = clickGroupsRaw.getJSONObject(dateyyyyMMdd).getInt("count_filtered");
                            break;

                        case "Useless":
                            result = clickGroupsRaw.getJSONObject(dateyyyyMMdd).getInt("count_useless");
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return result;
        }
    }

}
