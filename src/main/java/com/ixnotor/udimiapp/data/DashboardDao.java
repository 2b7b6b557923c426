package com.ixnotor.udimiapp.data;

import com.ixnotor.udimiapp.model.DashboardItem;

import io.reactivex.Single;

import java.util.List;

/**
 * Data access object for saving and reading dashboard items in the local database.
 */
public interface DashboardDao {
    /**
     * Takes the whole list of items in one call.
     */
    void insertDashboardItems(List<DashboardItem> dashboardItems);

    void clearDashboardItemsTable();

    /**
     * Returns a Single carrying the whole stored list in one emission.
     */
    Single<List<DashboardItem>> getDashboardItems();
}
