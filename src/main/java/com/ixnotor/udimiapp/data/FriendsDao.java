/*
 * Contract for stored friend lists grouped by a status string. Clearing and reading both take the
 * status, while insert takes items of any status.
 */
package com.ixnotor.udimiapp.data;

import com.ixnotor.udimiapp.friends.network.response.FriendsListItem;

import io.reactivex.Single;

import java.util.List;

public interface FriendsDao {
    void insertFriends(List<FriendsListItem> friendsList);
    void clearFriendsTable(String status);
    Single<List<FriendsListItem>> getLocalFriends(String status);
}
