/*
 * Contract for stored solo deals: insert a list, clear the table, and read every deal as a Single.
 */
package com.ixnotor.udimiapp.data;

import com.ixnotor.udimiapp.solodeals.model.SoloDeal;

import io.reactivex.Single;

import java.util.List;

public interface SoloDealsDao {
    void insertSoloDeals(List<SoloDeal> soloDeals);
    void clearSoloDealTable();
    Single<List<SoloDeal>> getSoloDeals();
}
