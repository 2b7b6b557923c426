/*
 * Drives a looping horizontal pager of navigation page titles and turns a chosen page into an
 * activity launch. Two flags decide which pages exist: showNews, derived from the menu data's news
 * count, adds the newsletters page, and a non-prime user gets a trailing prime page. The pager
 * adds one wrap-around copy at each end, so getItemViewType first maps a pager position to a model
 * index and then maps that index to a view type. getPositionByContext runs the reverse path, from
 * the hosting activity to a pager position. onSwipeNavigationPage starts the activity behind the
 * page at a given pager position.
 */
package com.ixnotor.udimiapp.navigation.list;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.affiliates.ActivityAffiliates;
import com.ixnotor.udimiapp.chat.ActivityDialogs;
import com.ixnotor.udimiapp.dashboard.ActivityDashboard;
import com.ixnotor.udimiapp.dashboard.network.response.MenuData;
import com.ixnotor.udimiapp.databinding.ItemViewTopNavPagerBinding;
import com.ixnotor.udimiapp.forum.ActivityForum;
import com.ixnotor.udimiapp.money.ActivityMoney;
import com.ixnotor.udimiapp.newsletters.ActivityNewslettersList;
import com.ixnotor.udimiapp.prime.ActivityPrime;
import com.ixnotor.udimiapp.search.ActivitySearch;
import com.ixnotor.udimiapp.settings.ActivitySettings;
import com.ixnotor.udimiapp.soloagenda.ActivityMyOrders;
import com.ixnotor.udimiapp.solodeals.ActivitySoloDeals;
import com.ixnotor.udimiapp.support.ActivitySupport;
import com.ixnotor.udimiapp.utility.Constants;
import com.ixnotor.udimiapp.utility.MyPrefs;

public class AdapterNavigationPager extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * With showNews true, these constants are also the model indices of the pages. Without news,
     * NEWSLETTERS is dropped and every page after it moves down one index, as getItemViewType
     * shows.
     */
    public static final int VIEW_TYPE_DASHBOARD = 0;
    public static final int VIEW_TYPE_SEARCH = 1;
    public static final int VIEW_TYPE_SOLO_DEALS = 2;
    public static final int VIEW_TYPE_ORDERS = 3;
    public static final int VIEW_TYPE_MESSAGES = 4;
    public static final int VIEW_TYPE_AFFILIATES = 5;
    public static final int VIEW_TYPE_FORUM= 6;
    public static final int VIEW_TYPE_NEWSLETTERS= 7;
    public static final int VIEW_TYPE_MONEY = 8;
    public static final int VIEW_TYPE_SETTINGS = 9;
    public static final int VIEW_TYPE_HELP = 10;
    public static final int VIEW_TYPE_PRIME = 11;

    private final Context context;
    /**
     * Read once from preferences in the constructor, so a later change in prime status does not
     * reach this adapter instance.
     */
    private final boolean isUserPrime;
    private MenuData menuData;
    /**
     * True only when menuData, its news and that news's slave count are all non-null; it adds the
     * newsletters page to the cycle.
     */
    private boolean showNews;

    /**
     * While this is null, bind shows the forum page's string resource instead.
     */
    private String customForumTitle;

    public AdapterNavigationPager(Context context, MenuData menuData) {
        this.context = context;
        isUserPrime = MyPrefs.getBoolean(Constants.PREFS_PRIME, false);
        this.menuData = menuData;
        // Uses the same test as setMenuData; with null menuData the newsletters page is hidden.
        showNews = menuData != null && menuData.getNews() != null && menuData.getNews().getCntSlave() != null;
    }

    public void setMenuData(MenuData menuData) {
        this.menuData = menuData;
        showNews = menuData != null && menuData.getNews() != null && menuData.getNews().getCntSlave() != null;
        // A full refresh is needed because a new showNews value can change the item count and the
        // type at every position.
        notifyDataSetChanged();
    }

    /**
     * Overrides the derived flag without notifying the adapter, so the item count and page types
     * change only when the pager next queries or is refreshed.
     */
    public void setShowNews(boolean showNews) {
        this.showNews = showNews;
    }

    /**
     * Resolves the pager position of the page that belongs to the activity passed to the
     * constructor.
     */
    public int getPositionByContext() {
        return getPositionByContext(context);
    }

    private int getPositionByContext(Context context) {
        // Stays -1 when the context is null or matches none of the activities below, which becomes
        // pager position 0 after the shift.
        int position = -1;

        if (context != null) {
            if (showNews) {
                // With news, each activity maps to the model index equal to its view-type
                // constant.
                if (context instanceof ActivityDashboard) {
                    position = VIEW_TYPE_DASHBOARD;
                } else if (context instanceof ActivitySearch) {
                    position = VIEW_TYPE_SEARCH;
                } else if (context instanceof ActivitySoloDeals) {
                    position = VIEW_TYPE_SOLO_DEALS;
                } else if (context instanceof ActivityMyOrders) {
                    position = VIEW_TYPE_ORDERS;
                } else if (context instanceof ActivityDialogs) {
                    position = VIEW_TYPE_MESSAGES;
                } else if (context instanceof ActivityAffiliates) {
                    position = VIEW_TYPE_AFFILIATES;
                } else if (context instanceof ActivityForum) {
                    position = VIEW_TYPE_FORUM;
                } else if (context instanceof ActivityNewslettersList) {
                    position = VIEW_TYPE_NEWSLETTERS;
                } else if (context instanceof ActivityMoney) {
                    position = VIEW_TYPE_MONEY;
                } else if (context instanceof ActivitySettings) {
                    position = VIEW_TYPE_SETTINGS;
                } else if (context instanceof ActivitySupport) {
                    position = VIEW_TYPE_HELP;
                } else if (context instanceof ActivityPrime) {
                    position = VIEW_TYPE_PRIME;
                }
            } else {
                // Without news, the money, settings, support and prime activities take indices 7
                // to 10, one below their constants, and ActivityNewslettersList is not matched at
                // all.
                if (context instanceof ActivityDashboard) {
                    position = VIEW_TYPE_DASHBOARD;
                } else if (context instanceof ActivitySearch) {
                    position = VIEW_TYPE_SEARCH;
                } else if (context instanceof ActivitySoloDeals) {
                    position = VIEW_TYPE_SOLO_DEALS;
                } else if (context instanceof ActivityMyOrders) {
                    position = VIEW_TYPE_ORDERS;
                } else if (context instanceof ActivityDialogs) {
                    position = VIEW_TYPE_MESSAGES;
                } else if (context instanceof ActivityAffiliates) {
                    position = VIEW_TYPE_AFFILIATES;
                } else if (context instanceof ActivityForum) {
                    position = VIEW_TYPE_FORUM;
                } else if (context instanceof ActivityMoney) {
                    position = VIEW_TYPE_NEWSLETTERS;
                } else if (context instanceof ActivitySettings) {
                    position = VIEW_TYPE_MONEY;
                } else if (context instanceof ActivitySupport) {
                    position = VIEW_TYPE_SETTINGS;
                } else if (context instanceof ActivityPrime) {
                    position = VIEW_TYPE_HELP;
                }
            }
        }

        // Add 1 extra position because of pager
        int pagerPosition = position + 1;

        // An index past the real pages falls back to 0. For example, a prime user with news has 11
        // real pages, so ActivityPrime gives 11 + 1 = 12, which is above 11 and returns 0.
        if (pagerPosition <= getRealCount()) {
            return pagerPosition;
        } else {
            return 0;
        }
    }

    public void setCustomForumTitle(String customForumTitle) {
        this.customForumTitle = customForumTitle;

        // The forum page has model index 6 in both layouts, so its pager position is 7, and only
        // that item is rebound to show the new title.
        notifyItemChanged(VIEW_TYPE_FORUM + 1);
    }

    @Override
    public int getItemViewType(int pagerPosition) {
        // The wrap-around copies resolve to the page they mirror, so the first and last pager
        // positions get the same type as the last and first real pages.
        int mappedPosition = mapPagerPositionToModelPosition(pagerPosition);

        if (showNews) {
            if (mappedPosition == VIEW_TYPE_DASHBOARD) {
                return VIEW_TYPE_DASHBOARD;
            } else if (mappedPosition == VIEW_TYPE_SEARCH) {
                return VIEW_TYPE_SEARCH;
            } else if (mappedPosition == VIEW_TYPE_SOLO_DEALS) {
                return VIEW_TYPE_SOLO_DEALS;
            } else if (mappedPosition == VIEW_TYPE_ORDERS) {
                return VIEW_TYPE_ORDERS;
            } else if (mappedPosition == VIEW_TYPE_MESSAGES) {
                return VIEW_TYPE_MESSAGES;
            } else if (mappedPosition == VIEW_TYPE_AFFILIATES) {
                return VIEW_TYPE_AFFILIATES;
            } else if (mappedPosition == VIEW_TYPE_FORUM) {
                return VIEW_TYPE_FORUM;
            } else if (mappedPosition == VIEW_TYPE_NEWSLETTERS) {
                return VIEW_TYPE_NEWSLETTERS;
            } else if (mappedPosition == VIEW_TYPE_MONEY) {
                return VIEW_TYPE_MONEY;
            } else if (mappedPosition == VIEW_TYPE_SETTINGS) {
                return VIEW_TYPE_SETTINGS;
            } else if (mappedPosition == VIEW_TYPE_HELP) {
                return VIEW_TYPE_HELP;
            } else {
                // Index 11 exists only for non-prime users. A prime user with news has model
                // indices 0 to 10, so in-range positions never reach this branch.
                if (!isUserPrime) {
                    return VIEW_TYPE_PRIME;
                }
            }
        } else {
            // Without news, indices from 7 on shift up one type to skip newsletters: 7 gives
            // MONEY, 8 SETTINGS, 9 HELP, and 10 gives PRIME for a non-prime user.
            if (mappedPosition == VIEW_TYPE_DASHBOARD) {
                return VIEW_TYPE_DASHBOARD;
            } else if (mappedPosition == VIEW_TYPE_SEARCH) {
                return VIEW_TYPE_SEARCH;
            } else if (mappedPosition == VIEW_TYPE_SOLO_DEALS) {
                return VIEW_TYPE_SOLO_DEALS;
            } else if (mappedPosition == VIEW_TYPE_ORDERS) {
                return VIEW_TYPE_ORDERS;
            } else if (mappedPosition == VIEW_TYPE_MESSAGES) {
                return VIEW_TYPE_MESSAGES;
            } else if (mappedPosition == VIEW_TYPE_AFFILIATES) {
                return VIEW_TYPE_AFFILIATES;
            } else if (mappedPosition == VIEW_TYPE_FORUM) {
                return VIEW_TYPE_FORUM;
            } else if (mappedPosition == VIEW_TYPE_NEWSLETTERS) {
                return VIEW_TYPE_MONEY;
            } else if (mappedPosition == VIEW_TYPE_MONEY) {
                return VIEW_TYPE_SETTINGS;
            } else if (mappedPosition == VIEW_TYPE_SETTINGS) {
                return VIEW_TYPE_HELP;
            } else {
                if (!isUserPrime) {
                    return VIEW_TYPE_PRIME;
                }
            }
        }
        // Reached only when no branch above returned, for example an out-of-range index for a
        // prime user; the page then acts as the dashboard.
        return VIEW_TYPE_DASHBOARD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every page uses the same layout; pages differ only in the title that bind sets from the
        // holder's view type.
        return new ViewHolderTopPagerView(ItemViewTopNavPagerBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder creates only ViewHolderTopPagerView instances, so this check passes
        // for every holder this adapter makes.
        if (holder instanceof ViewHolderTopPagerView)
            ((ViewHolderTopPagerView) holder).bind();
    }

    @Override
    public int getItemCount() {
        // The two extra items are the wrap-around copies. With news and a non-prime user there are
        // 12 real pages, giving 14 pager items.
        return getRealCount() + 2;
    }

    public int getRealCount() {
        // Counts pages 0 to 10 with news or 0 to 9 without, then adds one prime page for a
        // non-prime user; the result is 10, 11 or 12.
        int realCount = showNews ? 11 : 10;

        if (!isUserPrime) {
            realCount++;
        }

        return realCount;
    }

    // Map pager positions to adapter ones (to create infinite loop navigation)
    private int mapPagerPositionToModelPosition(int position) {
        // Example with 12 real pages: position 0 maps to 11 (the prime page), 13 maps to 0 (the
        // dashboard), and 5 maps to 4.
        if (position == 0) {
            return getRealCount() - 1;
        } else if (position == getRealCount() + 1) {
            return 0;
        } else {
            return position - 1;
        }
    }

    /**
     * Takes a pager position, not a model index, and resolves it through getItemViewType, so a
     * wrap-around copy launches the page it mirrors.
     */
    public void onSwipeNavigationPage(int position) {
        Intent intentNavigation = null;

        switch (getItemViewType(position)) {

            case VIEW_TYPE_DASHBOARD:
                // Each case launches nothing when the constructor's context already is the target
                // activity, so settling on the current page leaves intentNavigation null.
                if (!(context instanceof ActivityDashboard)) {
                    intentNavigation = new Intent(context, ActivityDashboard.class);
                }
                break;

            case VIEW_TYPE_SEARCH:
                if (!(context instanceof ActivitySearch)) {
                    intentNavigation = new Intent(context, ActivitySearch.class);
                }
                break;

            case VIEW_TYPE_SOLO_DEALS:
                if (!(context instanceof ActivitySoloDeals)) {
                    intentNavigation = new Intent(context, ActivitySoloDeals.class);
                }
                break;

            case VIEW_TYPE_ORDERS:
                if (!(context instanceof ActivityMyOrders)) {
                    intentNavigation = new Intent(context, ActivityMyOrders.class);
                }
                break;

            case VIEW_TYPE_MESSAGES:
                if (!(context instanceof ActivityDialogs)) {
                    intentNavigation = new Intent(context, ActivityDialogs.class);
                }
                break;

            case VIEW_TYPE_AFFILIATES:
                if (!(context instanceof ActivityAffiliates)) {
                    intentNavigation = new Intent(context, ActivityAffiliates.class);
                }
                break;

            case VIEW_TYPE_FORUM:
                if (!(context instanceof ActivityForum)) {
                    intentNavigation = new Intent(context, ActivityForum.class);
                }
                break;

            case VIEW_TYPE_MONEY:
                if (!(context instanceof ActivityMoney)) {
                    intentNavigation = new Intent(context, ActivityMoney.class);
                }
                break;

            case VIEW_TYPE_NEWSLETTERS:
                if (!(context instanceof ActivityNewslettersList)) {
                    intentNavigation = new Intent(context, ActivityNewslettersList.class);
                }
                break;

            case VIEW_TYPE_SETTINGS:
                if (!(context instanceof ActivitySettings)) {
                    intentNavigation = new Intent(context, ActivitySettings.class);
                }
                break;

            case VIEW_TYPE_HELP:
                if (!(context instanceof ActivitySupport)) {
                    intentNavigation = new Intent(context, ActivitySupport.class);
                }
                break;

            case VIEW_TYPE_PRIME:
                if (!(context instanceof ActivityPrime)) {
                    intentNavigation = new Intent(context, ActivityPrime.class);
                }
                break;
        }

        if (intentNavigation != null) {
            // Reorder-to-front brings an existing instance of the target activity forward in its
            // task instead of starting another one. The launch goes through the same context the
            // instanceof checks tested.
            intentNavigation.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

            context.startActivity(intentNavigation);
        }
    }

    /**
     * Holds the binding of one pager page; the view type the holder was created with decides which
     * title it shows.
     */
    class ViewHolderTopPagerView extends RecyclerView.ViewHolder {

        private final ItemViewTopNavPagerBinding viewBinding;

        ViewHolderTopPagerView(ItemViewTopNavPagerBinding viewBinding) {
            super(viewBinding.getRoot());

            this.viewBinding = viewBinding;
        }

        void bind() {
            // This is the holder's own view type, which RecyclerView took from the adapter's
            // getItemViewType for the bound position.
            switch (getItemViewType()) {
                case VIEW_TYPE_DASHBOARD:
                    viewBinding.getRoot().setTitle(R.string.dashboard);
                    break;

                case VIEW_TYPE_SEARCH:
                    viewBinding.getRoot().setTitle(R.string.find_sellers);
                    break;

                case VIEW_TYPE_SOLO_DEALS:
                    viewBinding.getRoot().setTitle(R.string.solo_deals);
                    break;

                case VIEW_TYPE_ORDERS:
                    viewBinding.getRoot().setTitle(R.string.my_orders);
                    break;

                case VIEW_TYPE_MESSAGES:
                    viewBinding.getRoot().setTitle(R.string.menu_messages);
                    break;

                case VIEW_TYPE_AFFILIATES:
                    viewBinding.getRoot().setTitle(R.string.affiliates);
                    break;

                case VIEW_TYPE_FORUM:
                    // A title set through setCustomForumTitle replaces the resource string, and
                    // null brings the resource back.
                    if (customForumTitle != null) {
                        viewBinding.getRoot().setTitle(customForumTitle);
                    } else {
                        viewBinding.getRoot().setTitle(R.string.nav_forum);
                    }
                    break;

                case VIEW_TYPE_NEWSLETTERS:
                    viewBinding.getRoot().setTitle(R.string.newsletters);
                    break;

                case VIEW_TYPE_MONEY:
                    viewBinding.getRoot().setTitle(R.string.money);
                    break;

                case VIEW_TYPE_SETTINGS:
                    viewBinding.getRoot().setTitle(R.string.nav_settings);
                    break;

                case VIEW_TYPE_HELP:
                    viewBinding.getRoot().setTitle(R.string.nav_help);
                    break;

                case VIEW_TYPE_PRIME:
                    viewBinding.getRoot().setTitle(R.string.activate_prime);
                    break;
            }
        }
    }
}
