/*
 * Builds the solo deals URL string through chained setters, adding an offers segment or a niche
 * segment after the base path.
 */
package com.ixnotor.wts;

import okhttp3.HttpUrl;

public class SoloDealLinkBuilder {
    private String niche;
    private boolean offers;

    public SoloDealLinkBuilder setOffers() {
        this.offers = true;
        return this;
    }

    public SoloDealLinkBuilder setNiche(String niche) {
        this.niche = niche;
        return this;
    }

    public String build() {
        HttpUrl.Builder builder = new HttpUrl.Builder()
                .scheme("https")
                .host("marketplace.example")
                .addPathSegment("solodeals");

        // When offers is set, any niche is ignored.
        if (offers) {
            builder.addPathSegment("offers");
        } else {
            // A null or empty niche leaves the URL at the base solodeals path; HttpUrl encodes the
            // niche as a single path segment.
            if (this.niche != null && this.niche.length() > 0) {
                builder.addPathSegment("niche");
                builder.addPathSegment(niche);
            }
        }

        return builder.build().toString();
    }
}
