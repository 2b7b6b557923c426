/*
 * Contract for stored prime subscriptions: insert a list, clear the table, and read stored
 * subscriptions as a Single given a maxCacheTime value.
 */
package com.ixnotor.udimiapp.data;

import com.ixnotor.udimiapp.prime.model.PrimeSubscriptionModel;

import io.reactivex.Single;

import java.util.List;

public interface PrimeSubscriptionsDao {
    void insertPrimeSubscriptions(List<PrimeSubscriptionModel> prime);
    void clearPrimeSubscriptionsTable();
    Single<List<PrimeSubscriptionModel>> getLocalPrimeSubscriptions(long maxCacheTime);
}
