/*
 * Contract for stored affiliate banners: insert a list, clear the table, and read all stored
 * banners back as an RxJava Single.
 */
package com.ixnotor.udimiapp.data;

import com.ixnotor.udimiapp.affiliates.network.response.AffiliateBanner;

import io.reactivex.Single;

import java.util.List;

public interface AffiliateBannerDao {
    void insertAffiliateBanners(List<AffiliateBanner> affiliateBannerList);
    void clearAffiliateBannersTable();
    Single<List<AffiliateBanner>> getAffiliateBanners();
}
