/*
 * Declares an empty list item class with no data of its own.
 */
package com.ixnotor.solos.list

class NoOrdersBoxItem
