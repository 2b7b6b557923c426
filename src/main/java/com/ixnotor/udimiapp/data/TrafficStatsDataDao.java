/*
 * Contract for stored traffic stats: insert a TrafficStatsData, clear its table, and read one back
 * as a Single.
 */
package com.ixnotor.udimiapp.data;

import com.ixnotor.udimiapp.affiliates.network.response.TrafficStatsData;

import io.reactivex.Single;

import java.util.List;

public interface TrafficStatsDataDao {
    void insertTrafficStatsData(TrafficStatsData trafficStatsData);
    void clearTrafficStatsDataTable();
    Single<TrafficStatsData> getTrafficStatsData();
}
