/*
 * Contract for stored friend counts: insert a FriendsCountData, clear its table, and read one back
 * as a Single.
 */
package com.ixnotor.udimiapp.data;

import com.ixnotor.udimiapp.friends.network.response.FriendsCountData;

import io.reactivex.Single;

import java.util.List;

public interface FriendsCountDataDao {
    void insertFriendsCountData(FriendsCountData friendsCount);
    void clearFriendsCountDataTable();
    Single<FriendsCountData> getFriendsCountData();
}
