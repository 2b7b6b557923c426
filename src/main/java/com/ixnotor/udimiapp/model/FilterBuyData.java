/*
 * Holds the server's buy-form data for one solo order and derives the values the form needs from
 * it. Gson fills the fields. Helpers look up a filter price or default flag by id, turn the date
 * options into labels, DayItem objects or an index, read attribute-keyed values out of the fields
 * list, and bound click counts per date. The date helpers all follow the order of the
 * dateListOptions list, so an index from one can be passed to the others.
 */
package com.ixnotor.udimiapp.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.profile.network.response.BuyDataFilter;
import com.ixnotor.udimiapp.profile.network.response.ProfileExtras;
import com.ixnotor.udimiapp.profile.network.response.SoloLink;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;

public class FilterBuyData {

    @SerializedName("id_link")
    private String idLink;
    @SerializedName("uid_so")
    private String uidSO;
    @SerializedName("price")
    private double soloPrice;
    @SerializedName("clickFilterPrice")
    private double clickFilterPrice;
    @SerializedName("dateListOptions")
    private ArrayList<FilterDate> filterDates;
    @SerializedName("filterPriceOptions")
    private ArrayList<FilterPrice> filterPrices;
    @SerializedName("links")
    private ArrayList<SoloLink> links;
    @SerializedName("fields")
    private ArrayList<BuyDataFilter> fields;
    @SerializedName("notification")
    private String notification;
    @SerializedName("extras")
    private ArrayList<ProfileExtras> extras;

    /**
     * Swaps a missing fields list for an empty one, so the attribute lookups below loop over
     * nothing instead of failing.
     */
    private ArrayList<BuyDataFilter> getFields() {
        if(fields==null){
            fields = new ArrayList<>();
        }
        return fields;
    }

    public double getSoloPrice() {
        return soloPrice;
    }

    public ArrayList<FilterDate> getFilterDates() {
        return filterDates;
    }


    public ArrayList<FilterPrice> getFilterPrices() {
        return filterPrices;
    }

    /**
     * Scans the price options for a matching id_filter and returns that option's price, parsed
     * from its text. It returns 0 when no option matches. The id must be a decimal integer string,
     * or parseInt throws.
     */
    public double getFilterPriceById(String id){
        int idInt = Integer.parseInt(id);
        double filterPrice = 0;
        for(int i = 0;i<getFilterPrices().size();i++){
            FilterPrice filters = getFilterPrices().get(i);
            if(filters.getIdFilter()==idInt){
                filterPrice =  filters.getFilterPrice();
                break;
            }
        }
        return filterPrice;
    }

    /**
     * Returns true only when an option with this id has is_default equal to 1; an unknown id gives
     * false.
     */
    public boolean getFilterDefaultByID(String id){
        int idInt = Integer.parseInt(id);

        for(int i = 0;i<getFilterPrices().size();i++){
            FilterPrice filters = getFilterPrices().get(i);
            if(filters.getIdFilter()==idInt){
                if(filters.getIsDefault()==1) {
                    return  true;
                }
            }
        }
        return false;
    }

    /**
     * Formats each date option with the English pattern dd MMM, in list order, so element i lines
     * up with element i of getDayItems.
     */
    public String[] getDateValues(Context context) {
        String [] array = new String[getFilterDates().size()];
        SimpleDateFormat ft = new SimpleDateFormat("dd MMM",Locale.ENGLISH);
        for(int i = 0;array.length>i;i++){
            Date date = getFilterDates().get(i).getFilterDate();
            array[i] = ft.format(date);

        }

        return array;
    }

    /**
     * Finds the order_clicks field. A String value is parsed, and a Double is cut toward zero, so
     * 250.0 becomes 250. Any other value type, or a missing field, gives -1.
     */
    public int  getOrderClicks(){
        if (getFields()!=null) {
            for (BuyDataFilter field : getFields()) {
                if (field.getAttr().equals("order_clicks")) {
                    if(field.getValue() instanceof String){
                        return Integer.parseInt((String) field.getValue());
                    }else if(field.getValue() instanceof Double){
                        return ((Double) field.getValue()).intValue();
                    }
                    return -1;
                }
            }
        }
        return -1;
    }

    /**
     * Reads is_early_start as a Double cut to an int; when the field is absent the result defaults
     * to 1.
     */
    public int isEarlyStart(){
        if (getFields()!=null) {
            for (BuyDataFilter field : getFields()) {
                if (field.getAttr().equals("is_early_start")) {

                    return ((Double) field.getValue()).intValue();
                }
            }
        }
        return 1;
    }

    /**
     * Maps the solo_dta field, written as yyyy-MM-dd, to its position in the date options through
     * getDateIndex. A date that is not in the list yields -1, while a missing field, a null value
     * or an unparsable date yields 0.
     */
    public int getCurrentValue(){
        if (getFields()!=null) {
            for (BuyDataFilter field : getFields()) {
                if (field.getAttr().equals("solo_dta")) {
                    if(field.getValue()!=null) {
                        // This parse and FilterDate's yyyyMMdd parse both give midnight in the
                        // default zone, which is what allows the equals check in getDateIndex to
                        // match.
                        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            Date t = ft.parse(field.getValue().toString());
                            DateTime dateTime = new DateTime(t);
                            return getDateIndex(dateTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Builds one DayItem per date option in list order and marks the first one selected, so the
     * form starts on the first listed option. With no options it returns an empty list.
     */
    public ArrayList<DayItem> getDayItems() {
        ArrayList<DayItem> mDayItems = new ArrayList<>();
        if (getFilterDates() != null) {
            for (int i = 0; getFilterDates().size() > i; i++) {
                DateTime dateTime = new DateTime(getFilterDates().get(i).getFilterDate());
                DayItem item = new DayItem(dateTime);
                mDayItems.add(item);
            }
            if (mDayItems.size() > 0) {
                mDayItems.get(0).setSelected(true);
            }
        }
        return mDayItems;
    }

    /**
     * Linear search using DateTime.equals, which needs both the same instant and the same
     * chronology; it returns -1 when no option matches.
     */
    private int getDateIndex(DateTime dateTime) {
        for (int i = 0;getFilterDates().size()>i;i++){
            DateTime fromArrayDateTime = new DateTime(getFilterDates().get(i).getFilterDate());
            if(fromArrayDateTime.equals(dateTime)){
                return i;
            }
        }
        return -1;
    }

    public ArrayList<SoloLink> getLinks() {
        return links;
    }

    /**
     * Collects the getSpUrl value of each link, in link order; the links list must be non-null.
     */
    public ArrayList<String> getStringLinks() {
        ArrayList<String> mStringLink = new ArrayList<>();
        for(SoloLink link:getLinks()){
            mStringLink.add(link.getSpUrl());
        }
        return mStringLink;
    }

    /**
     * Returns the first link whose id equals the given id. Returns null for a null id
     * or when nothing matches.
     */
    public SoloLink getLinkById(String id){

            if(id!=null) {
                for (SoloLink link : getLinks()) {
                    if(link.getId()!=null) {
                        if (link.getId().equals(id)) {
                            return link;
                        }
                    }
                }
            }

        return null;
    }

    public double getClickFilterPrice() {
        return clickFilterPrice;
    }

    /**
     * Returns data-min for the date at index, or 0 when the list is missing or the index is past
     * its end.
     */
    public int getMinClicks(int index){

        if((getFilterDates()!=null) && (getFilterDates().size()>index)) {
            return getFilterDates().get(index).getFilterDateMin();
        }
        return 0;
    }

    /**
     * For data-max 500 and data-max_day 200 this returns 200; for 150 and 200 it returns 150.
     */
    public int getMaxClicks(int index){
        if((getFilterDates()!=null) && (getFilterDates().size()>index)) {
            // the smaller of the overall maximum and the per-day maximum
            if (getFilterDates().get(index).getFilterDateMax() > getFilterDates().get(index).getFilterData()) {
                return getFilterDates().get(index).getFilterData();
            } else {
                return getFilterDates().get(index).getFilterDateMax();
            }
        }
        return 0;
    }

    /**
     * The per-day maximum (data-max_day); 0 for a missing dates list or an index past the end.
     */
    public int getMaxDayClicks(int index){
        return getFilterDates() != null && getFilterDates().size() > index ? getFilterDates().get(index).getFilterData() : 0;
    }

    /**
     * The first date whose per-day maximum covers clicks, else the date with the highest one.
     */
    public int getClosestDateIndexByClicks(int clicks){
        // best starts at 0, so a missing or empty list returns 0. Example: with per-day maxima
        // 100, 300 and 200, clicks of 250 return 1 on the second step. Clicks of 500 match no date
        // and also return 1, the highest, and on ties the earlier index wins.
        int best = 0;
        for (int i = 0; getFilterDates() != null && getFilterDates().size() > i; i++) {
            if (getMaxDayClicks(i) >= clicks) {
                return i;
            }
            if (getMaxDayClicks(i) > getMaxDayClicks(best)) {
                best = i;
            }
        }
        return best;
    }

    /**
     * The buy form's visitors slider moves in steps of 25.
     */
    public int getClicksStep() {
        return 25;
    }

    public String getNotification() {
        return notification;
    }

    public String getUidSO() {
        return uidSO;
    }

    public ArrayList<ProfileExtras> getExtras() {
        return extras;
    }

    public String getIdLink() {
        return idLink;
    }
}
