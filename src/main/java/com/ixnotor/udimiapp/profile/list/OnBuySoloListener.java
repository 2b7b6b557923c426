/*
 * Declares four callbacks an implementer receives: buy solo, buy extras, and the start and end of
 * order processing.
 */
package com.ixnotor.udimiapp.profile.list;

public interface OnBuySoloListener {
    void onBuySolo();
    void onBuyExtras();
    void onEndProcessOrder();
    void onStartProcessOrder();
}
