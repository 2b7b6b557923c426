/*
 * Gson model of a message edit or deletion from a push. It names the message and its partner and
 * carries the new text and update time. Deletion is flagged as a string.
 */
package com.ixnotor.udimiapp.chat.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * An edit or deletion of a message ("is_deleted" "1"), as the push about it tells.
 */
public class EditedMessageData implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("id_partner")
    private String idPartner;
    @SerializedName("message")
    private String message;
    /**
     * Starts as "0", so a push without the key reads as not deleted; check for "1", not a boolean.
     */
    @SerializedName("is_deleted")
    private String isDeleted = "0";
    @SerializedName("update_date")
    private Date date;

    public String getId() {
        return id;
    }

    public String getIdPartner() {
        return idPartner;
    }

    public String getMessage() {
        return message;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public Date getDate() {
        return date;
    }
}
