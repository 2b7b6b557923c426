package com.ixnotor.udimiapp.support.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * The user's ticket: its status, the admin on duty, their average response time in seconds and
 * whether the user may rate the ticket.
 */
public class SupportProfileData {
    @SerializedName("duty_admin")
    private Admin dutyAdmin;
    @SerializedName("resp_sec_avg")
    private int respSecAvg;
    @SerializedName("status")
    private String status;
    @SerializedName("is_new_record")
    private boolean newRecord;
    @SerializedName("is_rating_available")
    private boolean ratingAvailable;

    public Admin getDutyAdmin() {
        return dutyAdmin;
    }

    public int getRespSecAvg() {
        return respSecAvg;
    }

    public String getStatus() {
        return status;
    }

    public boolean isNewRecord() {
        return newRecord;
    }

    public boolean isRatingAvailable() {
        return ratingAvailable;
    }

    /** A support admin. */
    public static class Admin {
        @SerializedName("fullname")
        private String fullName;
        @SerializedName("avatar")
        private String avatarUrl;

        public String getFullName() {
            return fullName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }
    }
}
