/*
 * Gson model of a single chat message. Beyond the text and its direction, it may carry a special
 * offer, a file, or a reply reference. Messages sort oldest-first by date, and isOnlyTextMessage
 * tells plain text apart from offer, image and audio messages. getIsHtml and getPartnerIDInt turn
 * the raw string fields into safe defaults.
 */
package com.ixnotor.udimiapp.chat.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class Message implements Comparable<Message>, Serializable {

    /**
     * Starts as an empty string, so a message built locally through the constructor has a non-null
     * id until the server assigns one.
     */
    @SerializedName("id")
    private String messageId = "";

    @SerializedName("id_partner")
    private String partnerID;

    @SerializedName("message")
    private String messageText;

    @SerializedName("date")
    private Date date;

    /**
     * Read state kept as the raw string from the JSON rather than as a boolean.
     */
    @SerializedName("is_read")
    private String isRead;

    @SerializedName("direction")
    private String direction;

    @SerializedName("special_offer_info")
    private SpecialOfferInfo specOfferInfo;

    @SerializedName("partner_name")
    private String partnerName;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("update_date")
    private Date updateDate;

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    @SerializedName("file_info")
    private MessageFileInfo fileInfo;

    public MessageFileInfo getFileInfo() {
        return fileInfo;
    }

    public void setFileInfo(MessageFileInfo fileInfo) {
        this.fileInfo = fileInfo;
    }

    @SerializedName("is_editable")
    private boolean isEditable;

    @SerializedName("reply_info")
    private ReplyInfo replyInfo;

    public ReplyInfo getReplyInfo() {
        return replyInfo;
    }

    public void setReplyInfo(ReplyInfo value) {
        this.replyInfo = value;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public void setEditable(boolean value) {
        this.isEditable = value;
    }

    /**
     * Builds a local message from the five core fields. The id stays empty, and offer, file, reply
     * and HTML data stay null until they are set.
     */
    public Message(String partnerID, String messageText, Date date, String isRead, String direction) {
        this.partnerID = partnerID;
        this.messageText = messageText;
        this.date = date;
        this.isRead = isRead;
        this.direction = direction;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public String getMessageText() {
        return messageText;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getDirection() {
        return direction;
    }

    public SpecialOfferInfo getSpecOfferInfo() {
        return specOfferInfo;
    }

    public void setSpecOfferInfo(SpecialOfferInfo specOfferInfo) {
        this.specOfferInfo = specOfferInfo;
    }

    /**
     * Parses the partner id as an int and returns 0 when it cannot be parsed. A null id also ends
     * up as 0, because Integer.parseInt throws NumberFormatException for null. For example, "42"
     * gives 42 and "abc" gives 0.
     */
    public int getPartnerIDInt() {
        int partnerId = 0;
        try {
            partnerId = Integer.parseInt(getPartnerID());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return partnerId;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    @SerializedName("is_html")
    private String isHtml;

    /**
     * A message counts as text unless it holds an offer with a non-null price, or a file that is
     * an image or audio. A file of any other kind therefore still counts as text-only.
     */
    public boolean isOnlyTextMessage() {
        return !(getSpecOfferInfo() != null && getSpecOfferInfo().getPrice() != null) &&
                !(getFileInfo()!=null && (getFileInfo().isImage() || getFileInfo().isAudio()));
    }

    public String getIsHtml() {
        // Lazily stores "0" when the JSON had no "is_html" key, so callers never receive null.
        if (isHtml == null) isHtml = "0";
        return isHtml;
    }

    public void setIsHtml(String isHtml) {
        this.isHtml = isHtml;
    }

    @Override
    public int compareTo(Message message) {
        // Orders messages by ascending date, oldest first, which is the opposite of Dialog's
        // ordering. Both messages need a non-null date.
        return getDate().compareTo(message.getDate());
    }
}
