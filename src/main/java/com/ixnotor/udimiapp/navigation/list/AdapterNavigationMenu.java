/*
 * Supplies the rows of the side navigation menu: eight fixed destinations, each with a label, an
 * icon and an optional count badge. setMenuData and setUnreadMessagesCount store the server counts
 * and redraw every row. bind then picks each row's badge text and style from those counts. A tap
 * asks the listener to close the drawer. After a short delay, it either starts the destination
 * activity or, when the host already is that destination, refreshes the host through updateData.
 */
package com.ixnotor.udimiapp.navigation.list;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnotor.core.R;
import com.ixnotor.udimiapp.databinding.ItemViewNavigationMenuBinding;
import com.ixnotor.udimiapp.forum.ActivityForum;
import com.ixnotor.udimiapp.money.ActivityMoney;
import com.ixnotor.udimiapp.navigation.ActivityDrawerNavigation;
import com.ixnotor.udimiapp.navigation.data.NavigationType;
import com.ixnotor.udimiapp.dashboard.network.response.MenuData;
import com.ixnotor.udimiapp.dashboard.network.response.MenuItemData;
import com.ixnotor.udimiapp.new_api.affiliates.AffiliatesActivity;
import com.ixnotor.udimiapp.new_api.chat.ChatActivity;
import com.ixnotor.udimiapp.new_api.help.HelpActivity;
import com.ixnotor.udimiapp.new_api.home.HomeActivity;
import com.ixnotor.udimiapp.new_api.prime.PrimeActivity;
import com.ixnotor.udimiapp.new_api.search.SearchActivity;
import com.ixnotor.udimiapp.new_api.settings.SettingsActivity;
import com.ixnotor.udimiapp.new_api.solo_deals.SoloDealsActivity;
import com.ixnotor.udimiapp.soloagenda.ActivityMyOrders;

import java.util.ArrayList;

public class AdapterNavigationMenu extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Inflates rows and launches activities. Its class also tells whether the host already is the
     * tapped destination.
     */
    private final Context context;
    /**
     * May be null; taps then navigate without asking to close the drawer.
     */
    private final CloseNavigationListener closeNavigationListener;
    private final ArrayList<NavigationType> navItems;
    /**
     * Null until setMenuData is called. While it is null, only the Messages row can show a badge.
     */
    private MenuData menuData;
    /**
     * Holds either null or a non-empty string; the Messages row shows it as a primary badge.
     */
    private String unreadMessagesCount = null;

    public AdapterNavigationMenu(Context context, CloseNavigationListener closeNavigationListener) {
        this.context = context;
        this.closeNavigationListener = closeNavigationListener;
        this.navItems = new ArrayList<>();
        this.navItems.addAll(getNavItems());
    }

    /**
     * Gives the eight destinations in display order; both the constructor and setMenuData fill
     * navItems from here.
     */
    private ArrayList<NavigationType> getNavItems() {
        ArrayList<NavigationType> res = new ArrayList<>();
        res.add(NavigationType.HOME);
        res.add(NavigationType.SEARCH);
        res.add(NavigationType.SOLO_DEALS);
        res.add(NavigationType.ORDERS);
        res.add(NavigationType.MESSAGES);
        res.add(NavigationType.MONEY);
        res.add(NavigationType.AFFILIATES);
        res.add(NavigationType.SETTINGS);
        return res;
    }

    /**
     * Rebuilding navItems gives the same eight entries. notifyDataSetChanged then rebinds every
     * row, so the badges pick up the new counts.
     */
    public void setMenuData(MenuData menuData) {
        this.menuData = menuData;
        navItems.clear();
        navItems.addAll(getNavItems());
        notifyDataSetChanged();
    }

    public void setUnreadMessagesCount(String unreadMessagesCount) {
        // An empty string is stored as null, so the Messages row shows no badge rather than an
        // empty one.
        if (unreadMessagesCount != null && !unreadMessagesCount.isEmpty()) {
            this.unreadMessagesCount = unreadMessagesCount;
        } else {
            this.unreadMessagesCount = null;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolderNavigationItem(ItemViewNavigationMenuBinding.inflate(LayoutInflater.from(context), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof ViewHolderNavigationItem) {
            ((ViewHolderNavigationItem) holder).bind(i);
        }
    }

    @Override
    public int getItemCount() {
        return navItems.size();
    }

    /**
     * RecyclerView reuses holders, so badgeCnt, isPrimary and intent may hold values from an
     * earlier bind. bind resets intent at its start and sets badgeCnt in every case of its switch.
     */
    class ViewHolderNavigationItem extends RecyclerView.ViewHolder {
        private final ItemViewNavigationMenuBinding viewBinding;

        /**
         * Holds the badge text for the row being bound. Null means no badge, and "*" means the
         * asterisk icon instead of text.
         */
        String badgeCnt = null;
        /**
         * When true the text goes to textViewBadge; when false it goes to textViewSlave.
         */
        boolean isPrimary = false;

        private Intent intent;

        ViewHolderNavigationItem(ItemViewNavigationMenuBinding itemView) {
            super(itemView.getRoot());
            viewBinding = itemView;
        }

        void bind(final int position) {
            // Cleared on each bind; the click handler assigns it only when a new screen has to
            // start.
            intent = null;
            // Each case sets the label, icon and badgeCnt. Rows backed by menuData go through
            // setBadgeValue, which also sets isPrimary.
            switch (navItems.get(position)) {
                case HOME:
                    badgeCnt = null;
                    viewBinding.textViewOptionName.setText("Home");
                    viewBinding.imageViewOptionIcon.setImageResource(R.drawable.ud_home);
                    break;
                case SEARCH:
                    // With no menu data yet, the row shows no badge. The other count-backed rows
                    // follow the same pattern.
                    if (menuData != null) {
                        setBadgeValue(menuData.getSearch());
                    } else {
                        badgeCnt = null;
                    }
                    viewBinding.textViewOptionName.setText("Find sellers");
                    viewBinding.imageViewOptionIcon.setImageResource(R.drawable.ud_searching_magnifying_glass);
                    break;
                case SOLO_DEALS:
                    if (menuData != null) {
                        setBadgeValue(menuData.getSolodeals());
                    } else {
                        badgeCnt = null;
                    }
                    viewBinding.textViewOptionName.setText("Solo deals");
                    viewBinding.imageViewOptionIcon.setImageResource(R.drawable.ud_fire);
                    break;
                case ORDERS:
                    if (menuData != null) {
                        setBadgeValue(menuData.getSolos());
                    } else {
                        badgeCnt = null;
                    }
                    viewBinding.textViewOptionName.setText("Orders");
                    viewBinding.imageViewOptionIcon.setImageResource(R.drawable.ud_calendar_select);
                    break;
                case MONEY:
                    if (menuData != null) {
                        setBadgeValue(menuData.getMoney());
                    } else {
                        badgeCnt = null;
                    }
                    viewBinding.textViewOptionName.setText("Money");
                    viewBinding.imageViewOptionIcon.setImageResource(R.drawable.ud_dollar_16);
                    break;
                case MESSAGES:
                    // Messages takes its count from setUnreadMessagesCount rather than menuData,
                    // and is primary whenever a count exists.
                    isPrimary = unreadMessagesCount != null;
                    badgeCnt = unreadMessagesCount;
                    viewBinding.textViewOptionName.setText("Messages");
                    viewBinding.imageViewOptionIcon.setImageResource(R.drawable.ud_message);
                    break;
                case AFFILIATES:
                    if (menuData != null) {
                        setBadgeValue(menuData.getAffiliates());
                    } else {
                        badgeCnt = null;
                    }
                    viewBinding.textViewOptionName.setText("Affiliates");
                    viewBinding.imageViewOptionIcon.setImageResource(R.drawable.ud_dollar_bag);
                    break;
                case SETTINGS:
                    badgeCnt = null;
                    viewBinding.textViewOptionName.setText("Settings");
                    viewBinding.imageViewOptionIcon.setImageResource(R.drawable.ud_settings_full);
                    break;
            }
            // This pass picks the primary or secondary text view by isPrimary.
            if (badgeCnt != null) {
                if (isPrimary) {
                    viewBinding.textViewBadge.setText(badgeCnt);
                    viewBinding.textViewBadge.setVisibility(View.VISIBLE);
                    viewBinding.textViewSlave.setVisibility(View.GONE);
                } else {
                    viewBinding.textViewBadge.setVisibility(View.GONE);
                    viewBinding.textViewSlave.setText(badgeCnt);
                    viewBinding.textViewSlave.setVisibility(View.VISIBLE);
                }
            } else {
                viewBinding.textViewBadge.setVisibility(View.GONE);
                viewBinding.textViewSlave.setVisibility(View.GONE);
            }

            // This pass sets the final state. A count such as "12" shows in the primary or
            // secondary view with the asterisk hidden. "*" hides both text views and shows the
            // asterisk, and null hides all three.
            if (badgeCnt != null && !badgeCnt.equals("*")) {
                if (isPrimary) {
                    viewBinding.textViewBadge.setText(badgeCnt);
                    viewBinding.textViewBadge.setVisibility(View.VISIBLE);
                    viewBinding.textViewSlave.setVisibility(View.GONE);
                } else {
                    viewBinding.textViewBadge.setVisibility(View.GONE);
                    viewBinding.textViewSlave.setText(badgeCnt);
                    viewBinding.textViewSlave.setVisibility(View.VISIBLE);
                }
                viewBinding.iconAsterisk.setVisibility(View.GONE);
            } else {
                if (badgeCnt != null) {
                    viewBinding.textViewBadge.setVisibility(View.GONE);
                    viewBinding.textViewSlave.setVisibility(View.GONE);
                    viewBinding.iconAsterisk.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.textViewBadge.setVisibility(View.GONE);
                    viewBinding.textViewSlave.setVisibility(View.GONE);
                    viewBinding.iconAsterisk.setVisibility(View.GONE);
                }
            }

            // The destination is looked up again from navItems at click time, using the position
            // captured when the row was bound.
            itemView.setOnClickListener(view -> {
                switch (navItems.get(position)) {
                    case HOME:
                        // No intent is built when the host already is the destination activity,
                        // which sends control to the refresh branch below.
                        if (!(context instanceof HomeActivity)) {
                            intent = new Intent(context, HomeActivity.class);
                        }
                        break;
                    case SEARCH:
                        if (!(context instanceof SearchActivity)) {
                            intent = new Intent(context, SearchActivity.class);
                        }
                        break;
                    case SOLO_DEALS:
                        if (!(context instanceof SoloDealsActivity)) {
                            intent = new Intent(context, SoloDealsActivity.class);
                        }
                        break;
                    case ORDERS:
                        if (!(context instanceof ActivityMyOrders)) {
                            intent = new Intent(context, ActivityMyOrders.class);
                        }
                        break;
                    case MONEY:
                        if (!(context instanceof ActivityMoney)) {
                            intent = new Intent(context, ActivityMoney.class);
                        }
                        break;
                    case MESSAGES:
                        if (!(context instanceof ChatActivity)) {
                            intent = new Intent(context, ChatActivity.class);
                        }
                        break;
                    case AFFILIATES:
                        if (!(context instanceof AffiliatesActivity)) {
                            intent = new Intent(context, AffiliatesActivity.class);
                        }
                        break;
                    case SETTINGS:
                        if (!(context instanceof SettingsActivity)) {
                            intent = new Intent(context, SettingsActivity.class);
                        }
                        break;
                    case FORUM:
                        if (!(context instanceof ActivityForum)) {
                            intent = new Intent(context, ActivityForum.class);
                        }
                        break;
                    case PRIME:
                        if (!(context instanceof PrimeActivity)) {
                            intent = new Intent(context, PrimeActivity.class);
                        }
                        break;
                    case HELP:
                        if (!(context instanceof HelpActivity)) {
                            intent = new Intent(context, HelpActivity.class);
                        }
                        break;
                }

                // The drawer is asked to close first; the launch or refresh then follows on the
                // main thread after a delay.
                if (closeNavigationListener != null) {
                    closeNavigationListener.closeNavigation();
                }

                if (intent != null) {
                    final Handler handler = new Handler(Looper.getMainLooper());
                    // The target is copied so the delayed launch uses this tap's intent, even if a
                    // later bind clears the field before 230 ms pass.
                    final Intent target = intent;
                    handler.postDelayed(() -> context.startActivity(target), 230);
                } else {
                    final Handler handler = new Handler(Looper.getMainLooper());
                    // This branch runs when the tapped row is the current screen. The host context
                    // must be an ActivityDrawerNavigation, because the cast is evaluated as soon
                    // as the method reference is created.
                    handler.postDelayed(((ActivityDrawerNavigation) context)::updateData, 200);
                }
            });
        }

        /**
         * Prefers the formatted primary count, then the secondary one; with neither, or no item,
         * the row gets no badge. For example, a null primary with a secondary of "5" gives a
         * secondary badge showing 5.
         */
        private void setBadgeValue(MenuItemData menuItemData) {
            if (menuItemData != null) {
                if (menuItemData.getCntPrimaryFormatted() != null) {
                    badgeCnt = menuItemData.getCntPrimaryFormatted();
                    isPrimary = true;
                } else if (menuItemData.getCntSlaveFormatted() != null) {
                    badgeCnt = menuItemData.getCntSlaveFormatted();
                    isPrimary = false;
                } else {
                    badgeCnt = null;
                }
            } else {
                badgeCnt = null;
            }
        }

        /**
         * Works like setBadgeValue but reads only the primary count, so an item with only a
         * secondary count gets no badge.
         */
        private void setNewsBadgeValue(MenuItemData menuItemData) {
            if (menuItemData != null) {
                if (menuItemData.getCntPrimaryFormatted() != null) {
                    badgeCnt = menuItemData.getCntPrimaryFormatted();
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
