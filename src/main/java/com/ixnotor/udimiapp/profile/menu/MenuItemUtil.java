/*
 * Builds the ordered list of actions shown in a profile menu from the profile's favourite and
 * seller flags, the friend button codes and the type of the host activity. Outside
 * ActivityMessages a send-message item is inserted at the front. After it come the favourite
 * toggle, one item per friend code in list order, share (for active sellers) and report or block,
 * which is always added. Last come view profile for ActivitySoloInfo, or delete dialog, view
 * profile and the optional special offer for ActivityMessages. For example, an ActivitySoloInfo
 * host with a favourite, non-seller profile and ["unfriend"] gives message, unfavourite, unfriend,
 * report, view profile.
 */
package com.ixnotor.udimiapp.profile.menu;

import android.app.Activity;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.chat.ActivityMessages;
import com.ixnotor.udimiapp.profile.data.Profile;
import com.ixnotor.udimiapp.soloagenda.ActivitySoloInfo;

import java.util.ArrayList;

public class MenuItemUtil {

    // Get profile actions
    public static ArrayList<ProfileActionItem> getItems(
            Activity act,
            Profile profile,
            ArrayList<String> friendButtons,
            boolean showSoOption) {
        ArrayList<ProfileActionItem> items = new ArrayList<>();

        // A null profile skips the favourite and share items, but the friend, report and
        // activity-based items are still added.
        if (profile != null) {
            // Favorites
            if (profile.getIsFav() == 1) {
                items.add(new ProfileActionItem(ProfileActionItem.ACTION_TYPE.TYPE_FAVORITES, R.string.options_unfav, R.drawable.ic_favorite_filled));
            } else {
                items.add(new ProfileActionItem(ProfileActionItem.ACTION_TYPE.TYPE_FAVORITES, R.string.options_fav, R.drawable.ic_favorite_stroke));
            }
        }

        // Friend actions
        for (String action : friendButtons) {
            // A null list or a null entry throws a NullPointerException here. Duplicate codes give
            // duplicate items, and an unknown code such as "follow" becomes a send-friend-request
            // item.
            switch (action) {
                case "accept": // Accept friend request
                    items.add(new ProfileActionItem(ProfileActionItem.ACTION_TYPE.TYPE_FRIEND_ACCEPT, R.string.friend_confirm, R.drawable.ic_friend_accept));
                    break;
                case "decline": // Decline friend request
                    items.add(new ProfileActionItem(ProfileActionItem.ACTION_TYPE.TYPE_FRIEND_DECLINE, R.string.friend_hide, R.drawable.ic_friend_remove));
                    break;
                case "unfriend": // Unfriend
                    items.add(new ProfileActionItem(ProfileActionItem.ACTION_TYPE.TYPE_FRIEND_UNFRIEND, R.string.unfriend, R.drawable.ic_friend_remove));
                    break;
                case "cancel": // Cancel request
                    items.add(new ProfileActionItem(ProfileActionItem.ACTION_TYPE.TYPE_FRIEND_CANCEL, R.string.unfollow, R.drawable.ic_friend_remove));
                    break;
                case "add": // Add as friend
                default: // Any other value also offers a friend request
                    items.add(new ProfileActionItem(ProfileActionItem.ACTION_TYPE.TYPE_FRIEND_ADD, R.string.send_friend_request, R.drawable.ic_friend_add));
                    break;
            }
        }

        // Share and make money
        if (profile != null && profile.getIsSellerActive() == 1) {
            items.add(new ProfileActionItem(ProfileActionItem.ACTION_TYPE.TYPE_SHARE, R.string.share_and_make_money, R.drawable.ic_share));
        }

        // Report or block
        items.add(new ProfileActionItem(ProfileActionItem.ACTION_TYPE.TYPE_REPORT_OR_BLOCK, R.string.report_or_block, R.drawable.ic_block));

        // View profile
        if (act instanceof ActivitySoloInfo) {
            items.add(new ProfileActionItem(ProfileActionItem.ACTION_TYPE.TYPE_VIEW_PROFILE, R.string.view_profile, R.drawable.ic_profile));
        }

        // Delete dialog and view profile
        if (act instanceof ActivityMessages) {
            items.add(new ProfileActionItem(ProfileActionItem.ACTION_TYPE.TYPE_DELETE_DIALOG, R.string.options_delete_dialog, R.drawable.ic_delete_dialog));
            items.add(new ProfileActionItem(ProfileActionItem.ACTION_TYPE.TYPE_VIEW_PROFILE, R.string.view_profile, R.drawable.ic_profile));

            // Special offer
            if (showSoOption) {
                items.add(new ProfileActionItem(ProfileActionItem.ACTION_TYPE.TYPE_SPECIAL_OFFER, R.string.send_spec_offer, R.drawable.ic_special_offer));
            }
        } else { // Send a message
            // Index 0 puts the message action ahead of everything added above, e.g. [fav, report]
            // becomes [message, fav, report].
            items.add(0, new ProfileActionItem(ProfileActionItem.ACTION_TYPE.TYPE_MESSAGE, R.string.send_a_message, R.drawable.ic_chat));
        }

        return items;
    }
}
