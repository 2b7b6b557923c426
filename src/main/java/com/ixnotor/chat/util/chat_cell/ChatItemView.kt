package com.ixnotor.chat.util.chat_cell

import android.graphics.drawable.NinePatchDrawable
import android.util.LruCache

var drawDebugRects = false

/**
 * Shared by all cells; keeps at most 12 drawables and evicts the least recently used.
 */
val cardDrawableCache = LruCache<String, NinePatchDrawable>(12)
