/*
 * Each flag reads the device API level on every access and is true at or above the named level.
 */
package com.ixnotor.core.util

import android.os.Build

val isSdkVersionN get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
val isSdkVersionO get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
val isSdkVersionR get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
