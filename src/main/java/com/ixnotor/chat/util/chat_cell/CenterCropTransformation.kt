/*
 * A Coil transformation that ignores the size Coil asks for and uses
 * ThumbnailUtils.extractThumbnail to scale and centre-crop the bitmap to its fixed target width
 * and height.
 */
package com.ixnotor.chat.util.chat_cell

import android.graphics.Bitmap
import android.media.ThumbnailUtils
import coil.size.Size
import coil.transform.Transformation

class CenterCropTransformation(
    override val cacheKey: String,
    private val targetWidth: Int,
    private val targetHeight: Int
) : Transformation {

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        return ThumbnailUtils.extractThumbnail(
            input,
            targetWidth,
            targetHeight,
        )
    }
}
