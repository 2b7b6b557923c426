package com.ixnotor.udimiapp.auth.network.response;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A country and its phone code; passed between screens as an extra.
 */
public class CountryItem implements Serializable {
    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
