/*
 * Image helpers for avatars. round crops a bitmap to a circle, and drawableToBitmap rasterizes any
 * Drawable. The text helpers build square TextDrawable tiles: ColorGenerator.MATERIAL picks the
 * color from the text, and getLettersForAvatar gives the one or two letters shown. Sizes pass
 * through Dimension.dpToPx, so Dimension.init must run first for them to match the screen.
 */
package com.ixnotor.core.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import com.amulyakhare.textdrawable.TextDrawable
import com.amulyakhare.textdrawable.util.ColorGenerator

import kotlin.math.min

fun Bitmap.round(): Bitmap {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    // The output is a square as wide as the shorter side, for example 100x100 for a 200x100
    // bitmap.
    val size = min(width, height)

    val radius = size / 2f

    val bitmapOutput = Bitmap.createBitmap(size, size, config)
    val canvas = Canvas(bitmapOutput)

    canvas.drawCircle(radius, radius, radius, paint)

    // SRC_IN keeps source pixels only where the circle was painted, so everything outside it stays
    // transparent.
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    // The canvas is size wide and high, so both offsets are zero. The source is drawn from its
    // top-left corner, and any part beyond size is cut off.
    canvas.drawBitmap(this, radius - canvas.width / 2f, radius - canvas.height / 2f, paint)

    return bitmapOutput
}

fun drawableToBitmap(drawable: Drawable?): Bitmap? {
    if (drawable == null) {
        return null
    } else if (drawable is BitmapDrawable) {
        val bitmapDrawable = drawable
        if (bitmapDrawable.bitmap != null) {
            return bitmapDrawable.bitmap
        }
    }

    // Drawables with no intrinsic size, such as plain color drawables, are drawn into a 1x1
    // bitmap.
    val bitmap: Bitmap = if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
        Bitmap.createBitmap(
            1,
            1,
            Bitmap.Config.ARGB_8888
        ) // Single color bitmap will be created of 1x1 pixel
    } else {
        Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
    }

    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}

fun getEmptyPic(username: String?, context: Context): Drawable {
    val generator: ColorGenerator = ColorGenerator.MATERIAL
    return if (username != null) { // generate color based on a key (same key returns the same color), useful for list/grid views
        val color: Int = generator.getColor(username)
        TextDrawable.builder()
            .beginConfig()
            .width(Dimension.dpToPx(50))
            .height(Dimension.dpToPx(50))
            .textColor(Color.WHITE)
            .fontSize(Dimension.dpToPx(20))
            .useFont(Typeface.DEFAULT_BOLD)
            .endConfig() // define shape
            .buildRect(getLettersForAvatar(username), color)

    } else { // generate color for the default name
        // A null username falls back to the fixed name Ixnotor for both the color and the letters.
        val color: Int = generator.getColor("Ixnotor")
        TextDrawable.builder()
            .beginConfig()
            .width(Dimension.dpToPx(50))
            .height(Dimension.dpToPx(50))
            .textColor(Color.WHITE)
            .fontSize(Dimension.dpToPx(20))
            .useFont(Typeface.DEFAULT_BOLD)
            .endConfig() // define shape
            .buildRect(getLettersForAvatar("Ixnotor"), color)
    }
}

fun getTextDrawable(drawableText: String, widthAndHeight: Int, fontSize: Int): TextDrawable {
    val generator: ColorGenerator = ColorGenerator.MATERIAL
    val color: Int = generator.getColor(drawableText)
    // Unlike getEmptyPic, no text color is set here, so the library default applies. Both size
    // arguments are in dp.
    return TextDrawable.builder()
        .beginConfig()
        .width(Dimension.dpToPx(widthAndHeight))
        .height(Dimension.dpToPx(widthAndHeight))
        .fontSize(Dimension.dpToPx(fontSize))
        .useFont(Typeface.DEFAULT_BOLD)
        .endConfig() // define shape
        .buildRect(getLettersForAvatar(drawableText), color)
}

fun getLettersForAvatar(username: String?): String {
    if (username.isNullOrEmpty()) {
        return "U"
    }
    // The input is trimmed, then split on runs of whitespace. For example, "blue sky" gives two
    // words and the letters "bs", with case kept as typed.
    val names: Array<String> = username.trim().split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }
        .toTypedArray()
    // With fewer than two words, the first character of the original untrimmed string is returned,
    // so "ixnotor" gives "i".
    return if (names.size >= 2)
        (names[0].substring(0, 1) + names[1].substring(0, 1))
    else
        username.substring(0, 1)
}
