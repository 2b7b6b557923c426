/*
 * Gson model of one chat conversation in a dialog list, filled from JSON keys such as "partner",
 * "last_message" and "cnt_new" through the @SerializedName annotations. Plain getters and setters
 * expose each field. The class orders itself newest-first by the date of its last message, so a
 * list of dialogs can be sorted straight with Collections.sort.
 */
package com.ixnotor.udimiapp.chat.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Dialog implements Comparable<Dialog> {
    /**
     * Starts as an empty string rather than null, so a Dialog built without an "id" key still
     * returns a non-null id.
     */
    @SerializedName("id")
    private String dialogId = "";
    @SerializedName("partner")
    private String dialogPartner;
    @SerializedName("avatar")
    private String dialogAvatar;
    /**
     * The only field held as a Date rather than a String, because compareTo orders dialogs by it.
     */
    @SerializedName("history_last_dta")
    private Date lastMessageDate;
    @SerializedName("create_dta")
    private String createDate;
    @SerializedName("last_message")
    private String lastMessage;
    @SerializedName("id_partner")
    private String partnerId;
    @SerializedName("last_direction")
    private String lastDirection;
    @SerializedName("read_dta")
    private String readData;
    /**
     * Number of unread messages; it stays 0 when the JSON has no "cnt_new" key.
     */
    @SerializedName("cnt_new")
    private int countNew;

    @SerializedName("last_seen")
    private String lastSeen;

    /**
     * Online flag kept as an int, as the JSON sends it, not as a boolean.
     */
    @SerializedName("is_online")
    private int isOnline;

    public String getDialogId() {
        return dialogId;
    }

    public void setDialogId(String dialogId) {
        this.dialogId = dialogId;
    }

    public String getDialogPartner() {
        return dialogPartner;
    }

    public void setDialogPartner(String dialogPartner) {
        this.dialogPartner = dialogPartner;
    }

    public String getDialogAvatar() {
        return dialogAvatar;
    }

    public void setDialogAvatar(String dialogAvatar) {
        this.dialogAvatar = dialogAvatar;
    }

    public Date getLastMessageDate() {
        return lastMessageDate;
    }

    public void setLastMessageDate(Date lastMessageDate) {
        this.lastMessageDate = lastMessageDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getLastDirection() {
        return lastDirection;
    }

    public void setLastDirection(String lastDirection) {
        this.lastDirection = lastDirection;
    }

    public String getReadData() {
        return readData;
    }

    public void setReadData(String readData) {
        this.readData = readData;
    }

    public int getCountNew() {
        return countNew;
    }

    public void setCountNew(int countNew) {
        this.countNew = countNew;
    }

    public String getLastSeen() {
        return lastSeen;
    }

    public void setLastSeen(String lastSeen) {
        this.lastSeen = lastSeen;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    @Override
    public int compareTo(Dialog dialog) {
        // Compares the argument's date against this one, the reverse of the usual order, so
        // sorting puts the newest dialog first. For example, if this dialog's last message came
        // after the argument's, the result is negative and this dialog sorts ahead. Both dialogs
        // need a non-null last message date, since the date on the argument side is dereferenced
        // directly.
        return dialog.getLastMessageDate().compareTo(getLastMessageDate());
    }
}
