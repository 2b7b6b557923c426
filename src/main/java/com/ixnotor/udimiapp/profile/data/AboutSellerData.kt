/*
 * Holds the profile's about-seller section, which callers fill field by field. isEmpty is true
 * only when every part is null or empty. An images object whose list is empty still counts as
 * empty.
 */
package com.ixnotor.udimiapp.profile.data

import com.ixnotor.udimiapp.profile.network.response.ProfileFires
import com.ixnotor.udimiapp.profile.network.response.RatingImagesData

class AboutSellerData {
    var fires: ArrayList<ProfileFires>? = null
    var images: RatingImagesData? = null
    var country: ProfileCountry? = null
    var aboutText: String? = null
    var tags: ArrayList<String>? = null
    val isEmpty get() = fires.isNullOrEmpty() && images?.images.isNullOrEmpty() && country == null && aboutText.isNullOrEmpty() && tags.isNullOrEmpty()
}
