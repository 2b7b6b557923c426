/*
 * Holds offer profile data whose JSON keys Gson maps by name. The text, videos, images and tags
 * are vars, so they can be reassigned or edited in place. The upload and length limits and the hot
 * fire lists are vals, fixed at construction.
 */
package com.ixnotor.data.profile.data_source.model

import com.google.gson.annotations.SerializedName
import com.ixnotor.data.base.ContentFile
import org.joda.time.DateTime

data class AboutMyOffer(
    val hotFires: List<HotFire>?,
    val hotFiresTypes: List<String>?,
    var text: String?,
    var videos: MutableList<ContentFile>?,
    var images: MutableList<ContentFile>?,
    var tags: MutableList<Tag>?,
    val maxCaptionLength: Int,
    val maxUploadVideoFileSize: Long,
    val allowedVideoExt: List<String>?,
    val maxVideos: Int,
    val maxUploadImageFileSize: Long,
    val allowedImageExt: List<String>?,
    val maxImages: Int,
    val maxTextLength: Int,
    val minTagLength: Int,
    val maxTagLength: Int,
    val maxTagCount: Int,
) {
    /**
     * Every property except isActive and isNeedLink is nullable, so any other field may arrive
     * missing.
     */
    data class HotFire(
        val type: String?,
        val dtaCalculate: DateTime?,
        val isActive: Boolean,
        val isNeedLink: Boolean,
        val description: String?,
        val params: Params?
    ) {
        /**
         * Each SerializedName value equals its property name, so these keys map exactly as the
         * unannotated ones do.
         */
        data class Params(
            val count: Int,
            val place: Int,
            val year: Int,
            val month: Int,
            @SerializedName("monthName")
            val monthName: String?,
            @SerializedName("countMedals")
            val countMedals: Int,
            @SerializedName("hofType")
            val hofType: String?
        )
    }

    data class Tag(
        val id: Long,
        val tag: String?
    )

}
