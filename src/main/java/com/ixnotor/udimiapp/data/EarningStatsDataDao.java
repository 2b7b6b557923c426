/*
 * Contract for stored earning stats: insert an EarningStatsData, clear its table, and read one
 * back through an RxJava Single.
 */
package com.ixnotor.udimiapp.data;

import com.ixnotor.udimiapp.affiliates.network.response.EarningStatsData;

import io.reactivex.Single;

import java.util.List;

public interface EarningStatsDataDao {
    void insertEarningStatsData(EarningStatsData earningStatsData);
    void clearEarningStatsDataTable();
    Single<EarningStatsData> getEarningStatsData();
}
