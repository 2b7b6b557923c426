/*
 * Bit-flag helpers on Int masks. hasFlag needs every bit of flag set, so hasFlag(0b101, 0b100) is
 * true and hasFlag(0b101, 0b110) is false.
 */
package com.ixnotor.core.util

fun setFlag(flags: Int, flag: Int, value: Boolean): Int =
    if (value) setFlag(flags, flag) else removeFlag(flags, flag)

fun hasFlag(flags: Int, flag: Int): Boolean = flags and flag == flag
fun removeFlag(flags: Int, flag: Int): Int = flags and flag.inv()
fun setFlag(flags: Int, flag: Int): Int = flags or flag

@JvmName("setFlagExt")
fun Int.setFlag(flag: Int) = setFlag(this, flag)

@JvmName("hasFlagExt")
fun Int.hasFlag(flag: Int) = hasFlag(this, flag)
