/*
 * Wraps an image URL for Glide with the stored auth token and a client-app header so protected
 * images can load. If no token is stored, an empty string is sent as the auth header.
 */
package com.ixnotor.udimiapp.utility;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

public class MyImageUtils {

    public static GlideUrl getAuthGlideUrl(String imageUrl){
        return new GlideUrl(imageUrl,
                new LazyHeaders.Builder()
                        .addHeader("auth", MyPrefs.getString("auth_token", ""))
                        .addHeader("client-app", "android")
                        .build());
    }

}
