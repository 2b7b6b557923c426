/*
 * Holds the money totals decoded from the index reply, plus a sort position for ordering. Its
 * setters let the same object be filled field by field rather than only by decoding, so it can be
 * rebuilt from a stored copy.
 */
package com.ixnotor.udimiapp.money.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * Totals of the money screen, cached in tbl_money_totals. Frozen while the newbie safe holds
 * earnings.
 */
public class ResponseMoneyIndexData {

    private int sortingPosition;

    /**
     * The four totals are doubles, and each reads 0.0 when its key is absent.
     */
    @SerializedName("earn")
    private double earn;

    @SerializedName("topup")
    private double topup;

    @SerializedName("pending")
    private double pending;

    @SerializedName("chargebacks")
    private double chargebacks;

    /**
     * Null when the reply has no "refund" object.
     */
    @SerializedName("refund")
    private ResponseMoneyRefundData refundData;

    @SerializedName("frozen")
    private ResponseMoneyFrozenData frozen;

    /**
     * Depends only on whether a frozen object was present, not on its contents. For example,
     * "frozen": {} gives true, while a missing key or a JSON null gives false.
     */
    public boolean isFrozen() {
        return frozen != null;
    }

    public int getSortingPosition() {
        return sortingPosition;
    }

    public void setSortingPosition(int sortingPosition) {
        this.sortingPosition = sortingPosition;
    }

    public double getEarn() {
        return earn;
    }

    public void setEarn(double earn) {
        this.earn = earn;
    }

    public double getTopup() {
        return topup;
    }

    public void setTopup(double topup) {
        this.topup = topup;
    }

    public double getPending() {
        return pending;
    }

    public void setPending(double pending) {
        this.pending = pending;
    }

    public double getChargebacks() {
        return chargebacks;
    }

    public void setChargebacks(double chargebacks) {
        this.chargebacks = chargebacks;
    }

    public ResponseMoneyRefundData getRefundData() {
        return refundData;
    }

    public void setRefundData(ResponseMoneyRefundData refundData) {
        this.refundData = refundData;
    }

    public ResponseMoneyFrozenData getFrozen() {
        return frozen;
    }

    public void setFrozen(ResponseMoneyFrozenData frozen) {
        this.frozen = frozen;
    }
}
