/*
 * A list of video ratings, which may be null, and a total that is kept separately from the list.
 */
package com.ixnotor.udimiapp.profile.data

import com.ixnotor.udimiapp.profile.network.response.VideoRatingItem

data class VideoRatingsData(val ratings: ArrayList<VideoRatingItem>?, val total: Int)
