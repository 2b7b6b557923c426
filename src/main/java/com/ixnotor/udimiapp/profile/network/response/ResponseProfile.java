/*
 * Gson reply to profile/index. It holds a top-level error and a refresh key beside a Data block
 * that gathers the profile and each section of its page. Gson leaves any section the server omits
 * as null, so callers must null-check each list before they use it.
 */
package com.ixnotor.udimiapp.profile.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.profile.data.Profile;
import com.ixnotor.udimiapp.soloagenda.network.response.Freebie;

import java.util.ArrayList;

/**
 * A user's profile with the sections shown on it. A non-empty api_refresh_key replaces the stored
 * auth token.
 */
public class ResponseProfile {
    @SerializedName("error")
    private com.ixnotor.udimiapp.model.Error error;
    @SerializedName("api_refresh_key")
    private String apiRefreshKey;
    @SerializedName("data")
    private Data data;

    public com.ixnotor.udimiapp.model.Error getError() {
        return error;
    }

    public String getApiRefreshKey() {
        return apiRefreshKey;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("profile")
        private Profile profile;
        /**
         * A hash string returned with the profile; BuyBody has a source_hash field of the same
         * name.
         */
        @SerializedName("source_hash")
        private String sourceHash;
        @SerializedName("fires")
        private ArrayList<ProfileFires> fires;
        @SerializedName("images")
        private RatingImagesData images;
        @SerializedName("tags")
        private ArrayList<String> tags;
        @SerializedName("freebie")
        private Freebie freebie;
        @SerializedName("faq")
        private ArrayList<ProfileFaq> faq;
        /**
         * friends and history reuse the Profile type, so each entry is a full profile object
         * rather than a bare id.
         */
        @SerializedName("friends")
        private ArrayList<Profile> friends;
        @SerializedName("history")
        private ArrayList<Profile> history;

        public Profile getProfile() {
            return profile;
        }

        public String getSourceHash() {
            return sourceHash;
        }

        public ArrayList<ProfileFires> getFires() {
            return fires;
        }

        public RatingImagesData getImages() {
            return images;
        }

        public ArrayList<String> getTags() {
            return tags;
        }

        public Freebie getFreebie() {
            return freebie;
        }

        public ArrayList<ProfileFaq> getFaq() {
            return faq;
        }

        public ArrayList<Profile> getFriends() {
            return friends;
        }

        public ArrayList<Profile> getHistory() {
            return history;
        }
    }
}
