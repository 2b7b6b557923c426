/*
 * Loads drawable resources through AppCompatResources, mutates them and sets their bounds, and
 * optionally tints them first. Every loader calls mutate() before changing bounds or tint, so the
 * change stays on the returned instance and not on state shared with other drawables from the same
 * resource. A missing resource gives null through the safe calls. The Context extensions and
 * tintDrawable reuse the same tint steps.
 */
package com.ixnotor.core.util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat

fun getDrawable(context: Context, @DrawableRes drawableRes: Int): Drawable? {
    val drawable = AppCompatResources.getDrawable(context, drawableRes)
    val drawableMutable = drawable?.mutate()
    // Bounds take the drawable's intrinsic size, which is -1 for drawables that have none, such as
    // plain colors.
    drawableMutable?.setBounds(0, 0, drawableMutable.intrinsicWidth, drawableMutable.intrinsicHeight)
    return drawableMutable
}

fun getDrawable(context: Context, @DrawableRes drawableRes: Int, size: Int): Drawable? {
    val drawable = AppCompatResources.getDrawable(context, drawableRes)
    val drawableMutable = drawable?.mutate()
    // Bounds are square, so size 48 gives a 48x48 rect.
    drawableMutable?.setBounds(0, 0, size, size)
    return drawableMutable
}

fun getDrawable(
    context: Context,
    @DrawableRes drawableRes: Int,
    width: Int,
    height: Int,
): Drawable? {
    val drawable = AppCompatResources.getDrawable(context, drawableRes)
    val drawableMutable = drawable?.mutate()
    drawableMutable?.setBounds(0, 0, width, height)
    return drawableMutable
}

@Suppress("SameParameterValue")
fun getTintedDrawable(
    context: Context,
    @DrawableRes drawableRes: Int,
    color: Int,
    size: Int,
): Drawable? {
    var drawable = AppCompatResources.getDrawable(context, drawableRes)
    // The wrapper returned by DrawableCompat.wrap replaces drawable, so the bounds are set on the
    // same object that carries the tint.
    drawable = drawable?.mutate()?.let { mutated ->
        DrawableCompat.wrap(mutated).also { wrapped ->
            DrawableCompat.setTint(wrapped, color)
        }
    }
    drawable?.setBounds(0, 0, size, size)
    return drawable
}

fun getTintedDrawable(
    context: Context,
    @DrawableRes drawableRes: Int,
    @ColorInt color: Int,
): Drawable? {
    var drawable = AppCompatResources.getDrawable(context, drawableRes)
    drawable = drawable?.mutate()?.let { mutated ->
        DrawableCompat.wrap(mutated).also { wrapped ->
            DrawableCompat.setTint(wrapped, color)
        }
    }
    // Bounds come from the wrapped drawable's intrinsic size.
    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    return drawable
}

/**
 * Both extensions compile to the same JVM signatures as the top-level overloads that take Context
 * first, so JvmName renames them to avoid the clash.
 */
@JvmName("tintedDrawable")
fun Context.getTintedDrawable(@DrawableRes drawableRes: Int, @ColorInt color: Int, size: Int) = getTintedDrawable(this, drawableRes, color, size)

@JvmName("tintedDrawable")
fun Context.getTintedDrawable(@DrawableRes drawableRes: Int, @ColorInt color: Int) = getTintedDrawable(this, drawableRes, color)

@Suppress("unused")
fun tintDrawable(src: Drawable?, color: Int): Drawable? {
    // Null input returns null. Otherwise the bounds use src's intrinsic size rather than the
    // wrapper's.
    src ?: return null

    val res = DrawableCompat.wrap(src.mutate())
    DrawableCompat.setTint(res, color)
    res.setBounds(0, 0, src.intrinsicWidth, src.intrinsicHeight)
    return res
}
