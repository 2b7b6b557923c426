/*
 * Model for a blank gap of the given size.
 */
package com.ixnotor.settings.tabs.list

class SpaceItem(val size: Int)
