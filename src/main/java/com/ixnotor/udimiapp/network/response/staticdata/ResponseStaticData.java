/*
 * Decodes the static data reply through BaseResponse, whose payload type is the nested Data. Data
 * gathers limits for sign-up, reset codes, extras and voice messages, along with two rate option
 * maps, a list of profile names that aren't allowed, and a default upload size. Users and PmLimits
 * are nested holders for two of those keys.
 */
package com.ixnotor.udimiapp.network.response.staticdata;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.dashboard.network.response.BaseResponse;

import java.util.ArrayList;
import java.util.Map;

public class ResponseStaticData extends BaseResponse<ResponseStaticData.Data> {

    /**
     * Static nested classes, so Gson can create them directly without an outer instance.
     */
    public static class Data {
        @SerializedName("authLimits")
        private AuthLimits authLimits;
        @SerializedName("forgotLimits")
        private ForgotLimits forgotLimits;
        @SerializedName("extrasLimits")
        private ExtrasLimitsData extrasLimitsData;
        /**
         * Gson turns the JSON object's keys into Integer, so "1" becomes 1. A non-numeric key
         * makes decoding fail.
         */
        @SerializedName("extrasRateOptions")
        private Map<Integer, String> extrasRateOptions;
        @SerializedName("supportRateOptions")
        private Map<Integer, String> supportRateOptions;
        @SerializedName("users")
        private Users users;
        @SerializedName("pmLimits")
        private PmLimits pmLimits;
        /**
         * A long, so values beyond the int range still decode. A missing key gives 0.
         */
        @SerializedName("defaultUploadSizeLimit")
        private long defaultUploadSizeLimit;

        public AuthLimits getAuthLimits() { return authLimits; }

        public ForgotLimits getForgotLimits() { return forgotLimits; }

        public ExtrasLimitsData getExtrasLimitsData() { return extrasLimitsData; }

        public Map<Integer, String> getExtrasRateOptions() { return extrasRateOptions; }

        public Map<Integer, String> getSupportRateOptions() { return supportRateOptions; }

        public Users getUsers() { return users; }

        public PmLimits getPmLimits() { return pmLimits; }

        public long getDefaultUploadSizeLimit() { return defaultUploadSizeLimit; }
    }

    public static class Users {
        /**
         * Null when the reply omits the key. An empty JSON array gives an empty list.
         */
        @SerializedName("notAllowedProfileNames")
        private ArrayList<String> notAllowedProfileNames;

        public ArrayList<String> getNotAllowedProfileNames() { return notAllowedProfileNames; }
    }

    /** Voice message length bounds, in seconds. */
    public static class PmLimits {
        /**
         * Both bounds read 0 when their keys are missing.
         */
        @SerializedName("audioMaxSeconds")
        private int audioMaxSeconds;
        @SerializedName("audioMinSeconds")
        private int audioMinSeconds;

        public int getAudioMaxSeconds() { return audioMaxSeconds; }

        public int getAudioMinSeconds() { return audioMinSeconds; }
    }
}
