/*
 * Marker item with no state, used as a single shared instance.
 */
package com.ixnotor.search.loader

object LoaderItem
