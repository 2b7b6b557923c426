/*
 * Contract for stored money totals: insert a ResponseMoneyIndexData, clear its table, and read one
 * back as a Single.
 */
package com.ixnotor.udimiapp.data;

import com.ixnotor.udimiapp.money.network.response.ResponseMoneyIndexData;

import io.reactivex.Single;

import java.util.List;

public interface MoneyTotalsDao {
    void insertMoneyTotals(ResponseMoneyIndexData moneyTotals);
    void clearMoneyTotalsTable();
    Single<ResponseMoneyIndexData> getMoneyTotals();
}
