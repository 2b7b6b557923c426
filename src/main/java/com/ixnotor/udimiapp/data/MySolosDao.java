/*
 * Contract for stored order lists grouped by manager mode and hidden flag: insert items, delete a
 * whole group or a single id, and read one group.
 */
package com.ixnotor.udimiapp.data;

import com.ixnotor.udimiapp.soloagenda.network.response.SoloListItem;

import io.reactivex.Single;

import java.util.List;

public interface MySolosDao {
    void insertSolos(List<SoloListItem> solos);
    void deleteOrdersByParameters(String managerMode, int hidden);
    void deleteOrderById(int id);
    Single<List<SoloListItem>> getOrdersByParameters(String managerMode, int hidden);
}
