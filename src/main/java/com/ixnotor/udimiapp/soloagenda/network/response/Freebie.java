/*
 * Gson maps one freebie into this class. It holds a title, snippet, description and price as
 * strings, an image object, and a product rating that is parsed in its own getters. Unlike Extras,
 * this class does not implement Serializable.
 */
package com.ixnotor.udimiapp.soloagenda.network.response;

import com.google.gson.annotations.SerializedName;

public class Freebie {

    @SerializedName("title")
    private String title;

    @SerializedName("snippet")
    private String snippet;

    @SerializedName("description")
    private String description;

    /**
     * The price stays a string here and is never parsed in this class.
     */
    @SerializedName("price")
    private String price;

    @SerializedName("img")
    private FreebieImg img;

    /**
     * The JSON key rating maps straight to the product-rating object here, whereas Extras reads
     * that object from rating_product.
     */
    @SerializedName("rating")
    private FreebieProductRating rating;

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public FreebieImg getImg() {
        return img;
    }

    public FreebieProductRating getRating() {
        return rating;
    }

}
