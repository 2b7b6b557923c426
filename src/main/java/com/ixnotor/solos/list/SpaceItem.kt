/*
 * Declares a list item that carries only a size value.
 */
package com.ixnotor.solos.list

class SpaceItem(val size: Int)
