/*
 * Declares a list item class that carries no state or methods.
 */
package com.ixnotor.solos.list

class NoOrdersItem
