package com.ixnotor.udimiapp.friends;

import java.util.ArrayList;

/**
 * What the friends tabs ask of their screen: refresh the tab counters, set one tab's counter
 * (total and unseen), and mark the shown friendships seen.
 */
public interface UpdateFriendsDataListener {
    void updateTabCounts();

    void updateTabCount(int tabIndex, int totalCount, int changedCount);

    void markRead(ArrayList<String> ids);
}
