/*
 * Holds a help page as received from the API: category link, HTML content, URLs and attached
 * videos, where every field except id may be null.
 */
package com.ixnotor.data.help.model

import com.ixnotor.data.base.ContentFile

data class HelpPageApiModel(
    val id: Int,
    val cat: LinkItem?,
    val plink: String?,
    val name: String?,
    val meta_keywords: String?,
    val meta_description: String?,
    val htmlContent: String?,
    val stylesUrl: String?,
    val editUrl: String?,
    val contentSnippet: String?,
    val videos: List<VideoApiModel>?
) {
    /**
     * Each video requires a resolution, and hasAudio is an Int rather than a Boolean.
     */
    data class VideoApiModel(
        val id: Int,
        val url: String?,
        val type: String?,
        val poster: String?,
        val resolution: ContentFile.Metadata.Resolution,
        val hasAudio: Int
    )
}
