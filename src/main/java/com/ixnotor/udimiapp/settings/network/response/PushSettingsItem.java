package com.ixnotor.udimiapp.settings.network.response;

/**
 * One push type; value is 1 when it is on.
 */
public class PushSettingsItem {

    private int id;
    private String name;
    private int value;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
