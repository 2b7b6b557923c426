/*
 * Gson maps one history entry into this class: a date, a type string, a text, an icon, an amount,
 * a content flag, a button string and a nested data object. The amount arrives as a string.
 * getAmount returns it as it came, and getDoubleAmount parses it.
 */
package com.ixnotor.udimiapp.soloagenda.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ExtrasHistoryItem {

    @SerializedName("date")
    private Date date;

    /**
     * The JSON key is tp, while the field and getter use the name type.
     */
    @SerializedName("tp")
    private String type;

    @SerializedName("text")
    private String text;

    @SerializedName("icon")
    private String icon;

    /**
     * Kept as a string so that getAmount returns the server's exact text.
     */
    @SerializedName("amount")
    private String amount;

    /**
     * The JSON key is camelCase, unlike the snake_case keys elsewhere. It stays false when absent.
     */
    @SerializedName("hasContent")
    private boolean hasContent;

    @SerializedName("button")
    private String button;

    @SerializedName("data")
    private ExtrasHistoryItemData data;


    public Date getDate() {
        return date;
    }

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public String getIcon() {
        return icon;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * Parses the amount string: "12.50" gives 12.5, and text such as "abc" throws
     * NumberFormatException and gives 0.
     */
    public double getDoubleAmount() {
        try {
            return Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean isHasContent() {
        return hasContent;
    }

    public String getButton() {
        return button;
    }

    public ExtrasHistoryItemData getData() {
        return data;
    }
}
