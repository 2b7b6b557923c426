/*
 * Assembles an https link on a fixed host, for either a solo deal or a user profile, from optional
 * settings using OkHttp's HttpUrl builder. Callers chain the setters, which each return this, and
 * then call build, or they use the static helpers for the common cases. Settings left at their
 * defaults add nothing to the link.
 */
package com.ixnotor.profile.profile_list.model;

import android.text.TextUtils;

import okhttp3.HttpUrl;

public class ProfileLinkBuilder {

    private String uidProfile = null;
    /**
     * Zero means no solo deal; any other value makes build ignore the profile settings.
     */
    private int sd = 0;
    private String uid = null;
    private String so = null;
    private String aff = null;
    private boolean ratings = false;
    private boolean sellerRatings = false;
    private boolean recommends = false;
    private boolean editMode = false;

    public static String buildProfileLink(String uid) {
        return new ProfileLinkBuilder().setUidProfile(uid).build();
    }

    public static String buildSoloDealLink(String uid, int sd) {
        return new ProfileLinkBuilder()
                .setUidProfile(uid)
                .setSoloDealId(sd)
                .build();
    }

    public static String buildSoloDealLink(String uid, int sd, String soloDealUid) {
        return new ProfileLinkBuilder()
                .setUidProfile(uid)
                .setSoloDealId(sd)
                .setSoloDealUid(soloDealUid)
                .build();
    }

    public ProfileLinkBuilder setUidProfile(String uidProfile) {
        this.uidProfile = uidProfile;
        return this;
    }

    public ProfileLinkBuilder setSoloDealId(int soloDealId) {
        this.sd = soloDealId;
        return this;
    }

    public ProfileLinkBuilder setSoloDealUid(String soloDealUid) {
        this.uid = soloDealUid;
        return this;
    }

    public ProfileLinkBuilder setSpecialOfferUid(String specialOfferUid) {
        this.so = specialOfferUid;
        return this;
    }

    public ProfileLinkBuilder setAff(String aff) {
        this.aff = aff;
        return this;
    }

    public ProfileLinkBuilder setRatings(boolean ratings) {
        this.ratings = ratings;
        return this;
    }

    public ProfileLinkBuilder setSellerRatings(boolean sellerRatings) {
        this.sellerRatings = sellerRatings;
        return this;
    }

    public ProfileLinkBuilder setRecommends(boolean recommends) {
        this.recommends = recommends;
        return this;
    }

    public ProfileLinkBuilder setEditMode(boolean editMode) {
        this.editMode = editMode;
        return this;
    }

    public String build() {
        HttpUrl.Builder httpBuilder = (new HttpUrl.Builder())
                .scheme("https")
                .host("marketplace.example");

        // A solo deal wins over a profile: with sd 42 and uid abc the path is /solodeals/42-abc,
        // and with an empty uid it is just /solodeals/42.
        if (sd != 0) {
            StringBuilder idStringBuilder = new StringBuilder();
            idStringBuilder.append(sd);
            if (uid != null && !uid.isEmpty()) {
                idStringBuilder.append("-").append(uid);
            }

            httpBuilder
                    .addPathSegment("solodeals")
                    .addPathSegment(idStringBuilder.toString());
        } else if (uidProfile != null && !TextUtils.isEmpty(uidProfile)) {
            httpBuilder
                    .addPathSegment("p")
                    .addPathSegment(uidProfile);

            // Recommends applies only when ratings is off. For profile u1 with ratings on and
            // sellerRatings off, the path is /p/u1/ratings/buyer; with sellerRatings on it ends at
            // /ratings.
            if (ratings) {
                httpBuilder.addPathSegment("ratings");
                if (!sellerRatings) {
                    httpBuilder.addPathSegment("buyer");
                }
            } else {
                if (recommends) {
                    httpBuilder.addPathSegment("recommends");
                }
            }

            // The so parameter is only added for profile links, never for solo deals.
            if (!TextUtils.isEmpty(so)) {
                httpBuilder.addQueryParameter("so", so);
            }
        } else {
            // With neither a solo deal id nor a non-empty profile uid there is no link, so
            // callers, including the static helpers, must handle null.
            return null;
        }

        // Query parameters keep the order they are added in, so a profile link with so x, aff a
        // and edit mode reads ?so=x&aff=a&editMode=true.
        if (!TextUtils.isEmpty(aff)) {
            httpBuilder.addQueryParameter("aff", aff);
        }

        if (editMode) {
            httpBuilder.addQueryParameter("editMode", "true");
        }
        return httpBuilder.build().toString();
    }
}
