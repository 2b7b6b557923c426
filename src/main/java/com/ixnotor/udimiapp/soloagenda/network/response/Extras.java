/*
 * Gson maps one extras record from JSON into this class, with each field bound to the key in its
 * SerializedName. The record carries ids, text, pricing and status strings, a nested ExtrasState,
 * FAQ entries, image and product-rating objects, and rating details. Several counts arrive as
 * strings and are parsed in their getters, which return 0 when a value can't be parsed. The class
 * implements Serializable, so a parsed instance can be passed on through Java serialization. Its
 * nested ExtrasState and FreebieProductRating types implement Serializable as well.
 */
package com.ixnotor.udimiapp.soloagenda.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public class Extras implements Serializable {

    /**
     * Primitive int fields such as this one stay 0 when their JSON key is absent. String and
     * object fields stay null instead.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("id_solo")
    private int idSolo;

    @SerializedName("id_seller")
    private int idSeller;

    @SerializedName("id_buyer")
    private int idBuyer;

    @SerializedName("tp")
    private String tp;

    @SerializedName("snippet")
    private String snippet;

    @SerializedName("description")
    private String description;

    @SerializedName("number_words")
    private String numberWords;

    @SerializedName("number_subject_lines")
    private String numberSubjectLines;

    @SerializedName("discount_percent")
    private String discountPercent;

    /**
     * The field name keeps the underscore of its JSON key, and the getter name follows it.
     */
    @SerializedName("discount_amount")
    private String discount_amount;

    @SerializedName("price")
    private String price;

    @SerializedName("duration")
    private String duration;

    /**
     * Kept as the raw string. getCntRequirements turns it into an int.
     */
    @SerializedName("cnt_requirements")
    private String cntRequirements;

    @SerializedName("cnt_deliveries")
    private String cntDeliveries;

    /**
     * Gson parses the dta_delivered value into a Date, using the date settings of whichever Gson
     * instance does the parsing.
     */
    @SerializedName("dta_delivered")
    private Date dtsDelivered;

    @SerializedName("status")
    private String status;

    @SerializedName("is_auto_accept_warning")
    private String isAutoAcceptWarning;

    @SerializedName("title")
    private String title;


    /**
     * A nested object that holds the state string, title, texts and the can-deliver, accept,
     * submit and rate flags for this record.
     */
    @SerializedName("state")
    private ExtrasState state;

    @SerializedName("agenda_box_line1")
    private String agendaBoxLine1;

    @SerializedName("agenda_box_line1_icon")
    private String agendaBoxLine1Icon;


    @SerializedName("agenda_box_line2")
    private String agendaBoxLine2;


    /**
     * An int here, while buyerRefundRate just below stays a string.
     */
    @SerializedName("is_buyer_refund_rate_alert")
    private int isBuyerRefundRateAlert;

    @SerializedName("buyer_refund_rate")
    private String buyerRefundRate;

    @SerializedName("buyer_refund_rate_avg")
    private int buyerRefundRateAvg;


    /**
     * Kept as a string. getRating returns it parsed and getStrRating returns it untouched.
     */
    @SerializedName("rating")
    private String rating;

    @SerializedName("rating_text")
    private String ratingText;

    /**
     * Each FAQ entry is a string-to-string map whose keys come straight from the JSON.
     */
    @SerializedName("faq")
    private ArrayList<Map<String, String>> faq;

    @SerializedName("img")
    private FreebieImg image;

    /**
     * Read from rating_product. The plain rating key holds a separate string value.
     */
    @SerializedName("rating_product")
    private FreebieProductRating productRating;


    @SerializedName("dta_rating")
    private Date dtaRating;

    @SerializedName("rating_comment")
    private String ratingComment;

    @SerializedName("id_users_extras")
    private int idUsersExtras;

    @SerializedName("freebie_filename")
    private String freebieFilename;


    public int getId() {
        return id;
    }

    public int getIdSolo() {
        return idSolo;
    }

    public int getIdSeller() {
        return idSeller;
    }

    public int getIdBuyer() {
        return idBuyer;
    }

    public String getTp() {
        return tp;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getDescription() {
        return description;
    }

    public String getNumberWords() {
        return numberWords;
    }

    public String getNumberSubjectLines() {
        return numberSubjectLines;
    }

    public String getDiscountPercent() {
        return discountPercent;
    }

    public String getDiscount_amount() {
        return discount_amount;
    }

    public String getPrice() {
        return price;
    }

    public String getDuration() {
        return duration;
    }

    /**
     * Parses the raw string: "3" gives 3, while "2.5", "abc" or null throw NumberFormatException
     * inside Integer.parseInt and give 0. A zero result can therefore mean either a true zero or
     * an unparseable value.
     */
    public int getCntRequirements() {
        try {
            return Integer.parseInt(cntRequirements);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Same parsing as getCntRequirements: "5" gives 5, and null or non-integer text gives 0.
     */
    public int getCntDeliveries() {
        try {
            return Integer.parseInt(cntDeliveries);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public Date getDtsDelivered() {
        return dtsDelivered;
    }

    public String getStatus() {
        return status;
    }

    public String getIsAutoAcceptWarning() {
        return isAutoAcceptWarning;
    }

    public String getTitle() {
        return title;
    }

    public ExtrasState getState() {
        return state;
    }

    public String getAgendaBoxLine1() {
        return agendaBoxLine1;
    }

    public String getAgendaBoxLine1Icon() {
        return agendaBoxLine1Icon;
    }

    public String getAgendaBoxLine2() {
        return agendaBoxLine2;
    }

    public int getIsBuyerRefundRateAlert() {
        return isBuyerRefundRateAlert;
    }

    public String getBuyerRefundRate() {
        return buyerRefundRate;
    }

    public int getBuyerRefundRateAvg() {
        return buyerRefundRateAvg;
    }

    /**
     * Parses to an int: "4" gives 4, while "4.5" fails Integer.parseInt and gives 0. Use
     * getStrRating when the exact text is needed.
     */
    public int getRating() {
        try {
            return Integer.parseInt(rating);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Returns the raw rating string without parsing, so it may be null or non-numeric.
     */
    public String getStrRating() {
        return rating;
    }

    public String getRatingText() {
        return ratingText;
    }

    public ArrayList<Map<String, String>> getFaq() {
        return faq;
    }

    public FreebieImg getImage() {
        return image;
    }

    public FreebieProductRating getProductRating() {
        return productRating;
    }

    public Date getDtaRating() {
        return dtaRating;
    }

    public String getRatingComment() {
        return ratingComment;
    }

    public int getIdUsersExtras() {
        return idUsersExtras;
    }

    public String getFreebieFilename() {
        return freebieFilename;
    }

}
