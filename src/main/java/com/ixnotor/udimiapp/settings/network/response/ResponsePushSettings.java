package com.ixnotor.udimiapp.settings.network.response;

import com.ixnotor.udimiapp.model.Error;

import java.util.ArrayList;

/**
 * The push settings list with the old API's error object (code 0 on success).
 */
public class ResponsePushSettings {

    private Error error;
    private ArrayList<PushSettingsItem> data;

    public Error getError() {
        return error;
    }

    public ArrayList<PushSettingsItem> getData() {
        return data;
    }
}
