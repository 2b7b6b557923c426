package com.ixnotor.udimiapp;

import android.content.Intent;

/** A screen that reacts to the app's chat and order broadcasts. */
public interface IncomeEventInterface {
    void onNewEvent(Intent intent);
}
