/*
 * Contract for stored affiliate data: insert one AffiliateData, clear its table, and read one back
 * as a Single.
 */
package com.ixnotor.udimiapp.data;

import com.ixnotor.udimiapp.affiliates.network.response.AffiliateData;

import io.reactivex.Single;

import java.util.List;

public interface AffiliateDataDao {
    void insertAffiliateData(AffiliateData affiliateData);
    void clearAffiliateDataTable();
    Single<AffiliateData> getAffiliateData();
}
