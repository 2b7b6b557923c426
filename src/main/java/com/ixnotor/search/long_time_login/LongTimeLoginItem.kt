/*
 * Singleton holding a mutable day count, shared by every reader.
 */
package com.ixnotor.search.long_time_login

object LongTimeLoginItem {
    var days: Int = 7
}
