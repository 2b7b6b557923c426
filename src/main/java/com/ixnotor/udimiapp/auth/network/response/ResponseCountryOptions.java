/*
 * Country list reply for phone signup. BaseResponse carries the envelope, and the nested Data
 * holds the countries under the "countries" key, each with a code and a name.
 */
package com.ixnotor.udimiapp.auth.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.dashboard.network.response.BaseResponse;

import java.util.ArrayList;

/**
 * Reply of authsignup/countryOptions: the countries a phone signup can pick.
 */
public class ResponseCountryOptions extends BaseResponse<ResponseCountryOptions.Data> {
    public static class Data {
        @SerializedName("countries")
        private ArrayList<CountryItem> countries;

        /**
         * Null when the key is absent from the JSON.
         */
        public ArrayList<CountryItem> getCountries() {
            return countries;
        }
    }
}
