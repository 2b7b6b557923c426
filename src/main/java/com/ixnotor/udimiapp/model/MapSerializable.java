package com.ixnotor.udimiapp.model;

import java.io.Serializable;

/** One choice of a server list: the name shown and the value sent back. */
public class MapSerializable implements Serializable {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
