package com.ixnotor.udimiapp.profile.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * An achievement ("fire") of a profile; a card fire opens the award cards, others may link out.
 */
public class ProfileFires {
    @SerializedName("text")
    private String text;
    @SerializedName("link")
    private String link;
    @SerializedName("is_card")
    private boolean isCard;

    public String getText() {
        return text;
    }

    public String getLink() {
        return link;
    }

    public boolean isCard() {
        return isCard;
    }
}
