/*
 * Wraps one string in its own data class type, compared by value.
 */
package com.ixnotor.wts.model

data class ItemNoPosts(val data: String)
