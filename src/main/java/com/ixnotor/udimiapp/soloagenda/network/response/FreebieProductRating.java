/*
 * Holds a rating value and a rating count as strings and parses them on each get. Both getters
 * return zero instead of failing on bad input.
 */
package com.ixnotor.udimiapp.soloagenda.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FreebieProductRating implements Serializable {
    @SerializedName("value")
    private String value;

    @SerializedName("count")
    private String count;

    /**
     * "4.5" gives 4.5f. Null throws NullPointerException and bad text throws
     * NumberFormatException, and both are caught as Exception and give 0f, so the boxed result is
     * never null.
     */
    public Float getValue(){
        try{
            return Float.parseFloat(value);
        }
        catch(Exception e){
            return 0f;
        }
    }

    /**
     * "12" gives 12, while null, "1.5" or other text give 0.
     */
    public int getCount(){
        try{
            return Integer.parseInt(count);
        }
        catch(Exception e){
            return 0;
        }
    }
}
