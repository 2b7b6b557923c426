/*
 * Callbacks for starting a refund, handing back its ResponseRefund result, and asking for an
 * update.
 */
package com.ixnotor.udimiapp.money.list;

import com.ixnotor.udimiapp.money.network.response.ResponseRefund;

public interface MoneyActionListener {
    void onRefund();

    void onRefundResult(ResponseRefund data);

    void onUpdate();
}
