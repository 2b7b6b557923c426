/*
 * Contract for stored search data: insert a SearchDataModel, clear its table, and read one back as
 * a Single.
 */
package com.ixnotor.udimiapp.data;

import com.ixnotor.udimiapp.search.model.SearchDataModel;

import io.reactivex.Single;

import java.util.List;

public interface UsersAndFiltersDao {
    void insertUsersAndFilters(SearchDataModel searchDataModel);
    void clearUsersAndFiltersTable();
    Single<SearchDataModel> getLocalUsersAndFilters();
}
