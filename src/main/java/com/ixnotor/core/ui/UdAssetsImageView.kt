/*
 * An image view that adds nothing to AppCompatImageView beyond its two-argument constructor pair.
 */
package com.ixnotor.core.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class UdAssetsImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {
}
