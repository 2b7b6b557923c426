package com.ixnotor.udimiapp.settings.network.reqbody;

/**
 * Turns the push type with this id on or off.
 */
public class SetPushBody {

    private final int id;
    private final boolean value;

    public SetPushBody(int id, boolean value) {
        this.id = id;
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
