/*
 * Feeds a RecyclerView with a fixed menu of dashboard rows, each with a title, icon, subtitle,
 * optional badge and a click that opens a matching activity. The host pushes state in through four
 * setters (dashboard stats, menu badge data, affiliate percent, prime flag), and each one triggers
 * a full rebind. Row order comes from position alone. getItemViewType and getItemCount both check
 * whether the news item has a secondary count, which adds a newsletters row, and whether the user
 * is not prime, which adds an activate-prime row at the end. Those two methods must agree, or
 * positions and row types fall out of step.
 */
package com.ixnotor.udimiapp.dashboard.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.affiliates.ActivityAffiliates;
import com.ixnotor.udimiapp.chat.ActivityDialogs;
import com.ixnotor.udimiapp.dashboard.network.response.Dashboard;
import com.ixnotor.udimiapp.dashboard.network.response.MenuData;
import com.ixnotor.udimiapp.dashboard.network.response.MenuItemData;
import com.ixnotor.udimiapp.databinding.ItemDashboardBinding;
import com.ixnotor.udimiapp.forum.ActivityForum;
import com.ixnotor.udimiapp.money.ActivityMoney;
import com.ixnotor.udimiapp.newsletters.ActivityNewslettersList;
import com.ixnotor.udimiapp.prime.ActivityPrime;
import com.ixnotor.udimiapp.search.ActivitySearch;
import com.ixnotor.udimiapp.settings.ActivitySettings;
import com.ixnotor.udimiapp.soloagenda.ActivityMyOrders;
import com.ixnotor.udimiapp.solodeals.ActivitySoloDeals;
import com.ixnotor.udimiapp.support.ActivitySupport;
import com.ixnotor.udimiapp.utility.Utils;

public class AdapterDashboard extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Stored as a fraction, so 0.25 is shown as 25%. It stays 0 until set, which makes the
     * affiliates row use its fixed resource text.
     */
    private double affiliateLifetimePercent;
    /**
     * Defaults to false, so the prime row is counted and shown until the host reports a prime
     * user.
     */
    private boolean isPrime = false;

    /**
     * These values only tell rows apart inside this adapter. VIEW_TYPE_EMPTY is the fallback for
     * any position the fixed layout does not cover.
     */
    private static final int VIEW_TYPE_SEARCH = 0;
    private static final int VIEW_TYPE_SOLO_DEALS = 1;
    private static final int VIEW_TYPE_ORDERS = 2;
    private static final int VIEW_TYPE_MESSAGES = 3;
    private static final int VIEW_TYPE_AFFILIATES = 4;
    private static final int VIEW_TYPE_FORUM = 5;
    private static final int VIEW_TYPE_NEWSLETTERS = 6;
    private static final int VIEW_TYPE_MONEY = 7;
    private static final int VIEW_TYPE_SETTINGS = 8;
    private static final int VIEW_TYPE_HELP = 9;
    private static final int VIEW_TYPE_PRIME = 10;
    private static final int VIEW_TYPE_EMPTY = 11;

    /**
     * Both stay null until their setters run. bind checks each one and falls back to zeros or
     * static strings, so the list can render before any data arrives.
     */
    private Dashboard dashboard;
    private MenuData menuData;

    public AdapterDashboard(Context context) {
        this.context = context;
    }

    /**
     * Each setter replaces its value and calls notifyDataSetChanged with no diffing, so every
     * visible row is rebound. This is also how the row count changes when menu data or the prime
     * flag arrives.
     */
    public void setDashboard(Dashboard dashboard) {
        this.dashboard = dashboard;
        notifyDataSetChanged();
    }

    public void setLifeTimeAffiliatePercent(double affiliateLifetimePercent) {
        this.affiliateLifetimePercent = affiliateLifetimePercent;
        notifyDataSetChanged();
    }

    public void setMenuData(MenuData menuData) {
        this.menuData = menuData;
        notifyDataSetChanged();
    }

    public void setIsPrime(boolean isPrime) {
        this.isPrime = isPrime;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // This is the same condition getItemCount uses. When it holds, newsletters sits at
        // position 6 and money, settings and help shift to 7 to 9. Otherwise those three sit at 6
        // to 8 and there is no newsletters row.
        if(menuData != null && menuData.getNews() != null && menuData.getNews().getCntSlave() != null) {
            if(position == 0) {
                return VIEW_TYPE_SEARCH;
            }

            if(position == 1) {
                return VIEW_TYPE_SOLO_DEALS;
            }

            if(position == 2) {
                return VIEW_TYPE_ORDERS;
            }

            if(position == 3) {
                return VIEW_TYPE_MESSAGES;
            }

            if(position == 4) {
                return VIEW_TYPE_AFFILIATES;
            }

            if(position == 5) {
                return VIEW_TYPE_FORUM;
            }

            if(position == 6) {
                return VIEW_TYPE_NEWSLETTERS;
            }

            if(position == 7) {
                return VIEW_TYPE_MONEY;
            }

            if(position == 8) {
                return VIEW_TYPE_SETTINGS;
            }

            if(position == 9) {
                return VIEW_TYPE_HELP;
            }

            // Reached for any position past the fixed rows. With newsletters present and a
            // non-prime user, position 10 becomes the prime row, matching the count of 11.
            if(!isPrime) {
                return VIEW_TYPE_PRIME;
            }
        } else {
            if(position == 0) {
                return VIEW_TYPE_SEARCH;
            }

            if(position == 1) {
                return VIEW_TYPE_SOLO_DEALS;
            }

            if(position == 2) {
                return VIEW_TYPE_ORDERS;
            }

            if(position == 3) {
                return VIEW_TYPE_MESSAGES;
            }

            if(position == 4) {
                return VIEW_TYPE_AFFILIATES;
            }

            if(position == 5) {
                return VIEW_TYPE_FORUM;

            }

            if(position == 6) {
                return VIEW_TYPE_MONEY;
            }

            if(position == 7) {
                return VIEW_TYPE_SETTINGS;
            }

            if(position == 8) {
                return VIEW_TYPE_HELP;
            }

            if(!isPrime) {
                return VIEW_TYPE_PRIME;
            }
        }

        // A prime user gets no prime row, so any position past the fixed rows lands here.
        return VIEW_TYPE_EMPTY;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Empty rows use a bare anonymous ViewHolder around the empty layout. Every other type
        // shares the dashboard item binding.
        if (viewType == VIEW_TYPE_EMPTY) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_view_empty, parent, false);

            return new RecyclerView.ViewHolder(view) {};
        } else {
            return new ViewHolderDashboardItem(ItemDashboardBinding.inflate(LayoutInflater.from(context), parent, false));
        }
    }

    /**
     * All row content and click handling is delegated to ViewHolderDashboardItem.bind using the
     * adapter position.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolderDashboardItem) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        // Base count is 10 with the newsletters row and 9 without, plus one for the prime row. For
        // example, news count present and not prime gives 11, and absent with prime gives 9.
        int count;
        if(menuData != null && menuData.getNews() != null && menuData.getNews().getCntSlave() != null) {
            count = 10;
        } else {
            count = 9;
        }

        if(!isPrime) {
            count++;
        }

        return count;
    }

    /**
     * badgeCnt and isPrimary are per-holder scratch state. Each bind case sets them, and the badge
     * block at the end of bind reads them. Because holders are recycled, every case must assign
     * badgeCnt, or a row would keep the previous row's badge.
     */
    class ViewHolderDashboardItem extends RecyclerView.ViewHolder {
        private final ItemDashboardBinding viewBinding;

        String badgeCnt = null;
        boolean isPrimary = false;

        ViewHolderDashboardItem(ItemDashboardBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        void bind(int position) {
            // The type is worked out again from the position rather than taken from the holder, so
            // content and click target follow the current position.
            int viewType=AdapterDashboard.this.getItemViewType(position);

            // Rows alternate in colour: positions 1, 3, 5 and so on (where position+1 is even) get
            // the off-white shade, and positions 0, 2, 4 stay pure white.
            if ((position+1)%2 == 0){
                itemView.setBackgroundColor(Color.parseColor("#fdfdfd"));
            } else {
                itemView.setBackgroundColor(Color.parseColor("#ffffff"));
            }

            switch (viewType) {
                case VIEW_TYPE_SEARCH:
                    if(menuData != null) {
                        setBadgeValue(menuData.getSearch());
                    } else {
                        badgeCnt = null;
                    }

                    viewBinding.textViewTitle.setText(R.string.find_sellers);
                    viewBinding.imageViewIcon.setImageResource(R.drawable.ic_search_menu_24dp);

                    if(dashboard != null) {
                        // The online user count comes from dashboard stats. Until setDashboard
                        // runs, a static tagline is shown instead.
                        viewBinding.textViewSubtitle.setText(context.getString(R.string.users_online_formatted, dashboard.getUsersOnline()));
                    } else {
                        viewBinding.textViewSubtitle.setText(R.string.top_solo_sellers);
                    }

                    break;

                case VIEW_TYPE_SOLO_DEALS:
                    if(menuData != null) {
                        setBadgeValue(menuData.getSolodeals());
                    } else {
                        badgeCnt = null;
                    }

                    viewBinding.textViewTitle.setText(R.string.solo_deals);
                    viewBinding.imageViewIcon.setImageResource(R.drawable.ic_solo_deals_24dp);
                    viewBinding.textViewSubtitle.setText(R.string.exclusive_offers_from_sellers);
                    break;

                case VIEW_TYPE_ORDERS:
                    if(menuData != null) {
                        setBadgeValue(menuData.getSolos());
                    } else {
                        badgeCnt = null;
                    }

                    viewBinding.textViewTitle.setText(R.string.nav_my_solos);
                    viewBinding.imageViewIcon.setImageResource(R.drawable.ic_solo_menu_24dp);

                    int activeSolos = 0;
                    int archiveSolos = 0;
                    if(dashboard != null) {
                        // Future and past solos together count as active, and archived ones are
                        // shown separately. For example, 3 future, 2 past and 4 archived display
                        // as 5 and 4. Both are 0 without dashboard data.
                        activeSolos = dashboard.getFutureSolos() + dashboard.getPastSolos();
                        archiveSolos = dashboard.getArchiveSolos();
                    }
                    viewBinding.textViewSubtitle.setText(context.getString(R.string.orders_total_formatted, activeSolos, archiveSolos));
                    break;

                case VIEW_TYPE_MESSAGES:
                    if (menuData != null) {
                        setBadgeValue(menuData.getMessages());
                    } else {
                        badgeCnt = null;
                    }

                    viewBinding.textViewTitle.setText(R.string.my_messages);
                    viewBinding.imageViewIcon.setImageResource(R.drawable.ic_messages_menu_24dp);

                    int newMessagesTotal = 0;
                    if (dashboard != null) {
                        newMessagesTotal = dashboard.getCntNewMessages();
                    }

                    // The plural resource picks its wording by count, and the same number fills
                    // the placeholder. Missing dashboard data shows the form for 0.
                    String messagesCountValue = context.getResources().getQuantityString(R.plurals.new_messages, newMessagesTotal, newMessagesTotal);
                    viewBinding.textViewSubtitle.setText(messagesCountValue);

                    break;

                case VIEW_TYPE_AFFILIATES:
                    if(menuData != null) {
                        setBadgeValue(menuData.getAffiliates());
                    } else {
                        badgeCnt = null;
                    }

                    viewBinding.textViewTitle.setText(R.string.affiliates);
                    viewBinding.imageViewIcon.setImageResource(R.drawable.ic_affiliates_menu_24dp);

                    // For example, 0.3 becomes Math.round(30.0) = 30, giving "Earn up to 30%
                    // lifetime". This text is built in code rather than from a resource. Zero or
                    // negative values use the fixed resource string instead.
                    if(affiliateLifetimePercent > 0) {
                        String earnValue = "Earn up to " + Math.round((affiliateLifetimePercent * 100)) + "% lifetime";
                        viewBinding.textViewSubtitle.setText(earnValue);
                    } else {
                        viewBinding.textViewSubtitle.setText(context.getString(R.string.earn_up_25_lifetime));
                    }

                    break;

                case VIEW_TYPE_FORUM:
                    if(menuData != null) {
                        setBadgeValue(menuData.getForum());
                    } else {
                        badgeCnt = null;
                    }

                    viewBinding.textViewTitle.setText(R.string.nav_forum);
                    viewBinding.imageViewIcon.setImageResource(R.drawable.ic_forum);
                    viewBinding.textViewSubtitle.setText(R.string.ixnotor_community);
                    break;

                case VIEW_TYPE_NEWSLETTERS:
                    if(menuData != null) {
                        // The newsletters badge only ever shows the primary count. The secondary
                        // count here only decides whether this row exists at all.
                        setNewsBadgeValue(menuData.getNews());
                    } else {
                        badgeCnt = null;
                    }

                    viewBinding.textViewTitle.setText(R.string.newsletters);
                    viewBinding.imageViewIcon.setImageResource(R.drawable.ic_newsletters);
                    viewBinding.textViewSubtitle.setText(R.string.ixnotor_newsletters);
                    break;

                case VIEW_TYPE_MONEY:
                    if(menuData != null) {
                        setBadgeValue(menuData.getMoney());
                    } else {
                        badgeCnt = null;
                    }

                    viewBinding.textViewTitle.setText(R.string.money);
                    viewBinding.imageViewIcon.setImageResource(R.drawable.ic_dollar_coin_money);

                    if(dashboard != null) {
                        // The total is formatted by the shared price helper. Without dashboard
                        // data it formats 0.0, so the row always shows an amount.
                        String moneyTotal = context.getString(R.string.money_total_formatted, Utils.getExtrasRelativePriceString(dashboard.getMoneyTotal()));
                        viewBinding.textViewSubtitle.setText(moneyTotal);
                    } else {
                        String moneyTotal = context.getString(R.string.money_total_formatted, Utils.getExtrasRelativePriceString(0.0));
                        viewBinding.textViewSubtitle.setText(moneyTotal);
                    }
                    break;

                case VIEW_TYPE_SETTINGS:
                    // Settings never shows a badge. Clearing it still matters because the holder
                    // may have been recycled from a badged row.
                    badgeCnt = null;

                    viewBinding.textViewTitle.setText(R.string.nav_settings);
                    viewBinding.imageViewIcon.setImageResource(R.drawable.ic_settings_menu_24dp);
                    viewBinding.textViewSubtitle.setText(R.string.change_setting_or_logout);
                    break;

                case VIEW_TYPE_HELP:
                    if(menuData != null) {
                        setBadgeValue(menuData.getHelp());
                    } else {
                        badgeCnt = null;
                    }
                    viewBinding.textViewTitle.setText(R.string.help);
                    viewBinding.imageViewIcon.setImageResource(R.drawable.ic_help_menu_24dp);
                    viewBinding.textViewSubtitle.setText(R.string.contact_live_support);
                    break;

                case VIEW_TYPE_PRIME:
                    if(menuData != null) {
                        setBadgeValue(menuData.getActivate());
                    } else {
                        badgeCnt = null;
                    }
                    viewBinding.textViewTitle.setText(R.string.activate_prime);
                    viewBinding.imageViewIcon.setImageResource(R.drawable.ic_prime);
                    viewBinding.textViewSubtitle.setText(R.string.prime_subtitle);
                    break;
            }

            // The listener is replaced on every bind and captures this bind's viewType, so a
            // recycled holder opens the screen for its current row. The intents carry no flags, so
            // they depend on the context passed to the constructor being able to start activities
            // directly.
            viewBinding.mainContainer.setOnClickListener(v -> {
                switch (viewType) {
                    case VIEW_TYPE_SEARCH:
                        Intent intentSearch = new Intent(context, ActivitySearch.class);
                        context.startActivity(intentSearch);
                        break;

                    case VIEW_TYPE_SOLO_DEALS:
                        Intent intentSolos = new Intent(context, ActivitySoloDeals.class);
                        context.startActivity(intentSolos);
                        break;

                    case VIEW_TYPE_ORDERS:
                        Intent intentOrders = new Intent(context, ActivityMyOrders.class);
                        context.startActivity(intentOrders);
                        break;

                    case VIEW_TYPE_MESSAGES:
                        Intent intentMessages = new Intent(context, ActivityDialogs.class);
                        context.startActivity(intentMessages);
                        break;

                    case VIEW_TYPE_AFFILIATES:
                        Intent intentAffiliates = new Intent(context, ActivityAffiliates.class);
                        context.startActivity(intentAffiliates);
                        break;

                    case VIEW_TYPE_FORUM:
                        Intent intentForum = new Intent(context, ActivityForum.class);
                        context.startActivity(intentForum);
                        break;

                    case VIEW_TYPE_NEWSLETTERS:
                        Intent intentNewsletters = new Intent(context, ActivityNewslettersList.class);
                        context.startActivity(intentNewsletters);
                        break;

                    case VIEW_TYPE_MONEY:
                        Intent intentMoney = new Intent(context, ActivityMoney.class);
                        context.startActivity(intentMoney);
                        break;

                    case VIEW_TYPE_SETTINGS:
                        Intent intentSettings = new Intent(context, ActivitySettings.class);
                        context.startActivity(intentSettings);

                        break;

                    case VIEW_TYPE_HELP:
                        Intent intentHelp = new Intent(context, ActivitySupport.class);
                        context.startActivity(intentHelp);
                        break;

                    case VIEW_TYPE_PRIME:
                        Intent intentPrime = new Intent(context, ActivityPrime.class);
                        context.startActivity(intentPrime);
                        break;
                }
            });

            // A badge value of "*" means show the asterisk icon instead of a number. A numeric
            // value goes to the primary badge view or to the secondary text view, depending on
            // isPrimary. A null value hides all three views. Each branch sets all three
            // visibilities so no state is left over from recycling.
            if(badgeCnt != null && !badgeCnt.equals("*")) {
                if(isPrimary) {
                    viewBinding.textViewBadge.setText(badgeCnt);
                    viewBinding.textViewBadge.setVisibility(View.VISIBLE);
                    viewBinding.textViewSlave.setVisibility(View.GONE);
                } else {
                    viewBinding.textViewBadge.setVisibility(View.GONE);
                    viewBinding.textViewSlave.setText(badgeCnt);
                    viewBinding.textViewSlave.setVisibility(View.VISIBLE);
                }

                viewBinding.iconAsterisk.setVisibility(View.GONE);
            } else if(badgeCnt != null) {
                viewBinding.textViewBadge.setVisibility(View.GONE);
                viewBinding.textViewSlave.setVisibility(View.GONE);
                viewBinding.iconAsterisk.setVisibility(View.VISIBLE);
            } else {
                viewBinding.textViewBadge.setVisibility(View.GONE);
                viewBinding.textViewSlave.setVisibility(View.GONE);
                viewBinding.iconAsterisk.setVisibility(View.GONE);
            }
        }

        /**
         * Prefers the primary formatted count over the secondary one. For example, primary "3" and
         * secondary "12" show "3" in the primary badge. If both are null, the badge is cleared,
         * and isPrimary keeps its old value because it is only read when badgeCnt is not null.
         */
        private void setBadgeValue(MenuItemData data) {
            if (data != null) {
                if (data.getCntPrimaryFormatted() != null) {
                    badgeCnt = data.getCntPrimaryFormatted();
                    isPrimary = true;
                } else if (data.getCntSlaveFormatted() != null) {
                    badgeCnt = data.getCntSlaveFormatted();
                    isPrimary = false;
                } else {
                    badgeCnt = null;
                }
            } else {
                badgeCnt = null;
            }
        }

        /**
         * Same as setBadgeValue, except the secondary count is never used, so news without a
         * primary count shows no badge.
         */
        private void setNewsBadgeValue(MenuItemData data) {
            if (data != null) {
                if (data.getCntPrimaryFormatted() != null) {
                    badgeCnt = data.getCntPrimaryFormatted();
                    isPrimary = true;
                } else {
                    badgeCnt = null;
                }
            } else {
                badgeCnt = null;
            }
        }
    }
}
