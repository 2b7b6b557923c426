/*
 * Item carrying a size; as a data class, two items are equal when their sizes match.
 */
package com.ixnotor.search.loader

data class SpaceItem(val size: Int)
